/*
 * A FrameLayout with only the code and XML constructors and no behaviour of its own; anything it
 * shows comes from its children.
 */
package com.pelmevex.app247567.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class UserLevelRadarLayout extends FrameLayout {

    public UserLevelRadarLayout(Context context) {
        super(context);
    }

    public UserLevelRadarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
