/*
 * Adds nothing to AppCompatImageView beyond its code and XML constructors, so its look and any
 * selected state come from what callers and the layout set.
 */
package com.pelmevex.app247567.wedgit.camera;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The camera's record button: selected while recording.
 */
public class RecordButton extends AppCompatImageView {

    public RecordButton(Context context) {
        super(context);
    }

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
