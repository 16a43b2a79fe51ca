/*
 * Shows the filters with the one at index selected drawn in the highlight color. setData keeps the
 * current index when it still fits the new list and otherwise falls back to the first filter. A
 * tap takes the holder's current adapter position as the new index, rebinds all filters so the old
 * highlight clears, then calls the listener. setMenuEnabled only changes the flag read at tap time
 * and rebinds nothing.
 */
package com.pelmevex.app247567.fragment.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app247567.R;
import com.qianfanyun.base.entity.CouponEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The coupon state filters in a row; a tap marks the filter and hands it to the listener, unless
 * the menu is disabled (manage mode).
 */
public class CouponMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnMenuClickListener {
        void onMenuClick(CouponEntity.OrderEntity menu);
    }

    private final Context context;
    private final OnMenuClickListener listener;
    private final List<CouponEntity.OrderEntity> menus = new ArrayList<>();
    /**
     * Index into menus; 0 at start, so the first filter is highlighted.
     */
    private int selected;
    private boolean menuEnabled = true;

    public CouponMenuAdapter(Context context, OnMenuClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setData(List<CouponEntity.OrderEntity> list) {
        menus.clear();
        // list must not be null, as addAll on null throws.
        menus.addAll(list);
        // With selected 4 and a new list of 3 filters the index resets to 0; an empty list also
        // resets it to 0 and shows no rows.
        if (selected >= menus.size()) {
            selected = 0;
        }
        notifyDataSetChanged();
    }

    public void setMenuEnabled(boolean menuEnabled) {
        this.menuEnabled = menuEnabled;
    }

    @Override
    public int getItemCount() {
        return menus.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_coupon_menu, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        final CouponEntity.OrderEntity menu = menus.get(position);
        // The row layout's root is cast to TextView, so item_coupon_menu must be a bare TextView.
        TextView text = (TextView) holder.itemView;
        text.setText(menu.getName());
        text.setTextColor(position == selected ? Color.parseColor("#D94B3A") : Color.parseColor("#666666"));
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!menuEnabled) {
                    return;
                }
                // The holder's current position is used rather than the bound one, which may be
                // stale after the list changed.
                selected = holder.getAdapterPosition();
                notifyDataSetChanged();
                listener.onMenuClick(menu);
            }
        });
    }
}
