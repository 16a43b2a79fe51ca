package com.pelmevex.app247567.powerfusearch.activity;

import android.os.Bundle;

import com.qianfanyun.base.base.BaseActivity;

/**
 * Placeholder for a screen named in a link's route or the router table; it shows its title.
 * Search across the app. The app's router table (QfRouterClass) names this screen; it keeps the extras its callers put.
 */
public class PowerfulSearchActivity extends BaseActivity {

    /**
     * Extra "keyword": text searched for.
     */
    public String keyword;

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        showTitle("搜索");
        keyword = getIntent().getStringExtra("keyword");
    }

    @Override
    protected void onInitData() {
    }
}
