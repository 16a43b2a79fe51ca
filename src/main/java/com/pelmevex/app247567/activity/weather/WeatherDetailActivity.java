package com.pelmevex.app247567.activity.weather;

import android.content.Intent;
import android.os.Bundle;

import com.qianfanyun.base.base.BaseActivity;

/**
 * Weather of a city, the screen the app's router table (QfRouterClass) names: it opens the
 * forecast (Weather15DayActivity) with the extras it was given ("city_name").
 */
public class WeatherDetailActivity extends BaseActivity {

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        startActivity(new Intent(this, Weather15DayActivity.class).putExtras(getIntent()));
        finish();
    }

    @Override
    protected void onInitData() {
    }
}
