/*
 * Edits whether a post allows replies and likes. naveToActivity stores the callback in a static
 * slot and starts the screen. init moves the callback into the instance and fills two check boxes
 * from the entity. Done sends a new entity with 1 or 0 for each box.
 */
package com.pelmevex.app247567.activity.Pai;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;

import com.pelmevex.app247567.R;
import com.pelmevex.app247567.entity.ChoosePraiseAndReplyEntity;
import com.qianfanyun.base.base.BaseActivity;

import callback.DataCallback;

/**
 * Whether everyone may reply to and like a post; done hands the choice to the callback.
 */
public class ChoosePraiseAndReplySettingActivity extends BaseActivity {

    /**
     * Holds the callback only between naveToActivity and init. A second launch before init
     * replaces the first callback.
     */
    private static DataCallback<ChoosePraiseAndReplyEntity> pendingCallback;

    private DataCallback<ChoosePraiseAndReplyEntity> callback;

    public static void naveToActivity(Context context, ChoosePraiseAndReplyEntity entity,
                                      DataCallback<ChoosePraiseAndReplyEntity> callback) {
        pendingCallback = callback;
        Intent intent = new Intent(context, ChoosePraiseAndReplySettingActivity.class);
        intent.putExtra("entity", entity);
        context.startActivity(intent);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_choose_praise_and_reply_setting);
        callback = pendingCallback;
        pendingCallback = null;
        ChoosePraiseAndReplyEntity entity = (ChoosePraiseAndReplyEntity) getIntent().getSerializableExtra("entity");
        // Without an entity extra, the boxes start from a new entity's values.
        if (entity == null) {
            entity = new ChoosePraiseAndReplyEntity();
        }
        final CheckBox reply = findViewById(R.id.cb_allow_reply);
        final CheckBox like = findViewById(R.id.cb_allow_like);
        // A box is checked only when its value is exactly 1.
        reply.setChecked(entity.allow_reply == 1);
        like.setChecked(entity.allow_like == 1);
        findViewById(R.id.tv_setting_done).setOnClickListener(v -> {
            ChoosePraiseAndReplyEntity result = new ChoosePraiseAndReplyEntity();
            result.allow_reply = reply.isChecked() ? 1 : 0;
            result.allow_like = like.isChecked() ? 1 : 0;
            // The callback is dropped after one use. A screen created without a pending callback
            // just closes.
            if (callback != null) {
                callback.getData(result);
                callback = null;
            }
            finish();
        });
        mLoadingView.dismissLoadingView();
    }
}
