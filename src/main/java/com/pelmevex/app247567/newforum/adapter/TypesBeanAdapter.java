/*
 * Shows the plate's theme types as labels whose colours follow each TypesBean's select flag, and
 * reports the chosen typeid, or 0 when the choice is cleared, to an optional callback. The click
 * handler keeps at most one type selected by clearing every flag before setting the tapped one,
 * then redraws all rows. The beans are used by reference, so the caller's list carries the
 * selection.
 */
package com.pelmevex.app247567.newforum.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app247567.R;
import com.wangjing.dbhelper.model.TypesBean;

import java.util.List;

import callback.DataCallback;

/**
 * The theme types of the plate as a row of labels. Tapping one selects it (and only it) and hands
 * its typeid to the callback; tapping the selected one again clears the choice (0).
 */
public class TypesBeanAdapter extends RecyclerView.Adapter<TypesBeanAdapter.TypeViewHolder> {

    /**
     * May be null; getItemCount then reports no rows.
     */
    private final List<TypesBean> types;
    private final DataCallback<Integer> callback;

    public TypesBeanAdapter(List<TypesBean> types, DataCallback<Integer> callback) {
        this.types = types;
        this.callback = callback;
    }

    @NonNull
    @Override
    public TypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_publish_types_bean, parent, false);
        return new TypeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TypeViewHolder holder, int position) {
        final TypesBean bean = types.get(position);
        holder.name.setText(bean.getTypename());
        if (bean.isSelect()) {
            holder.name.setBackgroundResource(R.color.publish_type_selected_bg);
            holder.name.setTextColor(holder.name.getResources().getColor(R.color.publish_type_selected_text));
        } else {
            holder.name.setBackgroundResource(R.color.publish_type_unselected_bg);
            holder.name.setTextColor(holder.name.getResources().getColor(R.color.publish_type_unselected_text));
        }
        holder.name.setOnClickListener(v -> {
            // The new state is read before the loop clears every flag, because afterwards isSelect
            // would always be false. Example: tapping the selected label gives select false, so
            // all flags stay cleared and the callback receives 0.
            boolean select = !bean.isSelect();
            for (TypesBean type : types) {
                type.setSelect(false);
            }
            bean.setSelect(select);
            // Every row is redrawn because the previously selected label can be anywhere in the
            // list.
            notifyDataSetChanged();
            if (callback != null) {
                callback.getData(select ? bean.getTypeid() : 0);
            }
        });
    }

    @Override
    public int getItemCount() {
        return types == null ? 0 : types.size();
    }

    static class TypeViewHolder extends RecyclerView.ViewHolder {
        final TextView name;

        TypeViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_type_name);
        }
    }
}
