/*
 * A plain View used as a switch: its background color shows the state, and each tap flips it and
 * then reports the new state.
 */
package com.pelmevex.app247567.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ToggleButton extends View {

    public ToggleButton(Context context) {
        this(context, null);
    }

    public ToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Starts off, setting the off color, before any listener exists.
        setToggleOff();
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (toggleOn) {
                    setToggleOff();
                } else {
                    setToggleOn();
                }
                // Only taps notify; setToggleOn and setToggleOff called directly do not.
                if (listener != null) {
                    listener.onToggleChanged(toggleOn);
                }
            }
        });
    }

    /**
     * Told when a tap switches the toggle.
     */
    public interface OnToggleChangedListener {
        void onToggleChanged(boolean on);
    }

    /**
     * Public, but assigning it directly does not change the color; the setters keep both in step.
     */
    public boolean toggleOn;
    private OnToggleChangedListener listener;

    public void setOnToggleChanged(OnToggleChangedListener listener) {
        this.listener = listener;
    }

    public void setToggleOn() {
        toggleOn = true;
        setBackgroundColor(0xFF4CD964);
    }

    public void setToggleOff() {
        toggleOn = false;
        setBackgroundColor(0xFFDDDDDD);
    }
}
