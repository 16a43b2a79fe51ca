package com.pelmevex.app247567.fragment.circle;

import android.os.Bundle;

import com.pelmevex.app247567.R;
import com.qianfanyun.base.base.fragment.BaseHomeFragment;

/**
 * Placeholder that shows its tab name. The tribe tab (module "tribe") for a user in no party branch: the branches one may join.
 */
public class ZhiBuListFragment extends BaseHomeFragment {

    public static ZhiBuListFragment newInstance(boolean isInMaintab) {
        ZhiBuListFragment fragment = new ZhiBuListFragment();
        Bundle args = new Bundle();
        args.putBoolean("isInMaintab", isInMaintab);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_module_tab;
    }
}
