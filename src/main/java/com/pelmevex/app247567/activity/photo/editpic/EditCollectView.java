package com.pelmevex.app247567.activity.photo.editpic;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class EditCollectView extends FrameLayout {

    public EditCollectView(Context context) {
        super(context);
    }

    public EditCollectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
