package com.pelmevex.app247567.activity;

import android.os.Bundle;

import com.qianfanyun.base.base.BaseActivity;

/**
 * Gifts given to a moment or thread. The app's router table (QfRouterClass) names this screen; it keeps the extras its callers put.
 */
public class GiftListActivity extends BaseActivity {

    /**
     * Extra "target_id": id of the moment or thread.
     */
    public int targetId;

    /**
     * Extra "author_id": user id of its author.
     */
    public int authorId;

    /**
     * Extra "from_type": 1 or 2, the kind of target.
     */
    public int fromType;

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        targetId = getIntent().getIntExtra("target_id", 0);
        authorId = getIntent().getIntExtra("author_id", 0);
        fromType = getIntent().getIntExtra("from_type", 0);
    }

    @Override
    protected void onInitData() {
    }
}
