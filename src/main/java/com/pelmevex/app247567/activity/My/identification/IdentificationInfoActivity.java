package com.pelmevex.app247567.activity.My.identification;

import android.os.Bundle;

import com.qianfanyun.base.base.BaseActivity;

/**
 * Placeholder for a screen named in a link's route or the router table; it shows its title.
 * Real-name identification form. The app's router table (QfRouterClass) names this screen.
 */
public class IdentificationInfoActivity extends BaseActivity {

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        showTitle("实名认证");
    }

    @Override
    protected void onInitData() {
    }
}
