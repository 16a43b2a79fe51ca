package com.pelmevex.app247567.activity;

import android.os.Bundle;

import com.qianfanyun.base.base.BaseActivity;

/**
 * Placeholder for a screen named in a link's route or the router table; it shows its title.
 * Video in full screen. The app's router table (QfRouterClass) names this screen.
 */
public class VideoFullScreenActivity extends BaseActivity {

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        showTitle("视频");
    }

    @Override
    protected void onInitData() {
    }
}
