package com.pelmevex.app247567.activity.weather;

import android.os.Bundle;

import com.qianfanyun.base.base.BaseActivity;

/**
 * Placeholder for a screen that the first commit only names (in a link's route or the router
 * table); it shows its title.
 * Weather of a city. The app's router table (QfRouterClass) names this screen.
 */
public class WeatherDetailActivity extends BaseActivity {

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        setTitle("天气");
    }

    @Override
    protected void onInitData() {
    }
}
