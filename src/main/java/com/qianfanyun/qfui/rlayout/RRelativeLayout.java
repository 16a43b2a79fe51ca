/*
 * A RelativeLayout whose constructors defer to the superclass, and which builds one RBaseHelper
 * for itself lazily on the first getHelper call and returns that same helper on later calls.
 */
package com.qianfanyun.qfui.rlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class RRelativeLayout extends RelativeLayout {

    public RRelativeLayout(Context context) {
        super(context);
    }

    public RRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private RBaseHelper helper;

    /** Draws the layout's rounded background. */
    public RBaseHelper getHelper() {
        if (helper == null) {
            helper = new RBaseHelper(this);
        }
        return helper;
    }
}
