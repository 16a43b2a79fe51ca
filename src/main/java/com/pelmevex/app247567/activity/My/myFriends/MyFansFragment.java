/*
 * Shows the viewer's fans in a paged, pull-to-refresh list through MyFollowsAdapter. The page and
 * noMoreData fields are shared by three triggers: the first load, pull-to-refresh, which resets to
 * page 1, and reaching the list's end, which moves to the next page. Any message on the Handler
 * given to the adapter also calls load. Each response either replaces page 1 or appends a later
 * page, and then sets the adapter's footer.
 */
package com.pelmevex.app247567.activity.My.myFriends;

import android.os.Handler;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelmevex.app247567.R;
import com.pelmevex.app247567.activity.adapter.MyFollowsAdapter;
import com.qianfanyun.base.BaseFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.MyFriendsEntity;

import api.ForumApi;
import callback.ApiCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * The viewer's fans, PAGE_SIZE a page (the next at the list's end); each can be removed.
 */
public class MyFansFragment extends BaseFragment {

    private SwipeRefreshLayout swipeRefreshLayout;
    private MyFollowsAdapter adapter;
    /**
     * The page the next load() asks for. The scroll listener moves it forward and pull-to-refresh
     * puts it back to 1.
     */
    private int page = 1;
    /**
     * Also set to true just before a scroll-triggered load, which blocks a second request until
     * the response sets it again.
     */
    private boolean noMoreData;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_follows;
    }

    @Override
    protected void initData() {
        swipeRefreshLayout = mRootView.findViewById(R.id.swiperefreshlayout);
        RecyclerView recyclerView = mRootView.findViewById(R.id.recyclerView);
        // Any message the adapter posts, whatever its what, runs load() for the current page.
        adapter = new MyFollowsAdapter(getContext(), new Handler(msg -> {
            load();
            return true;
        }), true);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                // Fires only when scrolling stops with the last adapter position visible. Example:
                // 21 positions and last visible index 20 → the next page loads.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !noMoreData
                        && layoutManager.findLastVisibleItemPosition() + 1 == adapter.getItemCount()) {
                    noMoreData = true;
                    page++;
                    load();
                }
            }
        });
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // Only the page is reset here; noMoreData is set again by the response.
            page = 1;
            load();
        });
        load();
    }

    private void load() {
        ApiClient.getInstance().create(ForumApi.class).getMyFriends(1, page).enqueue(new ApiCallback<BaseEntity<MyFriendsEntity>>() {
            @Override
            public void onSuc(BaseEntity<MyFriendsEntity> entity) {
                loadingView.dismissLoadingView();
                // A missing data object or feed counts as an empty page.
                int size = entity.getData() == null || entity.getData().getFeed() == null ? 0 : entity.getData().getFeed().size();
                if (page == 1) {
                    // Page 1 replaces the list, so a refresh does not add rows after the old ones.
                    adapter.clear();
                    if (size == 0) {
                        loadingView.showEmpty(R.mipmap.icon_empty, "还没有粉丝");
                    }
                }
                if (size > 0) {
                    adapter.addData(entity.getData().getFeed());
                }
                // A page shorter than PAGE_SIZE means the end. The footer then gets 2 for the end
                // and 1 when more pages may follow.
                noMoreData = size < MyFollowsFragment.PAGE_SIZE;
                adapter.setFooterState(noMoreData ? 2 : 1);
            }

            @Override
            public void onOtherRet(BaseEntity<MyFriendsEntity> entity, int ret) {
                // Server replies that are not a success are treated like a network failure, with
                // the same code.
                onFail(null, null, ret);
            }

            @Override
            public void onFail(Call<BaseEntity<MyFriendsEntity>> call, Throwable t, int ret) {
                // Footer state 3 follows any failure. The full-screen failed view, with a tap to
                // retry, appears only for page 1.
                adapter.setFooterState(3);
                if (page == 1) {
                    loadingView.showFailed(ret);
                    loadingView.setOnFailedClickListener(v -> load());
                }
            }

            @Override
            public void onAfter() {
                // Stops the pull-to-refresh spinner once the request has finished.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }
}
