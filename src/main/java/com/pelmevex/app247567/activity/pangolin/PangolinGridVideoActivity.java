/*
 * Shows a grid video feed fragment from PangolinVideoManager below a custom toolbar with a close
 * button. init puts the loading view into its loading state, creates the fragment under
 * fragmentTag with a listener and places it in R.id.grid_frame. The listener then drives the
 * loading view: an error shows the failed state with its type, and a list result either dismisses
 * the loading view or shows the empty state. onDataLoaded only logs, and the other events are
 * ignored. onDestroy hands the same tag back to the manager's destroy method.
 */
package com.pelmevex.app247567.activity.pangolin;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app247567.R;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.pangolin.videoandarticle.VideoMethodType;
import com.wangjing.utilslibrary.Logger;

import java.util.List;
import java.util.Map;

import pangolin.PangolinVideoManager;
import pangolin.VideoListener;

public class PangolinGridVideoActivity extends BaseActivity {

    /**
     * Shared between createGridVideoFragment and the destroy call in onDestroy, so both must see
     * the same value.
     */
    public String fragmentTag = "PangolinGridVideoActivity";

    @BindView(R.id.tool_bar_grid_video)
    Toolbar toolbar;
    @BindView(R.id.finish_grid_video)
    RelativeLayout rl_finish;
    @BindView(R.id.title_grid_video)
    TextView titleTv;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pangolin_gridvideo);
        ButterKnife.bind(this);
        setSlideBack();
        toolbar.setContentInsetsAbsolute(0, 0);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Put into the loading state before the fragment starts, which onListLoaded later tests
        // with isLoading.
        mLoadingView.showLoading(false);

        Fragment fragment = PangolinVideoManager.getInstance().createGridVideoFragment(fragmentTag,new VideoListener() {
            @Override
            public void onDataLoaded(Map<String, Object> container) {
                Logger.debug("===",container.toString());
            }

            @Override
            public void onLoadStart() {

            }

            @Override
            public void onRefresh() {

            }

            @Override
            public void onError(int type, String msg, @Nullable Map<String, Object> extra) {
                // Passes the error type through to the failed view. Unlike onListLoaded, this does
                // not check isLoading first.
                mLoadingView.showFailed(false,type);

            }

            @Override
            public void onItemClick(Map<String, Object> item) {

            }

            @Override
            public void onTimeout(Map<String, Object> extra) {

            }

            @Override
            public void onDownload(Map<String, Object> item) {

            }

            @Override
            public void onShare(Map<String, Object> item) {

            }

            @Override
            public void onItemShow(Map<String, Object> item) {

            }

            @Override
            public void onPlayStart(Map<String, Object> item) {

            }

            @Override
            public void onPlayPause(Map<String, Object> item) {

            }

            @Override
            public void onPlayComplete(Map<String, Object> item) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onItemChanged(Map<String, Object> item) {

            }

            @Override
            public void onItemAction(int action, Map<String, Object> item) {

            }

            @Override
            public void onListLoaded(List<Map<String, Object>> list) {
                // Acts only while mLoadingView exists and reports isLoading. A list with at least
                // one item, say 12 videos, dismisses the loading view, while a null or zero-item
                // list switches it to the empty state.
                if (mLoadingView != null && mLoadingView.isLoading()) {
                    if (list != null && list.size() > 0) {
                        mLoadingView.dismissLoadingView();
                    } else {

                        mLoadingView.showEmpty(false);
                    }

                }
            }

            @Override
            public void onVideoSelected(@Nullable Map<String, Object> selectedItem) {

            }

            @Override
            public void onLoadingChanged(boolean isLoading) {

            }

            @Override
            public void onVisibilityChange(boolean isVisible, Map<String, Object> reason) {

            }

            @Override
            public void onFavouriteChange(boolean status, Map<String, Object> item) {

            }

            @Override
            public void onCollectChange(Map<String, Object> extras) {

            }
        });
        // commitAllowingStateLoss lets the replace go through even if state was already saved,
        // instead of throwing.
        getSupportFragmentManager().beginTransaction().replace(R.id.grid_frame, fragment).commitAllowingStateLoss();
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PangolinGridVideoActivity.this.finish();
            }
        });

    }


    @Override
    public void setAppTheme() {
        setStatusBarIconDark(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Called after super.onDestroy with fragmentTag, so the manager releases the fragment
        // created in init.
        PangolinVideoManager.getInstance().callVideoMethod(VideoMethodType.MethodType_Destroy,fragmentTag,false);
    }
}
