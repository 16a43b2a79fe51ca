package com.pelmevex.app247567.fragment.circle;

import android.os.Bundle;

import com.qianfanyun.base.base.BaseActivity;

/**
 * Another party branch (zhibu). The app's router table (QfRouterClass) names this screen.
 */
public class OtherZhibuActivity extends BaseActivity {

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
    }

    @Override
    protected void onInitData() {
    }
}
