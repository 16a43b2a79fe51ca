/*
 * Shows a read-only preview of a post from the PublishForumPageData passed in the launching
 * Intent, and lets the user publish it from there. onCreateContent builds the whole layout in
 * code: the plate name, title and summary, then one body text and a publish button. The body joins
 * each item's plain text with a bracketed count of that item's attachments. publish checks that
 * the data may be published, hands it to a ForumPublishTask and closes the screen without waiting
 * for any result.
 */
package com.pelmevex.app247567.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pelmevex.app247567.R;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;

import publish.ForumPublishTask;

/**
 * How the post will look (plate, title, summary, body); publish sends it in the background.
 */
public class ForumPreviewActivity extends BaseActivity {

    private PublishForumPageData data;

    /**
     * The data travels as a Serializable extra under the key "data", the same key onCreateContent
     * reads back.
     */
    public static void navToActivity(Context context, PublishForumPageData data) {
        Intent intent = new Intent(context, ForumPreviewActivity.class);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        // Precondition: the screen is opened through navToActivity, because data is used right
        // away with no null check.
        data = (PublishForumPageData) getIntent().getSerializableExtra("data");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(30, 30, 30, 30);
        addText(root, R.id.tv_preview_forum, data.forum_name);
        addText(root, R.id.tv_preview_title, data.title);
        addText(root, R.id.tv_preview_summary, data.summary);
        StringBuilder body = new StringBuilder();
        // Example: an item with text "Hi" and two attachments adds "Hi" and a newline, then a
        // bracketed count of 2 on its own line. An item with no attachments adds only its text,
        // and the trim at the end drops the last newline.
        for (ForumItemEntity item : data.items_data) {
            if (item.contentWithOutHtml != null) {
                body.append(item.contentWithOutHtml).append('\n');
            }
            body.append(item.attaches.size() > 0 ? "[" + item.attaches.size() + "张图片/视频]\n" : "");
        }
        addText(root, R.id.tv_preview_content, body.toString().trim());
        Button publish = new Button(this);
        publish.setId(R.id.btn_preview_publish);
        publish.setText("发布");
        publish.setOnClickListener(v -> publish());
        root.addView(publish);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(root);
        setContentView(scroll);
    }

    private void addText(LinearLayout root, int id, String text) {
        TextView view = new TextView(this);
        view.setId(id);
        view.setText(text == null ? "" : text);
        view.setPadding(0, 10, 0, 10);
        root.addView(view);
    }

    private void publish() {
        // The same argument, 2, goes to both the check and the tip, so the message shown matches
        // the rule that failed.
        if (!data.judgeIsPublishEnable(2)) {
            showToast(data.unablePublishTip(2));
            return;
        }
        // The task key is made distinct for each press by adding the current time in milliseconds.
        ForumPublishTask task = new ForumPublishTask("forum-" + System.currentTimeMillis());
        task.setPublishData(data);
        task.startPublish(true, -1L, data);
        showToast("正在发布");
        // The screen closes right after the task starts, so the toast only says that publishing
        // has begun.
        finish();
    }
}
