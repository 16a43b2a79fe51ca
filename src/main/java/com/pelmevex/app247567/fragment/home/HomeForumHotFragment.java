/*
 * Shows a paged feed of forum module data for one tab in a RecyclerView, with pull-to-refresh,
 * scroll-driven paging and a disk cache fallback. init reads the cache and calls loadData. The
 * callbacks of loadData either fill the adapter and advance page and cursor, or show the cached
 * first page when a first-page load fails. Swipe refresh, bottom-tab events and both
 * scroll-to-top-and-refresh methods run cancelAndReset before loadData, so a new first-page
 * request replaces any in-flight one. The flags loadingMore and canLoadMore are shared between
 * those callbacks and the RecyclerViewMoreLoader that asks for the next page.
 */
package com.pelmevex.app247567.fragment.home;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app247567.MyApplication;
import com.pelmevex.app247567.R;
import com.pelmevex.app247567.activity.infoflowmodule.delegateadapter.InfoFlowDelegateAdapter;
import com.pelmevex.app247567.fragment.channel.ChannelFragment;
import com.pelmevex.app247567.util.ValueUtils;
import com.qianfanyun.base.base.fragment.BaseColumnFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.channel.ChannelAuthEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.module.base.ModuleDivider;
import com.qianfanyun.base.wedgit.PreLoader.RecyclerViewMoreLoader;
import com.qianfan.module_delegate_adapter.BaseQfDelegateAdapter;
import com.qianfanyun.skinlibrary.bean.config.FloatEntrance;
import com.qianfanyun.skinlibrary.bean.config.Module;
import com.wangjing.utilslibrary.Logger;

import cache.DataCache;

import callback.ApiCallback;

import service.ModuleService;

import retrofit2.Call;

import network.ApiClient;

import preference.PreferenceHelper;

import loadmore.LoadMoreListener;

import event.ClickBottomTabEvent;

public class HomeForumHotFragment extends BaseColumnFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swipeRefreshLayout;

    public VirtualLayoutManager layoutManager;
    public InfoFlowDelegateAdapter infoFlowAdapter;
    /**
     * Next page number to request. Page 1 replaces the list and the cache, while higher pages
     * append. It is incremented after every successful response except an empty first page.
     */
    public int page = 1;
    /**
     * Paging cursor taken from getCursors in each successful response and sent with the next
     * request. cancelAndReset resets it to "0" together with page.
     */
    public String cursor = "0";
    public DataCache dataCache; // 缓存数据
    /**
     * First page read back from dataCache. renderCachedData shows it when a first-page load fails.
     */
    public ModuleDataEntity.DataEntity cachedData;
    /**
     * Page length that updateFooterState compares a cached feed size against to pick the footer.
     */
    public static final int pageSize = 10;
    /**
     * Call currently in flight, kept so that cancelAndReset can cancel it before a new first-page
     * load.
     */
    public Call<BaseEntity<ModuleDataEntity.DataEntity>> request;
    /**
     * True while a load-more request runs. The more-loader reads it through isLoading, and onAfter
     * clears it.
     */
    public boolean loadingMore;
    /**
     * Stays true until the list first comes to rest after scrolling. The scroll listener then
     * hides the loading view once and clears it.
     */
    public boolean hideSearchBarPending = true;
    /**
     * init replaces this with a per-tab key, so each tab caches its own first page.
     */
    public String cacheKey = "forum_hot_cache_key";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_forum_hot;
    }

    /**
     * Packs the tab id, channel id, in-channel flag and channel auth entity into an arguments
     * Bundle under fixed keys and returns a new fragment carrying them.
     */
    public static HomeForumHotFragment newInstance(int tabId, int channelId, boolean isInChannel, ChannelAuthEntity channelAuth) {
        Bundle bundle = new Bundle();
        bundle.putInt("tab_id", tabId);
        bundle.putInt("channel_id", channelId);
        bundle.putBoolean("is_in_channel", isInChannel);
        bundle.putSerializable("channel_auth", channelAuth);
        HomeForumHotFragment fragment = new HomeForumHotFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void init() {
        // Checked first so that a repeated init does not register the same subscriber twice.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        // Appending tabId keeps tabs from overwriting each other's cache; for example, tab 3 gives
        // forum_hot_cache_key3.
        cacheKey = "forum_hot_cache_key" + tabId;
        loadingView.showLoading(false);
        dataCache = DataCache.get(mContext);
        // The adapter must exist before loadData, since every callback writes footer state or
        // items to infoFlowAdapter.
        initRecyclerView();
        try {
            // An object of another type stored under this key throws ClassCastException and is
            // treated as no cache.
            cachedData = (ModuleDataEntity.DataEntity) dataCache.getAsObject(cacheKey);
        } catch (ClassCastException e) {
            cachedData = null;
            e.printStackTrace();
        }
        loadData();
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in init, so the bus keeps no reference to a destroyed
        // fragment.
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }

    /**
     * Acts only when this fragment sits in a channel and the event flag equals that channel's tag.
     * It then cancels any request, scrolls up and reloads page 1.
     */
    public void onEvent(ClickBottomTabEvent clickBottomTabEvent) {
        String flag = clickBottomTabEvent.getFlag();
        if (isInChannel) {
            if (channelAuthEntity == null) {
                return;
            }
            if (!flag.equals(channelAuthEntity.getTag())) {
                return;
            }
            cancelAndReset();
            scrollToTop();
            loadData();
        }
    }

    @Override
    public void clearCache() {
        // dataCache is null before init has run, and then there is nothing to remove.
        if (dataCache != null) {
            dataCache.remove(cacheKey);
        }
    }

    /**
     * Requests the page given by page and cursor for this tab and channel, passing the saved city
     * name (empty if none) and the extra value from ValueUtils. The callbacks below decide whether
     * the result replaces the list, extends it or falls back to cached data.
     */
    private void loadData() {
        String selectCityName = PreferenceHelper.getInstance().getString("select_name", "");
        request = ApiClient.getInstance().create(ModuleService.class).getForumHotData(tabId, channelId, page, cursor, selectCityName, ValueUtils.Companion.getExtraValue());
        request.enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onAfter() {
                // Runs after every outcome: it stops the refresh spinner, frees the load-more
                // guard and calls onLoadFinished. Errors here are only logged.
                try {
                    if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    loadingMore = false;
                    onLoadFinished();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable throwable, int ret) {
                // This code returns before any UI change, leaving the list, footer and loading
                // view as they are.
                if (ret == 1002) { // 过滤本次
                    return;
                }
                try {
                    // A failed first page rereads the cache from disk. With nothing cached, the
                    // full-screen failure view offers a retry; otherwise the cached page is shown.
                    // A failed later page only marks the footer failed and keeps the items already
                    // loaded.
                    if (page == 1) {
                        cachedData = (ModuleDataEntity.DataEntity) dataCache.getAsObject(cacheKey);
                        if (cachedData == null) {
                            loadingView.showFailed(false, ret);
                            loadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Retry shows the spinner and requests the same page and
                                    // cursor again, since the failure changed neither.
                                    loadingView.showLoading(false);
                                    loadData();
                                }
                            });
                        } else {
                            renderCachedData();
                        }
                    } else {
                        infoFlowAdapter.setFooterState(BaseQfDelegateAdapter.FOOTER_FAILED);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> baseEntity, int ret) {
                try {
                    // Code 1211 shows a fixed string resource instead of using the cache fallback
                    // or footer state.
                    if (ret == 1211) {
                        loadingView.showErrorMessage(getString(R.string.pai_topic_error), false);
                    } else {
                        // Any other code marks the footer failed and, for the first page, uses the
                        // same cache fallback as onFail.
                        infoFlowAdapter.setFooterState(BaseQfDelegateAdapter.FOOTER_FAILED);
                        if (page == 1) {
                            cachedData = (ModuleDataEntity.DataEntity) dataCache.getAsObject(cacheKey);
                            if (cachedData == null) {
                                loadingView.showFailed(false, baseEntity.getRet());
                                loadingView.setOnFailedClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        loadingView.showLoading(false);
                                        loadData();
                                    }
                                });
                            } else {
                                renderCachedData();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> baseEntity) {
                try {
                    // Success needs ret 0 and non-null data; anything else falls through to the
                    // failure branch below.
                    if (baseEntity.getRet() == 0 && baseEntity.getData() != null) {
                        // hasModuleData decides whether paging continues. True sets the footer to
                        // more and lets the more-loader fire; false ends paging.
                        if (baseEntity.getData().hasModuleData()) {
                            infoFlowAdapter.setFooterState(BaseQfDelegateAdapter.FOOTER_MORE);
                            canLoadMore = true;
                        } else {
                            infoFlowAdapter.setFooterState(BaseQfDelegateAdapter.FOOTER_NO_MORE);
                            canLoadMore = false;
                        }
                        if (page == 1) {
                            handleFirstPageData(baseEntity.getData());
                            // An empty first page shows the empty view, or only hides the loading
                            // view when it sits in a channel whose parent handles refresh.
                            // Returning here skips caching and leaves page at 1.
                            if (!baseEntity.getData().hasModuleData()) {
                                if (isInChannel) {
                                    if (!ChannelFragment.isParentRefreshEnabled(HomeForumHotFragment.this)) {
                                        loadingView.showEmpty(false);
                                    } else {
                                        loadingView.dismissLoadingView();
                                    }
                                } else {
                                    loadingView.showEmpty(false);
                                }
                                return;
                            }
                            // Clearing drops items from an earlier refresh. The fresh first page
                            // is cached before it is shown, so a later failure can show it.
                            infoFlowAdapter.cleanDataWithNotify();
                            dataCache.put(cacheKey, baseEntity.getData());
                            infoFlowAdapter.setData(baseEntity.getData());
                        } else {
                            // Later pages append to what is already shown.
                            infoFlowAdapter.addData(baseEntity.getData());
                        }
                        // The loading view hides 200 ms later through the fragment's handler, not
                        // at once.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loadingView.dismissLoadingView();
                            }
                        }, 200);
                        // After page 1 succeeds, for example, the next load asks for page 2 with
                        // the server's cursor.
                        cursor = baseEntity.getData().getCursors();
                        page++;
                    } else {
                        infoFlowAdapter.setFooterState(BaseQfDelegateAdapter.FOOTER_FAILED);
                        if (page == 1) {
                            cachedData = (ModuleDataEntity.DataEntity) dataCache.getAsObject(cacheKey);
                            if (cachedData == null) {
                                loadingView.showFailed(false, baseEntity.getRet());
                                loadingView.setOnFailedClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        loadingView.showLoading(false);
                                        loadData();
                                    }
                                });
                            } else {
                                renderCachedData();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Replaces the list with cachedData and sets the footer from its feed size. Every caller makes
     * sure cachedData is non-null first.
     */
    private void renderCachedData() {
        loadingView.dismissLoadingView();
        infoFlowAdapter.cleanDataWithNotify();
        infoFlowAdapter.addData(cachedData);
        updateFooterState(cachedData.getFeed().size());// 更新底部状态
    }

    private void initRecyclerView() {
        layoutManager = new VirtualLayoutManager(mContext);
        // Children are recycled when the view detaches, so their views go back to the pool that
        // the adapter shares through getRecycledViewPool.
        layoutManager.setRecycleChildrenOnDetach(true);
        recyclerView.setLayoutManager(layoutManager);

        infoFlowAdapter = new InfoFlowDelegateAdapter(mContext, recyclerView.getRecycledViewPool(), layoutManager);
        recyclerView.setAdapter(infoFlowAdapter);
        recyclerView.addItemDecoration(new ModuleDivider(mContext, infoFlowAdapter.getAdapters()));
        if (recyclerView.getItemAnimator() != null) {
            // A zero change duration makes item updates redraw without the default change
            // animation.
            recyclerView.getItemAnimator().setChangeDuration(0);
        }

        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light,
                R.color.holo_orange_light, R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //刷新获取最新数据，因为刷新会加载第一页，所以这里page从1开始
                cancelAndReset();
                loadData();
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public int lastVisiblePosition;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Only the first idle state acts, because the flag is then cleared. It hides the
                // loading view and logs once.
                if (hideSearchBarPending && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    loadingView.dismissLoadingView();
                    hideSearchBarPending = false;
                    Logger.e("ForumFragment", "hideSearchBarScrollStateChanged");
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                // Outside a channel, pull-to-refresh is allowed only while the first item is fully
                // visible, that is, when the list is at its top.
                if (!isInChannel) {
                    swipeRefreshLayout.setEnabled(layoutManager.findFirstCompletelyVisibleItemPosition() == 0);
                }
            }
        });

        if (isInChannel) {
            // Inside a channel, this fragment's own refresh is turned off when the parent's
            // refresh is enabled, so only one of them handles the pull.
            swipeRefreshLayout.setEnabled(!ChannelFragment.isParentRefreshEnabled(HomeForumHotFragment.this));
        }

        // Listener for the scroll-driven loader. isLoading and hasMore expose loadingMore and
        // canLoadMore, which the loadData callbacks maintain, and onLoadMore requests the next
        // page.
        RecyclerViewMoreLoader moreLoader = new RecyclerViewMoreLoader(new LoadMoreListener() {
            @Override
            public boolean isLoading() {
                return loadingMore;
            }

            @Override
            public int getPreloadCount() {
                return 4;
            }

            @Override
            public boolean isLoadMoreEnabled() {
                return true;
            }

            @Override
            public boolean hasMore() {
                return canLoadMore;
            }

            @Override
            public void onLoadMore() {
                // Set before the request so that isLoading reports true until onAfter clears it.
                loadingMore = true;
                infoFlowAdapter.setFooterState(BaseQfDelegateAdapter.FOOTER_LOADING);
                loadData();
            }
        });
        recyclerView.addOnScrollListener(moreLoader);
    }

    /**
     * Returns paging to the first page and cancels any in-flight call before a new first-page load
     * is issued.
     */
    private void cancelAndReset() {
        page = 1;
        cursor = "0";
        if (request != null) {
            request.cancel();
        }
    }

    public void scrollToTop() {
        if (null != recyclerView) {
            // Far down the list, it first jumps to position 5 so the smooth scroll covers only a
            // few items; for example, from item 40 it jumps to 5 and then glides to 0.
            if (layoutManager.findFirstVisibleItemPosition() > 5) {
                recyclerView.scrollToPosition(5);
            }
            recyclerView.smoothScrollToPosition(0);
        }
    }

    /**
     * Negative counts match neither branch and leave the footer as it is.
     */
    private void updateFooterState(int feedsCount) {
        // For example, 10 or more cached items give footer FOOTER_MORE, and 0 to 9 give FOOTER_NO_MORE.
        if (feedsCount >= pageSize) {
            infoFlowAdapter.setFooterState(BaseQfDelegateAdapter.FOOTER_MORE);
        } else if (feedsCount >= 0 && feedsCount < pageSize) {
            infoFlowAdapter.setFooterState(BaseQfDelegateAdapter.FOOTER_NO_MORE);
        }
    }

    @Override
    public View getTopView() {
        return null;
    }

    @Override
    public String getColumnTitle() {
        return columnTitle;
    }

    @Override
    public void scrollToTopAndRefresh() {
        try {
            if (null != recyclerView) {
                // Beyond item 20, it first jumps to 20 and then jumps straight to 0 without
                // animation.
                if (layoutManager.findFirstVisibleItemPosition() > 20) {
                    recyclerView.scrollToPosition(20);
                }

                recyclerView.scrollToPosition(0);
                // The refreshing check stops repeated calls from queuing several delayed reloads.
                if (!swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(true);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            cancelAndReset();
                            loadData();
                        }
                    }, 1000); // 延时1s 显示出刷新
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void smoothScrollToTopAndRefresh() {
        try {
            scrollToTop();
            // The reload then follows the same delayed path as scrollToTopAndRefresh.
            recyclerView.smoothScrollToPosition(0);
            if (!swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(true);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        cancelAndReset();
                        loadData();
                    }
                }, 1000); // 延时1s 显示出刷新
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void refreshConfig() {
        super.refreshConfig();
    }

    @Override
    public void setModule(Module module) {
        //未实现
    }

    @Override
    public int getContentHeight() {
        // Returns 0 while the view is not bound, for example after the binding's unbind has
        // cleared the field.
        if (swipeRefreshLayout == null) {
            return 0;
        }
        return swipeRefreshLayout.getMeasuredHeight();
    }

    @Override
    public FloatEntrance getFloatEntrance() {
        return floatEntrance;
    }

    /**
     * Used only for the delayed dismiss in onSuc. Posted runnables run directly, and the callback
     * returning false leaves any other message to the Handler's own handleMessage.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            return false;
        }
    });


    /**
     * Starts true so that load-more may run before any response. onSuc then sets it from
     * hasModuleData.
     */
    public boolean canLoadMore = true;
}
