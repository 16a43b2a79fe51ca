/*
 * Lists a post's attachments as tappable rows below a "no cover" row, and reports the choice
 * through a callback kept in a static field. navToActivity stores the callback and puts a copy of
 * the list into the Intent. onCreateContent builds the rows, and deliver calls the callback at
 * most once and then closes the screen. A chosen attachment comes back as a one-element list with
 * show type 0; no cover comes back as an empty list with -1.
 */
package com.pelmevex.app247567.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.common.CommonAttachEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the cover of a post among its pictures and videos (or no cover); the choice goes back as
 * the cover attachments and the show type (-1 no cover).
 */
public class SetCoverActivity extends BaseActivity {

    public interface CoverCallback {
        void onCover(List<CommonAttachEntity> attaches, int showType);
    }

    /**
     * The field is static because a callback cannot travel in an Intent. A later navToActivity
     * call replaces it, so only the latest caller gets an answer.
     */
    private static CoverCallback pending;

    public static void navToActivity(Context context, List<CommonAttachEntity> attaches, String title, CoverCallback callback) {
        pending = callback;
        Intent intent = new Intent(context, SetCoverActivity.class);
        // The list is copied into an ArrayList, which is Serializable. The elements must be
        // Serializable too, or putting the extra fails.
        intent.putExtra("attaches", new ArrayList<>(attaches));
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreateContent(Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        List<CommonAttachEntity> attaches = (List<CommonAttachEntity>) getIntent().getSerializableExtra("attaches");
        // A missing extra is treated as an empty list, which adds the "no pictures" tip below.
        if (attaches == null) {
            attaches = new ArrayList<>();
        }
        TextView none = new TextView(this);
        none.setPadding(40, 30, 40, 30);
        none.setText("无封面");
        none.setOnClickListener(v -> deliver(new ArrayList<>(), -1));
        root.addView(none);
        if (attaches.isEmpty()) {
            TextView tip = new TextView(this);
            tip.setPadding(40, 30, 40, 30);
            tip.setText("帖子中没有图片或视频可作封面");
            root.addView(tip);
        }
        for (int i = 0; i < attaches.size(); i++) {
            // Each row keeps its own final attachment, so tapping a row delivers that row's item.
            final CommonAttachEntity attach = attaches.get(i);
            TextView item = new TextView(this);
            item.setPadding(40, 30, 40, 30);
            // Rows are numbered from 1: the attachment at index 0 shows as number 1, followed by
            // its URL.
            item.setText("第" + (i + 1) + "张：" + attach.getUrl());
            item.setOnClickListener(v -> {
                List<CommonAttachEntity> cover = new ArrayList<>();
                cover.add(attach);
                deliver(cover, 0);
            });
            root.addView(item);
        }
        setContentView(root);
    }

    /**
     * The callback is cleared after use, so a second tap before the screen closes does not report
     * twice. finish runs even when no callback is set.
     */
    private void deliver(List<CommonAttachEntity> cover, int showType) {
        if (pending != null) {
            pending.onCover(cover, showType);
            pending = null;
        }
        finish();
    }
}
