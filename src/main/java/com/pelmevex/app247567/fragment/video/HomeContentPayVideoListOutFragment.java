package com.pelmevex.app247567.fragment.video;

import com.pelmevex.app247567.R;
import com.qianfanyun.base.base.fragment.BaseHomeFragment;

/**
 * Placeholder that shows its tab name. The paid-video tab of the main screen (module "video").
 */
public class HomeContentPayVideoListOutFragment extends BaseHomeFragment {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_module_tab;
    }
}
