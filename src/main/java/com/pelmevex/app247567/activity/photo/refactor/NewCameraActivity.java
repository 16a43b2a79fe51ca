package com.pelmevex.app247567.activity.photo.refactor;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.qianfanyun.base.base.BaseActivity;

/**
 * Camera for photos and short videos. The app's router table (QfRouterClass) names this screen.
 */
public class NewCameraActivity extends BaseActivity {

    // Views of the screen's layout, bound by its _ViewBinding (widgets of the app not in this build
    // yet are held as View).
    public Button btnSpeedFast;
    public Button btnSpeedSlow;
    public Button btnSpeedStandard;
    public Button btnSpeedVeryFast;
    public Button btnSpeedVerySlow;
    public ConstraintLayout clRoot;
    public View glSurfaceView;
    public ImageView imvAlbum;
    public ImageView imvCameraBeauty;
    public ImageView imvCameraFlash;
    public ImageView imvDeleteSection;
    public ImageView imvNextStep;
    public LinearLayout llAlbum;
    public LinearLayout llBeauty;
    public LinearLayout llCameraParam;
    public LinearLayout llClock;
    public LinearLayout llFilter;
    public LinearLayout llFlash;
    public LinearLayout llSpeed;
    public LinearLayout llSwitchCamera;
    public View recordButton;
    public View recyclerViewFilter;
    public RelativeLayout rlBack;
    public com.pelmevex.app247567.wedgit.camera.progress.SectionProgressBar sectionProgressBar;
    public View switchWheelView;
    public TextView tvCameraBeauty;
    public TextView tvClock;
    public TextView tvFilterDesc;
    public TextView tvRecordHint;
    public ViewStub viewStubBrightness;
    public ViewStub viewStubFilter;
    public View wheelIndicator;

    /** The file handed back to the picker that opened the camera for a result. */
    public static final String EXTRA_PATH = "camera_path";

    /** The recorded sections (video files), in order. */
    public final java.util.List<String> sections = new java.util.ArrayList<>();

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        setContentView(com.pelmevex.app247567.R.layout.activity_new_camera);
        butterknife.ButterKnife.bind(this);
        rlBack.setOnClickListener(v -> finish());
        recordButton.setOnClickListener(v -> record());
        imvDeleteSection.setOnClickListener(v -> {
            if (!sections.isEmpty()) {
                sections.remove(sections.size() - 1);
                sectionProgressBar.removeLastSection();
                refreshSections();
            }
        });
        imvNextStep.setOnClickListener(v -> {
            if (sections.isEmpty()) {
                showToast("请先拍摄视频");
                return;
            }
            if (getCallingActivity() != null) { // a picker's 拍照: the recording is its pick
                setResult(RESULT_OK, new android.content.Intent().putExtra(EXTRA_PATH, sections.get(sections.size() - 1)));
                finish();
                return;
            }
            android.content.Intent intent = new android.content.Intent().setClassName(this,
                    "com.pelmevex.app247567.activity.publish.edit.video.PublishEditVideoActivity");
            intent.putExtra("video_origin_path", sections.get(sections.size() - 1));
            startActivity(intent);
        });
    }

    /**
     * The camera is a device this build has no access to: a recording is the video file given as
     * the extra "camera_input", else the newest file in the app's files/camera folder.
     */
    private void record() {
        java.io.File input = null;
        String given = getIntent().getStringExtra("camera_input");
        if (given != null && new java.io.File(given).isFile()) {
            input = new java.io.File(given);
        } else {
            java.io.File[] files = new java.io.File(getFilesDir(), "camera").listFiles();
            if (files != null) {
                for (java.io.File file : files) {
                    if (file.isFile() && (input == null || file.lastModified() > input.lastModified())) {
                        input = file;
                    }
                }
            }
        }
        if (input == null) {
            showToast("没有可用的摄像头");
            return;
        }
        sections.add(input.getAbsolutePath());
        sectionProgressBar.addSection(3000);
        refreshSections();
    }

    private void refreshSections() {
        int visible = sections.isEmpty() ? View.GONE : View.VISIBLE;
        imvDeleteSection.setVisibility(visible);
        imvNextStep.setVisibility(visible);
        tvRecordHint.setText(sections.isEmpty() ? "点击拍摄" : "已拍摄" + sections.size() + "段");
    }

    @Override
    protected void onInitData() {
    }
}
