package com.pelmevex.app247567.wedgit.camera.switchwheel;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The camera's switch between its modes (shown as the mode's name).
 */
public class TextSwitchWheelView extends AppCompatTextView {

    public TextSwitchWheelView(Context context) {
        super(context);
    }

    public TextSwitchWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
