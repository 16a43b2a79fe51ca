package com.wangjing.utilslibrary;

import android.os.SystemClock;

/**
 * Tells a fast repeated tap apart: isFastClick is true when the last tap it let through was less
 * than MIN_DELAY_TIME ms ago.
 */
public class ClickUtil {

    public static final int MIN_DELAY_TIME = 500;

    private static long lastClickTime = 0;

    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < MIN_DELAY_TIME) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /**
     * The same as isFastClick: a second tap within MIN_DELAY_TIME ms.
     */
    public static boolean isFastDoubleClick() {
        return isFastClick();
    }
}
