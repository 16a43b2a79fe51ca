package com.pelmevex.app247567.activity.Forum;

import android.os.Bundle;

import com.pelmevex.app247567.util.AgreementLinks;
import com.qianfanyun.base.base.BaseActivity;

/**
 * Opens the thread of extra "tid" in the app's thread screen.
 */
public class PostActivity extends BaseActivity {

    @Override
    protected void init(Bundle savedInstanceState) {
        startActivity(AgreementLinks.threadIntent(getIntent().getStringExtra("tid"), null, null));
        finish();
    }
}
