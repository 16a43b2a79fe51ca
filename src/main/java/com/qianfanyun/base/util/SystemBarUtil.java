/*
 * Toggles the status bar through the window's fullscreen flag and the navigation bar through the
 * decor view's system UI flags. Each call changes only its own bar, and a null activity is
 * ignored.
 */
package com.qianfanyun.base.util;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

/**
 * Shows or hides the system bars of a screen (hidden for full-screen video).
 */
public class SystemBarUtil {

    public static void setStatusBar(Activity activity, boolean show) {
        if (activity == null) {
            return;
        }
        if (show) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public static void setNavigationBar(Activity activity, boolean show) {
        if (activity == null) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        // The current flags are read first so that other visibility bits stay as they are; only
        // HIDE_NAVIGATION is set or cleared.
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(show ? flags & ~View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                : flags | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }
}
