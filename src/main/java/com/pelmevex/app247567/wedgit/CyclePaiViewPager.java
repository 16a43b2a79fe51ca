package com.pelmevex.app247567.wedgit;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The banner pager of the moments tab: with pager type 1 (several banners) it turns to the next
 * banner every 4 s while auto-scroll runs, going round after the last (itemCount banners).
 */
public class CyclePaiViewPager extends ViewPager {

    public static final long INTERVAL = 4000;

    private int itemCount;
    private int pagerType;
    private boolean autoScroll;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (autoScroll && pagerType == 1 && itemCount > 1) {
                setCurrentItem((getCurrentItem() + 1) % itemCount, true);
            }
            if (autoScroll) {
                postDelayed(this, INTERVAL);
            }
        }
    };

    public CyclePaiViewPager(Context context) {
        super(context);
    }

    public CyclePaiViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    /** 1: several banners that turn by themselves; 0: one banner. */
    public void setPagerType(int pagerType) {
        this.pagerType = pagerType;
    }

    public void startAutoScroll() {
        removeCallbacks(next);
        autoScroll = true;
        postDelayed(next, INTERVAL);
    }

    public void stopAutoScroll() {
        autoScroll = false;
        removeCallbacks(next);
    }
}
