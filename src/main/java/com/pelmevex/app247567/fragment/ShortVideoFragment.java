package com.pelmevex.app247567.fragment;

import android.os.Bundle;

import com.pelmevex.app247567.R;
import com.qianfanyun.base.base.fragment.BaseHomeFragment;

/**
 * Placeholder that shows its tab name. The short-video tab (module "tiny_video"); from says where it is shown (StaticUtil.ShortVideoFragment.TYPE).
 */
public class ShortVideoFragment extends BaseHomeFragment {

    public static ShortVideoFragment newInstance(int from) {
        ShortVideoFragment fragment = new ShortVideoFragment();
        Bundle args = new Bundle();
        args.putInt("from", from);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_module_tab;
    }
}
