package com.qianfanyun.base.wedgit.myscrolllayout;

import android.view.View;

/**
 * A page under a ScrollableLayout: the view that scrolls inside it.
 */
public interface ScrollableContainer {

    View getScrollableView();
}
