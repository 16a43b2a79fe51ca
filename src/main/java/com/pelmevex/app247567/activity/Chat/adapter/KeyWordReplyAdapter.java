/*
 * Shows a list of keyword strings as plain text rows and reports which one was tapped. setData
 * replaces the whole list. An OnKeywordClickListener set by the caller then receives the tapped
 * row's own keyword text.
 */
package com.pelmevex.app247567.activity.Chat.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qianfanyun.base.entity.chat.KeyWordReplyEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The keywords of a service account's reply, one per row; a tap hands the keyword on.
 */
public class KeyWordReplyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Receives the tapped row's keyword. The adapter holds at most one listener, and each
     * setOnKeywordClickListener call replaces it.
     */
    public interface OnKeywordClickListener {
        void onKeywordClick(String text);
    }

    private final Context context;
    private final List<KeyWordReplyEntity> data = new ArrayList<>();
    private OnKeywordClickListener listener;

    public KeyWordReplyAdapter(Context context) {
        this.context = context;
    }

    /**
     * Copies the entries into the adapter's own list, so later edits to the caller's list don't
     * show until setData runs again. The argument must not be null.
     */
    public void setData(List<KeyWordReplyEntity> list) {
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    public void setOnKeywordClickListener(OnKeywordClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are built in code, not inflated from a layout: a TextView with a fixed text colour
        // and 12 px of padding above and below.
        TextView view = new TextView(context);
        view.setTextColor(Color.parseColor("#15bfff"));
        view.setPadding(0, 12, 0, 12);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final String keyword = data.get(position).getKeyword();
        ((TextView) holder.itemView).setText(keyword);
        // The listener is read at tap time, not at bind time, so with no listener set a tap does
        // nothing.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onKeywordClick(keyword);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
