/*
 * A RecyclerView adapter over its own list of name strings. Each row is inflated from
 * item_dating_name, whose root the bind code casts to a TextView, and a tap passes that row's name
 * to the listener given at construction.
 */
package com.pelmevex.app247567.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app247567.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Suggested dating nicknames; a click hands the name to the listener.
 */
public class EditDatingNameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnNameClickListener {
        void onNameClick(String name);
    }

    private final Context context;
    private final OnNameClickListener listener;
    private final List<String> names = new ArrayList<>();

    public EditDatingNameAdapter(Context context, OnNameClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Replaces the names; data must not be null, because addAll throws on null.
     */
    public void setData(List<String> data) {
        names.clear();
        names.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return names.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An empty anonymous subclass is used because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_dating_name, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final String name = names.get(position);
        // The root of item_dating_name must be a TextView, or this cast throws.
        TextView view = (TextView) holder.itemView;
        view.setText(name);
        // The name is captured on each bind, so a reused row reports the name it shows now.
        view.setOnClickListener(v -> listener.onNameClick(name));
    }
}
