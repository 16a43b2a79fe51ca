package com.qianfanyun.base.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.wangjing.utilslibrary.ApplicationUtils;
import com.wangjing.utilslibrary.Logger;

/**
 * Opens a WeChat mini program. The WeChat SDK is not in this build, so the program is handed to
 * WeChat by its link ("weixin://dl/business/?appid=...&path=..."); without WeChat a toast says
 * so.
 */
public class MiniProgramUtil {

    public static final String WECHAT_PACKAGE = "com.tencent.mm";

    /**
     * Opens the mini program pid (its original id) at path (may carry a query).
     */
    public static void open(String pid, String path) {
        Context context = ApplicationUtils.getApplication();
        if (context == null) {
            return;
        }
        Logger.e("MiniProgramUtil", "open mini program " + pid + " at " + path);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(WECHAT_PACKAGE);
        if (launch == null) {
            Toast.makeText(context, "请先安装微信", Toast.LENGTH_SHORT).show();
            return;
        }
        Uri uri = new Uri.Builder().scheme("weixin").authority("dl").appendPath("business")
                .appendQueryParameter("appid", pid == null ? "" : pid)
                .appendQueryParameter("path", path == null ? "" : path)
                .build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage(WECHAT_PACKAGE);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            Toast.makeText(context, "请先安装微信", Toast.LENGTH_SHORT).show();
        }
    }
}
