package com.pelmevex.app247567.activity.photo;

import android.os.Bundle;

import com.qianfanyun.base.base.BaseActivity;

/**
 * Browses the selected photos. The app's router table (QfRouterClass) names this screen; it keeps the extras its callers put.
 */
public class SeeSelectedPhotoActivity extends BaseActivity {

    /**
     * Extra "position": photo shown first.
     */
    public int position;

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        position = getIntent().getIntExtra("position", 0);
    }

    @Override
    protected void onInitData() {
    }
}
