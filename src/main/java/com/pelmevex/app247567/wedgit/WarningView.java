/*
 * A TextView bar made only for XML inflation: it starts hidden, and showWarning shows it until the
 * shared hide runnable runs.
 */
package com.pelmevex.app247567.wedgit;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A warning bar over a form: showWarning shows the message for three seconds.
 */
public class WarningView extends TextView {

    private final Runnable hide = new Runnable() {
        @Override
        public void run() {
            setVisibility(GONE);
        }
    };

    public WarningView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.parseColor("#FFF3E0"));
        setTextColor(Color.parseColor("#E65100"));
        setGravity(Gravity.CENTER);
        setVisibility(GONE);
    }

    public void showWarning(String message) {
        setText(message);
        setVisibility(VISIBLE);
        // Dropping the pending hide first restarts the count: a second warning 2 s after the first
        // stays 3 s, not 1.
        removeCallbacks(hide);
        postDelayed(hide, 3000);
    }
}
