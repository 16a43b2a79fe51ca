/*
 * Shows each bar's name in a centered TextView built in code with 10dp padding on every side.
 * setData replaces the list and rebinds all rows. A tap opens the bar's direct link through
 * LinkRouter; bars whose direct is null or empty ignore taps.
 */
package com.pelmevex.app247567.fragment.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app247567.entity.pai.PaiRecommendEntity;
import com.pelmevex.app247567.util.LinkRouter;

import java.util.ArrayList;
import java.util.List;

/**
 * The hot bars of the moments tab, in a row; a tap opens the bar's link.
 */
public class HotBarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public final List<PaiRecommendEntity.DataEntity.BarEntity> bars = new ArrayList<>();

    public HotBarAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<PaiRecommendEntity.DataEntity.BarEntity> list) {
        bars.clear();
        // list must not be null, as addAll on null throws.
        bars.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return bars.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView textView = new TextView(context);
        // density turns 10dp into pixels, truncated by the cast; a density of 2.75 gives 27.
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        textView.setGravity(Gravity.CENTER);
        return new RecyclerView.ViewHolder(textView) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final PaiRecommendEntity.DataEntity.BarEntity bar = bars.get(position);
        ((TextView) holder.itemView).setText(bar.getName());
        // The bar is captured when bound, so the tap opens the link of the bar shown at that time.
        holder.itemView.setOnClickListener(v -> {
            if (bar.getDirect() != null && !bar.getDirect().isEmpty()) {
                LinkRouter.openUrl(context, bar.getDirect(), false);
            }
        });
    }
}
