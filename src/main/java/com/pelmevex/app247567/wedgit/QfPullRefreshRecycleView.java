package com.pelmevex.app247567.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.qianfan.module_delegate_adapter.BaseQfDelegateAdapter;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.wedgit.LoadingView;

public class QfPullRefreshRecycleView extends RecyclerView {

    public QfPullRefreshRecycleView(Context context) {
        super(context);
    }

    public QfPullRefreshRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // ---- a paged module list: page by page from the server into a BaseQfDelegateAdapter ----

    /** Told to load page again after a failed first page was tapped. */
    public interface OnRetryListener {
        void onRetry(int page);
    }

    private LoadingView loadingView;
    private String emptyMessage;
    private boolean loadMoreEnabled = true;
    private OnRetryListener onRetryListener;
    private BaseQfDelegateAdapter qfAdapter;
    private VirtualLayoutManager mLayoutManager;
    private int mPage = 1;

    public RecyclerView getRecycleView() {
        return this;
    }

    public VirtualLayoutManager getmLayoutManager() {
        if (mLayoutManager == null) {
            mLayoutManager = new VirtualLayoutManager(getContext());
            setLayoutManager(mLayoutManager);
        }
        return mLayoutManager;
    }

    public QfPullRefreshRecycleView setLoadingView(LoadingView loadingView) {
        this.loadingView = loadingView;
        return this;
    }

    /** The text shown when the first page brings nothing. */
    public QfPullRefreshRecycleView setEmptyMessage(String emptyMessage) {
        this.emptyMessage = emptyMessage;
        return this;
    }

    public QfPullRefreshRecycleView setLoadMoreEnabled(boolean loadMoreEnabled) {
        this.loadMoreEnabled = loadMoreEnabled;
        return this;
    }

    public QfPullRefreshRecycleView setOnRetryListener(OnRetryListener onRetryListener) {
        this.onRetryListener = onRetryListener;
        return this;
    }

    public QfPullRefreshRecycleView setAdapter(BaseQfDelegateAdapter adapter) {
        qfAdapter = adapter;
        getmLayoutManager();
        super.setAdapter(adapter);
        return this;
    }

    /** The page the next request asks for (1 = the first). */
    public int getmPage() {
        return mPage;
    }

    public void resetPage() {
        mPage = 1;
    }

    /** Shows a page: the first replaces the list (with its top and head rows); an empty first page shows the empty message. */
    public void onLoadSuccess(BaseEntity<ModuleDataEntity.DataEntity> entity) {
        ModuleDataEntity.DataEntity data = entity.getData();
        if (mPage == 1) {
            qfAdapter.cleanData();
        }
        if (data != null) {
            if (mPage == 1) {
                qfAdapter.addData(data.getTop());
                qfAdapter.addData(data.getHead());
            }
            qfAdapter.addData(data.getFeed());
        }
        boolean more = data != null && data.getFeed() != null && !data.getFeed().isEmpty();
        qfAdapter.setFooterState(more && loadMoreEnabled ? BaseQfDelegateAdapter.FOOTER_MORE : BaseQfDelegateAdapter.FOOTER_NO_MORE);
        if (mPage == 1 && qfAdapter.getAdapters().isEmpty() && loadingView != null) {
            loadingView.noData();
            if (emptyMessage != null) {
                loadingView.messageText.setText(emptyMessage);
            }
        }
        mPage++;
    }

    /** A failed first page shows the failure (a tap retries it); a later one shows it in the footer. */
    public void onLoadFailed(int code) {
        if (mPage == 1 && loadingView != null) {
            loadingView.showFailed(code);
            loadingView.setOnFailedClickListener(v -> {
                loadingView.showLoading(false);
                if (onRetryListener != null) {
                    onRetryListener.onRetry(mPage);
                }
            });
        } else if (qfAdapter != null) {
            qfAdapter.setFooterState(BaseQfDelegateAdapter.FOOTER_FAILED);
        }
    }

    // ---- pull to refresh and load more, as the pai lists use it ----

    /** Told to load page mPage (1 after a refresh). */
    public interface OnRefreshOrLoadMoreListener {
        void refrishOrLoadMore(int mPage);
    }

    private OnRefreshOrLoadMoreListener refreshOrLoadMoreListener;
    private boolean refreshing;
    private boolean loading;

    public void setOnRefreshOrLoadMoreListener(OnRefreshOrLoadMoreListener listener) {
        this.refreshOrLoadMoreListener = listener;
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Near the end of a list that has more, the next page is asked for once.
                if (dy > 0 && !loading && qfAdapter != null && qfAdapter.getFooterState() == BaseQfDelegateAdapter.FOOTER_MORE
                        && getmLayoutManager().findLastVisibleItemPosition() >= qfAdapter.getItemCount() - 2) {
                    loading = true;
                    qfAdapter.setFooterState(BaseQfDelegateAdapter.FOOTER_LOADING);
                    refreshOrLoadMoreListener.refrishOrLoadMore(mPage);
                }
            }
        });
        setOnRetryListener(page -> listener.refrishOrLoadMore(page));
    }

    /** The same as setAdapter. */
    public QfPullRefreshRecycleView bindAdapter(BaseQfDelegateAdapter adapter) {
        return setAdapter(adapter);
    }

    /** Shows the refresh state; a refresh starts again from page 1. */
    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        if (refreshing) {
            resetPage();
        }
    }

    /** Ends the refresh or load-more that was running. */
    public void finishRefresh() {
        refreshing = false;
        loading = false;
    }

    /** The same as finishRefresh. */
    public void refreshComplete() {
        finishRefresh();
    }

    /** The same as onLoadSuccess. */
    public void onRequestSuccess(BaseEntity<ModuleDataEntity.DataEntity> entity) {
        onLoadSuccess(entity);
    }

    /** The same as onLoadSuccess. */
    public void handleData(BaseEntity<ModuleDataEntity.DataEntity> entity) {
        onLoadSuccess(entity);
    }

    /** The same as onLoadFailed. */
    public void onRequestFailed(int code) {
        onLoadFailed(code);
    }

    /** The same as onLoadFailed. */
    public void showLoadFailed(int code) {
        onLoadFailed(code);
    }

    /** Starts again from page 1 (the list is replaced by the next page that arrives). */
    public void reset() {
        resetPage();
        loading = false;
    }
}
