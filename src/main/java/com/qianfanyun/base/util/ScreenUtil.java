package com.qianfanyun.base.util;

import android.app.Activity;

/**
 * Sizes of the screen's parts.
 */
public class ScreenUtil {

    /** Height of the status bar in pixels (24dp when the system gives none). */
    public static int getBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id)
                : (int) (24 * activity.getResources().getDisplayMetrics().density);
    }
}
