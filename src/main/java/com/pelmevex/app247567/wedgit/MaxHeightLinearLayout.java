/*
 * Rewrites the height spec before LinearLayout measures, and setMaxHeight requests a new layout so
 * a changed cap takes effect.
 */
package com.pelmevex.app247567.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * LinearLayout whose measured height is capped at maxHeight; 0 means no cap.
 */
public class MaxHeightLinearLayout extends LinearLayout {
    private int maxHeight;

    public MaxHeightLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (maxHeight > 0) {
            int size = View.MeasureSpec.getSize(heightMeasureSpec);
            int mode = View.MeasureSpec.getMode(heightMeasureSpec);
            // Always AT_MOST: with cap 600, an exact 1000 becomes at most 600, an exact 400 stays
            // 400 but may now wrap shorter, and an unspecified height becomes at most 600.
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(mode == View.MeasureSpec.UNSPECIFIED ? maxHeight
                    : Math.min(size, maxHeight), View.MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
