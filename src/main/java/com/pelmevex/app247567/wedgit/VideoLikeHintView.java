/*
 * A FrameLayout hint whose only behaviour is playAnimation; the hide is a lambda posted on the
 * view's own queue, so each call queues a separate hide of its own.
 */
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

    /** Shows the like hint once: it stays 2 s, then hides. */
    public void playAnimation() {
        setVisibility(VISIBLE);
        postDelayed(() -> setVisibility(GONE), 2000);
    }
}
