/*
 * Edits the question and choices of a post's vote and returns the result through a callback passed
 * in a static field. navToActivity stores the callback and starts the screen with the flags and
 * the item as extras. init moves the callback into the instance, clears the static field, fills
 * the form from the item and wires done and delete. finishWith delivers the result at most once
 * and closes the screen, so the callback gets the edited item, null on delete, or nothing if the
 * user backs out.
 */
package com.pelmevex.app247567.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.pelmevex.app247567.R;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;

import java.util.ArrayList;
import java.util.List;

import callback.DataCallback;

/**
 * Adds or edits the vote of a post: its question and choices (one a line, at least two). Done
 * hands the vote item to the callback; delete (when allowed) hands null.
 */
public class AddVotingActivity extends BaseActivity {

    public static final Companion Instance = new Companion();

    /**
     * Holds the callback only between navToActivity and init; a second navToActivity before init
     * replaces it.
     */
    private static DataCallback<ForumItemEntity> pendingCallback;

    public static class Companion {
        /**
         * isEdit: the vote already exists; canDelete: it may be removed.
         */
        public void navToActivity(Context context, boolean isEdit, boolean canDelete, ForumItemEntity entity,
                                  DataCallback<ForumItemEntity> callback) {
            pendingCallback = callback;
            Intent intent = new Intent(context, AddVotingActivity.class);
            intent.putExtra("is_edit", isEdit);
            intent.putExtra("can_delete", canDelete);
            intent.putExtra("entity", entity);
            context.startActivity(intent);
        }
    }

    private ForumItemEntity entity;
    private DataCallback<ForumItemEntity> callback;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_add_voting);
        // Moving the callback into the instance and clearing the static field stops a later launch
        // from reusing it.
        callback = pendingCallback;
        pendingCallback = null;
        entity = (ForumItemEntity) getIntent().getSerializableExtra("entity");
        // No item in the intent means a new vote, so a fresh item of TYPE_VOTE is made.
        if (entity == null) {
            entity = new ForumItemEntity();
            entity.setType(ForumItemEntity.TYPE_VOTE);
        }
        final EditText title = findViewById(R.id.et_vote_title);
        final EditText options = findViewById(R.id.et_vote_options);
        TextView delete = findViewById(R.id.tv_vote_delete);
        title.setText(entity.content);
        StringBuilder text = new StringBuilder();
        // Existing choices become one per line; for example, Yes and No show as two lines.
        for (String option : entity.options) {
            text.append(text.length() > 0 ? "\n" : "").append(option);
        }
        options.setText(text);
        findViewById(R.id.tv_vote_done).setOnClickListener(v -> {
            List<String> choices = new ArrayList<>();
            // Blank lines are dropped and the others trimmed, so " A ", "", " B " gives [A, B],
            // which passes the check for two choices.
            for (String line : options.getText().toString().split("\n")) {
                if (line.trim().length() > 0) {
                    choices.add(line.trim());
                }
            }
            // The title is checked before the choices; each failure shows a toast and keeps the
            // screen open.
            if (title.getText().toString().trim().length() == 0) {
                showToast("请输入投票标题");
                return;
            }
            if (choices.size() < 2) {
                showToast("至少需要两个选项");
                return;
            }
            // The item from the intent, or the new one, gets the trimmed title and choices before
            // it is handed back.
            entity.content = title.getText().toString().trim();
            entity.options = choices;
            finishWith(entity);
        });
        // The delete button shows only when the caller passed can_delete as true.
        delete.setVisibility(getIntent().getBooleanExtra("can_delete", false) ? android.view.View.VISIBLE : android.view.View.GONE);
        delete.setOnClickListener(v -> finishWith(null));
        // Hides the base screen's loading view once the form is ready.
        mLoadingView.dismissLoadingView();
    }

    private void finishWith(ForumItemEntity result) {
        if (callback != null) {
            callback.getData(result);
            // Clearing the callback after the call stops a second tap from delivering again before
            // finish takes effect.
            callback = null;
        }
        finish();
    }
}
