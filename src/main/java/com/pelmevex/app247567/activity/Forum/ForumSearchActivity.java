package com.pelmevex.app247567.activity.Forum;

import android.os.Bundle;

import com.qianfanyun.base.base.BaseActivity;

/**
 * Forum search. The app's router table (QfRouterClass) names this screen.
 */
public class ForumSearchActivity extends BaseActivity {

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
    }

    @Override
    protected void onInitData() {
    }
}
