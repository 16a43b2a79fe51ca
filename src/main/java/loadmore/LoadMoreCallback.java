package loadmore;

/**
 * What a load-more scroll listener asks of its list: whether a load is under way or the list is
 * refreshing, whether more pages exist, how many rows before the end to start loading, and the
 * load itself.
 */
public interface LoadMoreCallback {

    boolean isLoading();

    int getOffset();

    boolean isRefreshing();

    boolean hasMore();

    void onLoadMore();
}
