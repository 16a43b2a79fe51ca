package com.pelmevex.app247567.activity.Chat;

import android.os.Bundle;

import com.qianfanyun.base.base.BaseActivity;

/**
 * Placeholder for a screen named in a link's route or the router table; it shows its title.
 * Alert shown as a screen of its own; the router table names it so that a message can be raised over whatever screen is on top. The app's router table (QfRouterClass) names this screen.
 */
public class AlertDialog extends BaseActivity {

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        showTitle("提示");
    }

    @Override
    protected void onInitData() {
    }
}
