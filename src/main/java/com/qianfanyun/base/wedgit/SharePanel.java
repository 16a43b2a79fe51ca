package com.qianfanyun.base.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Row of share targets below a post; filled by its user.
 */
public class SharePanel extends LinearLayout {

    public SharePanel(Context context) {
        super(context);
    }

    public SharePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
