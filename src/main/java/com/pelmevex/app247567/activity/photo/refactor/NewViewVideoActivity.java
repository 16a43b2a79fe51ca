package com.pelmevex.app247567.activity.photo.refactor;

import android.os.Bundle;

import com.qianfanyun.base.base.BaseActivity;

/**
 * Placeholder for a screen named in a link's route or the router table; it shows its title.
 * Views a picked video. The app's router table (QfRouterClass) names this screen.
 */
public class NewViewVideoActivity extends BaseActivity {

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        showTitle("视频");
    }

    @Override
    protected void onInitData() {
    }
}
