package com.pelmevex.app247567.activity.Forum;

import android.os.Bundle;

import com.pelmevex.app247567.R;
import com.pelmevex.app247567.fragment.home.HomeAllForumFragment;
import com.qianfanyun.base.base.BaseActivity;

/**
 * Picks the forum plate to publish in (extras: fid, the current plate; has_classify): every board
 * by section, as the allforum page lists them; the one tapped is posted as an
 * event.ForumSelectEvent and the screen closes.
 */
public class ForumPublishSelectActivity extends BaseActivity {

    public int fid;
    public int hasClassify;

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        fid = getIntent().getIntExtra("fid", 0);
        hasClassify = getIntent().getIntExtra("has_classify", 0);
        setTitle("选择版块");
        setContentView(R.layout.activity_forum_plate);
        if (savedInstanceState == null) {
            HomeAllForumFragment boards = new HomeAllForumFragment();
            Bundle arguments = new Bundle();
            arguments.putBoolean(HomeAllForumFragment.PICK_KEY, true);
            boards.setArguments(arguments);
            loadRootFragment(R.id.fl_container, boards);
        }
    }
}
