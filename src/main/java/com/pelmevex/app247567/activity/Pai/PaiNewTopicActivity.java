package com.pelmevex.app247567.activity.Pai;

import android.os.Bundle;

import com.qianfanyun.base.base.BaseActivity;

/**
 * Placeholder for a screen named in a link's route or the router table; it shows its title.
 * Creates a new moment topic. The app's router table (QfRouterClass) names this screen.
 */
public class PaiNewTopicActivity extends BaseActivity {

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        showTitle("创建话题");
    }

    @Override
    protected void onInitData() {
    }
}
