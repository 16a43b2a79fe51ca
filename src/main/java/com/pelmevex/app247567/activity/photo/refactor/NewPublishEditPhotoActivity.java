package com.pelmevex.app247567.activity.photo.refactor;

import android.os.Bundle;

import com.qianfanyun.base.base.BaseActivity;

/**
 * Placeholder for a screen named in a link's route or the router table; it shows its title.
 * Edits photos before publishing. The app's router table (QfRouterClass) names this screen.
 */
public class NewPublishEditPhotoActivity extends BaseActivity {

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        showTitle("编辑图片");
    }

    @Override
    protected void onInitData() {
    }
}
