package com.pelmevex.app247567.activity.Chat;

import android.os.Bundle;

import com.qianfanyun.base.base.BaseActivity;

/**
 * Placeholder for a screen named in a link's route or the router table; it shows its title.
 * Voice call messages. The app's router table (QfRouterClass) names this screen.
 */
public class VoiceCallMsgActivity extends BaseActivity {

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        showTitle("语音通话");
    }

    @Override
    protected void onInitData() {
    }
}
