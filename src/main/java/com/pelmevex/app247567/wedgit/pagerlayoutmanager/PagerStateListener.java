package com.pelmevex.app247567.wedgit.pagerlayoutmanager;

/**
 * The pages of a ViewPagerLayoutManager: the first is laid out (onPageReset), one settles
 * (onPageSelected; isBottom on the last), one leaves (onPageReleased; isNext when moving forward).
 */
public interface PagerStateListener {
    void onPageReset();

    void onPageSelected(int position, boolean isBottom);

    void onPageReleased(boolean isNext, int position);
}
