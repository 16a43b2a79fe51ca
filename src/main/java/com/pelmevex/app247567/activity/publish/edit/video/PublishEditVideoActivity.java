/*
 * Activity screen that edits a just-recorded video before it is published, and acts as the view
 * half of a presenter pair. It reads the source video path from the launching intent, builds a
 * presenter around that path, and from then on mostly relays. User clicks and lifecycle events go
 * to the presenter, and the presenter calls back to get the GL preview surface, open the filter
 * and cover sheets, and show filter names and progress. Touches on the preview feed a gesture
 * detector whose swipe direction the presenter uses to switch filters. Both exit paths release the
 * presenter before finishing.
 */
package com.pelmevex.app247567.activity.publish.edit.video;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app247567.R;
import com.qianfanyun.base.business.photo.CameraConfig;
import com.pelmevex.app247567.activity.publish.edit.video.contract.PublishEditVideoContract;
import com.pelmevex.app247567.activity.publish.edit.video.presenter.PublishEditVideoPresenter;
import com.qianfanyun.base.base.BaseActivity;
import com.pelmevex.app247567.util.FullScreenUtils;
import com.pelmevex.app247567.util.ScreenUtils;
import com.pelmevex.app247567.wedgit.camera.UnClickGLSurfaceView;
import com.pelmevex.app247567.wedgit.camera.cover.CoverDialog;
import com.pelmevex.app247567.wedgit.camera.filter.FilterDialog;
import com.pelmevex.app247567.wedgit.camera.filter.FilterGestureDetector;
import com.qiniu.pili.droid.shortvideo.PLBuiltinFilter;

public class PublishEditVideoActivity extends BaseActivity implements View.OnClickListener, PublishEditVideoContract.View {

    @BindView(R.id.glSurfaceView)
    UnClickGLSurfaceView glSurfaceView;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    @BindView(R.id.ll_cover)
    LinearLayout llCover;
    @BindView(R.id.btn_next_step)
    Button btnNextStep;
    @BindView(R.id.tv_filter_desc)
    TextView tvFilterDesc;

    /**
     * Created in init and used by every later callback, so all view callbacks assume init has
     * already run.
     */
    private PublishEditVideoContract.Presenter presenter;

    /**
     * Made lazily on the first progress request and reused afterwards, so only one spinner exists
     * at a time.
     */
    private ProgressDialog progressDialog;

    /**
     * Set only by detectFilterGesture, and the touch listener from dispatchTouchEvent reads it
     * without a null check, so the presenter must call detectFilterGesture first.
     */
    private FilterGestureDetector filterGestureDetector;
    /**
     * Built on the first request and kept, so later requests reuse the same dialog and its
     * listeners.
     */
    private FilterDialog filterDialog;
    private CoverDialog coverDialog;

    @Override
    protected void init(Bundle savedInstanceState) {
        // The layout must be set before binding so ButterKnife can find the views. Binding also
        // happens before the presenter exists, so any view call the presenter makes during start
        // finds the fields already set.
        setContentView(R.layout.activity_publish_edit_video);
        FullScreenUtils.apply(this);
        ButterKnife.bind(this);
        String originVideoPath = getIntent().getStringExtra("video_origin_path");
        presenter = new PublishEditVideoPresenter(this, this, originVideoPath);
        presenter.start();
        adjustSurfaceSize(glSurfaceView);
        bindClickListeners();
    }

    /**
     * 预览全屏
     */
    private void adjustSurfaceSize(GLSurfaceView surfaceView) {
        // Compares the screen's height-to-width ratio with 1024/576 and sizes the surface to cover
        // the whole screen, overflowing on one side. For example, a 1080x2340 screen gives 2.17 ≥
        // 1.78, so width = 2340/1.78 = 1316 and height = 2340. A 1200x1920 screen gives 1.6, so
        // width = 1200 and height = 1200*1.78 = 2133.
        Pair<Integer, Integer> screenSize = ScreenUtils.getScreenSize(this);
        int screenWidth = screenSize.first;
        int screenHeight = screenSize.second;
        int videoWidth = 1024;
        int videoHeight = 576;
        float screenRatio = screenHeight * 1.0f / screenWidth;
        float videoRatio = videoWidth * 1.0f / videoHeight;
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) surfaceView.getLayoutParams();
        if (screenRatio >= videoRatio) {
            params.width = (int) (screenHeight / videoRatio);
            params.height = screenHeight;
        } else {
            params.width = screenWidth;
            params.height = (int) (screenWidth * videoRatio);
        }
        surfaceView.setLayoutParams(params);
    }

    private void bindClickListeners() {
        rlBack.setOnClickListener(this);
        llFilter.setOnClickListener(this);
        llCover.setOnClickListener(this);
        btnNextStep.setOnClickListener(this);
    }

    @Override
    protected void hideStatusBar() {
        setBarStatus(false);
    }

    @Override
    protected void onResume() {
        FullScreenUtils.apply(this);
        presenter.resume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        presenter.pause();
        super.onPause();
    }

    @Override
    public GLSurfaceView getSurface() {
        return this.glSurfaceView;
    }

    @Override
    public void detectFilterGesture() {
        // Each call makes a new detector that replaces any earlier one. Its direction callback
        // goes straight to the presenter's filter switch.
        filterGestureDetector = new FilterGestureDetector(this);
        filterGestureDetector.setListener(new FilterGestureDetector.Listener() {
            @Override
            public void onFilterGesture(int direction) {
                presenter.switchFilter(direction);
            }
        });
    }

    @Override
    public void showFilterBottomSheet(PLBuiltinFilter[] plBuiltinFilters, String currentFilter) {
        // The filter array and initial selection are read only when the dialog is first built.
        // Later calls just move the selection to currentFilter.
        if (filterDialog == null) {
            filterDialog = new FilterDialog(mContext, plBuiltinFilters, currentFilter);
            filterDialog.setOnFilterSelectedListener(new FilterDialog.OnFilterSelectedListener() {
                @Override
                public void onFilterSelected(int position, String filterName) {
                    // Picking a filter briefly shows its description and applies it through the
                    // presenter.
                    showFilterDesc(filterName);
                    presenter.setFilter(filterName);
                }
            });
            filterDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    setControlsVisible(true);
                }
            });
        } else {
            filterDialog.setCurrentFilter(currentFilter);
        }
        // Controls are hidden while the sheet is open and restored by the dismiss listener, which
        // is registered only once, at creation.
        setControlsVisible(false);
        filterDialog.show();
    }

    @Override
    public void dispatchTouchEvent() {
        glSurfaceView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_UP becomes a click, so one tap gives one performClick. Every event,
                // including UP, still reaches the gesture detector below.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        glSurfaceView.performClick();//将touch事件转移
                        break;
                    default:
                        break;
                }
                // Returning true afterwards consumes the whole gesture on the surface, so the
                // view's own touch handling does not run.
                PublishEditVideoActivity.this.filterGestureDetector.onTouch(event);
                //返回true，消费掉
                return true;
            }
        });
    }

    @Override
    public void showFilterDesc(String filterName) {
        // The text appears fully opaque, waits 800 ms, then fades to transparent over 400 ms, so
        // it is gone 1.2 s after the call. A new call resets alpha to 1 and starts a fresh fade.
        tvFilterDesc.setText(CameraConfig.getFilterDescription(filterName));
        tvFilterDesc.setAlpha(1.0f);
        tvFilterDesc.animate()
                .alpha(0f)
                .setStartDelay(800)
                .setDuration(400)
                .start();
    }

    @Override
    public void showCoverBottomSheet(String thumbnailPath, long thumbnailStartMs, long thumbnailEndMs) {
        // The thumbnail path and time range reach the dialog only when it is first built. Later
        // calls show the same dialog with its first data.
        if (coverDialog == null) {
            coverDialog = new CoverDialog(mContext);
            coverDialog.setOnCoverChangeListener(new CoverDialog.Listener() {
                @Override
                public void onStartChanged(int startMs) {
                    presenter.changeCoverStart(startMs);
                }

                @Override
                public void onEndChanged(int endMs) {
                    presenter.changeCoverEnd(endMs);
                }
            });
            coverDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    setControlsVisible(true);
                    // Dismissal restores the controls and also tells the presenter that cover
                    // editing has ended.
                    presenter.onCoverDismissed();
                }
            });
            coverDialog.setData(thumbnailPath, thumbnailStartMs, thumbnailEndMs);
        }
        setControlsVisible(false);
        coverDialog.show();
    }

    @Override
    public void showProgress(final String msg) {
        // Posted to the UI thread so the presenter may call this from a worker thread. The message
        // is replaced on each call.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (progressDialog == null) {
                    progressDialog = new ProgressDialog(mContext);
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                }
                progressDialog.setMessage(msg);
                progressDialog.show();

                FullScreenUtils.apply(progressDialog);
            }
        });
    }

    @Override
    public void dismissProgress() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Does nothing if progress was never shown.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    /**
     * Uses GONE rather than INVISIBLE, so the hidden controls also give up their layout space.
     */
    private void setControlsVisible(boolean visible) {
        if (visible) {
            rlBack.setVisibility(View.VISIBLE);
            llCover.setVisibility(View.VISIBLE);
            llFilter.setVisibility(View.VISIBLE);
            btnNextStep.setVisibility(View.VISIBLE);
        } else {
            rlBack.setVisibility(View.GONE);
            llCover.setVisibility(View.GONE);
            llFilter.setVisibility(View.GONE);
            btnNextStep.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called. finish closes the screen after the presenter is
        // released, the same path the back control takes in onClick.
        presenter.release();
        finish();
    }

    @Override
    public void onClick(View view) {
        // There is no default case, so clicks from any other view are ignored.
        switch (view.getId()) {
            case R.id.rl_back:
                presenter.release();
                finish();
                break;
            case R.id.ll_filter:
                presenter.onFilterClick();
                break;
            case R.id.ll_cover:
                presenter.onCoverClick();
                break;
            case R.id.btn_next_step:
                presenter.onNextStep(this);
                break;

        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Full-screen flags are reapplied to the window on every focus change, which also occurs
        // when a dialog such as the filter or cover sheet closes.
        FullScreenUtils.apply(getWindow());
    }
}
