package com.pelmevex.app247567.activity.Chat;

import android.os.Bundle;

import com.qianfanyun.base.base.BaseActivity;

/**
 * Placeholder for a screen named in a link's route or the router table; it shows its title.
 * Creates a group chat. Extras: "limit" (1 when the user has reached the limit of groups), "max"
 * (most groups the user may create) and "now" (groups created so far).
 */
public class NewGroupActivity extends BaseActivity {
    public int limit;
    public int max;
    public int now;

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        limit = getIntent().getIntExtra("limit", 0);
        max = getIntent().getIntExtra("max", 0);
        now = getIntent().getIntExtra("now", 0);
        showTitle("创建群组");
    }

    @Override
    protected void onInitData() {
    }
}
