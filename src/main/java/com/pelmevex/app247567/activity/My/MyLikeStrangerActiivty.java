/*
 * Shows a paged, pull-to-refresh list of the users who like the user whose uid arrives in the
 * Intent, closing at once when that uid is 0. loadData fetches the current page through a reused
 * PageRequest; handleResult appends each non-empty page to likeList, advances page and sets the
 * adapter footer, replacing the list when a pull-to-refresh is pending. Scrolling to the last item
 * while idle loads the next page. The loading flag, set before each request and cleared in
 * onAfter, keeps scroll-triggered loads from overlapping.
 */
package com.pelmevex.app247567.activity.My;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.pelmevex.app247567.R;
import com.pelmevex.app247567.activity.My.adapter.LikeAdapter;
import com.qianfanyun.base.base.BaseActivity;
import com.pelmevex.app247567.entity.my.MyLikeEntity;
import com.pelmevex.app247567.http.HttpCallback;
import com.pelmevex.app247567.network.PageRequest;
import com.squareup.okhttp.Request;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 【我】的、陌生人喜欢
 */
public class MyLikeStrangerActiivty extends BaseActivity {

    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    /**
     * Given to LikeAdapter; a message whose what is 1103 makes it call loadData.
     */
    private RefreshHandler handler = new RefreshHandler(this);
    private LinearLayoutManager layoutManager;
    private LikeAdapter adapter;
    /**
     * Handed to LikeAdapter and filled only in handleResult, followed by notifyDataSetChanged.
     */
    private List<MyLikeEntity.MyLikeData> likeList;
    private LinearLayout finishLayout;
    /**
     * 请求
     */
    private PageRequest<MyLikeEntity> request;
    /**
     * 是否有更多
     */
    private boolean hasMore = true;
    /**
     * 是否为下拉刷新
     */
    private boolean refreshing = false;
    /**
     * 是否正在请求
     */
    private boolean loading = false;
    /**
     * 陌生人UID
     */
    private int userId = 0;
    /**
     * 喜欢该陌生人的列表的请求page
     */
    private int page = 1;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_like_stranger);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        finishLayout = (LinearLayout) findViewById(R.id.rl_finish);
        // A missing extra reads as 0, so both a missing and a zero uid show the toast and finish;
        // the return skips all setup.
        if (null != getIntent()) userId = getIntent().getIntExtra("uid", 0);
        if (userId == 0) {
            Toast.makeText(mContext, "uid不能为空", Toast.LENGTH_SHORT).show();
            this.finish();
            return;
        }
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        likeList = new ArrayList<>();
        adapter = new LikeAdapter(this, likeList, handler);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        setupListeners();
        loadData();
        // The loading view is shown after the first request is sent; handleResult dismisses it on
        // a successful reply.
        if (null != mLoadingView) mLoadingView.showLoading();
    }


    private void setupListeners() {
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The old rows are not cleared here; handleResult clears them only when the new
                // first page has data, so they stay visible during the refresh.
                refreshing = true;
                page = 1;
                loadData();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            private int lastVisiblePosition;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads more once scrolling stops with the final adapter item visible, e.g. 21
                // items and last visible position 20; footer state 1103 is set before the request.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisiblePosition + 1 == adapter.getItemCount()) {
                    if (hasMore && !loading) {//加载更多
                        adapter.setFooterState(1103);
                        MyLikeStrangerActiivty.this.loadData();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Recorded on every scroll so onScrollStateChanged can test it when scrolling
                // stops.
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        finishLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyLikeStrangerActiivty.this.finish();
            }
        });
    }

    private void loadData() {
        // Created once and reused for every page and for refreshes.
        if (request == null) request = new PageRequest<>();
        // Set before sending; onAfter is the only place it is cleared.
        loading = true;
        request.requestLikeList(userId, page, new HttpCallback<MyLikeEntity>() {
            @Override
            public void onSuccess(MyLikeEntity myLikeEntity) {
                handleResult(myLikeEntity);
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onAfter() {
                super.onAfter();
                loading = false;
                // Stops the pull-to-refresh spinner, if one is running, once the request ends.
                if (null != refreshLayout && refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onError(Request request, Exception e, int code) {
                // Without a loading view the failure shows only as footer state 1106; with one, a
                // tap on the failure view retries the same page.
                if (null != mLoadingView) {
                    mLoadingView.showFailed(code);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadData();
                        }
                    });
                } else {
                    adapter.setFooterState(1106);
                }
            }

            // A non-zero ret is handled like a network error. With ret 0 and data, rows are
            // appended and page advances, e.g. a first page of 10 rows gives 10 rows and page 2;
            // an empty page leaves page unchanged and sets footer state 1105.
            public void handleResult(MyLikeEntity value) {
                super.onSuccess(value);
                if (value.getRet() != 0) {
                    if (null != mLoadingView) {
                        //return code
                        mLoadingView.showFailed(value.getRet());
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadData();
                            }
                        });
                    } else {
                        adapter.setFooterState(1106);
                    }
                } else {
                    if (mLoadingView != null && mLoadingView.isShown()) mLoadingView.dismissLoadingView();
                    if (null != value.getData() && value.getData().size() > 0) {

                        if (refreshing) {
                            likeList.clear();
                            refreshing = false;
                        }
                        likeList.addAll(value.getData());
                        adapter.notifyDataSetChanged();
                        page++;
                        adapter.setFooterState(1104);
                    } else {
                        adapter.setFooterState(1105);
                        // When the adapter's sole item is of view type 1203, the loading view's
                        // empty state is shown instead of a bare list.
                        if (adapter.getItemCount() == 1 && adapter.getItemViewType(0) == 1203) {
                            mLoadingView.showEmpty(R.mipmap.draft_empty, "成为第一次喜欢TA的人吧～", true);
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void setAppTheme() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the adapter when the activity is destroyed.
        recyclerView.setAdapter(null);
    }


    public class RefreshHandler extends Handler {

        /**
         * Holds the activity through a WeakReference; handleMessage checks only that this
         * reference field is set.
         */
        private WeakReference<MyLikeStrangerActiivty> activityRef;

        RefreshHandler(MyLikeStrangerActiivty activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (activityRef != null) {
                switch (msg.what) {
                    // Message 1103 triggers loadData with the current page.
                    case 1103:
                        loadData();
                        break;
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        this.finish();
    }
}
