package com.pelmevex.app247567.fragment.pangolin;

import android.os.Bundle;

import com.pelmevex.app247567.R;
import com.qianfanyun.base.base.fragment.BaseHomeFragment;

/**
 * Placeholder that shows its tab name. The cloud tab (module "cloud"): novels or videos; args hold target_id, content_type and show_nav.
 */
public class BottomNovelOrVideoFragment extends BaseHomeFragment {

    public static BottomNovelOrVideoFragment newInstance(Bundle args) {
        BottomNovelOrVideoFragment fragment = new BottomNovelOrVideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_module_tab;
    }
}
