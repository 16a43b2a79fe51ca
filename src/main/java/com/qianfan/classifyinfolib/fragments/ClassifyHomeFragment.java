package com.qianfan.classifyinfolib.fragments;

import com.pelmevex.app247567.R;
import com.qianfanyun.base.base.fragment.BaseHomeFragment;

/**
 * Placeholder that shows its tab name. The classified-information tab of the main screen (module "category_message_native").
 */
public class ClassifyHomeFragment extends BaseHomeFragment {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_module_tab;
    }
}
