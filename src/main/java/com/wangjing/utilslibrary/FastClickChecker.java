package com.wangjing.utilslibrary;

/**
 * Tells a second click within 500 ms of the last one (to be dropped).
 */
public class FastClickChecker {

    private static long lastClickTime;

    public static synchronized boolean isFastClick() {
        long now = android.os.SystemClock.elapsedRealtime();
        boolean fast = lastClickTime > 0 && now - lastClickTime < 500;
        lastClickTime = now;
        return fast;
    }
}
