/*
 * Builds the poster as a dialog at show time from the fields saved by setShareData(), which must
 * be called first. The dialog holds a padded vertical list of text views, and its positive button
 * copies the link to the clipboard.
 */
package com.pelmevex.app247567.wedgit.postview;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.qianfanyun.base.entity.webview.ShareEntity;

/**
 * Share poster of a post: its title, text and the address of the poster page (url), with a
 * "copy link" action. pingOpen marks posts whose likes pay a red packet.
 */
public class NewSharePosterView {

    private String url;
    private ShareEntity shareEntity;
    private boolean pingOpen;
    private AlertDialog dialog;

    /**
     * Only stores the values; nothing is shown until showPoster().
     */
    public void setShareData(String url, ShareEntity shareEntity, boolean pingOpen) {
        this.url = url;
        this.shareEntity = shareEntity;
        this.pingOpen = pingOpen;
    }

    public void showPoster(Activity activity) {
        // Shows no dialog for a missing or finishing activity, which could not host one.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        // 16 dp in pixels; at density 2.0 this is 32 px on every side.
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(activity);
        // The empty-string concatenation shows a null title as the text "null", while a missing
        // entity gives an empty line.
        title.setText(shareEntity == null ? "" : "" + shareEntity.getTitle());
        root.addView(title);
        TextView content = new TextView(activity);
        content.setText(shareEntity == null ? "" : "" + shareEntity.getContent());
        root.addView(content);
        if (pingOpen) {
            TextView tip = new TextView(activity);
            tip.setText("点赞有礼");
            root.addView(tip);
        }
        TextView link = new TextView(activity);
        // A url that was never set shows as "null" the same way.
        link.setText("" + url);
        root.addView(link);
        // Each call builds a new dialog and keeps only the latest one in the field.
        dialog = new AlertDialog.Builder(activity)
                .setView(root)
                .setPositiveButton("复制链接", (d, w) -> {
                    // The copy and the toast happen only if the clipboard service is available.
                    ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                    if (cm != null) {
                        cm.setPrimaryClip(ClipData.newPlainText("poster", "" + url));
                        Toast.makeText(activity, "链接已复制", Toast.LENGTH_SHORT).show();
                    }
                })
                .setNegativeButton("关闭", null)
                .create();
        dialog.show();
    }
}
