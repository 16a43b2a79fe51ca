/*
 * Holds one post's share data and sends it as a plain-text ACTION_SEND aimed at a chosen
 * platform's package. Each shareTo method passes a package and the app name used in the
 * not-installed toast. Moments and Qzone use the same packages as WeChat and QQ, so they reach the
 * same apps. share builds the intent with buildIntent, adds the new-task flag when needed and
 * launches only if something resolves it.
 */
package com.qianfanyun.base.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.qianfanyun.base.entity.WxParams;

/**
 * Shares one post (title, link, description, image) to a platform. The platforms' SDKs are not in
 * this build, so each share goes through the system share sheet to that platform's app package;
 * a toast says so when the app is not installed.
 */
public class ShareUtil {

    /**
     * Setting one of these packages on the intent limits it to that app; buildIntent with null
     * leaves the intent open to any app that takes a text share.
     */
    public static final String PKG_WECHAT = "com.tencent.mm";
    public static final String PKG_QQ = "com.tencent.mobileqq";
    public static final String PKG_WEIBO = "com.sina.weibo";

    private final Context context;
    private final FragmentManager fragmentManager;
    private final String tid;
    private final String title;
    private final String link;
    private final String description;
    private final String image;
    private final int from;
    private final int shareType;
    private final WxParams wxParams;
    private final String extra;
    /**
     * The only field that is not final, because it is set after construction.
     */
    private Bitmap screenshot;

    public ShareUtil(Context context, FragmentManager fragmentManager, String tid, String title, String link,
                     String description, String image, int from, int shareType, WxParams wxParams, String extra) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.tid = tid;
        this.title = title;
        this.link = link;
        this.description = description;
        this.image = image;
        this.from = from;
        this.shareType = shareType;
        this.wxParams = wxParams;
        this.extra = extra;
    }

    public void setScreenshot(Bitmap screenshot) {
        this.screenshot = screenshot;
    }

    public void shareToWechat() {
        share(PKG_WECHAT, "微信");
    }

    public void shareToWechatMoments() {
        share(PKG_WECHAT, "微信");
    }

    public void shareToQQ() {
        share(PKG_QQ, "QQ");
    }

    public void shareToQzone() {
        share(PKG_QQ, "QQ");
    }

    public void shareToWeibo() {
        share(PKG_WEIBO, "微博");
    }

    public Intent buildIntent(String pkg) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        // Parts are concatenated, so a null part appears as the text "null"; for example, title T,
        // description D and link L give "T\nD\nL".
        intent.putExtra(Intent.EXTRA_TEXT, title + "\n" + description + "\n" + link);
        if (pkg != null) {
            intent.setPackage(pkg);
        }
        return intent;
    }

    private void share(String pkg, String appName) {
        if (context == null) {
            return;
        }
        Intent intent = buildIntent(pkg);
        // A non-activity context cannot start an activity without a new task.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // resolveActivity gives null when no installed app in the target package takes the share;
        // in that case the toast is shown in place of the launch.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            Toast.makeText(context, "请先安装" + appName, Toast.LENGTH_SHORT).show();
        }
    }
}
