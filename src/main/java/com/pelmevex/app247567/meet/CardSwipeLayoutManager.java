/*
 * Stacks the meet cards at the centre of the list, adding the deeper cards first so that position
 * 0 ends on top. Each layout pass detaches every view and rebuilds the stack from the adapter.
 * After a swipe removes the top card, each remaining card therefore gets the scale and offset of
 * its new position. initConfig should run before layout to set the offset to 10dp; otherwise 30 px
 * is used.
 */
package com.pelmevex.app247567.meet;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays the meet cards on top of one another: position 0 on top, up to MAX_SHOW_COUNT cards, each
 * one below a little smaller and lower.
 */
public class CardSwipeLayoutManager extends RecyclerView.LayoutManager {

    public static final int MAX_SHOW_COUNT = 3;
    public static final float SCALE_GAP = 0.05f;
    /**
     * Vertical shift in px for each level of depth. It is not final so that initConfig can replace
     * the default of 30 with 10dp for the screen.
     */
    public static int TRANS_Y_GAP = 30;

    /**
     * Reads the card offset (10dp) for this screen's density.
     */
    public static void initConfig(Context context) {
        TRANS_Y_GAP = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                context.getResources().getDisplayMetrics());
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int count = Math.min(getItemCount(), MAX_SHOW_COUNT);
        // Counts down from the deepest card to position 0, because views added later draw above
        // earlier ones.
        for (int position = count - 1; position >= 0; position--) {
            View view = recycler.getViewForPosition(position);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int width = getDecoratedMeasuredWidth(view);
            int height = getDecoratedMeasuredHeight(view);
            int left = (getWidth() - width) / 2;
            int top = (getHeight() - height) / 2;
            layoutDecoratedWithMargins(view, left, top, left + width, top + height);
            // Position 2 gets scale 0.9 and moves down 2 × TRANS_Y_GAP. Scaling happens about the
            // view's centre, so the offset is what lets its lower edge show below the card above
            // it.
            view.setScaleX(1 - SCALE_GAP * position);
            view.setScaleY(1 - SCALE_GAP * position);
            view.setTranslationY(TRANS_Y_GAP * position);
        }
    }
}
