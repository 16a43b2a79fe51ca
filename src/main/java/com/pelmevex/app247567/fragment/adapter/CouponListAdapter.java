/*
 * Lists coupons with one footer row after them, keeping the loaded items beside a set of selected
 * user_coupon_ids. setData replaces both, addData appends a page, and setFooterState rebinds only
 * the last row. Edit mode is a flag read at bind and click time. Toggling a row and selectAll
 * report the new selected count; setData and removeSelected clear the set without reporting.
 * Because selection is keyed by id, getSelectedIds and removeSelected follow list order, not tap
 * order.
 */
package com.pelmevex.app247567.fragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app247567.R;
import com.pelmevex.app247567.activity.coupon.CouponDesActivity;
import com.qianfanyun.base.entity.CouponEntity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * The user's coupons, one row each, and a footer row (1103 loading, 1104 more to load, 1105 no
 * more). A tap opens the coupon's detail; in edit mode it selects the coupon instead and the
 * selected count goes to the select listener.
 */
public class CouponListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnSelectListener {
        void onSelectChanged(int count);
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;

    private final Context context;
    private final OnSelectListener selectListener;
    private final OnLoadMoreListener loadMoreListener;
    private final List<CouponEntity.CouponItem> items = new ArrayList<>();
    /**
     * Ids rather than positions, so a selection survives addData shifting nothing and rebinds; a
     * coupon id appearing twice in items counts once in the reported size.
     */
    private final Set<Integer> selectedIds = new HashSet<>();
    private boolean editMode;
    /**
     * Starts in the loading state, so the footer shows the spinner before the first page arrives.
     */
    private int footerState = 1103;

    public CouponListAdapter(Context context, OnSelectListener selectListener, OnLoadMoreListener loadMoreListener) {
        this.context = context;
        this.selectListener = selectListener;
        this.loadMoreListener = loadMoreListener;
    }

    public void setData(List<CouponEntity.CouponItem> list) {
        items.clear();
        // The old selection goes with the old list, so ids of coupons no longer shown are neither
        // counted nor returned by getSelectedIds.
        selectedIds.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void addData(List<CouponEntity.CouponItem> list) {
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setFooterState(int state) {
        footerState = state;
        // The footer is always at position items.size(); with 10 coupons getItemCount is 11 and
        // only position 10 is rebound.
        notifyItemChanged(getItemCount() - 1);
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    public void selectAll(boolean select) {
        selectedIds.clear();
        if (select) {
            for (CouponEntity.CouponItem item : items) {
                selectedIds.add(item.getUser_coupon_id());
            }
        }
        notifyDataSetChanged();
        // Reported after the set is rebuilt: selecting all of 5 coupons reports 5, deselecting
        // reports 0.
        selectListener.onSelectChanged(selectedIds.size());
    }

    /**
     * The selected coupons' user_coupon_ids joined by commas.
     */
    public String getSelectedIds() {
        StringBuilder ids = new StringBuilder();
        for (CouponEntity.CouponItem item : items) {
            if (selectedIds.contains(item.getUser_coupon_id())) {
                // The comma goes only before the second and later ids, so selected 12 and 15 give
                // "12,15"; walking items skips ids that are no longer listed.
                ids.append(ids.length() > 0 ? "," : "").append(item.getUser_coupon_id());
            }
        }
        return ids.toString();
    }

    public void removeSelected() {
        // Removing through the iterator lets rows be deleted while walking the list without a
        // ConcurrentModificationException.
        Iterator<CouponEntity.CouponItem> it = items.iterator();
        while (it.hasNext()) {
            if (selectedIds.contains(it.next().getUser_coupon_id())) {
                it.remove();
            }
        }
        // After the removal every id left in the set belongs to a deleted row, so it is emptied.
        selectedIds.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The extra row is the footer, so an empty list still has one row.
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 to size-1 are coupons; position size is the footer.
        return position < items.size() ? TYPE_ITEM : TYPE_FOOTER;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == TYPE_ITEM) {
            return new ItemHolder(inflater.inflate(R.layout.item_coupon, parent, false));
        }
        return new FooterHolder(inflater.inflate(R.layout.item_footer, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemHolder) {
            final CouponEntity.CouponItem item = items.get(position);
            ItemHolder itemHolder = (ItemHolder) holder;
            itemHolder.cashText.setText(item.getCash());
            itemHolder.nameText.setText(item.getName());
            itemHolder.expireText.setText(item.getExpire_text());
            itemHolder.selectIcon.setVisibility(editMode ? View.VISIBLE : View.GONE);
            itemHolder.selectIcon.setImageResource(selectedIds.contains(item.getUser_coupon_id())
                    ? R.mipmap.select_vip_card : R.mipmap.icon_checkbox_unselect);
            // The listener reads editMode when tapped, not when bound, so a mode change acts on
            // the next tap even before a rebind.
            itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (editMode) {
                        // remove returns false when the id was absent, so the same tap selects an
                        // unselected coupon and deselects a selected one.
                        if (!selectedIds.remove(item.getUser_coupon_id())) {
                            selectedIds.add(item.getUser_coupon_id());
                        }
                        notifyDataSetChanged();
                        selectListener.onSelectChanged(selectedIds.size());
                    } else {
                        Intent intent = new Intent(context, CouponDesActivity.class);
                        intent.putExtra("coupon_id", item.getUser_coupon_id());
                        context.startActivity(intent);
                    }
                }
            });
        } else {
            FooterHolder footer = (FooterHolder) holder;
            // At most one of the three views shows for 1103, 1104 or 1105; any other state hides
            // all three.
            footer.progressBar.setVisibility(footerState == 1103 ? View.VISIBLE : View.GONE);
            footer.loadMoreText.setVisibility(footerState == 1104 ? View.VISIBLE : View.GONE);
            footer.noMoreText.setVisibility(footerState == 1105 ? View.VISIBLE : View.GONE);
            footer.loadMoreText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The spinner replaces the load-more text before the next page is asked for,
                    // so the hidden text cannot be tapped again while loading.
                    setFooterState(1103);
                    loadMoreListener.onLoadMore();
                }
            });
        }
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        ImageView selectIcon;
        TextView cashText;
        TextView nameText;
        TextView expireText;

        ItemHolder(View view) {
            super(view);
            selectIcon = view.findViewById(R.id.iv_coupon_select);
            cashText = view.findViewById(R.id.tv_coupon_item_cash);
            nameText = view.findViewById(R.id.tv_coupon_item_name);
            expireText = view.findViewById(R.id.tv_coupon_item_expire);
        }
    }

    static class FooterHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;
        TextView loadMoreText;
        TextView noMoreText;

        FooterHolder(View view) {
            super(view);
            progressBar = view.findViewById(R.id.pro_footer);
            loadMoreText = view.findViewById(R.id.tv_footer_loadmore);
            noMoreText = view.findViewById(R.id.tv_footer_nomore);
            // The list retries by its loading view, so the footer has no retry text.
            view.findViewById(R.id.tv_footer_again).setVisibility(View.GONE);
        }
    }
}
