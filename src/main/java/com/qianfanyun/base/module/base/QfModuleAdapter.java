package com.qianfanyun.base.module.base;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;

/**
 * One module of an info-flow list (a title, a comment, a video card...), shown by a
 * BaseQfDelegateAdapter. T is the module's data (getInfo); bindData fills a row; line says whether
 * a divider follows the module.
 */
public abstract class QfModuleAdapter<T, VH extends RecyclerView.ViewHolder> extends DelegateAdapter.Adapter<VH> {

    public int line;

    /**
     * The module's data; by default getItemData().
     */
    public T getInfo() {
        return getItemData();
    }

    public T getItemData() {
        return null;
    }

    /**
     * Fills row holder at position (within this module); offsetTotal is its position in the whole
     * list. By default hands on to onBindData.
     */
    public void bindData(VH holder, int position, int offsetTotal) {
        onBindData(holder, position, offsetTotal);
    }

    public void onBindData(VH holder, int position, int offsetTotal) {
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        bindData(holder, position, position);
    }

    @Override
    protected void onBindViewHolderWithOffset(VH holder, int position, int offsetTotal) {
        bindData(holder, position, offsetTotal);
    }

    public QfModuleAdapter<T, VH> withLine(int line) {
        this.line = line;
        return this;
    }
}
