package com.pelmevex.app247567.activity.My;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.chat.ContactsDetailEntity;

import java.util.List;

import callback.DataCallback;

/**
 * Picks contacts to mention (@) in a post. Opened from the thread editor ("from_forum"), it hands
 * the contacts picked to the editor's callback once, when the picking is confirmed.
 */
public class SelectContactsActivity extends BaseActivity {

    /**
     * The editor's callback waiting for the picked contacts; null when none waits.
     */
    private static DataCallback<List<ContactsDetailEntity>> forumCallback;

    public boolean fromForum;

    /**
     * Opens the picker for the thread editor; callback gets the contacts picked.
     */
    public static void navToActivityFromForum(Activity activity, DataCallback<List<ContactsDetailEntity>> callback) {
        forumCallback = callback;
        Intent intent = new Intent(activity, SelectContactsActivity.class);
        intent.putExtra("from_forum", true);
        activity.startActivity(intent);
    }

    /**
     * Confirms the picking: the waiting callback gets the contacts once, and the picker closes.
     */
    public void confirm(List<ContactsDetailEntity> picked) {
        DataCallback<List<ContactsDetailEntity>> callback = forumCallback;
        forumCallback = null;
        if (callback != null) {
            callback.getData(picked);
        }
        finish();
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        fromForum = getIntent().getBooleanExtra("from_forum", false);
    }

    @Override
    protected void onInitData() {
    }

    @Override
    protected void onDestroy() {
        // Closed without confirming: nothing was picked, so the callback is not called.
        if (isFinishing()) {
            forumCallback = null;
        }
        super.onDestroy();
    }
}
