package com.pelmevex.app247567.base;

/**
 * A main-screen tab page: initViews builds it, then initData loads it; the host tells it to reload
 * when its tab (refreshFromTab) or its title (refreshFromTitle) is tapped again, and to let go of
 * what it holds (releaseResources).
 */
public abstract class BaseFragment extends com.qianfanyun.base.BaseFragment {

    protected void initViews() {
    }

    @Override
    public void init() {
        initViews();
        initData();
    }

    public void refreshFromTab() {
    }

    public void refreshFromTitle() {
    }

    public void releaseResources() {
    }
}
