package com.pelmevex.app247567.activity.My.identification;

import android.os.Bundle;

import com.qianfanyun.base.base.BaseActivity;

/**
 * Placeholder for a screen named in a link's route or the router table; it shows its title.
 * Result of the real-name identification. The app's router table (QfRouterClass) names this screen.
 */
public class VerifiedResultActivity extends BaseActivity {

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        showTitle("认证结果");
    }

    @Override
    protected void onInitData() {
    }
}
