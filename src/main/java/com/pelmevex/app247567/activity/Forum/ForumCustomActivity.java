/*
 * Hosts a ForumCustomFragment in the container and passes it a tab name, a flag saying it was
 * opened from an activity, and the scheme's page title. When the activity is launched by an
 * ACTION_VIEW link, the tab name comes from the link's "forumname" query parameter instead of the
 * default.
 */
package com.pelmevex.app247567.activity.Forum;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.pelmevex.app247567.R;
import com.pelmevex.app247567.fragment.forum.ForumCustomFragment;
import com.qianfanyun.base.base.BaseActivity;

public class ForumCustomActivity extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_forum_custom);
        setSlideBack();
        String topTabName = "社区";
        // 从scheme中跳转
        if (getIntent() != null) {
            if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
                Uri uri = getIntent().getData();
                if (uri != null) {
                    // getQueryParameter returns null when the link has no forumname, so in that
                    // case the default is replaced by null rather than kept.
                    topTabName = uri.getQueryParameter("forumname");
                }
            }
        }

        Bundle bundle = new Bundle();
        bundle.putString("top_tab_name", topTabName);
        bundle.putBoolean("fromActivity", true);
        bundle.putString("pagettitle", getValueFromScheme("pagettitle"));
        // Every value the fragment reads travels in this bundle, so the keys must match the ones
        // ForumCustomFragment looks up.
        loadRootFragment(R.id.fl_container, ForumCustomFragment.newInstance(bundle));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setAppTheme() {
    }
}
