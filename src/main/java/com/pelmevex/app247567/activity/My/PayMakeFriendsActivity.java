package com.pelmevex.app247567.activity.My;

import android.os.Bundle;

import com.qianfanyun.base.base.BaseActivity;

/**
 * Paid dating membership. The app's router table (QfRouterClass) names this screen.
 */
public class PayMakeFriendsActivity extends BaseActivity {

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
    }

    @Override
    protected void onInitData() {
    }
}
