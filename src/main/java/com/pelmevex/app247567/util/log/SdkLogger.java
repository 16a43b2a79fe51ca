package com.pelmevex.app247567.util.log;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Log of the SDKs' events (IM connection and the like), each with a title; the last 200 are kept
 * for the debug screens.
 */
public class SdkLogger {

    public static final SdkLogger INSTANCE = new SdkLogger();

    private static final int MAX = 200;

    public static class Entry {
        public final long time;
        public final String title;
        public final String message;

        Entry(long time, String title, String message) {
            this.time = time;
            this.title = title;
            this.message = message;
        }
    }

    private final List<Entry> entries = new ArrayList<>();

    public synchronized void info(String message, String title) {
        entries.add(new Entry(System.currentTimeMillis(), title, message));
        while (entries.size() > MAX) {
            entries.remove(0);
        }
        Log.i("SdkLogger", title + " " + message);
    }

    public synchronized List<Entry> getEntries() {
        return new ArrayList<>(entries);
    }
}
