package com.pelmevex.app247567.activity.My.identification;

import android.os.Bundle;

import com.qianfanyun.base.base.BaseActivity;

/**
 * Real-name identification form. The app's router table (QfRouterClass) names this screen.
 */
public class IdentificationInfoActivity extends BaseActivity {

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
    }

    @Override
    protected void onInitData() {
    }
}
