package com.pelmevex.app247567.activity.Chat;

import android.os.Bundle;

import com.qianfanyun.base.base.BaseActivity;

/**
 * Placeholder for a screen named in a link's route or the router table; it shows its title.
 * Map of a location with navigation to it. The app's router table (QfRouterClass) names this screen.
 */
public class FreeMapActivityWithNavigation extends BaseActivity {

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        showTitle("位置");
    }

    @Override
    protected void onInitData() {
    }
}
