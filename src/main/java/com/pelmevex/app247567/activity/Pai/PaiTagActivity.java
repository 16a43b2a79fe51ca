package com.pelmevex.app247567.activity.Pai;

import android.os.Bundle;

import com.qianfanyun.base.base.BaseActivity;

/**
 * Placeholder for a screen named in a link's route or the router table; it shows its title.
 * Moments under one tag. The app's router table (QfRouterClass) names this screen.
 */
public class PaiTagActivity extends BaseActivity {

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        showTitle("标签");
    }

    @Override
    protected void onInitData() {
    }
}
