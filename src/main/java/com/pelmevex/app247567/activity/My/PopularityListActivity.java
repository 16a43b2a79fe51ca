package com.pelmevex.app247567.activity.My;

import android.os.Bundle;

import com.qianfanyun.base.base.BaseActivity;

/**
 * Popularity ranking. The app's router table (QfRouterClass) names this screen.
 */
public class PopularityListActivity extends BaseActivity {

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        // The dating popularity ranking (week / total), with the extras this screen was given ("uid").
        startActivity(new android.content.Intent(this, com.pelmevex.app247567.activity.DatingGiftPopularityActivity.class)
                .putExtras(getIntent()));
        finish();
    }

    @Override
    protected void onInitData() {
    }
}
