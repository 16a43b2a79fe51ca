/*
 * A text view preset to centred, single-line text; both constructors reach the same setup, so a
 * label made in code matches one declared in XML.
 */
package com.pelmevex.app247567.wedgit.labelLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * One label (a centred, single-line text on its label background).
 */
public class SingleLabelTextView extends AppCompatTextView {

    public SingleLabelTextView(Context context) {
        this(context, null);
    }

    public SingleLabelTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setSingleLine(true);
    }
}
