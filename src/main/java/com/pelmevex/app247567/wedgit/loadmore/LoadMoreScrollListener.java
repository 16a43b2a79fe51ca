/*
 * Asks its LoadStateCallback for state on every scroll and keeps no state of its own; lists
 * without a LinearLayoutManager are ignored.
 */
package com.pelmevex.app247567.wedgit.loadmore;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks for the next page once the list is scrolled to within getPreloadCount rows of its end.
 */
public class LoadMoreScrollListener extends RecyclerView.OnScrollListener {

    public final LoadStateCallback callback;

    public LoadMoreScrollListener(LoadStateCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (!(recyclerView.getLayoutManager() instanceof LinearLayoutManager) || !callback.isLoadMoreEnabled()
                || callback.isLoading() || !callback.hasMore()) {
            return;
        }
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // Rows left after the last visible one: 20 items with the last visible at 16 leave 3, so a
        // preload count of 3 triggers. The callback must report isLoading to stop repeat calls.
        if (manager.getItemCount() - 1 - manager.findLastVisibleItemPosition() <= callback.getPreloadCount()) {
            callback.onLoadMore();
        }
    }
}
