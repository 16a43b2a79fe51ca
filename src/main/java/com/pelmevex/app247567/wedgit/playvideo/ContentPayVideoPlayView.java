package com.pelmevex.app247567.wedgit.playvideo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ContentPayVideoPlayView extends FrameLayout {

    public ContentPayVideoPlayView(Context context) {
        super(context);
    }

    public ContentPayVideoPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
