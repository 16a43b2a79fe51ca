/*
 * Shows a paged list of MyLikeData rows, fetched with request type 1, in a RecyclerView under a
 * SwipeRefreshLayout. initViews builds the adapter over the shared items list, wires the listeners
 * and fetches page 1. Pull-to-refresh restarts at page 1, and stopping a scroll with the last item
 * visible fetches the next page. loadLikes runs every fetch, and its callback appends rows,
 * advances pageIndex and sets the footer state, or else shows a failed or empty view. hasMore
 * marks the end of data, while loading keeps a second scroll-triggered load from starting while
 * one is outstanding.
 */
package com.pelmevex.app247567.fragment.my;

import android.os.Handler;
import android.os.Message;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.pelmevex.app247567.R;
import com.pelmevex.app247567.request.PageRequest;
import com.pelmevex.app247567.activity.My.adapter.LikeAdapter;
import com.pelmevex.app247567.http.HttpCallback;
import com.pelmevex.app247567.base.BaseFragment2;
import com.pelmevex.app247567.entity.my.MyLikeEntity;
import com.squareup.okhttp.Request;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 我喜欢的Fragment
 */
public class MeLikeFragment extends BaseFragment2 {
    private LikeAdapter adapter;
    /**
     * The same list object is handed to LikeAdapter, so handleResult changes it in place and then
     * calls notifyDataSetChanged.
     */
    private List<MyLikeEntity.MyLikeData> items;
    private PageRequest<MyLikeEntity> pageRequest;
    /**
     * Cleared by an empty page and set again only by pull-to-refresh. After pages 1 to 3 load and
     * page 4 comes back empty, scrolling to the end requests nothing more.
     */
    private boolean hasMore = true;
    /**
     * Set when a scroll starts a load and cleared in onAfter. Pull-to-refresh neither checks nor
     * sets it.
     */
    private boolean loading = false;
    /**
     * Passed to LikeAdapter. A message whose what is 1103 makes it call loadLikes.
     */
    private ReloadHandler handler = new ReloadHandler(this);
    /**
     * The page to request next. It begins at 1, is reset to 1 on pull-to-refresh, and increases
     * only after a non-empty page. With pages 1 and 2 loaded it is 3. An empty load stops further
     * load-more until a refresh, and a failed load asks for the same page once more.
     */
    private int pageIndex = 1;
    /**
     * Set by pull-to-refresh and consumed by the next non-empty page, which clears the old rows
     * before appending.
     */
    private boolean refreshing = false;
    private LinearLayoutManager layoutManager;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_like;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initViews() {
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        // The list, adapter and layout manager must exist before initListeners and loadLikes,
        // because the listeners and the request callback use them.
        items = new ArrayList<MyLikeEntity.MyLikeData>();
        adapter = new LikeAdapter(context, items, handler);
        layoutManager = new LinearLayoutManager(context);

        layoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setNestedScrollingEnabled(false);
        //表示Item固定大小
        recyclerView.setHasFixedSize(true);

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);

        initListeners();
        loadLikes();

        // loadingView comes from the base class and may be null. When present it covers the list
        // until handleResult dismisses it, or until a failure replaces it with the failed view.
        if (loadingView != null) {
            loadingView.showLoading(false);
        }
    }

    /**
     * 设置下拉刷新和加载更多监听
     */
    private void initListeners() {
        // 初始化SwipeRefreshLayout
        swipeRefreshLayout
                .setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // Restoring hasMore lets load-more work again after the list had ended.
                        // Restarting at page 1 with refreshing set makes the first non-empty page
                        // replace the rows.
                        hasMore = true;
                        refreshing = true;
                        pageIndex = 1;
                        loadLikes();
                    }
                });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int lastVisiblePosition;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // With 11 adapter items and position 10 visible when scrolling stops, 10 + 1 ==
                // 11, which starts a load unless the data has ended or a load is running.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisiblePosition + 1 == adapter.getItemCount()) {
                    if (hasMore && !loading) {
                        loading = true;
                        adapter.setFooterState(1103);
                        loadLikes();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * 获取接口数据
     */
    private void loadLikes() {
        // One PageRequest is made on first use and serves every page and retry.
        if (null == pageRequest) {
            pageRequest = new PageRequest<MyLikeEntity>();
        }
        pageRequest.requestLikeList(1, pageIndex, new HttpCallback() {
            @Override
            public void onSuccess(Object response) {
                handleResult((MyLikeEntity) response);
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // Clears the load-more guard and stops the refresh spinner. swipeRefreshLayout is
                // null-checked because unbind sets it to null.
                loading = false;
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onError(Request request, Exception e, int errorCode) {
                // The retry click calls loadLikes again. Without a loadingView the failure shows
                // only as footer state 1106.
                if (loadingView != null) {
                    loadingView.showFailed(false, errorCode);
                    loadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadLikes();
                        }
                    });
                } else {
                    adapter.setFooterState(1106);
                }
            }

            public void handleResult(MyLikeEntity response) {
                super.onSuccess(response);
                // Only ret 0 and 1 are handled. Any other value leaves the list, page and footer
                // as they were.
                switch (response.getRet()) {
                    case 0:
                        // 去掉加载失败页面
                        if (loadingView != null && loadingView.isShown()) {
                            loadingView.dismissLoadingView();
                        }
                        // On page 2 with 10 rows shown and 10 returned, items grows to 20 and
                        // pageIndex becomes 3. During a refresh the old rows are cleared first, so
                        // page 1 stands alone.
                        if (null != response.getData() && response.getData().size() > 0) {
                            if (refreshing) {
                                items.clear();
                                refreshing = false;
                            }
                            items.addAll(response.getData());
                            adapter.notifyDataSetChanged();
                            pageIndex++;
                            adapter.setFooterState(1104);
                        } else {
                            // An empty page sets footer 1105 and clears hasMore. The empty view
                            // appears only when the adapter's single item has view type 1203.
                            adapter.setFooterState(1105);
                            hasMore = false;
                            if (loadingView != null && adapter.getItemCount() == 1 && adapter.getItemViewType(0) == 1203) {
                                loadingView.showEmpty(R.mipmap.draft_empty, "空空如也～", false);
                            }
                        }
                        break;
                    case 1:
                        if (loadingView != null) {
                            loadingView.showFailed(false, response.getRet());
                            loadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    loadLikes();
                                }
                            });
                        } else {
                            adapter.setFooterState(1106);
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the adapter, and with it the items list and handler, from the RecyclerView.
        recyclerView.setAdapter(null);
    }

    public class ReloadHandler extends Handler {
        private WeakReference<MeLikeFragment> owner;

        ReloadHandler(MeLikeFragment fragment) {
            owner = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // As an inner class the handler calls the enclosing fragment's loadLikes directly.
            // owner is checked for null, but its referent is never fetched.
            if (owner != null) {
                int what = msg.what;
                if (what == 1103) {
                    loadLikes();
                }
            }
        }
    }
}
