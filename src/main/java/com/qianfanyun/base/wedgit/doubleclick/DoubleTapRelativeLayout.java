package com.qianfanyun.base.wedgit.doubleclick;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class DoubleTapRelativeLayout extends RelativeLayout {

    public DoubleTapRelativeLayout(Context context) {
        super(context);
    }

    public DoubleTapRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private listener.DoubleTapListener doubleTapListener;
    private android.view.GestureDetector gestureDetector;

    /**
     * listener hears a double tap anywhere on this layout (e.g. a title bar that scrolls its list
     * back up); single taps still reach the children.
     */
    public void setOnDoubleTapListener(listener.DoubleTapListener listener) {
        this.doubleTapListener = listener;
        if (gestureDetector == null) {
            gestureDetector = new android.view.GestureDetector(getContext(), new android.view.GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDown(android.view.MotionEvent e) {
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
    public boolean onInterceptTouchEvent(android.view.MotionEvent ev) {
        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(ev);
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(android.view.MotionEvent event) {
        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(event);
            return true;
        }
        return super.onTouchEvent(event);
    }
}
