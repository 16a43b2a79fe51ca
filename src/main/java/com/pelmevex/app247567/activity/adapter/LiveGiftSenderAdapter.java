/*
 * Shows each sender in the given list as a square avatar, in list order. The list is kept by
 * reference, so the caller changes it and then notifies the adapter. onCreateViewHolder builds a
 * bare ImageView with no layout file, and onBindViewHolder loads the avatar of the sender at that
 * position into it.
 */
package com.pelmevex.app247567.activity.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app247567.entity.live.LiveUserEntity;
import com.qianfanyun.base.util.ImageDisplayUtil;
import com.wangjing.utilslibrary.DensityUtil;

import java.util.List;

/**
 * The avatars of a live's gift senders, the latest first.
 */
public class LiveGiftSenderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<LiveUserEntity> senders;

    public LiveGiftSenderAdapter(List<LiveUserEntity> senders) {
        this.senders = senders;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // dp2px turns 32dp into pixels for the current screen, and the same value is used for
        // width and height, so the avatar stays square.
        int size = DensityUtil.dp2px(parent.getContext(), 32);
        ImageView avatar = new ImageView(parent.getContext());
        avatar.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        return new RecyclerView.ViewHolder(avatar) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The item view is the ImageView made in onCreateViewHolder, so this cast holds for every
        // holder.
        ImageDisplayUtil.instance.loadAvatar((ImageView) holder.itemView, senders.get(position).getAvatar());
    }

    @Override
    public int getItemCount() {
        return senders.size();
    }
}
