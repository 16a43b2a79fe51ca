/*
 * Paged list of AuthItem rows fetched through the Retrofit interface AuthApi. call(api, page)
 * chooses the endpoint and is the hook subclasses override; initData wires the list, a
 * scroll-to-end pager and pull refresh, then load() fetches the current page. page and noMore are
 * the shared state: the scroll pager sets noMore before asking for the next page, and the reply
 * clears it only when that page had rows. A failed later page steps page back so the next scroll
 * asks for it again.
 */
package com.pelmevex.app247567.fragment.my;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelmevex.app247567.R;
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
 * The authentication applications of list kind "type" (0 all, 1 personal, 3 company; "permission"
 * the viewer's permission mark), a page at a time (the next at the list's end).
 */
public class AuthApplyListFragment extends BaseFragment {

    public interface AuthApi {
        @GET("auth/apply-list")
        Call<BaseEntity<List<AuthItem>>> applyList(@Query("type") int type, @Query("permission") String permission,
                                                   @Query("page") int page);

        @GET("auth/authenticated-list")
        Call<BaseEntity<List<AuthItem>>> authenticatedList(@Query("type") int type, @Query("page") int page);
    }

    /**
     * Plain holder; its three getters fill the name, auth name and status texts of a row.
     */
    public static class AuthItem {
        private String username;
        private String auth_name;
        private String status;

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getAuth_name() {
            return auth_name;
        }

        public void setAuth_name(String auth_name) {
            this.auth_name = auth_name;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }

    private SwipeRefreshLayout swipeRefreshLayout;
    private BaseQuickAdapter<AuthItem, BaseViewHolder> adapter;
    /**
     * The page load() asks for: 1 on open and refresh, raised by the scroll pager.
     */
    private int page = 1;
    /**
     * True while a later page is in flight and after an empty reply; while set, the scroll pager
     * does nothing.
     */
    private boolean noMore;

    public static AuthApplyListFragment newInstance(int type, String permission) {
        AuthApplyListFragment fragment = new AuthApplyListFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("permission", permission);
        fragment.setArguments(args);
        return fragment;
    }

    /** The call of page of this list. */
    protected Call<BaseEntity<List<AuthItem>>> call(AuthApi api, int page) {
        // requireArguments throws without arguments; newInstance always sets them, though
        // permission may be null.
        return api.applyList(requireArguments().getInt("type"), requireArguments().getString("permission"), page);
    }

    @Override
    public int getLayoutId() {
        // The layout must hold views with the ids swiperefreshlayout and recyclerView.
        return R.layout.fragment_my_follows;
    }

    @Override
    protected void initData() {
        swipeRefreshLayout = mRootView.findViewById(R.id.swiperefreshlayout);
        RecyclerView recyclerView = mRootView.findViewById(R.id.recyclerView);
        adapter = new BaseQuickAdapter<AuthItem, BaseViewHolder>(R.layout.item_auth_apply) {
            @Override
            public void convert(BaseViewHolder helper, AuthItem item) {
                helper.setText(R.id.tv_name, item.getUsername()).setText(R.id.tv_auth_name, item.getAuth_name())
                        .setText(R.id.tv_status, item.getStatus());
            }
        };
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                // Example: with 20 rows and row 19 last visible, 19 + 1 == 20, so the end is
                // reached.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !noMore
                        && layoutManager.findLastVisibleItemPosition() + 1 == adapter.getItemCount()) {
                    // Set before the request so further idle scrolls don't ask for the same page
                    // twice.
                    noMore = true;
                    page++;
                    load();
                }
            }
        });
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // noMore is not reset here; the reply decides it again.
            page = 1;
            load();
        });
        load();
    }

    private void load() {
        call(ApiClient.getInstance().create(AuthApi.class), page).enqueue(new ApiCallback<BaseEntity<List<AuthItem>>>() {
            @Override
            public void onSuc(BaseEntity<List<AuthItem>> entity) {
                loadingView.dismissLoadingView();
                List<AuthItem> data = entity.getData();
                if (page == 1) {
                    adapter.setNewData(data);
                    if (data == null || data.isEmpty()) {
                        // An empty first page shows the empty view on top of the cleared list.
                        loadingView.showEmpty(R.mipmap.icon_empty, "暂无认证记录");
                    }
                } else {
                    adapter.addData(data);
                }
                // Example: page 2 with 10 rows leaves noMore false so scrolling can ask for page
                // 3; an empty page leaves it true.
                noMore = data == null || data.isEmpty();
            }

            @Override
            public void onOtherRet(BaseEntity<List<AuthItem>> entity, int ret) {
                onFail(null, null, ret);
            }

            @Override
            public void onFail(Call<BaseEntity<List<AuthItem>>> call, Throwable t, int ret) {
                // page is still 1, so the retry asks for the first page again.
                if (page == 1) {
                    loadingView.showFailed(ret);
                    loadingView.setOnFailedClickListener(v -> load());
                } else {
                    // Example: page 3 fails, page returns to 2, and the next scroll to the end
                    // asks for 3 again.
                    page--;
                    noMore = false;
                }
            }

            @Override
            public void onAfter() {
                // The refresh spinner stops after success and failure alike.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }
}
