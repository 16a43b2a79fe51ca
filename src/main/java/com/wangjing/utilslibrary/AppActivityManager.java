package com.wangjing.utilslibrary;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The stack of live activities, kept from the Application's lifecycle callbacks (registered by
 * init). The top of the stack is the most recently created activity still alive.
 */
public class AppActivityManager {

    private static final List<Activity> activityStack = new ArrayList<>();
    private static Application application;
    /**
     * Number of activities started and not yet stopped.
     */
    private static int startedCount = 0;

    public static void init(Application app) {
        if (application == app) {
            return;
        }
        // A new Application (a new process, or a new test run): the old stack is gone.
        application = app;
        synchronized (activityStack) {
            activityStack.clear();
        }
        startedCount = 0;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                addActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                startedCount++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // The resumed activity becomes the top.
                synchronized (activityStack) {
                    if (activityStack.remove(activity)) {
                        activityStack.add(activity);
                    }
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedCount--;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                removeActivity(activity);
            }
        });
    }

    public static void addActivity(Activity activity) {
        synchronized (activityStack) {
            if (!activityStack.contains(activity)) {
                activityStack.add(activity);
            }
        }
    }

    public static void removeActivity(Activity activity) {
        synchronized (activityStack) {
            activityStack.remove(activity);
        }
    }

    /**
     * The top (most recent) activity not finishing, else the last one on the stack; null only when
     * the stack is empty.
     */
    public static Activity getTopActivity() {
        synchronized (activityStack) {
            for (int i = activityStack.size() - 1; i >= 0; i--) {
                Activity activity = activityStack.get(i);
                if (!activity.isFinishing()) {
                    return activity;
                }
            }
            return activityStack.isEmpty() ? null : activityStack.get(activityStack.size() - 1);
        }
    }

    /**
     * The live activity beneath the given one (created or resumed before it), or null when there is none.
     */
    public static Activity getActivityBeneath(Activity activity) {
        synchronized (activityStack) {
            for (int i = activityStack.indexOf(activity) - 1; i >= 0; i--) {
                if (!activityStack.get(i).isFinishing()) {
                    return activityStack.get(i);
                }
            }
            return null;
        }
    }

    public static Activity getCurrentActivity() {
        return getTopActivity();
    }

    public static Activity currentActivity() {
        return getTopActivity();
    }

    /**
     * The application context (the Application given to init, or the running one).
     */
    public static Context getAppContext() {
        if (application != null) {
            return application;
        }
        return ApplicationUtils.getApplication();
    }

    /**
     * The top activity when one is not finishing, the application context otherwise.
     */
    public static Context getContext() {
        Activity top = getTopActivity();
        return top != null && !top.isFinishing() ? top : getAppContext();
    }

    public static int getActivityCount() {
        synchronized (activityStack) {
            return activityStack.size();
        }
    }

    /**
     * The most recent live activity of the class, or null.
     */
    public static Activity getActivity(Class<?> cls) {
        synchronized (activityStack) {
            for (int i = activityStack.size() - 1; i >= 0; i--) {
                Activity activity = activityStack.get(i);
                if (activity.getClass().equals(cls)) {
                    return activity;
                }
            }
        }
        return null;
    }

    public static void finishActivity(Activity activity) {
        if (activity != null) {
            removeActivity(activity);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * Finishes every live activity of the class.
     */
    public static void finishActivity(Class<?> cls) {
        List<Activity> toFinish = new ArrayList<>();
        synchronized (activityStack) {
            for (Activity activity : activityStack) {
                if (activity.getClass().equals(cls)) {
                    toFinish.add(activity);
                }
            }
        }
        for (Activity activity : toFinish) {
            finishActivity(activity);
        }
    }

    /**
     * 1 while some activity is started (the app is in the foreground), 0 otherwise.
     */
    public static int getStatus() {
        return startedCount > 0 ? 1 : 0;
    }

    /**
     * Whether the given activity is the only one alive.
     */
    public static boolean isLastActivity() {
        return getActivityCount() <= 1;
    }

    /**
     * Whether no MainTabActivity is alive (matched by simple class name).
     */
    public static boolean isMainActivityAbsent() {
        synchronized (activityStack) {
            for (Activity activity : activityStack) {
                if ("MainTabActivity".equals(activity.getClass().getSimpleName())) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Whether leaving the current screen must open the main screen: the current one is the last
     * live activity and it is not the main screen.
     */
    public static boolean shouldStartMainActivity() {
        return isLastActivity() && isMainActivityAbsent();
    }
}
