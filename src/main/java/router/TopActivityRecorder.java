/*
 * A single shared instance keeps an ordered list of distinct, non-null activity names, and
 * register is synchronized on that instance.
 */
package router;

import java.util.ArrayList;
import java.util.List;

/**
 * Screens (by simple class name) whose opening is recorded.
 */
public class TopActivityRecorder {

    public static final TopActivityRecorder instance = new TopActivityRecorder();

    private final List<String> registered = new ArrayList<>();

    public synchronized void register(String activityName) {
        // Null and repeated names are dropped.
        if (activityName != null && !registered.contains(activityName)) {
            registered.add(activityName);
        }
    }
}
