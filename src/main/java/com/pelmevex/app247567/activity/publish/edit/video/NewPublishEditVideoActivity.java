package com.pelmevex.app247567.activity.publish.edit.video;

import android.os.Bundle;

import com.qianfanyun.base.base.BaseActivity;

/**
 * Edits a video before publishing. The app's router table (QfRouterClass) names this screen.
 */
public class NewPublishEditVideoActivity extends BaseActivity {

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
    }

    @Override
    protected void onInitData() {
    }
}
