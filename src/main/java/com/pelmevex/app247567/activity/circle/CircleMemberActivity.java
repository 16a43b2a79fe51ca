package com.pelmevex.app247567.activity.circle;

import android.os.Bundle;

import com.qianfanyun.base.base.BaseActivity;

/**
 * Members of a circle. The app's router table (QfRouterClass) names this screen.
 */
public class CircleMemberActivity extends BaseActivity {

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
    }

    @Override
    protected void onInitData() {
    }
}
