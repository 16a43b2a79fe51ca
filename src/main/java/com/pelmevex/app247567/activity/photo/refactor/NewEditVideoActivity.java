package com.pelmevex.app247567.activity.photo.refactor;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.qianfanyun.base.wedgit.playvideo.AliyunRenderView;
import com.qianfanyun.base.base.BaseActivity;

/**
 * Trims a recorded video. The app's router table (QfRouterClass) names this screen.
 */
public class NewEditVideoActivity extends BaseActivity {

    // Views of the screen's layout, bound by its _ViewBinding (widgets of the app not in this build
    // yet are held as View).
    public Button btnCommit;
    public RecyclerView recyclerView;
    public RelativeLayout rlFinish;
    public com.pelmevex.app247567.video.edit.TwoSideSeekBar seekBar;
    public Toolbar toolbar;
    public TextView tvTitle;
    public AliyunRenderView videoView;

    /** The video (extra "video_path") and the part kept, in fractions of it. */
    public String videoPath;
    public float start = 0f;
    public float end = 1f;

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        setContentView(com.pelmevex.app247567.R.layout.activity_new_edit_video);
        butterknife.ButterKnife.bind(this);
        videoPath = getIntent().getStringExtra("video_path");
        rlFinish.setOnClickListener(v -> finish());
        seekBar.setOnRangeChangedListener((s, e) -> {
            start = s;
            end = e;
            tvTitle.setText(String.format(java.util.Locale.ROOT, "截取 %d%% - %d%%", (int) (s * 100), (int) (e * 100)));
        });
        btnCommit.setOnClickListener(v -> {
            if (videoPath == null || !new java.io.File(videoPath).isFile()) {
                showToast("视频不存在");
                return;
            }
            if (end - start <= 0f) {
                showToast("请选择要截取的部分");
                return;
            }
            android.content.Intent intent = new android.content.Intent().setClassName(this,
                    "com.pelmevex.app247567.activity.publish.edit.video.PublishEditVideoActivity");
            intent.putExtra("video_origin_path", videoPath);
            startActivity(intent);
            finish();
        });
    }

    @Override
    protected void onInitData() {
    }
}
