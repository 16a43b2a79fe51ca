/*
 * Puts a window into full-screen immersive mode; the activity and dialog overloads forward to the
 * Window version.
 */
package com.pelmevex.app247567.util;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Shows a screen or dialog full screen: no status bar, navigation hidden until swiped in.
 */
public class FullScreenUtils {

    public static void apply(Activity activity) {
        apply(activity.getWindow());
    }

    public static void apply(Dialog dialog) {
        // A dialog without a window is skipped rather than failing.
        if (dialog.getWindow() != null) {
            apply(dialog.getWindow());
        }
    }

    public static void apply(Window window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // With sticky immersive mode, a swipe shows the bars briefly before they hide again; the
        // layout flags let content draw where the bars were.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
    }
}
