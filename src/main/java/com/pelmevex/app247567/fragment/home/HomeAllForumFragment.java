package com.pelmevex.app247567.fragment.home;

import com.pelmevex.app247567.R;
import com.qianfanyun.base.base.fragment.BaseHomeFragment;

/**
 * The all-forums tab of the main screen (module "all_forum").
 */
public class HomeAllForumFragment extends BaseHomeFragment {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_module_tab;
    }
}
