package com.pelmevex.app247567.util;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Remembers what the user opened (type 1: a thread, with its forum), newest last, for the
 * "recently visited" lists.
 */
public class VisitRecorder {

    private static final int MAX = 100;
    private static VisitRecorder instance;

    private final LinkedHashMap<String, Integer> visits = new LinkedHashMap<String, Integer>() {
        @Override
        protected boolean removeEldestEntry(Map.Entry<String, Integer> eldest) {
            return size() > MAX;
        }
    };

    public static synchronized VisitRecorder getInstance() {
        if (instance == null) {
            instance = new VisitRecorder();
        }
        return instance;
    }

    /** type of the item (1 thread), its id and the forum (parent) id. */
    public synchronized void record(int type, Integer id, int parentId) {
        String key = type + ":" + id;
        visits.remove(key);
        visits.put(key, parentId);
    }
}
