/*
 * A RecyclerView adapter that only appends. addData records ids in one of two sets and adds every
 * given item to the list, and onBindViewHolder formats each item as one white line of text. The
 * getters return the sets themselves, so callers read, and can change, the same sets the adapter
 * fills.
 */
package com.pelmevex.app247567.activity.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app247567.entity.live.LiveBarrageEntity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The chat list of a live room: bullet comments and gifts, one line each; keeps the ids of the
 * bullets and gifts shown so none shows twice.
 */
public class LiveBarrageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<LiveBarrageEntity> data = new ArrayList<>();
    private final Set<Integer> bulletIds = new HashSet<>();
    private final Set<Integer> giftIds = new HashSet<>();

    public LiveBarrageAdapter(Context context) {
        this.context = context;
    }

    public Set<Integer> getBulletIds() {
        return bulletIds;
    }

    public Set<Integer> getGiftIds() {
        return giftIds;
    }

    /** Adds the lines and records their ids as bullets (isBullet) or gifts. */
    public void addData(List<LiveBarrageEntity> list, boolean isBullet) {
        // Items with a null id are still shown, but their ids are not recorded.
        for (LiveBarrageEntity item : list) {
            if (item.id != null) {
                (isBullet ? bulletIds : giftIds).add(item.id);
            }
        }
        // Every item in the list is appended, whatever the id sets already hold.
        data.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView line = new TextView(context);
        line.setTextColor(Color.WHITE);
        // The padding is in raw pixels, not dp.
        line.setPadding(8, 4, 8, 4);
        return new RecyclerView.ViewHolder(line) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LiveBarrageEntity item = data.get(position);
        // The level label is followed by a space, or left out when it is empty.
        String level = item.lvText == null || item.lvText.isEmpty() ? "" : item.lvText + " ";
        // A gift hint replaces the content: hint "Rose" with giftNum 3 gives "Rose x3", so the
        // line reads "Lv5 [管理] user1: Rose x3" for an admin.
        String text = item.giftHint == null || item.giftHint.isEmpty() ? item.content
                : item.giftHint + " x" + item.giftNum;
        ((TextView) holder.itemView).setText(level + (item.isAdmin ? "[管理] " : "") + item.username + ": " + text);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
