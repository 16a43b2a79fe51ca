package com.pelmevex.app247567.activity.Pai;

import android.os.Bundle;

import com.qianfanyun.base.base.BaseActivity;

/**
 * Placeholder that shows its title. The topics of the moments (the hot topics entry).
 */
public class PaiTopicActivity extends BaseActivity {

    @Override
    protected void init(Bundle savedInstanceState) {
        showTitle("话题");
    }
}
