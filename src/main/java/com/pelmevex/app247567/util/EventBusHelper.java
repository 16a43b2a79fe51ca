package com.pelmevex.app247567.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The login-flow screens now open (each registers in onCreate and unregisters in onDestroy), so
 * that a finished sign-in closes them all.
 */
public class EventBusHelper {

    private static final EventBusHelper INSTANCE = new EventBusHelper();

    private final List<Activity> activities = new ArrayList<>();

    public static EventBusHelper getInstance() {
        return INSTANCE;
    }

    public void register(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public void unregister(Activity activity) {
        activities.remove(activity);
    }

    public void finishAll() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
