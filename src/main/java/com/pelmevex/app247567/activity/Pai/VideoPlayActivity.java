package com.pelmevex.app247567.activity.Pai;

import android.os.Bundle;

import com.qianfanyun.base.base.BaseActivity;

/**
 * Plays one video. The app's router table (QfRouterClass) names this screen; it keeps the extras its callers put.
 */
public class VideoPlayActivity extends BaseActivity {

    /**
     * Extra "video_path": address of the video.
     */
    public String videoPath;

    /**
     * Extra "show_long_click_dialog": whether a long click offers actions.
     */
    public boolean showLongClickDialog;

    /**
     * Extra "cover_url": cover image.
     */
    public String coverUrl;

    /**
     * Extra "width": video width.
     */
    public int width;

    /**
     * Extra "height": video height.
     */
    public int height;

    /**
     * Extra "no_loop": play once instead of looping.
     */
    public boolean noLoop;

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        videoPath = getIntent().getStringExtra("video_path");
        showLongClickDialog = getIntent().getBooleanExtra("show_long_click_dialog", false);
        coverUrl = getIntent().getStringExtra("cover_url");
        width = getIntent().getIntExtra("width", 0);
        height = getIntent().getIntExtra("height", 0);
        noLoop = getIntent().getBooleanExtra("no_loop", false);
    }

    @Override
    protected void onInitData() {
    }
}
