/*
 * Shows one kind of wallet record as a list paged from 1. init reads the kind, builds the list and
 * asks for page 1. Scrolling to the end asks for the next page, and a swipe asks for page 1 again.
 * requestRecords replaces or appends rows according to the page. The fields page, loading and
 * hasMore are shared by the scroll listener, the retry handler and the callbacks. Subclasses
 * change only the title and the server call, through getRecordsTitle and createRecordsCall.
 */
package com.pelmevex.app247567.activity.My.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelmevex.app247567.R;
import com.pelmevex.app247567.entity.my.MyRewardBalanceEntity;
import com.pelmevex.app247567.fragment.adapter.MyRewardBalanceAdapter;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;

import java.util.ArrayList;
import java.util.List;

import api.PermissionUtil;
import callback.ApiCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * The wallet's records of one kind ("type": 0 balance, 1 reward coins, 2 gold, named "gold_name"),
 * page by page from the server (wallet/records).
 */
public class MyAssetDetailActivity extends BaseActivity {

    /**
     * The kind is sent to the server as is, and an intent without "type" falls back to
     * TYPE_BALANCE.
     */
    public static final int TYPE_BALANCE = 0;
    public static final int TYPE_REWARD_COIN = 1;
    public static final int TYPE_GOLD = 2;

    public Toolbar toolbar;
    public SwipeRefreshLayout swipeRefreshLayout;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public MyRewardBalanceAdapter adapter;
    public int type;
    public String goldName;
    /**
     * The page asked for last. It is raised before a request is sent, so after a failed later page
     * it still names that page for the retry.
     */
    public int page = 1;
    public boolean loading;
    /**
     * Set after each page: true when the page came back with rows, false when it came back empty
     * or when a later page failed. False stops further loading on scroll.
     */
    public boolean hasMore;

    /**
     * Message 1103 (the footer's retry) asks for the current page again.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1103) {
                requestRecords();
            }
        }
    };

    public static void navToActivity(Context context, int type, String goldName) {
        Intent intent = new Intent(context, MyAssetDetailActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("gold_name", goldName);
        context.startActivity(intent);
    }

    /**
     * The screen's title.
     */
    public String getRecordsTitle() {
        switch (type) {
            case TYPE_REWARD_COIN:
                return "激励币明细";
            case TYPE_GOLD:
                // For gold, a null or empty name falls back to the default word before the suffix.
                return (goldName == null || goldName.isEmpty() ? "金币" : goldName) + "明细";
            case TYPE_BALANCE:
            default:
                return "余额明细";
        }
    }

    /**
     * The server call of a page of this screen's records.
     */
    public Call<BaseEntity<List<MyRewardBalanceEntity.MyRewardBalanceData>>> createRecordsCall(int page) {
        // MyRewardDetailActivity overrides this and the title; the paging around it is shared.
        return ApiClient.getInstance().create(PermissionUtil.class).getWalletRecords(type, page);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_wallet_records);
        setSlideBack();
        type = getIntent().getIntExtra("type", TYPE_BALANCE);
        goldName = getIntent().getStringExtra("gold_name");
        toolbar = findViewById(R.id.tool_bar);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
        setBaseBackToolbar(toolbar, getRecordsTitle());
        adapter = new MyRewardBalanceAdapter(mContext, handler, type);
        layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A swipe starts again from page 1, so onSuc replaces the list instead of
                // appending to it. This path does not check loading.
                page = 1;
                requestRecords();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                // Loads more only when scrolling has stopped, no request is running, the last page
                // had rows and the last item is visible. For example, with 21 items a last visible
                // position of 20 passes the test.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !loading && hasMore
                        && layoutManager.findLastVisibleItemPosition() + 1 == adapter.getItemCount()) {
                    page++;
                    adapter.setFooterState(1103);
                    requestRecords();
                }
            }
        });
        mLoadingView.showLoading(false);
        requestRecords();
    }

    public void requestRecords() {
        // Marks a request as running so the scroll listener waits; onAfter clears it.
        loading = true;
        createRecordsCall(page).enqueue(new ApiCallback<BaseEntity<List<MyRewardBalanceEntity.MyRewardBalanceData>>>() {
            @Override
            public void onAfter() {
                loading = false;
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onFail(Call<BaseEntity<List<MyRewardBalanceEntity.MyRewardBalanceData>>> call, Throwable throwable, int ret) {
                showFailure(ret);
            }

            @Override
            public void onOtherRet(BaseEntity<List<MyRewardBalanceEntity.MyRewardBalanceData>> entity, int ret) {
                showFailure(ret);
            }

            @Override
            public void onSuc(BaseEntity<List<MyRewardBalanceEntity.MyRewardBalanceData>> entity) {
                // Hides the whole-screen loading view shown by init or by a retry after a failed
                // page 1.
                mLoadingView.dismissLoadingView();
                List<MyRewardBalanceEntity.MyRewardBalanceData> list = entity.getData() == null
                        ? new ArrayList<MyRewardBalanceEntity.MyRewardBalanceData>() : entity.getData();
                // Page 1 replaces the rows, so a refresh drops the old list; later pages append.
                if (page == 1) {
                    adapter.setData(list);
                } else {
                    adapter.addData(list);
                }
                hasMore = !list.isEmpty();
                // The footer gets 1104 while more may come and 1105 after an empty page. For
                // example, page 3 with no rows sets hasMore to false and the footer to 1105.
                adapter.setFooterState(hasMore ? 1104 : 1105);
            }
        });
    }

    private void showFailure(int ret) {
        if (page > 1) {
            // A later page failed: the rows stay and the footer's retry asks for it again.
            hasMore = false;
            adapter.setFooterState(1106);
            return;
        }
        // A failed page 1 covers the screen with the failure view. A click on it shows loading and
        // asks for page 1 again.
        mLoadingView.showFailed(ret);
        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadingView.showLoading(false);
                requestRecords();
            }
        });
    }

    @Override
    public void setAppTheme() {
    }
}
