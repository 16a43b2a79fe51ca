/*
 * Hosts a full-screen video feed fragment from PangolinVideoManager inside this activity's frame.
 * init creates the fragment under fragmentTag with a listener and places it in
 * R.id.draw_style1_frame. onDestroy passes the same tag back to the manager's destroy method, so
 * that tag ties creation and teardown together. Only onDataLoaded acts, logging the container and
 * its cover_list entry, and every other listener event is ignored. Saved fragment state is
 * discarded, so a recreated activity works only with the fragment that init creates again.
 */
package com.pelmevex.app247567.activity.pangolin;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.pelmevex.app247567.R;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.pangolin.videoandarticle.VideoMethodType;
import com.wangjing.utilslibrary.Logger;

import java.util.List;
import java.util.Map;

import pangolin.PangolinVideoManager;
import pangolin.VideoListener;

public class PangolinFullVideoActivity extends BaseActivity {

    /**
     * Key the video manager uses for this activity's fragment. It must be the same string at
     * creation and at destruction.
     */
    public String fragmentTag = "PangolinFullVideoActivity";

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pangolin_fullvideo);
        setSlideBack();
        Fragment fragment = PangolinVideoManager.getInstance().createFullVideoFragment(fragmentTag,false,false,new VideoListener() {
            @Override
            public void onDataLoaded(Map<String, Object> container) {
                Logger.debug("===1",container.toString());
                Logger.debug("===2",container.get("cover_list").toString());
            }

            @Override
            public void onLoadStart() {

            }

            @Override
            public void onRefresh() {

            }

            @Override
            public void onError(int type, String msg, @Nullable Map<String, Object> extra) {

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
        // replace removes whatever the frame already holds. commitAllowingStateLoss commits even
        // after state has been saved, instead of throwing IllegalStateException.
        getSupportFragmentManager().beginTransaction().replace(R.id.draw_style1_frame,fragment).commitAllowingStateLoss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and uses fragmentTag, so the manager destroys the fragment
        // created in init.
        PangolinVideoManager.getInstance().callVideoMethod(VideoMethodType.MethodType_Destroy,fragmentTag,false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // super must run first because it writes the fragment entry that the next line overwrites
        // with null.
        super.onSaveInstanceState(outState);
        // Drop the saved fragment state so the video fragment is not restored
        outState.putParcelable("android:support:fragments", null);
    }

    @Override
    public void setAppTheme() {
        setStatusBarIconDark(false);
    }
}
