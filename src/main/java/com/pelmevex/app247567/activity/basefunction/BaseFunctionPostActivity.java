package com.pelmevex.app247567.activity.basefunction;

import android.os.Bundle;

import com.qianfanyun.base.base.BaseActivity;

/**
 * Placeholder for a screen named in a link's route or the router table; it shows its title.
 * The plain post page of a thread. Extra: "tid", the thread (a string).
 */
public class BaseFunctionPostActivity extends BaseActivity {
    public String tid;

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        tid = getIntent().getStringExtra("tid");
        showTitle("帖子");
    }

    @Override
    protected void onInitData() {
    }
}
