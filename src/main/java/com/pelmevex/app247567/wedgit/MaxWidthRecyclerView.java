/*
 * Caps the width spec it is measured with before RecyclerView measures.
 */
package com.pelmevex.app247567.wedgit;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list no wider than 240dp (a chat bubble's width).
 */
public class MaxWidthRecyclerView extends RecyclerView {

    public MaxWidthRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // 240 dp in pixels: at density 3 this is 720.
        int max = (int) (240 * getResources().getDisplayMetrics().density);
        int width = MeasureSpec.getSize(widthSpec);
        // An exact or at-most 1000 becomes at most 720; a width within the cap keeps its spec, and
        // an unspecified one gets the cap.
        if (width > max || MeasureSpec.getMode(widthSpec) == MeasureSpec.UNSPECIFIED) {
            widthSpec = MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
