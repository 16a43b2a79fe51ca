package com.pelmevex.app247567.activity.photo;

import android.os.Bundle;

import com.qianfanyun.base.base.BaseActivity;

/**
 * Crops a picture. The app's router table (QfRouterClass) names this screen.
 */
public class NewCropImageActivity extends BaseActivity {

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
    }

    @Override
    protected void onInitData() {
    }
}
