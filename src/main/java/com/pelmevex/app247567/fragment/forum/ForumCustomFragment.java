/*
 * Shows a paged module feed under a tab bar whose title comes from the fragment arguments. init
 * builds the binding, the delegate adapter, a pull refresh that sets page back to 1 and a scroll
 * preloader that asks for the next page, then starts the first load. Each loadData call takes a
 * new requestSeq value, and callbacks holding an older value return at once, so only the latest
 * reply updates loading, the spinner, the views and page. A failed or empty first page goes to the
 * full-screen loading view; later pages report through the adapter footer.
 */
package com.pelmevex.app247567.fragment.forum;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app247567.R;
import com.pelmevex.app247567.activity.infoflowmodule.delegateadapter.InfoFlowDelegateAdapter;
import com.pelmevex.app247567.databinding.FragmentForumCustomBinding;
import com.qianfanyun.base.base.fragment.BaseHomeFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.wedgit.PreLoader.RecyclerViewMoreLoader;
import com.qianfan.module_delegate_adapter.BaseQfDelegateAdapter;
import com.qianfanyun.skinlibrary.bean.config.Module;

import callback.ApiCallback;
import loadmore.LoadMoreListener;
import network.ApiClient;
import retrofit2.Call;
import service.ModuleService;

/**
 * The custom forum page: its title ("pagettitle", else "top_tab_name") and its modules from the
 * server, page by page; pulling down loads it again.
 */
public class ForumCustomFragment extends BaseHomeFragment {

    public FragmentForumCustomBinding binding;
    public InfoFlowDelegateAdapter adapter;
    /**
     * The page the next loadData asks for: reset to 1 by pull refresh, raised only after a reply
     * that carried modules.
     */
    public int page = 1;
    /**
     * True from loadData until the latest request's onAfter; the preloader reads it through
     * isLoading.
     */
    public boolean loading;
    /**
     * Starts true so the first scroll to the end can page; after that it is set from each latest
     * reply.
     */
    public boolean hasMore = true;
    /**
     * Counter bumped by every loadData; a callback whose captured seq differs belongs to a
     * superseded request.
     */
    private int requestSeq;

    public static ForumCustomFragment newInstance(Bundle bundle) {
        ForumCustomFragment fragment = new ForumCustomFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_forum_custom;
    }

    @Override
    public void init() {
        // The binding is taken from the root's first child, not the root, so the layout's bound
        // content must be child 0 of a ViewGroup.
        binding = FragmentForumCustomBinding.bind(((ViewGroup) getView()).getChildAt(0));
        // Without arguments both lookups below read an empty bundle and return null, leaving a
        // null title.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        Module module = new Module();
        String pageTitle = args.getString("pagettitle");
        // TextUtils.isEmpty treats null and "" alike: pagettitle "" with top_tab_name "Forum"
        // gives "Forum".
        module.setTitle(TextUtils.isEmpty(pageTitle) ? args.getString("top_tab_name") : pageTitle);
        binding.mainTabBar.setModule(module);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(mContext);
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new InfoFlowDelegateAdapter(mContext, binding.recyclerView.getRecycledViewPool(), layoutManager);
        binding.recyclerView.setAdapter(adapter);
        // loadData bumps requestSeq, so a later page still in flight is dropped and cannot append
        // after the fresh first page.
        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            page = 1;
            loadData();
        });
        binding.recyclerView.addOnScrollListener(new RecyclerViewMoreLoader(new LoadMoreListener() {
            public boolean isLoading() { return loading; }
            public int getPreloadCount() { return 3; }
            public boolean isLoadMoreEnabled() { return true; }
            public boolean hasMore() { return hasMore; }
            public void onLoadMore() {
                // The footer goes to loading here because loadData itself never touches the
                // footer.
                adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_LOADING);
                loadData();
            }
        }));
        loadingView.showLoading(false);
        loadData();
    }

    public void loadData() {
        loading = true;
        final int seq = ++requestSeq;
        ApiClient.getInstance().create(ModuleService.class).getForumCustomData(page).enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            public void onAfter() {
                // Stale callbacks leave loading and the spinner to the newer request.
                if (seq != requestSeq) {
                    return;
                }
                loading = false;
                binding.swipeRefreshLayout.setRefreshing(false);
            }

            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable throwable, int ret) {
                if (seq != requestSeq) {
                    return;
                }
                // page only rises on success, so the retry here asks for page 1 again.
                if (page == 1) {
                    loadingView.showFailed(false, ret);
                    loadingView.setOnFailedClickListener(v -> {
                        loadingView.showLoading(false);
                        loadData();
                    });
                } else {
                    // Rows stay and page is unchanged, so the next preload repeats the same page.
                    adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_FAILED);
                }
            }

            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> entity, int ret) {
                // Any non-success code takes the failure path, with no call or throwable; the seq
                // check there still applies.
                onFail(null, null, ret);
            }

            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> entity) {
                if (seq != requestSeq) {
                    return;
                }
                ModuleDataEntity.DataEntity data = entity.getData();
                // A missing data object counts the same as one without module data.
                hasMore = data != null && data.hasModuleData();
                if (page == 1) {
                    // The empty view is shown and the method returns before the adapter, footer or
                    // page are touched.
                    if (!hasMore) {
                        loadingView.showEmpty(false);
                        return;
                    }
                    loadingView.dismissLoadingView();
                    adapter.setData(data);
                } else if (hasMore) {
                    adapter.addData(data);
                }
                adapter.setFooterState(hasMore ? BaseQfDelegateAdapter.FOOTER_MORE : BaseQfDelegateAdapter.FOOTER_NO_MORE);
                // Example: page 1 with modules ends with page 2 and FOOTER_MORE; an empty page 2
                // leaves page at 2, shows FOOTER_NO_MORE, and hasMore false stops the preloader.
                if (hasMore) {
                    page++;
                }
            }
        });
    }
}
