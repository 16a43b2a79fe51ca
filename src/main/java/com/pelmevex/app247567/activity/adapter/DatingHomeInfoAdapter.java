/*
 * A one-item QfModuleAdapter that reports the ext entity as its info. onCreateViewHolder makes a
 * single padded, full-width TextView, and bindData writes the declaration and the tags into it.
 */
package com.pelmevex.app247567.activity.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app247567.entity.home.DatingHomeHeaderEntity;
import com.pelmevex.app247567.entity.home.ExtItemEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;

/**
 * The info row of a dating home page: the user's declaration and tags (ext).
 */
public class DatingHomeInfoAdapter extends QfModuleAdapter<ExtItemEntity, DatingHomeInfoAdapter.InfoHolder> {

    public final Context context;
    public final ExtItemEntity extItem;
    public final DatingHomeHeaderEntity headerEntity;

    public DatingHomeInfoAdapter(Context context, ExtItemEntity extItem, DatingHomeHeaderEntity headerEntity,
                                 RecyclerView.RecycledViewPool pool) {
        this.context = context;
        this.extItem = extItem;
        this.headerEntity = headerEntity;
    }

    @Override
    public ExtItemEntity getInfo() {
        return extItem;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @NonNull
    @Override
    public InfoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView textView = new TextView(context);
        // 12dp in pixels, from the screen density.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new InfoHolder(textView);
    }

    @Override
    public void bindData(InfoHolder holder, int position, int offsetTotal) {
        // A null declaration starts the text empty.
        StringBuilder text = new StringBuilder(extItem.getDeclaration() == null ? "" : extItem.getDeclaration());
        // Tags are added only when the list is non-null and non-empty. A newline goes before them
        // only if there is a declaration: "hi" with tags a and b gives "hi\na / b", and no
        // declaration gives "a / b".
        if (extItem.getTags() != null && !extItem.getTags().isEmpty()) {
            text.append(text.length() > 0 ? "\n" : "").append(String.join(" / ", extItem.getTags()));
        }
        holder.text.setText(text);
    }

    public static class InfoHolder extends RecyclerView.ViewHolder {
        public TextView text;

        /**
         * The holder's whole item view is this TextView.
         */
        public InfoHolder(TextView text) {
            super(text);
            this.text = text;
        }
    }
}
