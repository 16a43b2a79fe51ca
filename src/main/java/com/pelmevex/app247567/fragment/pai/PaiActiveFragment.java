/*
 * Shows an active list for one tab in a pull-to-refresh recycler view, built lazily when the base
 * fragment calls lazyInit. requestActiveList asks the API for the page the recycler view holds and
 * the tab id read from the arguments, then hands the result or the failure code to the recycler
 * view. Pull-to-refresh, load-more and scrollToTopAndRefresh all go through that same request. The
 * fragment registers on the application bus in lazyInit and unregisters in onDestroy, receiving
 * follow-status events in between.
 */
package com.pelmevex.app247567.fragment.pai;

import android.os.Bundle;
import android.os.Handler;

import butterknife.BindView;

import com.pelmevex.app247567.MyApplication;
import com.pelmevex.app247567.R;
import com.pelmevex.app247567.fragment.pai.adapter.Pai24hActiveAdapter;
import com.pelmevex.app247567.fragment.pai.adapter.PaiActiveDeletgateAdapter;
import com.pelmevex.app247567.wedgit.QfPullRefreshRecycleView;
import com.qianfanyun.base.base.fragment.BaseLazyFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.wangjing.utilslibrary.Logger;

import callback.ApiCallback;

import api.NearbyApi;

import retrofit2.Call;

import event.ProfileFollowEvent;

import network.ApiClient;

public class PaiActiveFragment extends BaseLazyFragment {

    /**
     * Tab id sent with each request. It is read from the "tab_id" argument in lazyInit before the
     * first request.
     */
    public int tabId = 0;

    /**
     * Stores tabId under "tab_id", the key lazyInit reads back.
     */
    public static PaiActiveFragment newInstance(int tabId) {

        Bundle args = new Bundle();
        PaiActiveFragment fragment = new PaiActiveFragment();
        args.putInt("tab_id",tabId);
        fragment.setArguments(args);
        return fragment;
    }
    @BindView(R.id.recyclerView)
    QfPullRefreshRecycleView recyclerView;
    public PaiActiveDeletgateAdapter delegateAdapter;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_pai24hactive;
    }

    @Override
    public void lazyInit() {
        MyApplication.getBus().register(this);
        initRecyclerView();
        // Read before requestActiveList, which sends tabId; until here tabId holds 0.
        tabId = getArguments().getInt("tab_id");
        loadingView.showLoading(false);
        requestActiveList();

    }

    private void requestActiveList() {
        // The page comes from recyclerView.getmPage(), not from a field here, so the recycler view
        // owns paging.
        ApiClient.getInstance().create(NearbyApi.class).getActiveList(recyclerView.getmPage(), tabId).enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onAfter() {
                // Runs after each outcome to end the refresh or load-more indicator.
                recyclerView.finishRefresh();
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int ret) {
                recyclerView.onRequestFailed(ret);
            }

            // A reply with another return code dismisses the loading view and is passed on as a
            // failure with that code.
            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> dataEntityBaseEntity, int ret) {
                loadingView.dismissLoadingView();
                recyclerView.onRequestFailed(ret);
            }

            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> dataEntityBaseEntity) {
                loadingView.dismissLoadingView();
                recyclerView.onRequestSuccess(dataEntityBaseEntity);

            }
        });
    }


    @Override
    public void init() {

    }

    private void initRecyclerView() {
        // A zero change duration stops item change animations when an item is updated in place.
        if (null != recyclerView.getRecycleView().getItemAnimator()) {
            recyclerView.getRecycleView().getItemAnimator().setChangeDuration(0);
        }
        // The adapter shares the recycler view's view pool and layout manager.
        delegateAdapter = new PaiActiveDeletgateAdapter(getActivity(), recyclerView.getRecycleView().getRecycledViewPool(), recyclerView.getmLayoutManager());
        recyclerView.bindAdapter(delegateAdapter);
        recyclerView.setOnRefreshOrLoadMoreListener(new QfPullRefreshRecycleView.OnRefreshOrLoadMoreListener() {
            @Override
            public void refrishOrLoadMore(int mPage) {
                requestActiveList();
            }
        });

        recyclerView.setLoadingView(loadingView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    public Pai24hActiveAdapter active24hAdapter;
    @Override
    public void scrollToTopAndRefresh() {
        if(null != recyclerView){
            // Beyond position 20, the list jumps to 20 first so the smooth scroll covers at most
            // 20 items. From position 150 it jumps to 20 and then glides to 0.
            if(recyclerView.getmLayoutManager().findFirstVisibleItemPosition() > 20){
                recyclerView.getRecycleView().scrollToPosition(20);
            }
            recyclerView.getRecycleView().smoothScrollToPosition(0);
            recyclerView.setRefreshing(true);
            // After a one-second delay, paging is reset and the list is refetched from the start.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (null != active24hAdapter) {
                        active24hAdapter.setLoadingState(5);
                    }
                    recyclerView.resetPage();
                    requestActiveList();
                }
            }, 1000);
        }
    }
    /**
     * Logs each follow event. The adapter is updated only when the follow succeeded and the
     * adapter is set.
     */
    public void onEventMainThread(ProfileFollowEvent event) {
        Logger.e("onEventMainThread", "24 active: "+event.isSuccess() );
        if (event.isSuccess() && null != active24hAdapter) {
            active24hAdapter.updateFollowStatus(event.getUserId(),event.getFollowState());
        }

    }

}
