/*
 * A one-item QfModuleAdapter for a vlayout list. It lays out with a LinearLayoutHelper, reports a
 * single item of one fixed view type, and binds the header entity it was given at construction.
 * HeaderHolder builds the vertical layout in code, and bindData refills its three views on each
 * bind.
 */
package com.pelmevex.app247567.activity.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app247567.entity.home.DatingHomeHeaderEntity;
import com.pelmevex.app247567.entity.home.ExtItemEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;

import image.ImageLoader;

/**
 * The head row of a dating home page (view type 1048): the user's avatar, name and age / height /
 * education.
 */
public class DatingHomeHeaderAdapter extends QfModuleAdapter<DatingHomeHeaderEntity, DatingHomeHeaderAdapter.HeaderHolder> {

    public final Context context;
    public final DatingHomeHeaderEntity headerEntity;
    public final ExtItemEntity extItem;

    public DatingHomeHeaderAdapter(Context context, DatingHomeHeaderEntity headerEntity, ExtItemEntity extItem,
                                   RecyclerView.RecycledViewPool pool) {
        this.context = context;
        this.headerEntity = headerEntity;
        this.extItem = extItem;
    }

    @Override
    public DatingHomeHeaderEntity getInfo() {
        return headerEntity;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemCount() {
        // This module always shows exactly one row.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same view type.
        return 1048;
    }

    @NonNull
    @Override
    public HeaderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // An empty LinearLayout is passed in; HeaderHolder sets its orientation, padding and
        // children.
        return new HeaderHolder(new LinearLayout(context));
    }

    @Override
    public void bindData(HeaderHolder holder, int position, int offsetTotal) {
        ImageLoader.getInstance().loadImage(holder.avatar, headerEntity.getAvatar());
        // " (VIP)" is added only when is_vip is exactly 1; any other value shows the name alone.
        holder.name.setText(headerEntity.getUsername() + (headerEntity.is_vip() == 1 ? " (VIP)" : ""));
        StringBuilder info = new StringBuilder();
        // Joins the non-empty parts with " · ": age "28", height null and education "本科" give "28
        // · 本科".
        for (String part : new String[]{headerEntity.getAge(), headerEntity.getHeight(), headerEntity.getEducation()}) {
            if (part != null && !part.isEmpty()) {
                // The separator is added only before the second and later parts, so a single part
                // has no dot.
                info.append(info.length() > 0 ? " · " : "").append(part);
            }
        }
        holder.info.setText(info);
    }

    public static class HeaderHolder extends RecyclerView.ViewHolder {
        public ImageView avatar;
        public TextView name, info;

        public HeaderHolder(LinearLayout root) {
            super(root);
            // 12dp in pixels, from the screen density: at density 3 this is 36 px.
            int padding = (int) (12 * root.getResources().getDisplayMetrics().density);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setPadding(padding, padding, padding, padding);
            root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            avatar = new ImageView(root.getContext());
            name = new TextView(root.getContext());
            name.setTextSize(17);
            info = new TextView(root.getContext());
            // Six times the padding gives a 72dp square avatar.
            root.addView(avatar, new LinearLayout.LayoutParams(padding * 6, padding * 6));
            root.addView(name);
            root.addView(info);
        }
    }
}
