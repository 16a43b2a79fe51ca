/*
 * Stand-in for SwipeMenuAdapter of SwipeRecyclerView 1.0.x (com.yanzhenjie:recyclerview-swipe), which
 * the served 1.1.4 no longer has: there SwipeMenuRecyclerView.setAdapter wraps any adapter in its own
 * SwipeAdapterWrapper, which adds the swipe menu layout around each item. This keeps the 1.0.x
 * adapter's two-step view creation (content view, then holder) on a plain RecyclerView.Adapter.
 */
package com.yanzhenjie.recyclerview.swipe;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class SwipeMenuAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * The item's own content view for viewType.
     */
    public abstract View onCreateContentView(ViewGroup parent, int viewType);

    /**
     * The holder of an item's content view.
     */
    public abstract VH onCompatCreateViewHolder(View realContentView, int viewType);

    @Override
    public final VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCompatCreateViewHolder(onCreateContentView(parent, viewType), viewType);
    }
}
