/*
 * Lets the user type a topic name and returns it as an InfoFlowTopicEntity through a callback held
 * in a static field. Callers must use navToActivity, which stores the callback before it starts
 * the screen. On confirm, the topic is delivered once and the field is cleared, while a blank name
 * only shows a toast.
 */
package com.pelmevex.app247567.activity.Pai;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.pelmevex.app247567.R;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.pai.InfoFlowTopicEntity;

import callback.DataCallback;

/**
 * Picks the topic a post or moment is tagged with (by its name); confirm hands it back.
 */
public class Pai_Publish_ChooseTopicActivity extends BaseActivity {

    /**
     * This field is static, so it outlives the caller's activity and is shared by every instance.
     * A second navToActivity call before confirm replaces the first callback, and leaving with
     * back keeps it set.
     */
    private static DataCallback<InfoFlowTopicEntity> pending;

    public static void navToActivity(Activity activity, DataCallback<InfoFlowTopicEntity> callback) {
        pending = callback;
        activity.startActivity(new Intent(activity, Pai_Publish_ChooseTopicActivity.class));
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        final EditText input = new EditText(this);
        input.setId(R.id.et_topic_name);
        input.setHint("话题名称");
        Button confirm = new Button(this);
        confirm.setId(R.id.btn_confirm_topic);
        confirm.setText("确定");
        confirm.setOnClickListener(v -> {
            // Because of trim, a name made only of spaces counts as empty and is refused.
            String name = input.getText().toString().trim();
            if (name.isEmpty()) {
                showToast("请输入话题");
                return;
            }
            InfoFlowTopicEntity topic = new InfoFlowTopicEntity();
            topic.setName(name);
            if (pending != null) {
                pending.getData(topic);
                // Clearing the field after delivery stops a later opening of this screen from
                // reporting to this caller again.
                pending = null;
            }
            finish();
        });
        root.addView(input);
        root.addView(confirm);
        setContentView(root);
    }
}
