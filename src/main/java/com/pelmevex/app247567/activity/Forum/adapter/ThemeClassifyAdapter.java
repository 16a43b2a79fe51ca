/*
 * Shows a list of theme categories as labels and hands label clicks back to the host.
 * onCreateViewHolder inflates item_theme and wraps it in ItemViewHolder. onBindViewHolder styles
 * each label from its TypesBean's isSelect flag, sets the name, and wires a click to the
 * registered OnItemClickListener with the bound position. The adapter reads the supplied list
 * directly, so callers change the selection by editing the beans and then refreshing the adapter.
 */
package com.pelmevex.app247567.activity.Forum.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app247567.R;
import com.pelmevex.app247567.wedgit.labelLayout.SingleLabelTextView;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.dbhelper.model.TypesBean;

import java.util.List;

public class ThemeClassifyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<TypesBean> items;
    private Context context;
    private LayoutInflater inflater;

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }


    public ThemeClassifyAdapter(Context context, List<TypesBean> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // The list passed to the constructor must be non-null, or sizing the RecyclerView throws.
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only creates ItemViewHolder instances.
        ItemViewHolder viewHolder = ((ItemViewHolder) holder);
        TypesBean entity = items.get(position);
        // Selected labels take the configured main color with the theme-colored background; all
        // others get the fixed unselected color and background.
        if (entity.isSelect()) {
            viewHolder.label.setTextColor(ConfigHelper.getColorMainInt(context));
            viewHolder.label.setBackgroundResource(R.drawable.label_selected_themecolor);
        } else {
            viewHolder.label.setTextColor(context.getResources().getColor(R.color.label_unselected));
            viewHolder.label.setBackgroundResource(R.drawable.label_unselected);
        }
        viewHolder.label.setText(entity.getTypename());
        viewHolder.label.setTextSize(15);
        viewHolder.label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no null check here, so setOnItemClickListener must be called before any
                // label can be tapped. The position reported is the one captured when this row was
                // last bound.
                onItemClickListener.onItemClick(v, position);
            }
        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(inflater.inflate(R.layout.item_theme, parent, false));
    }


    private static class ItemViewHolder extends RecyclerView.ViewHolder {
        SingleLabelTextView label;

        ItemViewHolder(View itemView) {
            super(itemView);
            label = ((SingleLabelTextView) itemView.findViewById(R.id.ltv_theme));

        }
    }
}
