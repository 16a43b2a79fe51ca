package com.qianfanyun.base.wedgit.PreLoader;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import loadmore.LoadMoreCallback;

/**
 * Loads the next page when a list scrolls down to within callback.getOffset() rows of its end,
 * unless a load or refresh is under way or there are no more pages.
 */
public class RecyclerViewMoreLoader extends RecyclerView.OnScrollListener {

    private final LoadMoreCallback callback;

    public RecyclerViewMoreLoader(LoadMoreCallback callback) {
        this.callback = callback;
    }

    /** The same, for a list that says its preload count and whether loading more is on. */
    public RecyclerViewMoreLoader(final loadmore.LoadMoreListener listener) {
        this(new LoadMoreCallback() {
            public boolean isLoading() { return listener.isLoading(); }
            public int getOffset() { return listener.getPreloadCount(); }
            public boolean isRefreshing() { return false; }
            public boolean hasMore() { return listener.isLoadMoreEnabled() && listener.hasMore(); }
            public void onLoadMore() { listener.onLoadMore(); }
        });
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        if (dy <= 0 || callback == null) {
            return;
        }
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (!(manager instanceof LinearLayoutManager)) {
            return;
        }
        int last = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        int count = manager.getItemCount();
        if (count > 0 && last >= count - 1 - callback.getOffset()
                && !callback.isLoading() && !callback.isRefreshing() && callback.hasMore()) {
            callback.onLoadMore();
        }
    }
}
