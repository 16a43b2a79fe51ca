/*
 * A frame layout with the two standard view constructors that adds no behaviour of its own.
 */
package com.qianfanyun.base.wedgit.playvideo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AliyunRenderView extends FrameLayout {

    public AliyunRenderView(Context context) {
        super(context);
    }

    public AliyunRenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
