package com.pelmevex.app247567.activity.My;

import android.os.Bundle;

import com.qianfanyun.base.base.BaseActivity;

/**
 * Sets a remark name for another user. The app's router table (QfRouterClass) names this screen; it keeps the extras its callers put.
 */
public class SetBakNameActivity extends BaseActivity {

    /**
     * Extra "user_name": the user's current name.
     */
    public String userName;

    /**
     * Extra "user_id": the user whose remark name is set.
     */
    public int userId;

    /**
     * Extra "first_enter": whether no remark name was set before.
     */
    public boolean firstEnter;

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        userName = getIntent().getStringExtra("user_name");
        userId = getIntent().getIntExtra("user_id", 0);
        firstEnter = getIntent().getBooleanExtra("first_enter", false);
    }

    @Override
    protected void onInitData() {
    }
}
