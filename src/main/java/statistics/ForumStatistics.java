package statistics;

import java.util.HashMap;
import java.util.Map;

/**
 * Counts how often each thread was opened in this run.
 */
public class ForumStatistics {

    private static final Map<Integer, Integer> views = new HashMap<>();

    public static synchronized void record(int tid) {
        Integer n = views.get(tid);
        views.put(tid, n == null ? 1 : n + 1);
    }
}
