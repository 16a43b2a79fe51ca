package com.wangjing.utilslibrary;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs tasks on the main thread after a delay; cancel stops a task that has not run yet.
 */
public class TimerManager {

    private static TimerManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized TimerManager getInstance() {
        if (instance == null) {
            instance = new TimerManager();
        }
        return instance;
    }

    /**
     * Runs task once after delayMillis.
     */
    public void schedule(Runnable task, long delayMillis) {
        if (task != null) {
            handler.postDelayed(task, delayMillis);
        }
    }

    /**
     * Stops task if it is still waiting; null does nothing.
     */
    public void cancel(Runnable task) {
        if (task != null) {
            handler.removeCallbacks(task);
        }
    }
}
