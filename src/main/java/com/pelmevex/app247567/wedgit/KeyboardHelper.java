/*
 * Watches each global layout of the activity's decor view and compares the window's visible bottom
 * with the root height to decide whether the soft keyboard is up. The constructor registers the
 * watcher at once, the listener may be set any time after, and release unregisters it. Only
 * changes between shown and closed are reported.
 */
package com.pelmevex.app247567.wedgit;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells its listener when the soft keyboard of activity opens (with its height) or closes, from
 * the visible height of the window.
 */
public class KeyboardHelper {

    public interface KeyboardListener {
        void onKeyboardShown(int height);

        void onKeyboardClosed();
    }

    private final View decor;
    private KeyboardListener listener;
    private int keyboardHeight;
    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect visible = new Rect();
            decor.getWindowVisibleDisplayFrame(visible);
            // Space hidden below the visible frame: a root 2000 px tall with visible bottom 1200
            // gives 800.
            int height = decor.getRootView().getHeight() - visible.bottom;
            // Counts as a keyboard only above a quarter of the root height, so 800 of 2000 is
            // shown while a 100 px bar is not.
            boolean shown = height > decor.getRootView().getHeight() / 4;
            // Fires only when the state flips; keyboardHeight above 0 means it was shown last
            // time.
            if (listener != null && shown != (keyboardHeight > 0)) {
                if (shown) {
                    listener.onKeyboardShown(height);
                } else {
                    listener.onKeyboardClosed();
                }
            }
            // Updated even with no listener, so a listener set later hears nothing until the state
            // next changes.
            keyboardHeight = shown ? height : 0;
        }
    };

    public KeyboardHelper(Activity activity) {
        decor = activity.getWindow().getDecorView();
        decor.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    public void setKeyboardListener(KeyboardListener listener) {
        this.listener = listener;
    }

    /**
     * After this no callbacks arrive, even if a listener is set again.
     */
    public void release() {
        decor.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        listener = null;
    }
}
