package com.pelmevex.app247567.activity.Pai;

import android.os.Bundle;

import com.qianfanyun.base.base.BaseActivity;

/**
 * Moments under one tag. The app's router table (QfRouterClass) names this screen.
 */
public class PaiTagActivity extends BaseActivity {

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
    }

    @Override
    protected void onInitData() {
    }
}
