package com.wangjing.utilslibrary;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtil {

    /**
     * Focuses the view and asks for the soft keyboard on it.
     */
    /** Hides the soft keyboard shown for view. */
    public static void hideSoftInput(View view) {
        android.view.inputmethod.InputMethodManager imm = (android.view.inputmethod.InputMethodManager)
                view.getContext().getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showSoftInput(View view) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Told when the soft keyboard opens (height above 0, in pixels) or closes (0).
     */
    public interface SoftInputListener {
        void onSoftInputChanged(int height);
    }

    private static final java.util.Map<android.app.Activity, android.view.ViewTreeObserver.OnGlobalLayoutListener> softInputListeners =
            new java.util.WeakHashMap<>();

    /**
     * Watches the activity's window for the soft keyboard: the part of the screen it covers (more
     * than a fifth of the screen counts as the keyboard) is passed on each time it changes.
     */
    public static void registerSoftInputListener(final android.app.Activity activity, final SoftInputListener listener) {
        unregisterSoftInputListener(activity);
        final View decorView = activity.getWindow().getDecorView();
        android.view.ViewTreeObserver.OnGlobalLayoutListener layoutListener = new android.view.ViewTreeObserver.OnGlobalLayoutListener() {
            int lastHeight = -1;

            @Override
            public void onGlobalLayout() {
                android.graphics.Rect rect = new android.graphics.Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                int screenHeight = decorView.getRootView().getHeight();
                int covered = screenHeight - rect.bottom;
                int height = covered > screenHeight / 5 ? covered : 0;
                if (height != lastHeight) {
                    lastHeight = height;
                    listener.onSoftInputChanged(height);
                }
            }
        };
        softInputListeners.put(activity, layoutListener);
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    public static void unregisterSoftInputListener(android.app.Activity activity) {
        android.view.ViewTreeObserver.OnGlobalLayoutListener layoutListener = softInputListeners.remove(activity);
        if (layoutListener != null) {
            activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
    }

    /**
     * Closes the soft keyboard of the activity's window.
     */
    public static void hideKeyboard(android.app.Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
