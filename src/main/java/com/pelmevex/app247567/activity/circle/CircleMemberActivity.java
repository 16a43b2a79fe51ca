package com.pelmevex.app247567.activity.circle;

import android.os.Bundle;

import com.qianfanyun.base.base.BaseActivity;

/**
 * Placeholder for a screen named in a link's route or the router table; it shows its title.
 * Members of a circle. The app's router table (QfRouterClass) names this screen.
 */
public class CircleMemberActivity extends BaseActivity {

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        showTitle("成员");
    }

    @Override
    protected void onInitData() {
    }
}
