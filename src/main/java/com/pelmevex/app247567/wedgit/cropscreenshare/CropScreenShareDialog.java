/*
 * showDialog builds a dialog in code around a screenshot file and a share entity. Its positive
 * button hands the same path and entity to share, which builds a send intent for the system
 * chooser. Each call creates a new AlertDialog and keeps it in dialog.
 */
package com.pelmevex.app247567.wedgit.cropscreenshare;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.qianfanyun.base.entity.webview.ShareEntity;

import java.io.File;

/**
 * Offered after the user takes a screenshot of a post: shows the screenshot with the post's title
 * and shares it (image plus link) through the system share sheet.
 */
public class CropScreenShareDialog {

    private AlertDialog dialog;

    public void showDialog(Activity activity, String path, ShareEntity shareEntity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        ImageView image = new ImageView(activity);
        image.setAdjustViewBounds(true);
        // A null or missing file leaves the image empty, but the title and buttons still show.
        if (path != null && new File(path).exists()) {
            image.setImageBitmap(BitmapFactory.decodeFile(path));
        }
        // Zero height with weight 1 lets the image take the height the title leaves.
        root.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        TextView title = new TextView(activity);
        title.setText(shareEntity == null ? "" : "" + shareEntity.getTitle());
        root.addView(title);
        dialog = new AlertDialog.Builder(activity)
                .setView(root)
                .setPositiveButton("分享", (d, w) -> share(activity, path, shareEntity))
                .setNegativeButton("取消", null)
                .create();
        dialog.show();
    }

    private static void share(Activity activity, String path, ShareEntity shareEntity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        if (path != null) {
            intent.setType("image/*");
            // The authority is the package name plus .fileprovider; getUriForFile throws if the
            // file is not under a path that provider declares. The read grant lets the receiving
            // app open the URI.
            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", new File(path)));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent.setType("text/plain");
        }
        if (shareEntity != null) {
            intent.putExtra(Intent.EXTRA_SUBJECT, shareEntity.getTitle());
            // The link travels in the text, after the title and a space.
            intent.putExtra(Intent.EXTRA_TEXT, shareEntity.getTitle() + " " + shareEntity.getLink());
        }
        activity.startActivity(Intent.createChooser(intent, "分享"));
    }
}
