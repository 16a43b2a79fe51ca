package com.pelmevex.app247567.fragment.pai;

import com.pelmevex.app247567.R;
import com.qianfanyun.base.base.fragment.BaseHomeFragment;

/**
 * Placeholder that shows its tab name. The make-friends tab of the main screen (module "make_friend").
 */
public class PaiFriendFragment extends BaseHomeFragment {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_module_tab;
    }
}
