/*
 * Extends the library quick adapter so that every bound row reports clicks to the single listener
 * set by setOnRecyclerViewItemClickListener.
 */
package com.qianfanyun.base.wedgit.BaseRecyclerViewAdapterHelper;

import androidx.annotation.NonNull;

import com.qianfanyun.qfui.recycleview.adapter.BaseViewHolder;

import java.util.List;

/**
 * A one-layout adapter (com.qianfanyun.qfui's) whose item clicks go to one listener.
 */
public abstract class BaseQuickAdapter<T> extends com.qianfanyun.qfui.recycleview.adapter.BaseQuickAdapter<T, BaseViewHolder> {

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(android.view.View view, int position);
    }

    private OnRecyclerViewItemClickListener itemClickListener;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The listener and the position are both read at click time, so a listener set after
        // binding still fires and a moved row reports its current position. A row being removed
        // reports NO_POSITION, which is -1.
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }
}
