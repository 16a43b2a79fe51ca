package com.pelmevex.app247567.activity.Pai;

import android.os.Bundle;

import com.qianfanyun.base.base.BaseActivity;

/**
 * Detail of one moment (pai). The app's router table (QfRouterClass) names this screen; it keeps the extras its callers put.
 */
public class PaiDetailActivity extends BaseActivity {

    /**
     * Extra "id": id of the moment.
     */
    public String id;

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        id = getIntent().getStringExtra("id");
    }

    @Override
    protected void onInitData() {
    }
}
