/*
 * Lazily loads one tab of a tribe's module feed into a pull-refresh recycler view. newInstance
 * stores the tab and tribe ids as arguments, initView reads them back and sets up the adapter, and
 * lazyLoad shows the loading view before calling loadData. loadData sends the tribe id, the tab
 * id, the recycler's current page and the stored cursor. On success it hands the response to the
 * recycler and keeps the server's next cursor. refresh resets both the page and the cursor so that
 * the next request starts again from the first page.
 */
package com.pelmevex.app247567.fragment.circle;

import android.os.Bundle;

import butterknife.BindView;

import com.pelmevex.app247567.R;
import com.pelmevex.app247567.wedgit.QfPullRefreshRecycleView;
import com.qianfan.module_delegate_adapter.BaseQfDelegateAdapter;
import com.qianfanyun.base.base.fragment.BaseLazyFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;

import java.util.List;

import service.CircleService;

import callback.ApiCallback;

import retrofit2.Call;

import network.ApiClient;

public class DangZhiBuChildFragment extends BaseLazyFragment {
    @BindView(R.id.recyclerView)
    QfPullRefreshRecycleView recyclerView;
    public int tabId = -1;
    public int tribeId = -1;
    // paging cursor returned by the server, "0" requests the first page
    public String cursors = "0";

    @Override
    public void lazyLoad() {
        loadingView.showLoading(false);
        loadData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dang_zhi_bu_child;
    }

    @Override
    public void initView() {
        // Both keys are read without a check, so the arguments must come from newInstance; get
        // returns an Object, which is cast and unboxed to an int.
        tabId = (int) getArguments().get("tabid");
        tribeId = (int) getArguments().get("tribe_id");

        if (recyclerView.getRecycleView().getItemAnimator() != null) {
            // A zero change duration makes item change animations finish at once when rows are
            // updated.
            recyclerView.getRecycleView().getItemAnimator().setChangeDuration(0);
        }
        // Load-more is disabled, so requests come only from lazyLoad, retries and refresh; the
        // adapter adds no extra single items.
        recyclerView.setLoadingView(loadingView).setEmptyMessage(context.getString(R.string.loading_empty)).setLoadMoreEnabled(false).setOnRetryListener(position -> retryLoad(position)).setAdapter(new BaseQfDelegateAdapter(getActivity(), recyclerView.getRecycleView().getRecycledViewPool(), recyclerView.getmLayoutManager()) {
            @Override
            public void addExtraSingleData(List<QfModuleAdapter> list, ModuleItemEntity moduleItemEntity) {

            }
        });
    }

    public static DangZhiBuChildFragment newInstance(int tabid, int tribId) {
        DangZhiBuChildFragment fragment = new DangZhiBuChildFragment();
        Bundle args = new Bundle();
        args.putInt("tabid", tabid);
        args.putInt("tribe_id", tribId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The position is ignored, and the request is repeated with whatever page and cursor are
     * currently held.
     */
    private void retryLoad(int position) {
        loadData();
    }


    private void loadData() {
        // The tab id and page are sent as strings, so the first request passes the page from the
        // recycler and the cursor "0".
        ApiClient.getInstance().create(CircleService.class).getTribeTabData(tribeId, tabId + "", recyclerView.getmPage() + "", cursors).enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int errorCode) {
                recyclerView.onLoadFailed(errorCode);
            }

            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> data) {
                loadingView.dismissLoading();
                recyclerView.onLoadSuccess(data);
                // The cursor is replaced only when the response carries data; otherwise the
                // previous cursor is kept for the next call.
                if (data.getData() != null) {
                    cursors = data.getData().getCursors();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> data, int ret) {
                recyclerView.onLoadFailed(ret);
            }
        });
    }

    public void refresh() {
        // Resets the page and the cursor together, since the server request depends on both
        // values.
        recyclerView.resetPage();
        cursors = "0";
        loadData();
    }
}
