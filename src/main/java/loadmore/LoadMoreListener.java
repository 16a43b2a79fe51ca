package loadmore;

/**
 * What a load-more scroll listener asks of its list: a load under way, rows before the end to
 * start at, whether loading more is on and more pages exist, and the load itself.
 */
public interface LoadMoreListener {

    boolean isLoading();

    int getPreloadCount();

    boolean isLoadMoreEnabled();

    boolean hasMore();

    void onLoadMore();
}
