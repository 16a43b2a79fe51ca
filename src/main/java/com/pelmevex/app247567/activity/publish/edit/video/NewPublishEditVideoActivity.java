package com.pelmevex.app247567.activity.publish.edit.video;

import android.os.Bundle;

import com.qianfanyun.base.base.BaseActivity;

/**
 * Placeholder for a screen named in a link's route or the router table; it shows its title.
 * Edits a video before publishing. The app's router table (QfRouterClass) names this screen.
 */
public class NewPublishEditVideoActivity extends BaseActivity {

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        showTitle("编辑视频");
    }

    @Override
    protected void onInitData() {
    }
}
