/*
 * Shows one tab of the viewer's moments, posted or replied to depending on the "type" argument, as
 * a paged, pull-to-refresh list. Pages come from user/my-pai through a BaseQuickAdapter. Three
 * triggers use the shared page and noMore fields: the first load, pull-to-refresh, which resets to
 * page 1, and reaching the list's end, which moves to the next page. A row opens the moment's
 * detail.
 */
package com.pelmevex.app247567.activity.My.mypai;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelmevex.app247567.R;
import com.pelmevex.app247567.activity.Pai.PaiDetailActivity;
import com.qianfanyun.base.BaseFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.qfui.recycleview.adapter.BaseQuickAdapter;
import com.qianfanyun.qfui.recycleview.adapter.BaseViewHolder;

import java.util.List;

import callback.ApiCallback;
import network.ApiClient;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * One tab of "my moments" (type 0: posted, 1: replied to), a page at a time (the next at the
 * list's end); a row opens the moment.
 */
public class MyPaiListFragment extends BaseFragment {

    /**
     * The tab's type and the 1-based page number go in the query string. The reply's data is the
     * page's list of items.
     */
    public interface MyPaiApi {
        @GET("user/my-pai")
        Call<BaseEntity<List<PaiItem>>> myPai(@Query("type") int type, @Query("page") int page);
    }

    /**
     * The fields a row needs, filled from the reply.
     */
    public static class PaiItem {
        private int id;
        private String content;
        private String time;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }

    private SwipeRefreshLayout swipeRefreshLayout;
    private BaseQuickAdapter<PaiItem, BaseViewHolder> adapter;
    private int page = 1;
    private boolean noMore;

    /**
     * The type is stored in the arguments, and load() reads it from there on every request.
     */
    public static MyPaiListFragment newInstance(int type) {
        MyPaiListFragment fragment = new MyPaiListFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_follows;
    }

    @Override
    protected void initData() {
        swipeRefreshLayout = mRootView.findViewById(R.id.swiperefreshlayout);
        RecyclerView recyclerView = mRootView.findViewById(R.id.recyclerView);
        adapter = new BaseQuickAdapter<PaiItem, BaseViewHolder>(R.layout.item_my_pai) {
            @Override
            public void convert(BaseViewHolder helper, PaiItem item) {
                helper.setText(R.id.tv_content, item.getContent()).setText(R.id.tv_time, item.getTime());
                // The detail screen takes the moment's id as a String extra under "id".
                helper.getConvertView().setOnClickListener(v -> startActivity(
                        new Intent(mContext, PaiDetailActivity.class).putExtra("id", String.valueOf(item.getId()))));
            }
        };
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                // Fires when scrolling stops with the last row visible. Setting noMore first
                // blocks repeat loads until the response arrives.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !noMore
                        && layoutManager.findLastVisibleItemPosition() + 1 == adapter.getItemCount()) {
                    noMore = true;
                    page++;
                    load();
                }
            }
        });
        swipeRefreshLayout.setOnRefreshListener(() -> {
            page = 1;
            load();
        });
        load();
    }

    private void load() {
        // With no arguments, the tab loads type 0.
        int type = getArguments() == null ? 0 : getArguments().getInt("type");
        ApiClient.getInstance().create(MyPaiApi.class).myPai(type, page).enqueue(new ApiCallback<BaseEntity<List<PaiItem>>>() {
            @Override
            public void onSuc(BaseEntity<List<PaiItem>> entity) {
                loadingView.dismissLoadingView();
                List<PaiItem> data = entity.getData();
                if (page == 1) {
                    // Page 1 replaces the rows, so a refresh does not keep the old ones.
                    adapter.setNewData(data);
                    if (data == null || data.isEmpty()) {
                        loadingView.showEmpty(R.mipmap.icon_empty, "还没有内容");
                    }
                } else {
                    adapter.addData(data);
                }
                // The end is only known from an empty page. Example: pages 1 and 2 are full and
                // page 3 is empty, so noMore becomes true after the third request.
                noMore = data == null || data.isEmpty();
            }

            @Override
            public void onOtherRet(BaseEntity<List<PaiItem>> entity, int ret) {
                onFail(null, null, ret);
            }

            @Override
            public void onFail(Call<BaseEntity<List<PaiItem>>> call, Throwable t, int ret) {
                if (page == 1) {
                    loadingView.showFailed(ret);
                    loadingView.setOnFailedClickListener(v -> load());
                } else {
                    // A later page that fails puts page back and clears noMore. Example: page 3
                    // fails → page returns to 2, and the next scroll to the end asks for 3 again.
                    page--;
                    noMore = false;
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
