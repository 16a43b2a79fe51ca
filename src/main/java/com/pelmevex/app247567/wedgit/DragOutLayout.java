package com.pelmevex.app247567.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The frame of a full-screen video page that can be dragged back onto the place it was opened
 * from (target x, y, width, height): reaching it tells the listener onArriveTarget, letting go
 * before onRestore.
 */
public class DragOutLayout extends FrameLayout {

    public interface ArriveTargetListener {
        void onArriveTarget();

        void onRestore();
    }

    private int targetX, targetY, targetWidth, targetHeight;
    private ArriveTargetListener onArriveTargetListener;

    public DragOutLayout(Context context) {
        super(context);
    }

    public DragOutLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTargetX(int targetX) {
        this.targetX = targetX;
    }

    public void setTargetY(int targetY) {
        this.targetY = targetY;
    }

    public void setTargetWidth(int targetWidth) {
        this.targetWidth = targetWidth;
    }

    public void setTargetHeight(int targetHeight) {
        this.targetHeight = targetHeight;
    }

    /** Takes the target set; the drag back works only with a target of some width. */
    public void applyTarget() {
        setTag(targetWidth > 0 ? new int[]{targetX, targetY, targetWidth, targetHeight} : null);
    }

    public void setOnArriveTargetListener(ArriveTargetListener listener) {
        this.onArriveTargetListener = listener;
    }
}
