/*
 * Shows a forum board screen. If the scheme has no forum id, it loads the all-boards fragment;
 * otherwise it loads a ForumPlateFragment. The activity registers on the application bus in init
 * and unregisters in onDestroy, so a ReloadEvent can reach it only while it is alive. A
 * publish-result prompt appears when the launching intent, or a later redelivered one, carries
 * is_from_publish.
 */
package com.pelmevex.app247567.activity.Forum;

import android.content.Intent;
import android.os.Bundle;

import event.ReloadEvent;

import com.pelmevex.app247567.MyApplication;
import com.pelmevex.app247567.R;
import com.pelmevex.app247567.fragment.forum.ForumPlateFragment;
import com.pelmevex.app247567.newforum.utils.FakeDataManager;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.util.PublishResultUtil;
import com.wangjing.utilslibrary.Logger;

public class ForumPlateActivity extends BaseActivity {
    public ForumPlateFragment plateFragment;


    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_forum_plate);
        MyApplication.getBus().register(this);
        setSlideBack();
        // The fragment is built and stored in the public field even when the all-boards fragment
        // is the one loaded.
        plateFragment = ForumPlateFragment.newInstance("", false, getValueFromScheme("pagettitle"));

        // Without a forum id (the allforum link) the screen shows all the boards.
        loadRootFragment(R.id.fl_container, getValueFromScheme(ForumPlateFragment.FID_KEY).isEmpty()
                ? new com.pelmevex.app247567.fragment.home.HomeAllForumFragment() : plateFragment);
        handlePublishResult();
    }

    public final void handlePublishResult() {
        // The extra defaults to false, so intents without it show no prompt; 4 is the result type
        // passed to the util.
        if (getIntent() != null && getIntent().getBooleanExtra("is_from_publish", false)) {
            PublishResultUtil.INSTANCE.show(mContext, 4);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the normal back handling, so the shared fake data is cleared each time back
        // is pressed here.
        FakeDataManager.getInstance().resetData();
    }

    @Override
    public void onDestroy() {
        Logger.e(getClass().getName(), "activity destroy");
        // Pairs with the register call in init and runs before super.onDestroy so no event arrives
        // during teardown.
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }

    @Override
    public void setAppTheme() {

    }

    /**
     * Reached through the bus registration made in init; it shows the same prompt as
     * handlePublishResult but skips the intent check.
     */
    public void onEvent(ReloadEvent event) {
        PublishResultUtil.INSTANCE.show(mContext, 4);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent would still return the original intent and
        // handlePublishResult would ignore the new extra.
        setIntent(intent);
        handlePublishResult();
    }
}
