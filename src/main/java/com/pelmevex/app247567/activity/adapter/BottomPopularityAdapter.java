/*
 * A RecyclerView adapter that keeps its own list of ranking rows and builds each row in code
 * instead of from a layout. setData replaces the rows and addData appends to them.
 * onBindViewHolder numbers each row from its list position, so the place shown comes from the
 * order of the list, not from a field of the item.
 */
package com.pelmevex.app247567.activity.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app247567.entity.forum.RankInfoEntity;
import com.qianfanyun.base.util.ImageDisplayUtil;
import com.wangjing.utilslibrary.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of a popularity ranking: place, avatar, name and value (type as the dialog's).
 */
public class BottomPopularityAdapter extends RecyclerView.Adapter<BottomPopularityAdapter.Holder> {
    private final Context context;
    private final int type;
    private final List<RankInfoEntity.ListBean> data = new ArrayList<>();

    public BottomPopularityAdapter(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    /** Replaces the rows; null empties the list. */
    public void setData(List<RankInfoEntity.ListBean> list) {
        // The list is cleared first so repeated calls do not stack rows.
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends after the existing rows: a second page of 20 after the first 20 gives 40 rows,
     * numbered 1 to 40.
     */
    public void addData(List<RankInfoEntity.ListBean> list) {
        data.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 12dp in pixels is used for the side padding; top and bottom get half of it, 6dp.
        int pad = DensityUtil.dp2px(context, 12);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(pad, pad / 2, pad, pad / 2);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Holder holder = new Holder(row);
        // 36dp sets both the width of the place column and the avatar square.
        int size = DensityUtil.dp2px(context, 36);
        row.addView(holder.rank, new LinearLayout.LayoutParams(size, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.addView(holder.avatar, new LinearLayout.LayoutParams(size, size));
        holder.name.setPadding(pad, 0, pad, 0);
        // Width 0 with weight 1 lets the name take the space left between the avatar and the
        // value, which pushes the value to the right edge.
        row.addView(holder.name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        row.addView(holder.value);
        return holder;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        RankInfoEntity.ListBean item = data.get(position);
        // Position 0 shows "1".
        holder.rank.setText(String.valueOf(position + 1));
        ImageDisplayUtil.instance.loadAvatar(holder.avatar, item.getAvatar());
        holder.name.setText(item.getUsername());
        // A null value shows "0" instead of an empty cell.
        holder.value.setText(item.getValue() == null ? "0" : item.getValue());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView rank;
        final ImageView avatar;
        final TextView name;
        final TextView value;

        /**
         * The four child views are created here, so they exist before onCreateViewHolder adds them
         * to the row.
         */
        Holder(LinearLayout row) {
            super(row);
            rank = new TextView(row.getContext());
            avatar = new ImageView(row.getContext());
            name = new TextView(row.getContext());
            value = new TextView(row.getContext());
        }
    }
}
