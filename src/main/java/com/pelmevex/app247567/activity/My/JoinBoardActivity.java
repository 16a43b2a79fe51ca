package com.pelmevex.app247567.activity.My;

import android.os.Bundle;

import com.qianfanyun.base.base.BaseActivity;

/**
 * Placeholder for a screen named in a link's route or the router table; it shows its title.
 * The forums a user has joined. Extra: "uid", the user (a string).
 */
public class JoinBoardActivity extends BaseActivity {
    public String uid;

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        uid = getIntent().getStringExtra("uid");
        showTitle("加入的版块");
    }

    @Override
    protected void onInitData() {
    }
}
