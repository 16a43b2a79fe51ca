package com.pelmevex.app247567.activity.photo.refactor;

import android.os.Bundle;

import com.qianfanyun.base.base.BaseActivity;

/**
 * Edits photos before publishing. The app's router table (QfRouterClass) names this screen.
 */
public class NewPublishEditPhotoActivity extends BaseActivity {

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
    }

    @Override
    protected void onInitData() {
    }
}
