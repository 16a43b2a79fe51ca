/*
 * Edits a post's summary on a screen built in code and returns the trimmed text through a callback
 * held in a static field. Companion.navToActivity sets that field and opens the screen with the
 * starting text. Confirm rejects text over 100 characters; otherwise it calls the callback once
 * and closes the screen.
 */
package com.pelmevex.app247567.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.pelmevex.app247567.R;
import com.qianfanyun.base.base.BaseActivity;

import callback.DataCallback;

/**
 * Writes the summary of a post; confirm hands it back to the editor.
 */
public class SummaryActivity extends BaseActivity {

    /**
     * Callers reach the launcher as SummaryActivity.Instance.navToActivity(...).
     */
    public static final Companion Instance = new Companion();

    /**
     * The field is static because a callback cannot be put in an Intent. A newer launch replaces
     * the older callback.
     */
    private static DataCallback<String> pending;

    public static class Companion {
        /** Opens the screen with the summary so far (haveSummary: there is one). */
        public void navToActivity(Context context, boolean haveSummary, String summary, DataCallback<String> callback) {
            pending = callback;
            Intent intent = new Intent(context, SummaryActivity.class);
            // When haveSummary is false the field starts empty, even if summary holds text.
            intent.putExtra("summary", haveSummary ? summary : "");
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        final EditText input = new EditText(this);
        input.setId(R.id.et_summary);
        input.setHint("请输入摘要");
        input.setText(getIntent().getStringExtra("summary"));
        Button confirm = new Button(this);
        confirm.setId(R.id.btn_confirm_summary);
        confirm.setText("完成");
        confirm.setOnClickListener(v -> {
            // Length is counted after trimming and in UTF-16 units. 100 characters pass; 101 show
            // the toast and keep the screen open.
            if (input.getText().toString().trim().length() > 100) {
                showToast("摘要不能超过100个字");
                return;
            }
            // The callback runs at most once and is then cleared. The screen closes either way.
            if (pending != null) {
                pending.getData(input.getText().toString().trim());
                pending = null;
            }
            finish();
        });
        root.addView(input);
        root.addView(confirm);
        setContentView(root);
    }
}
