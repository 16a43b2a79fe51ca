/*
 * Shows the options of one filter group as chips, styling each as selected or unselected from its
 * own flag. Taps are forwarded to a single listener along with the option's index. The adapter
 * holds the caller's list by reference and never changes selection itself. In FilterContentAdapter
 * the listener updates the flags and redraws.
 */
package com.pelmevex.app247567.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app247567.R;
import com.qianfanyun.base.entity.forum.SortData;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.qianfanyun.skinlibrary.resource.ResourcesHelper;

import java.util.List;

public class FilterSelectAdapter extends RecyclerView.Adapter {
    public Context context;
    public OnItemClickListener listener;
    public List<SortData.DataEntity> entities;

    public FilterSelectAdapter(Context context, List<SortData.DataEntity> entities) {
        this.context = context;
        this.entities = entities;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_filter_select, parent, false);
        return new SelectViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        SelectViewHolder viewHolder = (SelectViewHolder) holder;
        SortData.DataEntity dataEntity = entities.get(position);
        // Both branches set the text color and the background, so a recycled holder never keeps
        // the previous option's style.
        if (dataEntity.isSelect()) {
            viewHolder.contentText.setTextColor(ConfigHelper.getColorMainInt(context));
            viewHolder.contentText.setBackground(ResourcesHelper.getSkinDrawableByAppResId(context, R.drawable.single_select_selected));
        } else {
            viewHolder.contentText.setTextColor(context.getResources().getColor(R.color.label_unselected));
            viewHolder.contentText.setBackgroundResource(R.drawable.single_select_unselected);
        }
        // The content is set after styling, from the same entity whose flag chose the style.
        viewHolder.contentText.setText(dataEntity.getContent());

        viewHolder.contentText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured at bind time is passed on. The listener has no default, so
                // it must be set before the first tap.
                listener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    public class SelectViewHolder extends RecyclerView.ViewHolder {
        public TextView contentText;

        public SelectViewHolder(View itemView) {
            super(itemView);
            contentText = itemView.findViewById(R.id.ltv_theme);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
