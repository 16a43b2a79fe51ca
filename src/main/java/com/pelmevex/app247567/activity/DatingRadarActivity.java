package com.pelmevex.app247567.activity;

import android.os.Bundle;

import com.qianfanyun.base.base.BaseActivity;

/**
 * Placeholder for a screen named in a link's route or the router table; it shows its title.
 * The dating radar: people nearby to meet.
 */
public class DatingRadarActivity extends BaseActivity {

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        showTitle("交友雷达");
    }

    @Override
    protected void onInitData() {
    }
}
