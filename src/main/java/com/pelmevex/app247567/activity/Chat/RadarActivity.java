package com.pelmevex.app247567.activity.Chat;

import android.os.Bundle;

import com.qianfanyun.base.base.BaseActivity;

/**
 * Placeholder that shows its title. The radar of people nearby (the nearby entry when radar is on).
 */
public class RadarActivity extends BaseActivity {

    @Override
    protected void init(Bundle savedInstanceState) {
        showTitle("雷达");
    }
}
