/*
 * Shows a paged list of shared red packets with pull-to-refresh, a sort toggle and load-more on
 * scroll. Every refresh path ends in requestRedPackets, which fetches the page and sortType held
 * in fields: the swipe gesture, a handler message from the adapter, a login event from the
 * application bus and the failure retry click. A response for page 1 replaces the adapter data,
 * while a later page appends its list. The item count of each response decides whether scrolling
 * may page again. The fields loading and hasMore carry that state from the request callbacks to
 * the scroll listener.
 */
package com.pelmevex.app247567.fragment.packet;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.pelmevex.app247567.MyApplication;
import com.pelmevex.app247567.R;
import com.pelmevex.app247567.fragment.adapter.RedPacketShareAdapter;
import com.qianfanyun.base.BaseFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.LoginEvent;
import com.qianfanyun.base.entity.packet.RedPacketShareEntity;
import com.qianfanyun.base.wedgit.LoadingView;

import callback.ApiCallback;

import api.RedPacketApi;

import retrofit2.Call;

import network.ApiClient;

public class RedPacketShareFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    public RedPacketShareAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * Page number sent with each request, starting at 1. Every path that rebuilds the list sets it
     * back to 1 first, and only the scroll listener increments it.
     */
    public int page=1;
    /**
     * loading is false while a request is in flight and true once it finishes, so the scroll
     * listener pages only when no request is pending. hasMore comes from the size of the last
     * page and is cleared when a request fails with only the footer to show it.
     */
    public boolean loading,hasMore=false;
    /**
     * Either 1 or 2. It is sent with each request and handed to adapter.setData, so the adapter is
     * told which order a first page was fetched in.
     */
    public int sortType=1;
    /**
     * The adapter is given this handler in initViews. Message 1 toggles the sort order and message
     * STATE_LOAD repeats the current request.
     */
    public Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 1:
                    // switch between the two sort orders and reload from the first page
                    if (sortType==1){
                        sortType=2;
                    }else {
                        sortType=1;
                    }
                    // Resetting the page makes the response for the new order replace the list
                    // instead of being appended to it.
                    page=1;
                    requestRedPackets();
                    break;
                case RedPacketShareAdapter.STATE_LOAD:
                    // A retry keeps page and sortType as they are, so a failed load-more asks for
                    // the same page again.
                    requestRedPackets();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * The arguments bundle is empty; nothing in this fragment reads arguments.
     */
    public static RedPacketShareFragment newInstance() {

        Bundle args = new Bundle();

        RedPacketShareFragment fragment = new RedPacketShareFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Does the same first-page reload as the login event, showing the loading view if one exists.
     */
    private void reload() {
        page = 1;
        if (null != loadingView) {
            loadingView.showLoading(false);
        }
        requestRedPackets();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_recyclerview;
    }

    /**
     * Views and listeners are set up before the first request so the callbacks find the adapter
     * and refresh layout ready. Registering on the bus here lets onEvent reload after login, and
     * onDestroy undoes it.
     */
    @Override
    public void init() {
        initViews();
        initListeners();
        if (null != loadingView) {
            loadingView.showLoading(false);
        }
        MyApplication.getBus().register(this);
        requestRedPackets();

    }

    private void initViews() {
        // Passing the handler lets the adapter post the sort-toggle and retry messages handled
        // above.
        adapter = new RedPacketShareAdapter(context,handler);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

    }

    private void initListeners() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                requestRedPackets();
            }
        });

        // Loads the next page when scrolling stops at the end of the list. lastVisibleItem and dy
        // are recorded in onScrolled because onScrollStateChanged does not receive them.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public int lastVisibleItem;
            public int dy = 0;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // All five conditions must hold: the list is idle, the last adapter position is
                // visible, no request is pending, the last page was full and the last scroll moved
                // down. With 11 items and last visible position 10, 10 + 1 == 11 passes the
                // position test.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisibleItem + 1 == adapter.getItemCount()
                        && loading && hasMore && dy > 0) {
                    // The footer shows loading before page is advanced and the request is sent.
                    adapter.setFooterState(RedPacketShareAdapter.STATE_LOAD);
                    page++;
                    requestRedPackets();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                this.dy = dy;
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    private void requestRedPackets() {
        // Cleared before enqueueing so the scroll listener cannot start a second request; onAfter
        // sets it back.
        loading = false;
        ApiClient.getInstance().create(RedPacketApi.class).getShareRedPacketList(sortType,page).enqueue(new ApiCallback<BaseEntity<RedPacketShareEntity.DataBean>>() {
            @Override
            public void onAfter() {
                loading = true;
            }

            @Override
            public void onFail(Call<BaseEntity<RedPacketShareEntity.DataBean>> call, Throwable t, int code) {
                // Stops the pull-to-refresh spinner if a swipe started this request.
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) swipeRefreshLayout.setRefreshing(false);
                // With a loading view, the error is shown there and a click retries the same page.
                // Otherwise the footer shows the error and hasMore is cleared, so scrolling does
                // not page again until a request succeeds.
                if (loadingView != null) {
                    loadingView.showFailed(code);
                    loadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            requestRedPackets();
                        }
                    });
                } else {
                    adapter.setFooterState(RedPacketShareAdapter.STATE_ERROR);
                    hasMore = false;
                }
            }

            @Override
            public void onOtherRet(BaseEntity<RedPacketShareEntity.DataBean> dataBeanBaseEntity, int ret) {
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) swipeRefreshLayout.setRefreshing(false);
                if (loadingView != null) {
                    loadingView.showFailed(dataBeanBaseEntity.getRet());
                    loadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            requestRedPackets();
                        }
                    });
                } else {
                    adapter.setFooterState(RedPacketShareAdapter.STATE_ERROR);
                    hasMore = false;
                }
            }

            @Override
            public void onSuc(BaseEntity<RedPacketShareEntity.DataBean> dataBeanBaseEntity) {
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing())
                    swipeRefreshLayout.setRefreshing(false);
                if (loadingView != null) {
                    loadingView.dismissLoadingView();
                }
                // Page 1 hands the whole data object and the sort order to the adapter even when
                // the data is null. Later pages append only the list and skip a null data object.
                if (page==1){
                    adapter.setData(sortType,dataBeanBaseEntity.getData());
                }else if (dataBeanBaseEntity.getData()!=null) {
                    adapter.addData(dataBeanBaseEntity.getData().getList());
                }
                // More than five items counts as a full page. Six items set hasMore and footer
                // STATE_COMPLETE, while five or fewer set footer STATE_NOMORE and stop further paging.
                if (dataBeanBaseEntity.getData()!=null && dataBeanBaseEntity.getData().getList()!=null
                        && dataBeanBaseEntity.getData().getList().size()>5){
                    adapter.setFooterState(RedPacketShareAdapter.STATE_COMPLETE);
                    hasMore = true;
                }else {
                    adapter.setFooterState(RedPacketShareAdapter.STATE_NOMORE);
                    hasMore = false;
                }

            }
        });


    }

    /**
     * Unregisters from the bus that init registered on.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    /**
     * Reached through the application bus on a login event; it shows loading and refetches the
     * first page in the current sort order.
     */
    public void onEvent(LoginEvent loginEvent){
        if(null != loadingView){
            loadingView.showLoading(false);
        }
        page=1;
        requestRedPackets();
    }
}
