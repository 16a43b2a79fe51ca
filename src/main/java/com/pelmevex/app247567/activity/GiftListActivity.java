package com.pelmevex.app247567.activity;

import android.os.Bundle;

import com.pelmevex.app247567.MyApplication;
import com.pelmevex.app247567.event.gift.GiftEvent;
import com.pelmevex.app247567.wedgit.dialog.gift.GiftDialog;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.gift.GiftSourceEntity;

/**
 * The gifts to give to the author of a moment or thread: the gift panel (GiftDialog) lists them
 * and sends the one chosen for the target. The screen closes with the panel, whether a gift was sent
 * or not, and sets no result: its caller starts it with request 564, and a RESULT_OK to 564 opens the
 * gift panel for the author once more (SystemPostActivity answers it so). The app's router table
 * (QfRouterClass) names this screen too.
 */
public class GiftListActivity extends BaseActivity {

    private static final String TAG = "GiftListActivity";

    /**
     * Extra "target_id": id of the moment or thread.
     */
    public int targetId;

    /**
     * Extra "author_id": user id of its author.
     */
    public int authorId;

    /**
     * Extra "from_type": 1 or 2, the kind of target.
     */
    public int fromType;

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        targetId = getIntent().getIntExtra("target_id", 0);
        authorId = getIntent().getIntExtra("author_id", 0);
        fromType = getIntent().getIntExtra("from_type", 0);
        setTitle("礼物");
        MyApplication.getBus().register(this);
        if (savedInstanceState == null) {
            GiftSourceEntity source = new GiftSourceEntity();
            source.setType(fromType);
            source.setTargetId(targetId);
            source.setToUid(authorId);
            new GiftDialog().show(getSupportFragmentManager(), source, String.valueOf(targetId), TAG);
        }
    }

    @Override
    protected void onInitData() {
    }

    /**
     * The panel closed (type 0) or sent a gift (type 1).
     */
    public void onEvent(GiftEvent event) {
        if (TAG.equals(event.getTag())) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }
}
