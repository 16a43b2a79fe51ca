/*
 * Loads a tribe's tabs from CircleService, lays them out in a row, and swaps the content area to a
 * DangZhiBuChildFragment for the chosen tab. init reads tribe_id and calls loadTabs, which drives
 * the loading view. A failure offers a retry that calls loadTabs again, and a missing or empty tab
 * list shows no data. On success the tabs are built and the first one is selected.
 */
package com.pelmevex.app247567.fragment.circle;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmevex.app247567.R;
import com.qianfanyun.base.base.fragment.BaseHomeFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;

import java.util.List;

import callback.ApiCallback;
import network.ApiClient;
import retrofit2.Call;
import service.CircleService;

/**
 * A tribe (party branch) page: its tabs from the server in a row, the chosen tab's list
 * (DangZhiBuChildFragment) under them.
 */
public class DangZhiBuFragment extends BaseHomeFragment {

    public LinearLayout tabsLayout;
    /**
     * Stays -1 when no tribe is given, as the one-argument newInstance does. It is passed as is to
     * the server and to every child page.
     */
    public int tribeId = -1;

    public static DangZhiBuFragment newInstance(boolean isInMaintab) {
        return newInstance(-1, isInMaintab);
    }

    public static DangZhiBuFragment newInstance(int tribeId, boolean isInMaintab) {
        DangZhiBuFragment fragment = new DangZhiBuFragment();
        Bundle args = new Bundle();
        args.putInt("tribe_id", tribeId);
        args.putBoolean("isInMaintab", isInMaintab);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dang_zhi_bu;
    }

    @Override
    public void init() {
        // Missing arguments or a missing key both give -1.
        tribeId = getArguments() == null ? -1 : getArguments().getInt("tribe_id", -1);
        tabsLayout = getView().findViewById(R.id.ll_dang_zhi_bu_tabs);
        loadTabs();
    }

    private void loadTabs() {
        loadingView.showLoading(false);
        ApiClient.getInstance().create(CircleService.class).getTribeInfo(tribeId).enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onAfter() {
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable throwable, int ret) {
                showFailed(ret);
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> entity, int ret) {
                showFailed(ret);
            }

            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> entity) {
                ModuleDataEntity.DataEntity data = entity.getData();
                // Missing data or a missing ext counts as no tabs, the same as an empty list.
                List<ModuleDataEntity.DataEntity.ExtEntity.Tabs> tabs = data == null || data.getExt() == null ? null : data.getExt().getTabs();
                if (tabs == null || tabs.isEmpty()) {
                    loadingView.noData();
                    return;
                }
                loadingView.dismissLoadingView();
                showTabs(tabs);
            }
        });
    }

    private void showFailed(int ret) {
        loadingView.showFailed(ret);
        loadingView.setOnFailedClickListener(v -> loadTabs());
    }

    private void showTabs(List<ModuleDataEntity.DataEntity.ExtEntity.Tabs> tabs) {
        tabsLayout.removeAllViews();
        for (int i = 0; i < tabs.size(); i++) {
            // position is a final copy of i so each click lambda keeps its own index.
            final int position = i;
            TextView tab = new TextView(context);
            tab.setGravity(Gravity.CENTER);
            tab.setText(tabs.get(i).getTab_name());
            tab.setOnClickListener(v -> selectTab(tabs, position));
            // Width 0 with weight 1 gives each tab an equal share of the row: four tabs take a
            // quarter each.
            tabsLayout.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
        }
        // onSuc returns early on an empty list, so index 0 exists here.
        selectTab(tabs, 0);
    }

    /** Shows the list of tab position; its title turns red. */
    public void selectTab(List<ModuleDataEntity.DataEntity.ExtEntity.Tabs> tabs, int position) {
        // Child i is the view for tabs entry i, because showTabs added them in list order. The
        // chosen tab turns red and the others grey.
        for (int i = 0; i < tabsLayout.getChildCount(); i++) {
            ((TextView) tabsLayout.getChildAt(i)).setTextColor(i == position ? 0xFFE53935 : 0xFF666666);
        }
        // commitAllowingStateLoss lets the swap go ahead after the state is saved, where commit
        // would throw.
        getChildFragmentManager().beginTransaction().replace(R.id.fl_dang_zhi_bu_content,
                DangZhiBuChildFragment.newInstance(tabs.get(position).getTab_id(), tribeId)).commitAllowingStateLoss();
    }
}
