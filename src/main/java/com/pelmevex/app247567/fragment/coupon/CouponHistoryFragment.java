/*
 * Pages through the user's past coupons of one status and shows them in a CouponListAdapter. init
 * reads the status, sets up the list and loads page 1. The adapter's load-more callback raises
 * page and loads again. page is shared by that callback and loadData's reply: page 1 replaces the
 * list, later pages are appended, and the footer state is chosen from the reply's size.
 */
package com.pelmevex.app247567.fragment.coupon;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app247567.R;
import com.pelmevex.app247567.fragment.adapter.CouponListAdapter;
import com.qianfanyun.base.BaseFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.CouponEntity;

import callback.ApiCallback;
import network.ApiClient;
import retrofit2.Call;
import service.CouponService;

/**
 * The user's past coupons in one state (2 used, 3 deleted, 4 expired), page by page; a tap opens
 * a coupon's detail.
 */
public class CouponHistoryFragment extends BaseFragment {

    private int status;
    private int page = 1;
    private CouponListAdapter adapter;

    /** As the system makes it again (rotation, process restore): the state comes from the arguments. */
    public CouponHistoryFragment() {
    }

    /**
     * The status goes into the arguments, so a fragment the system makes again with the empty
     * constructor reads the same value in init.
     */
    public CouponHistoryFragment(int status) {
        Bundle arguments = new Bundle();
        arguments.putInt("status", status);
        setArguments(arguments);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_coupon_history;
    }

    @Override
    public void init() {
        // requireArguments throws when there are none; a missing status reads as 0.
        status = requireArguments().getInt("status");
        RecyclerView recyclerView = getView().findViewById(R.id.rv_coupon_history);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The count callback does nothing here. The second callback loads the next page.
        adapter = new CouponListAdapter(mContext, count -> {
        }, () -> {
            // page is raised before the request, so the reply sees the new page and appends.
            page++;
            loadData();
        });
        recyclerView.setAdapter(adapter);
        mLoadingView.showLoading(false);
        loadData();
    }

    private void loadData() {
        ApiClient.getInstance().create(CouponService.class).getCouponHistory(0, status, page)
                .enqueue(new ApiCallback<BaseEntity<CouponEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<CouponEntity> entity) {
                        mLoadingView.dismissLoadingView();
                        CouponEntity data = entity.getData();
                        if (page == 1) {
                            // A null list is passed on when the reply has no data.
                            adapter.setData(data == null ? null : data.getList());
                        } else {
                            adapter.addData(data == null ? null : data.getList());
                        }
                        // As on the coupon list: more pages only after a page of more than 6.
                        boolean more = data != null && data.getList() != null && data.getList().size() > 6;
                        // A reply of 7 entries gives 1104, and one of 6 gives 1105.
                        adapter.setFooterState(more ? 1104 : 1105);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<CouponEntity> entity, int ret) {
                        showError(ret);
                    }

                    @Override
                    public void onFail(Call<BaseEntity<CouponEntity>> call, Throwable throwable, int ret) {
                        showError(ret);
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }

    private void showError(int ret) {
        mLoadingView.showFailed(ret);
        // The retry shows loading again and asks for the same page, since page is left as it was.
        mLoadingView.setOnFailedClickListener((View v) -> {
            mLoadingView.showLoading(false);
            loadData();
        });
    }
}
