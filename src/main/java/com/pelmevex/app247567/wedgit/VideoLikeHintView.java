package com.pelmevex.app247567.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class VideoLikeHintView extends FrameLayout {

    public VideoLikeHintView(Context context) {
        super(context);
    }

    public VideoLikeHintView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the double-tap hint: it fades in and out once. */
    public void playAnimation() {
        setAlpha(0f);
        animate().alpha(1f).setDuration(500).withEndAction(() -> animate().alpha(0f).setStartDelay(1500).setDuration(500).start()).start();
    }
}
