package com.pelmevex.app247567.activity.Pai;

import android.os.Bundle;

import com.qianfanyun.base.base.BaseActivity;

/**
 * Placeholder for a screen named in a link's route or the router table; it shows its title.
 * Moments posted nearby. The app's router table (QfRouterClass) names this screen.
 */
public class Pai_NearDynamicActivity extends BaseActivity {

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        showTitle("附近动态");
    }

    @Override
    protected void onInitData() {
    }
}
