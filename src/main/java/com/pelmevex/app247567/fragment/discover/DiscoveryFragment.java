/*
 * Shows a home-tab feed of content modules in a RecyclerView, loaded from DiscoverService, with a
 * MainTabBar on top. init registers the fragment on the app event bus, shows the loading view,
 * wires the list, refresh controls and retry clicks in initViews, and then makes the first
 * request. Every reload ends in requestData: pull-to-refresh, login and logout events, a double
 * tap on the tab bar, a failed or empty retry click, and the scroll-to-top calls. On ret 0 its
 * callback replaces the adapter's content; otherwise it shows the failed state with the code. The
 * bus registration made in init is undone in onDestroy.
 */
package com.pelmevex.app247567.fragment.discover;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app247567.MyApplication;
import com.pelmevex.app247567.R;
import com.pelmevex.app247567.activity.infoflowmodule.delegateadapter.InfoFlowDelegateAdapter;
import com.pelmevex.app247567.activity.photo.CaptureActivity;
import com.pelmevex.app247567.wedgit.QFSwipeRefreshLayout;
import com.qianfanyun.base.base.fragment.BaseHomeFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.cmd.UpdateUserInfoEvent;
import com.qianfanyun.base.entity.event.LoginEvent;
import com.qianfanyun.base.entity.event.LoginOutEvent;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.module.base.ModuleDivider;
import com.qianfanyun.base.wedgit.LoadingView;
import com.qianfanyun.base.wedgit.MainTabBar.MainTabBar;
import com.qianfanyun.skinlibrary.bean.config.Module;

import api.DiscoverService;

import callback.ApiCallback;

import listener.DoubleTapListener;

import network.ApiClient;

import permission.PermissionManager;

import retrofit2.Call;

public class DiscoveryFragment extends BaseHomeFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swiperefreshlayout)
    QFSwipeRefreshLayout swipeRefreshLayout;
    /**
     * Created in initViews and shared by the RecyclerView, the adapter and the scroll listener.
     */
    public VirtualLayoutManager layoutManager;
    /**
     * Stays null until initViews runs, so login and logout events that arrive earlier do not
     * reload anything.
     */
    public SwipeRefreshLayout.OnRefreshListener refreshListener;
    /**
     * onSuc writes into this adapter, so requestData must not run before initViews has created it.
     */
    public InfoFlowDelegateAdapter adapter;
    @BindView(R.id.mainTabBar)
    MainTabBar mainTabBar;

    /**
     * The bundle is stored as the fragment's arguments; this class never reads them.
     */
    public static DiscoveryFragment newInstance(Bundle bundle) {
        DiscoveryFragment fragment = new DiscoveryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_discovery;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init so the bus stops delivering events to a destroyed
        // fragment.
        MyApplication.getBus().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * A user-info update only redraws the tab bar; it does not reload the feed.
     */
    public void onEvent(UpdateUserInfoEvent event) {
        refreshTabBar();
    }

    /**
     * After login the feed is reloaded behind the loading overlay, through the same listener that
     * pull-to-refresh uses.
     */
    public void onEventMainThread(LoginEvent event) {
        if (refreshListener != null) {
            loadingView.showLoading(true);
            refreshListener.onRefresh();
        }
    }

    public void onEventMainThread(LoginOutEvent event) {
        // Logout redraws the tab bar first, then reloads the feed the same way a login does.
        refreshTabBar();
        if (refreshListener != null) {
            loadingView.showLoading(true);
            refreshListener.onRefresh();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for any other request code are left to the superclass.
        if (requestCode == 125) {
            // PermissionManager is told the request finished before the outcome is checked, so it
            // is notified for both grant and denial.
            PermissionManager.INSTANCE.onRequestFinished();
            // Only the first permission's result decides the outcome; an empty result array counts
            // as denied and shows a short toast.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(getContext(), CaptureActivity.class);
                intent.putExtra("type", 0);
                startActivity(intent);
            } else {
                Toast.makeText(getActivity(), "没有权限无法进行操作哦", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redrawn on every resume so the tab bar shows current user info after returning from
        // other screens.
        refreshTabBar();
    }

    @Override
    public void onSelected() {

    }

    @Override
    public void init() {
        // Registration happens here, so onDestroy's unregister assumes init has run.
        ButterKnife.bind(getActivity());
        MyApplication.getBus().register(this);
        try {
            // A loading view is created only when the base class has not already supplied one; any
            // exception here is printed and setup carries on.
            if (loadingView == null)
                loadingView = new LoadingView(getActivity());
            loadingView.showLoading(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // initViews must come before requestData: it creates the adapter that onSuc fills and
        // attaches the retry listeners to the loading view.
        initViews();
        refreshTabBar();
        requestData();
    }

    private void requestData() {
        // The call is enqueued, so this returns at once and the results arrive later through the
        // callback methods below.
        ApiClient.getInstance().create(DiscoverService.class).getDiscoverData().enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onAfter() {
                try {
                    // Stops the pull-to-refresh spinner if it is running; the null check covers
                    // views that are no longer bound.
                    if (null != swipeRefreshLayout && swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable e, int code) {
                // The failed state shows the code passed in; a click on it retries through the
                // listener set in initViews.
                loadingView.showFailed(true, code);
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> data, int ret) {
                // The code shown comes from data.getRet(), not from the ret argument.
                loadingView.showFailed(true, data.getRet());
            }

            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> data) {
                try {
                    // A ret of 0 is treated as success and any other value as failure, even inside
                    // onSuc.
                    if (0 == data.getRet()) {
                        if (loadingView.isShowing()) {
                            loadingView.dismiss();
                        }
                        // The adapter is cleared before new data is added, so a refresh replaces
                        // the list instead of appending to it.
                        adapter.cleanDataWithNotify();
                        adapter.addData(data.getData());
                    } else {
                        loadingView.showFailed(true, data.getRet());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onUnselected() {

    }

    private void refreshTabBar() {
        // It is called from onResume and from bus events, which can come when the tab bar is not
        // bound.
        if (mainTabBar != null) {
            mainTabBar.refreshUserInfo();
        }
    }

    @Override
    public void scrollToTopAndRefresh() {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
            // If a refresh is already running, nothing happens, so repeated double taps do not
            // queue extra requests.
            if (!swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(true);
                // The request is posted 1000 ms after the spinner starts and the list jumps to
                // position 0.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        requestData();
                    }
                }, 1000L);
            }
        }
    }

    private void initViews() {
        layoutManager = new VirtualLayoutManager(context);
        // Child views are recycled when the layout manager is detached from the RecyclerView.
        layoutManager.setRecycleChildrenOnDetach(true);
        refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestData();
            }
        };
        // The adapter is given the RecyclerView's view pool and the layout manager, and the
        // divider is built from its sub-adapters.
        adapter = new InfoFlowDelegateAdapter(context, recyclerView.getRecycledViewPool(), layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new ModuleDivider(context, adapter.getAdapters()));
        if (recyclerView.getItemAnimator() != null) {
            recyclerView.getItemAnimator().setChangeDuration(0);
        }
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setNestedScrollingEnabled(false);
        // The refresh spinner cycles through these four colors.
        this.swipeRefreshLayout.setColorSchemeResources(new int[]{R.color.holo_blue_bright, R.color.holo_green_light, R.color.holo_orange_light, R.color.holo_red_light});
        this.swipeRefreshLayout.setOnRefreshListener(this.refreshListener);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public int lastVisiblePosition;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Updated on every scroll event with the last visible position from the layout
                // manager.
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            }
        });
        // A double tap on the tab bar scrolls to the top and refreshes through
        // scrollToTopAndRefresh.
        mainTabBar.setOnDoubleClickListener(new DoubleTapListener() {
            @Override
            public void onDoubleTap() {
                scrollToTopAndRefresh();
            }
        });
        // A tap on the failed view and a tap on the empty view both show the loading state again
        // and repeat the request.
        loadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingView.showLoading(true);
                requestData();
            }
        });
        loadingView.setOnEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingView.showLoading(true);
                requestData();
            }
        });
    }


    @Override
    public void applyModule(Module module) {
        // The module is passed on only while the tab bar is bound; otherwise the call does
        // nothing.
        if (mainTabBar != null) {
            mainTabBar.setModule(module);
        }
    }

    @Override
    public void smoothScrollToTopAndRefresh() {
        // Returns early if either view is unbound, unlike scrollToTopAndRefresh, which checks only
        // recyclerView.
        if ((recyclerView == null) || (swipeRefreshLayout == null)) {
            return;
        }
        // An animated scroll; otherwise it follows scrollToTopAndRefresh, with the same 1000 ms
        // delay and the same skip when a refresh is already running.
        recyclerView.smoothScrollToPosition(0);
        if (!swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(true);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    requestData();
                }
            }, 1000L);
        }
    }
}
