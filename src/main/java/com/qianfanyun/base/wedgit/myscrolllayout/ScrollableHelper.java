package com.qianfanyun.base.wedgit.myscrolllayout;

import android.view.View;

/**
 * Knows the page now shown under a ScrollableLayout and whether its list is at its top, so the
 * layout knows when to take a drag back.
 */
public class ScrollableHelper {

    /**
     * A page (fragment) that scrolls inside a ScrollableLayout.
     */
    public interface ScrollableFragment extends ScrollableContainer {

        boolean canScrollVertically(int direction);
    }

    /**
     * The same role under its other name.
     */
    public interface ScrollableContainer extends com.qianfanyun.base.wedgit.myscrolllayout.ScrollableContainer {
    }

    public com.qianfanyun.base.wedgit.myscrolllayout.ScrollableContainer currentContainer;

    public void setCurrentScrollableContainer(com.qianfanyun.base.wedgit.myscrolllayout.ScrollableContainer container) {
        this.currentContainer = container;
    }

    public void setCurrentContainer(com.qianfanyun.base.wedgit.myscrolllayout.ScrollableContainer container) {
        this.currentContainer = container;
    }

    /**
     * True when the current page is at its top (or there is none).
     */
    public boolean isTop() {
        if (currentContainer == null) {
            return true;
        }
        if (currentContainer instanceof ScrollableFragment) {
            try {
                return !((ScrollableFragment) currentContainer).canScrollVertically(-1);
            } catch (Exception e) {
                return true;
            }
        }
        View view = currentContainer.getScrollableView();
        return view == null || !view.canScrollVertically(-1);
    }
}
