package com.pelmevex.app247567.activity;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.pelmevex.app247567.util.LinkRouter;
import com.qianfanyun.base.base.BaseActivity;
import com.wangjing.utilslibrary.AppActivityManager;

import config.AppConfig;
import config.BaseSettingListener;

/**
 * Landing screen of a push message: opens the message's link (the intent's data, else its
 * "direct" extra) through the app's link router, from the screen beneath when there is one (a dialog
 * the link shows stays there), and closes. While it is on top the app counts as
 * still starting (see MiniProgramRouter).
 */
public class MiPushActivity extends BaseActivity {

    /**
     * The link the message carried; null when it had none.
     */
    public String link;

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        setTitle("消息");
        Uri data = getIntent().getData();
        link = data != null ? data.toString() : getIntent().getStringExtra("direct");
    }

    /**
     * Routes the link once the settings have answered (its handlers read them), as StartActivity
     * waits for them; at once when they are loaded.
     */
    @Override
    protected void onInitData() {
        AppConfig.getInstance().requestBaseSetting(new BaseSettingListener() {
            @Override
            public void onBaseSettingReceived(boolean isSucceed) {
                if (!TextUtils.isEmpty(link)) {
                    Activity beneath = AppActivityManager.getActivityBeneath(MiPushActivity.this);
                    LinkRouter.route(beneath != null ? beneath : MiPushActivity.this, link, false);
                }
                finish();
            }
        });
    }
}
