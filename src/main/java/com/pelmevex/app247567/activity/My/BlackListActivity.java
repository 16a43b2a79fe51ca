package com.pelmevex.app247567.activity.My;

import android.os.Bundle;

import com.qianfanyun.base.base.BaseActivity;

/**
 * Placeholder for a screen named in a link's route or the router table; it shows its title.
 * The users the signed-in user has blocked.
 */
public class BlackListActivity extends BaseActivity {

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        showTitle("黑名单");
    }

    @Override
    protected void onInitData() {
    }
}
