package com.pelmevex.app247567.activity.My;

import android.os.Bundle;

import com.qianfanyun.base.base.BaseActivity;

/**
 * Placeholder for a screen named in a link's route or the router table; it shows its title.
 * A user's articles (content works). Extra: "uid", the user (a string).
 */
public class PersonArticleActivity extends BaseActivity {
    public String uid;

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        uid = getIntent().getStringExtra("uid");
        showTitle("作品");
    }

    @Override
    protected void onInitData() {
    }
}
