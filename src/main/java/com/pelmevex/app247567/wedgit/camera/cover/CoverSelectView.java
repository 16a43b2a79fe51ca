/*
 * A FrameLayout with its code and XML constructors and no behaviour of its own; whatever it shows
 * is added by its users.
 */
package com.pelmevex.app247567.wedgit.camera.cover;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CoverSelectView extends FrameLayout {

    public CoverSelectView(Context context) {
        super(context);
    }

    public CoverSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
