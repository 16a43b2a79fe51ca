package com.pelmevex.app247567.wedgit.playvideo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class WebViewPlayView extends FrameLayout {

    public WebViewPlayView(Context context) {
        super(context);
    }

    public WebViewPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
