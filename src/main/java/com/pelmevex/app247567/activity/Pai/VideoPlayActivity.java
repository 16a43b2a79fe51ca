package com.pelmevex.app247567.activity.Pai;

import android.os.Bundle;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelmevex.app247567.R;
import com.pelmevex.app247567.wedgit.video.PaiVideoView;
import com.qianfanyun.base.base.BaseActivity;

/**
 * Plays one video (a chat's video message) in the app's player over its cover; a tap closes it.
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

    private PaiVideoView videoView;

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        videoPath = getIntent().getStringExtra("video_path");
        showLongClickDialog = getIntent().getBooleanExtra("show_long_click_dialog", false);
        coverUrl = getIntent().getStringExtra("cover_url");
        width = getIntent().getIntExtra("width", 0);
        height = getIntent().getIntExtra("height", 0);
        noLoop = getIntent().getBooleanExtra("no_loop", false);
        setContentView(R.layout.activity_video_play);
        ((SimpleDraweeView) findViewById(R.id.sdv_cover)).setImageURI(coverUrl == null ? "" : coverUrl);
        videoView = findViewById(R.id.video_view);
        videoView.setLooping(!noLoop);
        videoView.setVideoPath(videoPath);
        videoView.setOnClickListener(v -> finish());
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoView.resume();
    }

    @Override
    protected void onPause() {
        videoView.suspend();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        videoView.stopPlayback();
        super.onDestroy();
    }

    @Override
    protected void onInitData() {
    }
}
