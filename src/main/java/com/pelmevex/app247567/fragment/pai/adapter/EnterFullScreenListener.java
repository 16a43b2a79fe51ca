/*
 * Switches one video row into full screen when its full-screen button is tapped. The click sets
 * the entity's full-video flag, hides the status and navigation bars, and requests landscape. It
 * then moves the row's bodyLayout out of outParent into the activity's content view, hides the
 * overlays, and installs an ExitFullScreenListener on tinyImage to undo all of it.
 * NewDetailVideoAdapter builds it with the same holder passed as both holder and videoHolder.
 */
package com.pelmevex.app247567.fragment.pai.adapter;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.qianfanyun.base.entity.pai.newpai.PaiNewDetailEntity;
import com.qianfanyun.base.util.SystemBarUtil;
import com.wangjing.utilslibrary.AppActivityManager;

import listener.NoDoubleClickListener;

public class EnterFullScreenListener extends NoDoubleClickListener {
    public final PaiNewDetailEntity entity;
    public final NewDetailVideoAdapter adapter;
    public final NewDetailVideoAdapter.VideoViewHolder videoHolder;
    public final RecyclerView.ViewHolder holder;

    public EnterFullScreenListener(NewDetailVideoAdapter adapter, PaiNewDetailEntity entity,
                                   RecyclerView.ViewHolder holder, NewDetailVideoAdapter.VideoViewHolder videoHolder) {
        this.adapter = adapter;
        this.entity = entity;
        this.holder = holder;
        this.videoHolder = videoHolder;
    }

    @Override
    public void onNoDoubleClick(View v) {
        entity.setFullVideo(true);
        SystemBarUtil.setStatusBar(AppActivityManager.getCurrentActivity(), false);
        SystemBarUtil.setNavigationBar(AppActivityManager.getCurrentActivity(), false);
        AppActivityManager.getCurrentActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // 获取根布局
        ViewGroup rootView = AppActivityManager.getCurrentActivity().findViewById(android.R.id.content);
        ((NewDetailVideoAdapter.VideoViewHolder) holder).outParent.removeView(((NewDetailVideoAdapter.VideoViewHolder) holder).bodyLayout);
        rootView.addView(((NewDetailVideoAdapter.VideoViewHolder) holder).bodyLayout);

        ((NewDetailVideoAdapter.VideoViewHolder) holder).tinyImage.setVisibility(View.VISIBLE);
        videoHolder.infoLayout.setVisibility(View.GONE);
        videoHolder.optionListLayout.setVisibility(View.GONE);
        videoHolder.bottomRelativeLayout.setVisibility(View.GONE);
        videoHolder.fullLookImage.setVisibility(View.GONE);
        ((NewDetailVideoAdapter.VideoViewHolder) holder).tinyImage.setOnClickListener(new ExitFullScreenListener(this));
        // Runs after isFullVideo is set, so updateVideoLayout takes its full-screen branch and
        // zeroes the container's bottom margin.
        adapter.updateVideoLayout(videoHolder, videoHolder.entity);
    }
}
