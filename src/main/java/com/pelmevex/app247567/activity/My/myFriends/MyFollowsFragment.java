/*
 * Shows the user's followed accounts as a paged, pull-to-refresh list filled from the getMyFriends
 * endpoint. requestFriendFeed asks for the page held in page. Its callback either replaces the
 * list (first page) or appends to it, then sets the adapter footer and the noMoreData flag from
 * the returned count. Pull-to-refresh, the two bus events and the adapter's handler message all
 * restart or repeat that request, while stopping at the last item bumps page and fetches the next
 * one. A sequence counter makes callbacks from superseded requests do nothing, so only the latest
 * response touches the list.
 */
package com.pelmevex.app247567.activity.My.myFriends;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.pelmevex.app247567.MyApplication;
import com.pelmevex.app247567.R;
import com.pelmevex.app247567.activity.adapter.MyFollowsAdapter;
import com.qianfanyun.base.BaseFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.MyFriendsEntity;
import com.qianfanyun.base.entity.event.my.UpdateMyFollowEvent;
import com.wangjing.utilslibrary.Logger;

import callback.ApiCallback;

import api.ForumApi;

import retrofit2.Call;

import network.ApiClient;

import remark.RemarkChangedEvent;

public class MyFollowsFragment extends BaseFragment {
    /**
     * Items in a full page; a response shorter than this marks the end of the list.
     */
    public static final int PAGE_SIZE = 10;

    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    public MyFollowsAdapter adapter;

    /**
     * Page the next request asks for; the refresh paths set it back to FIRST_PAGE and only the
     * scroll listener raises it, each time right before a new request.
     */
    public int page;
    /**
     * When true the scroll listener loads no further page; it is set before each next-page request
     * so repeated idle events cannot fire duplicate loads, and a successful response then resets
     * it from the returned size.
     */
    public boolean noMoreData;
    public static final int FIRST_PAGE = 1;
    /**
     * Incremented for every request; each callback compares its captured copy with this to drop
     * responses that a later request has superseded.
     */
    private int requestSeq;

    public MyFollowsFragment() {
        page = FIRST_PAGE;
        noMoreData = false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_follows;
    }

    @Override
    public void initData() {
        initViews();
        requestFriendFeed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register call in initViews so the bus stops delivering events to a
        // destroyed fragment.
        MyApplication.getBus().unregister(this);
    }

    /**
     * Remark changes go back to the first page so the list is rebuilt rather than appended to.
     */
    public void onEvent(RemarkChangedEvent event) {
        try {
            page = FIRST_PAGE;
            requestFriendFeed();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onEvent(UpdateMyFollowEvent event) {

        try {
            page = FIRST_PAGE;
            requestFriendFeed();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * page only changes immediately before a new request, and the sequence check discards all but
     * the latest response, so page inside these callbacks still equals the page that request asked
     * for.
     */
    private void requestFriendFeed() {
        final int seq = ++requestSeq;
        ApiClient.getInstance().create(ForumApi.class).getMyFriends(0, page).enqueue(new ApiCallback<BaseEntity<MyFriendsEntity>>() {
            @Override
            public void onSuc(BaseEntity<MyFriendsEntity> baseEntity) {
                if (seq != requestSeq) {
                    return;
                }
                try {
                    loadingView.dismissLoadingView();
                    if (baseEntity.getRet() == 0 && baseEntity.getData() != null && baseEntity.getData().getFeed() != null) {
                        int dataSize = baseEntity.getData().getFeed().size();
                        // The first page clears old items before adding, so a refresh replaces the
                        // list; an empty first page also shows the empty-state view.
                        if (page == FIRST_PAGE) {
                            adapter.clear();
                            if (dataSize == 0) {
                                loadingView.showEmpty(R.mipmap.icon_empty, "去关注些大神吧");
                            }
                        }

                        adapter.addData(baseEntity.getData().getFeed());


                        updateFooterByCount(dataSize);

                        // For example 10 items leave noMoreData false so scrolling can fetch the
                        // next page, while 4 items set it true and stop further loads.
                        if (dataSize < PAGE_SIZE) {
                            noMoreData = true;
                        } else {
                            noMoreData = false;
                        }


                    } else {
                        // Every failure path sets footer state 3; only a failed first page also
                        // shows the failed view, whose click retries the same page.
                        adapter.setFooterState(3);
                        if (page == FIRST_PAGE) {
                            loadingView.showFailed(false, baseEntity.getRet());
                            loadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    requestFriendFeed();
                                }
                            });
                        }
                    }
                    // Stops the pull-to-refresh spinner if one is showing, on success and failure
                    // alike.
                    if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(Call<BaseEntity<MyFriendsEntity>> call, Throwable t, int RET_CODE) {
                // Same staleness check as onSuc: a response to an older request is ignored.
                if (seq != requestSeq) {
                    return;
                }
                try {
                    adapter.setFooterState(3);
                    if (page == FIRST_PAGE) {
                        loadingView.showFailed(false, RET_CODE);
                        loadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                requestFriendFeed();
                            }
                        });
                    }
                    if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<MyFriendsEntity> baseEntity, int ret) {
                if (seq != requestSeq) {
                    return;
                }
                // A non-success ret is handled like a transport failure, but the error shown comes
                // from the response's own ret.
                adapter.setFooterState(3);
                if (page == FIRST_PAGE) {
                    loadingView.showFailed(false, baseEntity.getRet());
                    loadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            requestFriendFeed();
                        }
                    });
                }
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Footer state 1 for a full page of at least PAGE_SIZE items, state 2 for any shorter page
     * including zero; a negative count leaves the footer unchanged.
     */
    private void updateFooterByCount(int count) {

        if (count >= PAGE_SIZE) {
            adapter.setFooterState(1);
        } else if (count >= 0 && count < PAGE_SIZE) {
            adapter.setFooterState(2);
        }
    }

    private void initViews() {
        // The isRegistered check keeps a repeated initData from registering this fragment on the
        // bus twice.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }


        //设置刷新
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light,
                R.color.holo_orange_light, R.color.holo_red_light);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = FIRST_PAGE;
                requestFriendFeed();
            }
        });


        //设置RecyclerView
        adapter = new MyFollowsAdapter(getContext(),handler);
        recyclerView.setAdapter(adapter);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setNestedScrollingEnabled(false);
        //设置上拉加载逻辑
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Updated on every scroll so the idle check below knows the last item on screen.
            public int lastVisiblePosition;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                // Loads more only when scrolling has stopped with the final adapter item visible;
                // for example with 11 items the last visible position must be 10.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisiblePosition + 1 == adapter.getItemCount()
                        && !noMoreData) {
                    noMoreData = true;
                    page++;
                    requestFriendFeed();
                    Logger.e("onScrollStateChanged==》", "到底啦");
                }
            }

        });
    }

    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    requestFriendFeed();
                    break;
            }
            // Returning false lets the Handler go on to its own handleMessage, which does nothing
            // here.
            return false;
        }
    });
}
