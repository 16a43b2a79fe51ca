/*
 * Shows the signed-in user's replied forum list as a paged, pull-to-refresh info-flow list. init
 * wires the swipe refresh, the virtual layout manager with its delegate adapter, scroll-to-end
 * paging and the retry handlers of the loading view, then starts the first load. loadData copies
 * the current page and a fresh sequence number, then enqueues a Retrofit call. Each callback
 * returns early unless it belongs to the newest loadData call, so only the latest response touches
 * the adapter, footer, loading view or loading flag. Page 1 replaces the adapter contents, and
 * later pages append to them.
 */
package com.pelmevex.app247567.activity.My.myforums;

import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app247567.R;
import com.pelmevex.app247567.activity.infoflowmodule.delegateadapter.InfoFlowDelegateAdapter;
import com.qianfanyun.base.BaseFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.module.base.ModuleDivider;
import com.qianfan.module_delegate_adapter.BaseQfDelegateAdapter;

import callback.ApiCallback;

import api.ForumApi;

import retrofit2.Call;

import network.ApiClient;

public class MyReplyForumListFragment extends BaseFragment {
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Set by loadData and the scroll listener, and cleared in onAfter of the newest request; while
     * true, the scroll listener starts no further page load.
     */
    public boolean loading = false;
    /**
     * Page the next loadData call will request; pull-to-refresh resets it to FIRST_PAGE and the
     * scroll listener increments it first.
     */
    public int page = 1;
    public static final int PAGE_SIZE =10;
    public static final int FIRST_PAGE =1;
    /** Numbers each loadData call; a response of an older call is dropped. */
    private int requestSeq;
    public VirtualLayoutManager layoutManager;
    public InfoFlowDelegateAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_reply_forum_list;
    }

    @Override
    public void init() {
        ButterKnife.bind(this.getActivity());
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light, R.color.holo_orange_light, R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Restarting at page 1 makes the success handler clear the adapter before adding,
                // so a refresh replaces the list rather than appending to it.
                page = FIRST_PAGE;
                loadData();
            }
        });

        layoutManager = new VirtualLayoutManager(mContext);
        // Detached children go back to the recycled pool, the same pool that is handed to the
        // adapter below.
        layoutManager.setRecycleChildrenOnDetach(true);
        recyclerView.setLayoutManager(layoutManager);
        if (recyclerView.getItemAnimator() != null)
            recyclerView.getItemAnimator().setChangeDuration(0L);
        adapter = new InfoFlowDelegateAdapter(mContext, recyclerView.getRecycledViewPool(), layoutManager);
        // The divider takes the adapter's sub-adapter list, so it has to be built after the
        // adapter.
        recyclerView.addItemDecoration(new ModuleDivider(mContext, adapter.getAdapters()));
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setNestedScrollingEnabled(false);
        // load the next page once the list has stopped on its last item
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState)
            {
                // At the end means the last visible position plus one equals the item count: with
                // 11 items the last visible position must be 10; the loading check stops a second
                // request for the same page.
                if ((newState == RecyclerView.SCROLL_STATE_IDLE) && ((layoutManager.findLastVisibleItemPosition() + 1) == adapter.getItemCount()) && adapter.canLoadMore() && !loading)
                {
                    loading = true;
                    // Incremented before loadData because loadData reads page into requestPage at
                    // call time.
                    page++;
                    adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_LOADING);
                    loadData();
                }
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // Both retry paths reload whatever page currently holds, after putting the loading view
        // back into its loading state.
        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mLoadingView.showLoading(false);
                loadData();
            }
        });
        mLoadingView.setOnEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mLoadingView.showLoading(false);
                loadData();
            }
        });
        mLoadingView.showLoading(false);
        loadData();
    }

    /**
     * Every call bumps requestSeq, so a slower earlier response is ignored once a newer request,
     * such as a refresh during paging, has been started.
     */
    public void loadData(){
        loading = true;
        final int requestPage = page;
        // The sequence and page are captured as finals so each callback compares and uses the
        // values of its own request, not the fields as they are when it runs.
        final int seq = ++requestSeq;
        ApiClient.getInstance().create(ForumApi.class).getMyReplyForumList(1,requestPage, 0L).enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> baseEntity) {
               // A stale response is dropped whole, including its effect on the footer and loading
               // view.
               if (seq != requestSeq) {
                   return;
               }
               try {
                   if (baseEntity.getRet() == 0) {
                       if (mLoadingView.isShowing()) {
                           mLoadingView.dismissLoadingView();
                       }
                       // Any non-empty top, head or feed list sets the footer to more; a page
                       // where all three are null or empty sets no-more.
                       if ((baseEntity.getData().getTop() != null && baseEntity.getData().getTop().size() > 0) ||
                               (baseEntity.getData().getHead() !=null && baseEntity.getData().getHead().size() > 0) ||
                               (baseEntity.getData().getFeed() !=null &&baseEntity.getData().getFeed().size() > 0)) {
                           adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_MORE);
                       } else {
                           adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_NO_MORE);
                       }
                       // Page 1 clears the adapter with notify before adding, which is what lets a
                       // refresh replace earlier pages.
                       if (requestPage == 1) {
                           adapter.cleanDataWithNotify();
                           adapter.addData(baseEntity.getData());
                       } else {
                           adapter.addData(baseEntity.getData());
                       }
                   } else {
                       adapter.setFooterState(3);
                       // A non-zero ret on page 1 shows the ret code on the full loading view; on
                       // later pages only the footer is marked failed, so items already loaded
                       // stay visible.
                       if (requestPage == 1) {
                           mLoadingView.showRetFailed(false, baseEntity.getRet());
                       }else{
                           adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_FAILED);
                       }
                   }
               }catch (Exception e){
                   e.printStackTrace();
               }
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int errCode) {
                if (seq != requestSeq) {
                    return;
                }
                try {
                    // A transport failure always marks the footer failed, and on page 1 it also
                    // covers the list with the failed state and error code.
                    adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_FAILED);
                    if (requestPage == 1) {
                        mLoadingView.showFailed(errCode);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }


            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> baseEntity, int ret) {

            }

            @Override
            public void onAfter() {
               // Without this check an older request finishing would clear loading while the
               // newest one is still in flight.
               if (seq != requestSeq) {
                   return;
               }
               try{
                   // The null check covers the field being cleared by the binding's unbind before
                   // the response arrives.
                   if (null != swipeRefreshLayout && swipeRefreshLayout.isRefreshing()) {
                       swipeRefreshLayout.setRefreshing(false);
                   }
                   loading = false;
               }catch (Exception e){
                   e.printStackTrace();
               }
            }
        });
    }
}
