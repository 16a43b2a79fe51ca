/*
 * A FrameLayout that reports a tap anywhere on itself as a dismissal to one listener.
 */
package com.pelmevex.app247567.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class HintGestureDetectLayout extends FrameLayout {

    public HintGestureDetectLayout(Context context) {
        super(context);
    }

    public HintGestureDetectLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Told when the guide is dismissed (a tap on it). */
    public interface OnDismissListener {
        void onDismiss();
    }

    /**
     * Each call replaces the view's click listener, so only the latest listener is told; passing
     * null still makes the view clickable, but nothing is told.
     */
    public void setOnDismissListener(final OnDismissListener listener) {
        setOnClickListener(v -> {
            if (listener != null) {
                listener.onDismiss();
            }
        });
    }
}
