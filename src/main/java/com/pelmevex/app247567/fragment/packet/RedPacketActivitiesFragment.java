/*
 * A paged list of red packets with a footer row that shows the paging state. init finds the views,
 * wires the adapter, pull refresh and a scroll pager, registers on the app bus, then requests page
 * 1. requestRedPackets fetches the current page; on success page 1 replaces the rows and later
 * pages append, hasMore follows whether the page was empty, and the footer is set to match. The
 * scroll pager and the footer's retry raise page before a request, and showFailure lowers it again
 * when a later page fails. A LoginEvent reloads from page 1.
 */
package com.pelmevex.app247567.fragment.packet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelmevex.app247567.MyApplication;
import com.pelmevex.app247567.R;
import com.pelmevex.app247567.activity.redpacket.RewardRedPackDetailActivity;
import com.qianfanyun.base.BaseFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.LoginEvent;
import com.qianfanyun.base.entity.my.EnvelopeDetail;
import com.qianfanyun.base.util.ImageDisplayUtil;

import java.util.ArrayList;
import java.util.List;

import api.RedPacketApi;
import butterknife.BindView;
import callback.ApiCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * The activity (reward) red packets the user has received, page by page (redpacket/activity-list);
 * a tap opens the packet's detail (RewardRedPackDetailActivity).
 */
public class RedPacketActivitiesFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    public ActivitiesAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * The page requested last; raised before each later request and lowered by a failed later
     * page.
     */
    public int page = 1;
    /**
     * True from request to onAfter; the scroll pager waits while it is set.
     */
    public boolean loading;
    /**
     * Starts false, so the scroll pager stays off until a reply has returned rows.
     */
    public boolean hasMore;

    public static RedPacketActivitiesFragment newInstance() {
        RedPacketActivitiesFragment fragment = new RedPacketActivitiesFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public int getLayoutId() {
        // The layout must hold views with the ids recyclerView and swipeRefreshLayout.
        return R.layout.layout_recyclerview;
    }

    @Override
    public void init() {
        // No generated _ViewBinding for this class, so the @BindView fields are found here.
        recyclerView = mRootView.findViewById(R.id.recyclerView);
        swipeRefreshLayout = mRootView.findViewById(R.id.swipeRefreshLayout);
        adapter = new ActivitiesAdapter();
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Page 1 makes the reply replace the rows instead of appending.
                page = 1;
                requestRedPackets();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                // Example: 12 rows plus the footer make 13 items; last visible 12 gives 12 + 1 ==
                // 13, so the next page loads.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !loading && hasMore
                        && layoutManager.findLastVisibleItemPosition() + 1 == adapter.getItemCount()) {
                    page++;
                    adapter.setFooterState(ActivitiesAdapter.STATE_LOAD);
                    requestRedPackets();
                }
            }
        });
        if (loadingView != null) {
            loadingView.showLoading(false);
        }
        // Registered in init and released in onDestroy, not when the view goes.
        MyApplication.getBus().register(this);
        requestRedPackets();
    }

    private void requestRedPackets() {
        loading = true;
        ApiClient.getInstance().create(RedPacketApi.class).getActivityRedPacketList(page)
                .enqueue(new ApiCallback<BaseEntity<List<EnvelopeDetail>>>() {
                    @Override
                    public void onAfter() {
                        loading = false;
                        // Only a running spinner is stopped, so a scroll page or a retry leaves
                        // the layout alone.
                        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<List<EnvelopeDetail>>> call, Throwable throwable, int ret) {
                        showFailure(ret);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<List<EnvelopeDetail>> entity, int ret) {
                        // A non-success code is shown like a network failure.
                        showFailure(ret);
                    }

                    @Override
                    public void onSuc(BaseEntity<List<EnvelopeDetail>> entity) {
                        if (loadingView != null) {
                            loadingView.dismissLoadingView();
                        }
                        // Null data becomes an empty list, which counts as the last page.
                        List<EnvelopeDetail> list = entity.getData() == null ? new ArrayList<EnvelopeDetail>() : entity.getData();
                        if (page == 1) {
                            adapter.setData(list);
                        } else {
                            adapter.addData(list);
                        }
                        // Any non-empty page allows another, so the end is only found by an empty
                        // reply: 10 rows gives COMPLETE, 0 gives NOMORE.
                        hasMore = !list.isEmpty();
                        adapter.setFooterState(hasMore ? ActivitiesAdapter.STATE_COMPLETE : ActivitiesAdapter.STATE_NOMORE);
                    }
                });
    }

    private void showFailure(int ret) {
        // Example: page 3 fails, page returns to 2 and the footer shows retry; tapping it raises
        // page to 3 and asks again.
        if (page > 1) {
            // A later page failed: the rows stay, the footer offers a retry of that page.
            page--;
            adapter.setFooterState(ActivitiesAdapter.STATE_ERROR);
            return;
        }
        // First-page failure: the full-screen failed view, whose retry shows loading and asks for
        // page 1.
        if (loadingView != null) {
            loadingView.showFailed(ret);
            loadingView.setOnFailedClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadingView.showLoading(false);
                    requestRedPackets();
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    /**
     * Another user signed in: their packets from the first page.
     */
    public void onEvent(LoginEvent event) {
        // Page 1 makes the reply replace the previous user's rows.
        page = 1;
        requestRedPackets();
    }

    /**
     * One row per red packet (the sender's logo and name, the award, the time, expired or not) and
     * a footer with the paging state.
     */
    public class ActivitiesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Footer states, compared only with each other; the values just have to differ.
         */
        public static final int STATE_LOAD = 1103;
        public static final int STATE_COMPLETE = 1104;
        public static final int STATE_NOMORE = 1105;
        public static final int STATE_ERROR = 1106;
        private static final int VIEW_ITEM = 1;
        private static final int VIEW_FOOTER = 2;

        /**
         * Only the packet rows; the footer is counted in getItemCount but not stored.
         */
        private final List<EnvelopeDetail> items = new ArrayList<>();
        /**
         * Starts at LOAD, so the footer shows its spinner before the first reply.
         */
        private int footerState = STATE_LOAD;

        public void setData(List<EnvelopeDetail> list) {
            items.clear();
            // The rows are copied into the adapter's own list; the caller's list is not kept.
            items.addAll(list);
            notifyDataSetChanged();
        }

        public void addData(List<EnvelopeDetail> list) {
            items.addAll(list);
            notifyDataSetChanged();
        }

        public void setFooterState(int state) {
            footerState = state;
            // The footer is always the last position, so only that row is redrawn.
            notifyItemChanged(getItemCount() - 1);
        }

        @Override
        public int getItemCount() {
            // One extra for the footer: an empty list still shows one item.
            return items.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            return position == getItemCount() - 1 ? VIEW_FOOTER : VIEW_ITEM;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            if (viewType == VIEW_FOOTER) {
                return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_footer, parent, false)) {
                };
            }
            return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_red_packet_share, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            View view = holder.itemView;
            if (getItemViewType(position) == VIEW_FOOTER) {
                ((ProgressBar) view.findViewById(R.id.pro_footer)).setVisibility(footerState == STATE_LOAD ? View.VISIBLE : View.GONE);
                view.findViewById(R.id.tv_footer_loadmore).setVisibility(footerState == STATE_COMPLETE ? View.VISIBLE : View.GONE);
                view.findViewById(R.id.tv_footer_nomore).setVisibility(footerState == STATE_NOMORE ? View.VISIBLE : View.GONE);
                View retry = view.findViewById(R.id.tv_footer_again);
                retry.setVisibility(footerState == STATE_ERROR ? View.VISIBLE : View.GONE);
                // Rebound on every bind; the retry raises page back to the one that failed, since
                // showFailure had lowered it.
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        page++;
                        setFooterState(STATE_LOAD);
                        requestRedPackets();
                    }
                });
                return;
            }
            // position is below items.size() here, because the footer returned above.
            final EnvelopeDetail item = items.get(position);
            ImageDisplayUtil.INSTANCE.loadAvatar((ImageView) view.findViewById(R.id.iv_avatar), item.getBrand_logo());
            // A blank brand name falls back to the app name.
            String name = TextUtils.isEmpty(item.getBrand_name()) ? getString(R.string.app_name) : item.getBrand_name();
            ((TextView) view.findViewById(R.id.tv_title)).setText(name);
            ((TextView) view.findViewById(R.id.tv_time)).setText(item.getTime());
            // A coupon's name wins; otherwise the award name and unit are joined, each null part
            // as "": name "5" with a null unit gives "5".
            String award = item.getAward_coupon() != null ? item.getAward_coupon().getName()
                    : (item.getAward_name() == null ? "" : item.getAward_name())
                    + (item.getAward_name_unit() == null ? "" : item.getAward_name_unit());
            ((TextView) view.findViewById(R.id.tv_money)).setText(award);
            ((TextView) view.findViewById(R.id.tv_status)).setText(item.getStatus() == 7 ? "已过期" : "");
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the detail with this packet and null as the third argument.
                    RewardRedPackDetailActivity.navToActivity(context, item, null);
                }
            });
        }
    }
}
