package com.pelmevex.app247567.activity.weather;

import android.os.Bundle;

import com.qianfanyun.base.base.BaseActivity;

/**
 * Placeholder for a screen named in a link's route or the router table; it shows its title.
 * Searches a city for the weather. The app's router table (QfRouterClass) names this screen.
 */
public class SearchCityActivity extends BaseActivity {

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        showTitle("选择城市");
    }

    @Override
    protected void onInitData() {
    }
}
