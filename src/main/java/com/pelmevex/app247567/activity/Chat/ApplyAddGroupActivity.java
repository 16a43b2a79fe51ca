package com.pelmevex.app247567.activity.Chat;

import android.os.Bundle;

import com.qianfanyun.base.base.BaseActivity;

/**
 * Placeholder for a screen named in a link's route or the router table; it shows its title.
 * Request to join a chat group. The app's router table (QfRouterClass) names this screen.
 */
public class ApplyAddGroupActivity extends BaseActivity {

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        showTitle("申请加群");
    }

    @Override
    protected void onInitData() {
    }
}
