/*
 * Tracks the soft keyboard of each registered activity by hooking a global layout listener on its
 * decor view. On each layout pass it estimates the keyboard height as the part of the root view
 * below the visible frame, less the stable navigation bar inset. register stores the listener in a
 * weak map, and unregister takes it from there to detach it, so the two calls belong together.
 */
package keyboard;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.WeakHashMap;

/**
 * Tells a screen when the soft keyboard opens or closes (its height in pixels, 0 when closed).
 */
public class SoftInputHelper {

    public interface OnSoftInputChangedListener {
        void onSoftInputChanged(int result);
    }

    /**
     * Weak keys let a finished activity be collected even without unregister. The map only exists
     * so unregister can find the listener again.
     */
    private static final WeakHashMap<Activity, ViewTreeObserver.OnGlobalLayoutListener> LISTENERS = new WeakHashMap<>();

    public static void register(Activity activity, final OnSoftInputChangedListener listener) {
        final View content = activity.getWindow().getDecorView();
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            // Starts at -1, so the first layout always reports, even a height of 0.
            private int last = -1;

            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                content.getWindowVisibleDisplayFrame(visible);
                int navigationBar = 0;
                // Before API 23, or while insets are not yet attached, no navigation bar is
                // subtracted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && content.getRootWindowInsets() != null) {
                    navigationBar = content.getRootWindowInsets().getStableInsetBottom();
                }
                // Example: root 2000, visible bottom 1200 and navigation bar 100 give 700. With
                // visible bottom 1900 the result is 0. max keeps any negative result at 0.
                int height = Math.max(0, content.getRootView().getHeight() - visible.bottom - navigationBar);
                // Global layout fires on many passes, so only a change of height reaches the
                // listener.
                if (height != last) {
                    last = height;
                    listener.onSoftInputChanged(height);
                }
            }
        };
        content.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        LISTENERS.put(activity, layoutListener);
    }

    public static void unregister(Activity activity) {
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = LISTENERS.remove(activity);
        if (layoutListener != null) {
            activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
    }
}
