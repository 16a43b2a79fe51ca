package com.pelmevex.app247567.activity.photo;

import android.os.Bundle;

import com.qianfanyun.base.base.BaseActivity;

/**
 * Photo viewer; started with the extras "photo_list" (the photos) and "position" (the one tapped).
 */
public class PhotoSeeAndSaveActivity extends BaseActivity {

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
    }

    @Override
    protected void onInitData() {
    }
}
