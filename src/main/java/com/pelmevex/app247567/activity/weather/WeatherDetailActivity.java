package com.pelmevex.app247567.activity.weather;

import android.os.Bundle;

import com.qianfanyun.base.base.BaseActivity;

/**
 * Weather of a city. The app's router table (QfRouterClass) names this screen.
 */
public class WeatherDetailActivity extends BaseActivity {

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
    }

    @Override
    protected void onInitData() {
    }
}
