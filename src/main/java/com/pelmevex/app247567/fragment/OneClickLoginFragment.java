package com.pelmevex.app247567.fragment;

import android.os.Bundle;

import com.pelmevex.app247567.R;
import com.qianfanyun.base.BaseFragment;

/**
 * One-click login by the carrier's number. Its SDK (Aliyun gateway auth) signs nobody in here and
 * LoginConfigUtils never offers it, so the page only says so.
 */
public class OneClickLoginFragment extends BaseFragment {

    public static OneClickLoginFragment newInstance(Bundle bundle) {
        OneClickLoginFragment fragment = new OneClickLoginFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_one_click_login;
    }
}
