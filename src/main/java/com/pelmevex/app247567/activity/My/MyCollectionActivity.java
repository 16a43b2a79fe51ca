/*
 * A screen whose back button closes it and whose content is a CollectFolderFragment, loaded into
 * fl_container when the screen is built.
 */
package com.pelmevex.app247567.activity.My;

import android.os.Bundle;

import com.pelmevex.app247567.R;
import com.pelmevex.app247567.activity.My.fragment.CollectFolderFragment;
import com.qianfanyun.base.base.BaseActivity;

/**
 * "My collections": the user's collect folders.
 */
public class MyCollectionActivity extends BaseActivity {

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_collection);
        findViewById(R.id.rl_finish).setOnClickListener(v -> finish());
        loadRootFragment(R.id.fl_container, new CollectFolderFragment());
    }
}
