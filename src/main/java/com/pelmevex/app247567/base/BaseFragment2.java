package com.pelmevex.app247567.base;

import com.qianfanyun.base.BaseFragment;

/**
 * A fragment that builds its views in initViews, then loads in initData.
 */
public abstract class BaseFragment2 extends BaseFragment {

    public abstract void initViews();

    protected abstract void initData();

    @Override
    public void init() {
        initViews();
        initData();
    }
}
