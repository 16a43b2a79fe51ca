/*
 * Pairs a LinearLayoutManager with a PagerSnapHelper so every scroll settles on one item, and
 * keeps the settled item in currentPosition, with -1 meaning none yet. The first completed layout
 * that has items fires onPageReset and selects page 0. After that, each return to idle compares
 * the snapped view's position with the stored one and, on a change, releases the old page before
 * selecting the new one.
 */
package com.pelmevex.app247567.wedgit.pagerlayoutmanager;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list that turns one full page at a time (as a vertical pager), telling its PagerStateListener
 * which page is shown.
 */
public class ViewPagerLayoutManager extends LinearLayoutManager {

    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private PagerStateListener pagerStateListener;
    private int currentPosition = -1;

    public ViewPagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    public void setPagerStateListener(PagerStateListener listener) {
        this.pagerStateListener = listener;
    }

    /** The page shown (0 before any is). */
    public int getCurrentPosition() {
        return Math.max(currentPosition, 0);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // The helper attaches only when the list has no fling listener, since attachToRecyclerView
        // throws if one is already set.
        if (view.getOnFlingListener() == null) {
            snapHelper.attachToRecyclerView(view);
        }
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        // Runs only once, because currentPosition never goes back to -1; with a single item, page
        // 0 is also reported as the last.
        if (currentPosition < 0 && getItemCount() > 0) {
            currentPosition = 0;
            if (pagerStateListener != null) {
                pagerStateListener.onPageReset();
                pagerStateListener.onPageSelected(0, getItemCount() == 1);
            }
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        View snap = snapHelper.findSnapView(this);
        if (snap == null) {
            return;
        }
        int position = getPosition(snap);
        if (position != currentPosition) {
            int old = currentPosition;
            currentPosition = position;
            if (pagerStateListener != null) {
                if (old >= 0) {
                    // Moving from page 2 to page 3 gives onPageReleased(true, 2) and then
                    // onPageSelected(3, ...).
                    pagerStateListener.onPageReleased(position > old, old);
                }
                pagerStateListener.onPageSelected(position, position == getItemCount() - 1);
            }
        }
    }
}
