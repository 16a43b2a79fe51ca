/*
 * Lists the posts the current user has published, one page at a time, optionally limited to one
 * month. Several triggers feed into loadData: init when logged in, pull-to-refresh (which drops
 * the month filter), the month picker, scrolling to the end for the next page, the loading view's
 * retry taps, and bus events for login, logout and reload. loadData captures page and selectedDate
 * when it sends a request and ignores any reply whose captured values no longer match, so only the
 * newest request updates the screen. Page 1 replaces the adapter's data and later pages append to
 * it, while the footer state reports whether more can be loaded.
 */
package com.pelmevex.app247567.activity.My.myforums;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import event.ReloadEvent;

import butterknife.BindView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app247567.MyApplication;
import com.pelmevex.app247567.R;
import com.pelmevex.app247567.activity.infoflowmodule.delegateadapter.InfoFlowDelegateAdapter;
import com.pelmevex.app247567.util.LinkRouter;
import com.pelmevex.app247567.util.AgreementLinks;
import com.qianfanyun.base.BaseFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.LoginEvent;
import com.qianfanyun.base.entity.event.LoginOutEvent;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.module.base.ModuleDivider;
import com.qianfan.module_delegate_adapter.BaseQfDelegateAdapter;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;

import java.text.SimpleDateFormat;

import picker.DatePickerDialog;

import callback.ApiCallback;

import api.ForumApi;

import retrofit2.Call;

import network.ApiClient;

import account.LoginManager;

import timeutil.DateUtil;

public class MyPublishForumListFragment extends BaseFragment {
    @BindView(R.id.tv_date_select_tie)
    TextView tvDate;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    public VirtualLayoutManager layoutManager;
    public InfoFlowDelegateAdapter adapter;

    public DatePickerDialog datePicker;

    // selected month in seconds; 0 means no month filter
    public long selectedDate;
    /**
     * Set at the start of each request and by the scroll trigger, and cleared in onAfter only for
     * the current request. It stops the scroll listener from asking for the next page again while
     * one is in flight.
     */
    public boolean loading = false;
    /**
     * Starts at 1. Every refresh path resets it to 1, and only the scroll listener increments it.
     */
    public int page = 1;
    public boolean refreshEnabled = true;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_publish_forum_list;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init, so the destroyed fragment gets no more onEvent
        // calls.
        MyApplication.getBus().unregister(this);
    }

    @Override
    public void refreshData() {
        page = 1;
        loadData();
    }

    @Override
    public void init() {
        // Registering lets the three onEvent methods below receive login, logout and reload
        // events.
        MyApplication.getBus().register(this);
        // The label shows the current year and month even though selectedDate is 0, so the first
        // load is not filtered by month.
        tvDate.setText(DateUtil.getCurrentYear() + "/" + DateUtil.getCurrentMonth());
        tvDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (datePicker == null) {
                    datePicker = new DatePickerDialog(getActivity());
                }
                // Passing selectedDate makes the picker open on the month chosen last, or on 0
                // before any choice.
                datePicker.showPicker(selectedDate, true, new DatePickerDialog.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(String date) {
                        // An empty result leaves the filter, the label and the list unchanged.
                        if (TextUtils.isEmpty(date)) {
                            return;
                        }
                        // Keeps the text before the last dash and shows its dashes as slashes.
                        String dstr = date.substring(0, date.lastIndexOf("-"));
                        tvDate.setText("" + dstr.replace("-", "/"));
                        // The string is parsed with the pattern yyyy-MM, and dividing the
                        // milliseconds by 1000 gives the seconds that selectedDate holds.
                        selectedDate = DateUtil.parseTime(date, new SimpleDateFormat("yyyy-MM")) / 1000;
                        // A new month restarts paging, so the reply replaces the list instead of
                        // appending to it.
                        page = 1;
                        loadData();
                    }
                });
            }
        });
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright,
                R.color.holo_green_light, R.color.holo_orange_light,
                R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh drops the month filter and resets the label to the current month
                // before reloading page 1.
                selectedDate = 0;
                tvDate.setText(DateUtil.getCurrentYear() + "/" + DateUtil.getCurrentMonth());
                page = 1;
                loadData();
            }
        });
        layoutManager = new VirtualLayoutManager(mContext);
        layoutManager.setRecycleChildrenOnDetach(true);
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        if (itemAnimator != null) {
            itemAnimator.setChangeDuration(0);
        }
        adapter = new InfoFlowDelegateAdapter(mContext, recyclerView.getRecycledViewPool(), layoutManager);
        // The divider needs the adapter's sub-adapters, so it has to be built after the adapter.
        recyclerView.addItemDecoration(new ModuleDivider(mContext, adapter.getAdapters()));
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Fires when scrolling stops with the last item visible. For example, with 20
                // items and last visible index 19, 19 + 1 == 20 passes.
                if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                        layoutManager.findLastVisibleItemPosition() + 1 == adapter.getItemCount()) {
                    if (adapter.canLoadMore() && !loading) {
                        loading = true;
                        // page is advanced before loadData so the request asks for the next page,
                        // and loading blocks repeat triggers until onAfter runs.
                        page++;
                        adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_LOADING);
                        loadData();
                    }
                }
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(final RecyclerView recyclerView, int dx, int dy) {
                if (refreshEnabled) {
                    swipeRefreshLayout.setEnabled(!recyclerView.canScrollVertically(-1));
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // Both retry listeners keep the current page, so a failed first load is requested again as
        // is.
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
        swipeRefreshLayout.setEnabled(refreshEnabled);

        // Starts the first load only when a user is logged in; otherwise shows a login prompt.
        loadDataIfLoggedIn();
    }

    public void loadDataIfLoggedIn() {
        if (LoginManager.getInstance().isLoggedIn()) {
            page = 1;
            loadData();
        } else {
            // Here the empty-click listener is replaced so that a tap opens login instead of
            // retrying. onEvent(LoginEvent) puts the retry listener back.
            mLoadingView.showLoginRequired(ConfigHelper.getGoLoginDrawable(mContext), getResources().getString(R.string.pai_friend_dynamic_not_loading), false);
            mLoadingView.setOnEmptyClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AgreementLinks.gotoLogin(mContext);
                }
            });
        }
    }

    /**
     * Restores the retry listener that the logged-out branch replaced, then loads page 1.
     */
    public void onEvent(LoginEvent event) {
        mLoadingView.setOnEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mLoadingView.showLoading(false);
                loadData();
            }
        });
        page = 1;
        loadData();
    }

    /**
     * Runs the login check again, which shows the login prompt when no user is logged in.
     */
    public void onEvent(LoginOutEvent event) {
        loadDataIfLoggedIn();
    }

    public void onEvent(ReloadEvent reloadEvent) {
        page = 1;
        loadData();
    }

    public void loadData() {
        loading = true;
        // These captured values are compared in every callback. For example, if page 2 is in
        // flight and a pull-to-refresh sets page to 1, the page 2 reply has reqPage 2 != 1 and is
        // dropped. The refresh's own onAfter then clears loading.
        final int reqPage = page;
        final long reqDate = selectedDate;
        ApiClient.getInstance().create(ForumApi.class).getMyPublishForumList(0, page, selectedDate).enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onAfter() {
                try {
                    if (reqPage != page || reqDate != selectedDate) {
                        return;
                    }
                    // The null check matters because unbinding the fragment's views sets
                    // swipeRefreshLayout to null.
                    if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    loading = false;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> data) {
                // Exceptions are caught and printed, so a reply missing its data field leaves the
                // screen unchanged instead of crashing.
                try {
                    if (reqPage != page || reqDate != selectedDate) {
                        return;
                    }
                    // A ret of 0 means success. Any other value goes to the error branch below.
                    if (data.getRet() == 0) {
                        mLoadingView.dismissLoading();
                        // Footer state FOOTER_NO_MORE is set only when top, head and feed are all null or
                        // empty. Any non-empty section gives FOOTER_MORE.
                        if (null == data.getData().getTop() || data.getData().getTop().size() <= 0) {
                            if (null == data.getData().getHead() || data.getData().getHead().size() <= 0) {
                                if (null == data.getData().getFeed() || data.getData().getFeed().size() <= 0) {
                                    adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_NO_MORE);
                                    // The full-screen empty state appears only for an unfiltered
                                    // first page. A month with no posts just shows the no-more
                                    // footer over a cleared list.
                                    if (page == 1 && selectedDate == 0) {
                                        mLoadingView.showEmpty("空空如也~还没发过贴哦~", false);
                                        // The publish button depends on refreshEnabled, so hosts
                                        // that turn refresh off also get no publish shortcut.
                                        if (refreshEnabled) {
                                            mLoadingView.showPublishButton();
                                            mLoadingView.getBtn_goto_publish().setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    LinkRouter.gotoPublish(mContext, 0);
                                                }
                                            });
                                        }
                                    }
                                } else {
                                    adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_MORE);
                                }
                            } else {
                                adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_MORE);
                            }
                        } else {
                            adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_MORE);
                        }
                        // Page 1 clears the old items even when the reply is empty, so a filtered
                        // empty month shows an empty list.
                        if (page == 1) {
                            adapter.cleanDataWithNotify();
                            adapter.addData(data.getData());
                        } else {
                            adapter.addData(data.getData());
                        }
                    } else {
                        adapter.setFooterState(3);
                        // A non-zero ret on page 1 shows a full-screen error with that code. Later
                        // pages only mark the footer as failed.
                        if (page == 1) {
                            mLoadingView.showRetFailed(false, data.getRet());
                        }else {
                            adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_FAILED);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int errorType) {
                try {
                    if (reqPage != page || reqDate != selectedDate) {
                        return;
                    }
                    // A network failure always marks the footer as failed, and on page 1 it also
                    // shows a full-screen network error.
                    adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_FAILED);
                    if (page == 1) {
                        mLoadingView.showNetworkFailed(errorType);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> data, int code) {
            }
        });
    }

    /**
     * Only stores the flag. init, the scroll listener and the empty state read it later.
     */
    public void setRefreshEnabled(boolean refreshEnabled) {
        this.refreshEnabled = refreshEnabled;
    }
}
