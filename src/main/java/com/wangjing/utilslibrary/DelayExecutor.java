/*
 * A lazily created single instance that posts runnables to the main thread after a delay.
 */
package com.wangjing.utilslibrary;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main thread after a delay.
 */
public class DelayExecutor {

    private static DelayExecutor instance;

    /**
     * Bound to the main looper, so posted work runs on the main thread whichever thread calls
     * postDelayed.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized DelayExecutor getInstance() {
        if (instance == null) {
            instance = new DelayExecutor();
        }
        return instance;
    }

    public void postDelayed(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }
}
