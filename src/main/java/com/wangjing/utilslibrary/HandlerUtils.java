/*
 * A lazily created single instance holding a handler that runs delayed work on the main thread.
 */
package com.wangjing.utilslibrary;

import android.os.Handler;
import android.os.Looper;

/**
 * The app's main-thread handler.
 */
public class HandlerUtils {

    private static HandlerUtils instance;

    /**
     * Tied to the main looper, so runnables run on the main thread whatever the caller's thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * The lock stops two threads from each creating an instance on first use.
     */
    public static synchronized HandlerUtils getInstance() {
        if (instance == null) {
            instance = new HandlerUtils();
        }
        return instance;
    }

    public void postDelayed(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }
}
