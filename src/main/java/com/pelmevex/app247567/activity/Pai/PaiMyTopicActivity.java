package com.pelmevex.app247567.activity.Pai;

import android.os.Bundle;

import com.qianfanyun.base.base.BaseActivity;

/**
 * Placeholder for a screen named in a link's route or the router table; it shows its title.
 * Topics a user follows. The app's router table (QfRouterClass) names this screen; it keeps the extras its callers put.
 */
public class PaiMyTopicActivity extends BaseActivity {

    /**
     * Extra "uid": user whose topics are shown.
     */
    public int uid;

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        showTitle("我的话题");
        uid = getIntent().getIntExtra("uid", 0);
    }

    @Override
    protected void onInitData() {
    }
}
