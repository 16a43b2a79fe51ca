package com.pelmevex.app247567.wedgit.loadmore;

/**
 * What LoadMoreScrollListener asks of its list: whether a load runs, whether there is more, and
 * how many rows before the end to start the next load.
 */
public interface LoadStateCallback {
    boolean isLoading();

    boolean hasMore();

    void onLoadMore();

    boolean isLoadMoreEnabled();

    int getPreloadCount();
}
