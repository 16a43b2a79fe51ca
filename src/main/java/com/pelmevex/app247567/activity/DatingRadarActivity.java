package com.pelmevex.app247567.activity;

import android.os.Bundle;

import com.qianfanyun.base.base.BaseActivity;

/**
 * The dating radar: people nearby to meet.
 */
public class DatingRadarActivity extends BaseActivity {

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        setTitle("交友雷达");
    }

    @Override
    protected void onInitData() {
    }
}
