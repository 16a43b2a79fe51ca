/*
 * Checks each touch against the strip taken by the right compound drawable. A finger lifted there
 * either calls the clear listener or empties the text, and the event is consumed. Any other touch
 * goes to EditText as usual.
 */
package com.pelmevex.app247567.wedgit;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * An input whose right-hand drawable (set in the layout) clears it when tapped; the clear
 * listener, when set, decides what clearing does.
 */
public class ClearableEditText extends EditText {

    public interface OnClickClearListener {
        void onClick();
    }

    private OnClickClearListener clearListener;

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnClickClearListener(OnClickClearListener listener) {
        this.clearListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // getCompoundDrawables returns left, top, right, bottom, so index 2 is the right-hand
        // drawable.
        Drawable clear = getCompoundDrawables()[2];
        // Only ACTION_UP counts. Example: width 600, right padding 20 and a 40 px drawable give a
        // hit strip of x ≥ 540.
        if (clear != null && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= getWidth() - getPaddingRight() - clear.getBounds().width()) {
            if (clearListener != null) {
                clearListener.onClick();
            } else {
                setText("");
            }
            // The touch is consumed, so EditText does not also act on it.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
