/*
 * Lists a template push's settings as plain text rows built in code, each showing the setting's
 * name and value joined by a full-width colon. setData replaces the whole list and redraws.
 */
package com.pelmevex.app247567.activity.Chat.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qianfanyun.base.entity.chat.ServicePushTemplateEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of a template push, each "name：value".
 */
public class TemplateItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final List<ServicePushTemplateEntity.Setting> data = new ArrayList<>();

    public TemplateItemAdapter(Context context) {
        this.context = context;
    }

    /**
     * Copies the given settings into the adapter's own list. The argument must not be null.
     */
    public void setData(List<ServicePushTemplateEntity.Setting> list) {
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new TextView(context)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // For example, name "Status" and value "Done" show "Status：Done". A null name or value
        // prints as "null" through string concatenation.
        ServicePushTemplateEntity.Setting row = data.get(position);
        ((TextView) holder.itemView).setText(row.getName() + "：" + row.getValue());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
