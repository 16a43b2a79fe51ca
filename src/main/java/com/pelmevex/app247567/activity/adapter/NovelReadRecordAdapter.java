/*
 * setData replaces the whole list with the records given and redraws every row. Each row inflates
 * item_novel_read_record and is filled from its ReadRecord on bind. A tap asks NovelPageManager to
 * open the novel using the record's id and title.
 */
package com.pelmevex.app247567.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app247567.R;

import java.util.ArrayList;
import java.util.List;

import image.ImageLoader;
import novel.NovelPageManager;
import novel.ReadRecord;

/**
 * The novels the user has read (cover, title, chapter reached); a tap opens the novel.
 */
public class NovelReadRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    /**
     * Owned by the adapter: setData copies entries into it, so changes to the caller's list don't
     * show until setData runs again.
     */
    private final List<ReadRecord> records = new ArrayList<>();

    public NovelReadRecordAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<ReadRecord> list) {
        records.clear();
        records.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // An anonymous ViewHolder that keeps no view references, so each bind looks up the row's
        // three views by id.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_novel_read_record, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ReadRecord record = records.get(position);
        View view = holder.itemView;
        ImageLoader.instance.loadImage((ImageView) view.findViewById(R.id.iv_novel_record_cover), record.getCover());
        ((TextView) view.findViewById(R.id.tv_novel_record_title)).setText(record.getTitle());
        ((TextView) view.findViewById(R.id.tv_novel_record_chapter)).setText(record.getChapter());
        // Captures the record bound here, so the tap opens the novel this row was last bound to.
        view.setOnClickListener(v -> NovelPageManager.getInstance().openNovel(context, record.getId(), record.getTitle()));
    }

    @Override
    public int getItemCount() {
        return records.size();
    }
}
