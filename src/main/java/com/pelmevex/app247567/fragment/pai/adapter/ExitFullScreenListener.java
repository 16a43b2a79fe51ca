/*
 * Undoes EnterFullScreenListener for the same row, reaching the entity, holders and adapter
 * through the enter listener it was built with. It clears the full-video flag, shows the overlays
 * again, restores the system bars and portrait orientation, and moves bodyLayout from the content
 * root back into outParent.
 */
package com.pelmevex.app247567.fragment.pai.adapter;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;

import com.qianfanyun.base.util.SystemBarUtil;
import com.wangjing.utilslibrary.AppActivityManager;

import listener.NoDoubleClickListener;

public class ExitFullScreenListener extends NoDoubleClickListener{
    public final EnterFullScreenListener enterListener;

    public ExitFullScreenListener(EnterFullScreenListener enterListener) {
        this.enterListener = enterListener;
    }

    @Override
    public void onNoDoubleClick(View v) {
        enterListener.entity.setFullVideo(false);
        ((NewDetailVideoAdapter.VideoViewHolder)enterListener.holder).tinyImage.setVisibility(View.GONE);
        enterListener.videoHolder.infoLayout.setVisibility(View.VISIBLE);
        enterListener.videoHolder.optionListLayout.setVisibility(View.VISIBLE);
        enterListener.videoHolder.bottomRelativeLayout.setVisibility(View.VISIBLE);
        enterListener.videoHolder.fullLookImage.setVisibility(View.VISIBLE);
        SystemBarUtil.setStatusBar(AppActivityManager.getCurrentActivity(), true);
        SystemBarUtil.setNavigationBar(AppActivityManager.getCurrentActivity(), true);
        AppActivityManager.getCurrentActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ViewGroup rootView = AppActivityManager.getCurrentActivity().findViewById(android.R.id.content);
        // Removal from the content root must come first so bodyLayout has no parent when it is
        // re-added; addView without an index appends it as outParent's last child.
        rootView.removeView(((NewDetailVideoAdapter.VideoViewHolder)enterListener.holder).bodyLayout);
        ((NewDetailVideoAdapter.VideoViewHolder)enterListener.holder).outParent.addView(((NewDetailVideoAdapter.VideoViewHolder)enterListener.holder).bodyLayout);
        // isFullVideo is false by now, so the normal branch recomputes the bottom margin and the
        // cover scale.
        enterListener.adapter.updateVideoLayout(enterListener.videoHolder, enterListener.videoHolder.entity);
    }
}
