package com.pelmevex.app247567.activity.photo.refactor;

import android.os.Bundle;

import com.qianfanyun.base.base.BaseActivity;

/**
 * Views a picked video. The app's router table (QfRouterClass) names this screen.
 */
public class NewViewVideoActivity extends BaseActivity {

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
    }

    @Override
    protected void onInitData() {
    }
}
