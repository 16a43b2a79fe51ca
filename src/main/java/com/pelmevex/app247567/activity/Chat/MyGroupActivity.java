package com.pelmevex.app247567.activity.Chat;

import android.os.Bundle;

import com.qianfanyun.base.base.BaseActivity;

/**
 * Placeholder for a screen named in a link's route or the router table; it shows its title.
 * The user's group chats.
 */
public class MyGroupActivity extends BaseActivity {

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        showTitle("我的群组");
    }

    @Override
    protected void onInitData() {
    }
}
