package com.pelmevex.app247567.fragment;

import android.os.Bundle;

import com.pelmevex.app247567.R;
import com.qianfanyun.base.base.fragment.BaseHomeFragment;

/**
 * Placeholder that shows its tab name. The hot-moments tab (module "paihot"): the week's or month's hot moments; from says where it is shown (StaticUtil...TYPE).
 */
public class Pai_WeekorMonthHotWithChooseFragment extends BaseHomeFragment {

    public static Pai_WeekorMonthHotWithChooseFragment newInstance(int type, int from) {
        Pai_WeekorMonthHotWithChooseFragment fragment = new Pai_WeekorMonthHotWithChooseFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putInt("from", from);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_module_tab;
    }
}
