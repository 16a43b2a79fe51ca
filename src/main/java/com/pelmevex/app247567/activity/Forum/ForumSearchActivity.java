package com.pelmevex.app247567.activity.Forum;

import android.os.Bundle;

import com.qianfanyun.base.base.BaseActivity;

/**
 * Placeholder for a screen named in a link's route or the router table; it shows its title.
 * Forum search. The app's router table (QfRouterClass) names this screen.
 */
public class ForumSearchActivity extends BaseActivity {

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        showTitle("搜索版块");
    }

    @Override
    protected void onInitData() {
    }
}
