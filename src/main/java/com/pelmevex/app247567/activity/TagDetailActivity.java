package com.pelmevex.app247567.activity;

import android.os.Bundle;

import com.qianfanyun.base.base.BaseActivity;

/**
 * Placeholder for a screen named in a link's route or the router table; it shows its title.
 * The feed of one tag. Extras: "tag_id" and "type" (strings).
 */
public class TagDetailActivity extends BaseActivity {
    public String tag_id;
    public String type;

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        tag_id = getIntent().getStringExtra("tag_id");
        type = getIntent().getStringExtra("type");
        showTitle("标签");
    }

    @Override
    protected void onInitData() {
    }
}
