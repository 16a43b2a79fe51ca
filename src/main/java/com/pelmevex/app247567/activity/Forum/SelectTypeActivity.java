package com.pelmevex.app247567.activity.Forum;

import android.content.Intent;
import android.os.Bundle;

import com.qianfanyun.base.base.BaseActivity;

/**
 * Publishing in a board that sorts its threads by classification ("fid", "fname"): the
 * classification is chosen on the publish page, so this screen hands the same extras on to
 * ForumPublishActivity and closes.
 */
public class SelectTypeActivity extends BaseActivity {

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        Intent intent = new Intent(this, ForumPublishActivity.class);
        intent.putExtra("fid", getIntent().getStringExtra("fid"));
        intent.putExtra("fname", getIntent().getStringExtra("fname"));
        startActivity(intent);
        finish();
    }
}
