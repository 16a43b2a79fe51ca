package com.pelmevex.app247567.activity.Forum;

import android.os.Bundle;

import com.qianfanyun.base.base.BaseActivity;

/**
 * Picks the forum plate to publish in (extras: fid, the current plate; has_classify); the choice
 * is posted as an event.ForumSelectEvent.
 */
public class ForumPublishSelectActivity extends BaseActivity {

    public int fid;
    public int hasClassify;

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        fid = getIntent().getIntExtra("fid", 0);
        hasClassify = getIntent().getIntExtra("has_classify", 0);
    }
}
