package com.qianfanyun.qfui.recycleview;

import android.content.Context;
import android.util.AttributeSet;
import androidx.recyclerview.widget.RecyclerView;

public class PullRefreshRecycleView extends RecyclerView {

    public PullRefreshRecycleView(Context context) {
        super(context);
    }

    public PullRefreshRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Asked for page page (counting from 1) when the list is scrolled to its end and the last page
     * was full; totalCount is the number of items shown so far.
     */
    public interface PageListener {
        void onLoadMore(int page, int totalCount);
    }

    private com.qianfanyun.qfui.recycleview.adapter.BaseQuickAdapter adapter;
    private PageListener pageListener;
    /**
     * The page asked for last (1 before anything is loaded).
     */
    private int mPage = 1;
    private int mPageSize = 10;
    private boolean hasMore = false;
    private boolean loading = false;
    private boolean refreshEnabled = true;

    public void applyLayoutManager(LayoutManager layoutManager) {
        setLayoutManager(layoutManager);
    }

    public void addDivider(ItemDecoration divider) {
        addItemDecoration(divider);
    }

    /**
     * Shows adapter's items; listener loads further pages.
     */
    public PullRefreshRecycleView bindAdapter(com.qianfanyun.qfui.recycleview.adapter.BaseQuickAdapter adapter, PageListener listener) {
        this.adapter = adapter;
        this.pageListener = listener;
        setAdapter(adapter);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@androidx.annotation.NonNull RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0 && !canScrollVertically(1)) {
                    loadMore();
                }
            }
        });
        return this;
    }

    private void loadMore() {
        if (hasMore && !loading && pageListener != null) {
            loading = true;
            hasLoadedMore = true;
            pageListener.onLoadMore(mPage + 1, adapter == null ? 0 : adapter.getItemCount());
        }
    }

    /**
     * Items per page: a page with fewer is the last.
     */
    public PullRefreshRecycleView setmPageSize(int pageSize) {
        this.mPageSize = pageSize;
        return this;
    }

    public int getmPage() {
        return mPage;
    }

    public void setmPage(int page) {
        this.mPage = page;
        if (page <= 1) {
            hasLoadedMore = false;
            loading = false;
        }
    }

    /**
     * The items shown.
     */
    public java.util.List getData() {
        return adapter == null ? new java.util.ArrayList() : adapter.getData();
    }

    /**
     * Shows a loaded page: the page asked for by scrolling to the end is added after the items and
     * becomes mPage; any other (page 1) replaces them.
     */
    @SuppressWarnings("unchecked")
    public void setPageData(java.util.List data) {
        loading = false;
        int size = data == null ? 0 : data.size();
        if (adapter != null) {
            if (hasLoadedMore) {
                adapter.addData(data);
            } else {
                adapter.setNewData(data);
            }
        }
        if (hasLoadedMore) {
            mPage++;
        }
        hasLoadedMore = false;
        hasMore = size >= mPageSize;
    }

    private boolean hasLoadedMore = false;

    /** Asked to load page page (already made mPage) when the list is scrolled to its end. */
    public interface OnLoadListener {
        void onLoad(int page, int pageSize);
    }

    /** Shows adapter's items; listener loads further pages, reading getmPage. */
    public PullRefreshRecycleView setAdapter(com.qianfanyun.qfui.recycleview.adapter.BaseQuickAdapter adapter, final OnLoadListener listener) {
        if (getLayoutManager() == null) {
            setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(getContext()));
        }
        return bindAdapter(adapter, (page, totalCount) -> {
            mPage = page;
            listener.onLoad(page, mPageSize);
        });
    }

    /** A list laid out as the library does: one item a row unless a layout manager is given. */
    @Override
    public void setAdapter(Adapter adapter) {
        if (getLayoutManager() == null) {
            setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(getContext()));
        }
        super.setAdapter(adapter);
    }

    /** Shows a loaded page: after the items when it was asked for by scrolling, else in their place. */
    @SuppressWarnings("unchecked")
    public void setData(java.util.List data) {
        loading = false;
        if (adapter != null) {
            if (hasLoadedMore) {
                adapter.addData(data);
            } else {
                adapter.setNewData(data);
            }
        }
        hasLoadedMore = false;
        hasMore = data != null && data.size() >= mPageSize;
    }

    /** Back to the first page. */
    public void resetPage() {
        setmPage(1);
    }

    /** A load ended (success or not). */
    public void refreshComplete() {
        loading = false;
    }

    /** The list itself (this view). */
    public RecyclerView getRecycleView() {
        return this;
    }

    /** Back to the first page. */
    public void reset() {
        setmPage(1);
    }

    public void notifyDataSetChanged() {
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
    }

    public void setRefreshEnabled(boolean enabled) {
        this.refreshEnabled = enabled;
    }
}
