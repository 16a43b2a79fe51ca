package com.pelmevex.app247567.activity.Pai;

import android.os.Bundle;

import com.qianfanyun.base.base.BaseActivity;

import java.io.Serializable;

/**
 * Rewards the author of a moment or thread. The app's router table (QfRouterClass) names this screen; it keeps the extras its callers put.
 */
public class RewardActivity extends BaseActivity {

    /**
     * Extra "data": what is rewarded (RewardDataEntity).
     */
    public Serializable data;

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        data = getIntent().getSerializableExtra("data");
    }

    @Override
    protected void onInitData() {
    }
}
