/*
 * A horizontal bar that shows one centred title taken from a module and, once a double-tap
 * listener is set, reports double taps on itself. setModule stores the module and calls refresh,
 * which builds the title view on its first call and then sets its text, empty when the module or
 * its title is null. The gesture detector is made only on the first setOnDoubleClickListener call,
 * and from then on onTouchEvent feeds every touch to it.
 */
package com.qianfanyun.base.wedgit.MainTabBar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class MainTabBar extends LinearLayout {

    public MainTabBar(Context context) {
        super(context);
    }

    public MainTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private com.qianfanyun.skinlibrary.bean.config.Module module;
    private android.widget.TextView titleView;
    private listener.DoubleTapListener doubleTapListener;
    private android.view.GestureDetector gestureDetector;

    /**
     * The bar of a main-screen page: shows the module's title.
     */
    public void setModule(com.qianfanyun.skinlibrary.bean.config.Module module) {
        this.module = module;
        refresh();
    }

    /**
     * Shows the bar again from its module (after a login, logout or user change).
     */
    public void refresh() {
        // The title view is made once, so later refreshes only change its text; weight 1 with
        // width 0 gives it all the bar's free width.
        if (titleView == null) {
            titleView = new android.widget.TextView(getContext());
            titleView.setTextColor(0xFF333333);
            titleView.setTextSize(17);
            titleView.setGravity(android.view.Gravity.CENTER);
            addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        titleView.setText(module != null && module.getTitle() != null ? module.getTitle() : "");
    }

    /**
     * Same as refresh (the user shown may have changed).
     */
    public void refreshUserInfo() {
        refresh();
    }

    /**
     * listener hears a double tap on the bar (pages scroll up and refresh).
     */
    public void setOnDoubleClickListener(listener.DoubleTapListener listener) {
        this.doubleTapListener = listener;
        // The detector reads the field on each tap, so a later call only swaps the listener, and
        // passing null makes double taps return false.
        if (gestureDetector == null) {
            gestureDetector = new android.view.GestureDetector(getContext(), new android.view.GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDown(android.view.MotionEvent e) {
                    // The detector needs the down event claimed, or the rest of the gesture never
                    // reaches it and onDoubleTap cannot fire.
                    return true;
                }

                @Override
                public boolean onDoubleTap(android.view.MotionEvent e) {
                    if (doubleTapListener != null) {
                        doubleTapListener.onDoubleTap();
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    @Override
    public boolean onTouchEvent(android.view.MotionEvent event) {
        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(event);
            // Once a detector exists, every touch is claimed here; before any listener is set, the
            // default LinearLayout handling applies.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
