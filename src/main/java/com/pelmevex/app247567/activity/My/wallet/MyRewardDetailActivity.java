package com.pelmevex.app247567.activity.My.wallet;

import com.pelmevex.app247567.entity.my.MyRewardBalanceEntity;
import com.qianfanyun.base.entity.BaseEntity;

import java.util.List;

import api.PermissionUtil;
import network.ApiClient;
import retrofit2.Call;

/**
 * The rewards the user has been given (who gave, for what, how much), page by page from the
 * server (wallet/reward-detail); a tap opens the rewarded thread, moment or link.
 */
public class MyRewardDetailActivity extends MyAssetDetailActivity {

    @Override
    public String getRecordsTitle() {
        return "奖励明细";
    }

    @Override
    public Call<BaseEntity<List<MyRewardBalanceEntity.MyRewardBalanceData>>> createRecordsCall(int page) {
        return ApiClient.getInstance().create(PermissionUtil.class).getRewardDetail(page);
    }
}
