/*
 * Wraps a GestureDetector that a screen feeds through onTouch, turning a mainly horizontal fling
 * into one step for the listener.
 */
package com.pelmevex.app247567.wedgit.camera.filter;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * A sideways fling over the preview switches the filter: 1 to the next, -1 to the previous.
 */
public class FilterGestureDetector {

    public interface Listener {
        void onFilterGesture(int direction);
    }

    private final GestureDetector detector;
    private Listener listener;

    public FilterGestureDetector(Context context) {
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Taking the down event makes onTouch return true for it, so the caller keeps
                // getting the move and up events that a fling is detected from.
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Example: velocityX -1200 and velocityY 300 give 1; velocityX 500 and velocityY
                // 800 is mostly vertical and returns false.
                if (listener != null && Math.abs(velocityX) > Math.abs(velocityY)) {
                    listener.onFilterGesture(velocityX < 0 ? 1 : -1);
                    return true;
                }
                return false;
            }
        });
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public boolean onTouch(MotionEvent event) {
        return detector.onTouchEvent(event);
    }
}
