package com.pelmevex.app247567.activity.Chat;

import android.os.Bundle;

import com.qianfanyun.base.base.BaseActivity;

/**
 * Comment notices in the message centre. The app's router table (QfRouterClass) names this screen.
 */
public class MessageCommentNoticeActivity extends BaseActivity {

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
    }

    @Override
    protected void onInitData() {
    }
}
