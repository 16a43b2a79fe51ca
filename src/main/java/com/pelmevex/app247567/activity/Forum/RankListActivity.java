package com.pelmevex.app247567.activity.Forum;

import android.os.Bundle;

import com.qianfanyun.base.base.BaseActivity;

/**
 * Reward ranking of a thread or moment. The app's router table (QfRouterClass) names this screen; it keeps the extras its callers put.
 */
public class RankListActivity extends BaseActivity {

    /**
     * Extra "tid": thread or moment id, 0 when unknown.
     */
    public int tid;

    /**
     * Extra "type": 1 for a thread's reward list.
     */
    public int type;

    /**
     * Extra "type_header": header text of the list.
     */
    public String typeHeader;

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        tid = getIntent().getIntExtra("tid", 0);
        type = getIntent().getIntExtra("type", 0);
        typeHeader = getIntent().getStringExtra("type_header");
    }

    @Override
    protected void onInitData() {
    }
}
