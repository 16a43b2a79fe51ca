/*
 * A RecyclerView adapter over its own copy of DebugBean rows, inflating item_debug_detail_info for
 * each row. onBindViewHolder decides for each row what a tap copies: a non-empty copy text wins,
 * and the row then shows a fixed copy label instead of its content. Otherwise the content is
 * copied only when the row is copyable. A row with nothing to copy has its click handling cleared,
 * because holders are reused from rows that had a listener.
 */
package com.pelmevex.app247567.activity.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app247567.R;
import com.pelmevex.app247567.entity.DebugBean;
import com.qianfanyun.base.util.ClipboardUtil;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Rows of a debug page (DebugBean): label and value; copyable rows copy their value when tapped,
 * copy-button rows copy their text.
 */
public class DebugDetailInfoAdapter extends RecyclerView.Adapter<DebugDetailInfoAdapter.ViewHolder> {

    private final Context context;
    private final List<DebugBean> data = new ArrayList<>();

    public DebugDetailInfoAdapter(Context context) {
        this.context = context;
    }

    /**
     * Shows rows (a copy of the list, so later changes to it show only on the next call).
     */
    public void setData(List<DebugBean> rows) {
        data.clear();
        if (rows != null) {
            data.addAll(rows);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_debug_detail_info, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final DebugBean bean = data.get(position);
        holder.tvTitle.setText(bean.getTitle());
        // An empty or null title hides the title view.
        holder.tvTitle.setVisibility(TextUtils.isEmpty(bean.getTitle()) ? View.GONE : View.VISIBLE);
        final String copy;
        // Copy text takes priority over content, whether or not the row is copyable.
        if (!TextUtils.isEmpty(bean.getCopyText())) {
            copy = bean.getCopyText();
            holder.tvContent.setText(R.string.debug_copy);
        } else {
            // null here means a tap copies nothing.
            copy = bean.isCopyable() ? bean.getContent() : null;
            holder.tvContent.setText(bean.getContent());
        }
        // A reused holder may still carry the listener of an earlier row; clearing it and turning
        // off clicks stops a plain row from copying another row's value.
        if (TextUtils.isEmpty(copy)) {
            holder.itemView.setOnClickListener(null);
            holder.itemView.setClickable(false);
        } else {
            // Setting a click listener makes the view clickable again, which undoes the other
            // branch on a reused holder.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The toast is shown from the callback passed to the copy call, under the clip
                    // label "debug".
                    ClipboardUtil.INSTANCE.copy("debug", copy, new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            Toast.makeText(context, R.string.debug_copied, Toast.LENGTH_SHORT).show();
                            return Unit.INSTANCE;
                        }
                    });
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView tvTitle;
        public final TextView tvContent;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Both views are looked up once per holder in the inflated layout.
            tvTitle = itemView.findViewById(R.id.tv_debug_title);
            tvContent = itemView.findViewById(R.id.tv_debug_content);
        }
    }
}
