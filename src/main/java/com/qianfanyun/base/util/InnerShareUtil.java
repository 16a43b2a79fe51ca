package com.qianfanyun.base.util;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.qianfanyun.base.entity.webview.ShareEntity;

/**
 * Shares a post inside the app (to a chat): hands title and link to the app's own share target;
 * says so when the app has none.
 */
public class InnerShareUtil {

    public static void share(Context context, ShareEntity shareEntity) {
        if (context == null || shareEntity == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.setPackage(context.getPackageName());
        intent.putExtra(Intent.EXTRA_SUBJECT, shareEntity.getTitle());
        intent.putExtra(Intent.EXTRA_TEXT, shareEntity.getTitle() + " " + shareEntity.getLink());
        intent.putExtra("share_entity", shareEntity);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            Toast.makeText(context, "暂不支持站内分享", Toast.LENGTH_SHORT).show();
        }
    }
}
