package com.qianfanyun.base.base.fragment;

import android.view.View;

/**
 * A page inside a scrolling home screen: the host asks for its scrolling view, and tells it to go
 * back to its start (resetHome) or reload (refreshHome).
 */
public abstract class BaseScrollHomeFragment extends BaseLazyFragment {

    public abstract View getScrollView();

    public void resetHome() {
    }

    public void refreshHome() {
    }
}
