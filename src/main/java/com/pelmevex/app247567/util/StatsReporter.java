package com.pelmevex.app247567.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects page statistics of the current screen (events with their time) until the screen is
 * released.
 */
public class StatsReporter {

    private static StatsReporter instance;

    private final List<String> events = new ArrayList<>();

    public static synchronized StatsReporter getInstance() {
        if (instance == null) {
            instance = new StatsReporter();
        }
        return instance;
    }

    /** Drops what was collected; called when the screen goes away. */
    public synchronized void release() {
        events.clear();
    }
}
