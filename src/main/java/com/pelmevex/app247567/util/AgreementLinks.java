package com.pelmevex.app247567.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.pelmevex.app247567.webviewlibrary.SystemWebviewActivity;

/**
 * Opens the app's links and agreement pages.
 */
public class AgreementLinks {

    public static void open(Context context, String url) {
        open(context, url, null);
    }

    /**
     * Opens a web address in the web page screen; extras (may be null) go along with the intent.
     * An empty address opens nothing.
     */
    public static void open(Context context, String url, Bundle extras) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(context, SystemWebviewActivity.class);
        if (extras != null) {
            intent.putExtras(extras);
        }
        intent.putExtra(SystemWebviewActivity.KEY_URL, url);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Same as open(context, url, extras).
     */
    /** Opens url with no extras. */
    public static void openUrl(Context context, String url) {
        openUrl(context, url, null);
    }

    public static void openUrl(Context context, String url, Bundle extras) {
        open(context, url, extras);
    }

    /**
     * Same as open(context, url, extras).
     */
    public static void openLink(Context context, String url, Bundle extras) {
        open(context, url, extras);
    }

    /**
     * Opens the login screen.
     */
    /** Same as goLogin. */
    public static void startLogin(Context context) {
        goLogin(context);
    }

    /** Same as goLogin. */
    public static void gotoLogin(Context context) {
        goLogin(context);
    }

    public static void goLogin(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, com.pelmevex.app247567.activity.LoginActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    // The screens these links open, by class name.
    private static final String FORUM_PLATE_ACTIVITY = "com.pelmevex.app247567.activity.Forum.ForumPlateActivity";
    private static final String SYSTEM_POST_ACTIVITY = "com.pelmevex.app247567.activity.Forum.SystemPostActivity";

    /**
     * Opens the login screen from wherever the app is (its top screen, else the application).
     */
    public static void openLoginPage() {
        android.app.Activity top = com.wangjing.utilslibrary.AppActivityManager.getTopActivity();
        goLogin(top != null ? top : com.wangjing.utilslibrary.ApplicationUtils.getApplication());
    }

    /** Same as openLoginPage. */
    public static void goLogin() {
        openLoginPage();
    }

    /** Same as openLoginPage. */
    public static void jumpToLogin() {
        openLoginPage();
    }

    /**
     * Same as goLogin.
     */
    public static void openLoginPage(Context context) {
        goLogin(context);
    }

    /**
     * Same as goLogin.
     */
    public static void toLogin(Context context) {
        goLogin(context);
    }

    /**
     * Opens registration (its first step, the phone check). The screen is named rather than
     * referenced: it comes into the build with the login pages; until then nothing opens.
     */
    public static void toRegister(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent().setClassName(context, "com.pelmevex.app247567.activity.login.RegistIdentifyPhoneActivity");
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            com.wangjing.utilslibrary.Logger.e("AgreementLinks", "no registration screen in this build");
        }
    }

    /**
     * The forum list (all forum plates), titled pageTitle ("pagettitle", may be null).
     */
    public static Intent allForumIntent(String pageTitle) {
        Intent intent = new Intent().setClassName(appContext(), FORUM_PLATE_ACTIVITY);
        intent.putExtra("pagettitle", pageTitle);
        return intent;
    }

    /**
     * The special topic sid; commentId is the comment to show, scenario where it was opened from
     * (isHome: whether a scenario was given at all), pageTitle its title, toComment whether it
     * opens at the comments ("1" or "true").
     */
    public static Intent getSideIntent(String sid, String commentId, String scenario, boolean isHome,
                                       String pageTitle, String toComment) {
        Intent intent = new Intent(appContext(), com.pelmevex.app247567.activity.HomeSpecialTopicActivity.class);
        intent.putExtra("sid", sid);
        intent.putExtra("reply_id", commentId);
        intent.putExtra("scenario", scenario);
        intent.putExtra("isHome", isHome);
        intent.putExtra("pagettitle", pageTitle);
        intent.putExtra("toComment", isTrue(toComment));
        return intent;
    }

    /**
     * The thread tid, at reply replyId (may be null: the start), at its comments when toComment is
     * "1" or "true".
     */
    public static Intent threadIntent(String tid, String replyId, String toComment) {
        Intent intent = new Intent().setClassName(appContext(), SYSTEM_POST_ACTIVITY);
        intent.putExtra("tid", tid);
        intent.putExtra("reply_id", replyId);
        intent.putExtra("toComment", isTrue(toComment));
        return intent;
    }

    /**
     * The web page screen for a "webview" link: its "url" parameter, titled "title"; null when the
     * link names no address.
     */
    public static Intent webViewIntent(android.net.Uri uri) {
        String url = query(uri, "url");
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        Intent intent = new Intent(appContext(), SystemWebviewActivity.class);
        intent.putExtra(SystemWebviewActivity.KEY_URL, url);
        intent.putExtra(SystemWebviewActivity.KEY_TITLE, query(uri, "title"));
        return intent;
    }

    /**
     * The "content" parameter of a link (the text a publishing page starts with); "" when absent.
     */
    public static String getContentFromUri(android.net.Uri uri) {
        String content = query(uri, "content");
        return content == null ? "" : content;
    }

    private static String query(android.net.Uri uri, String name) {
        if (uri == null || !uri.isHierarchical()) {
            return null;
        }
        return uri.getQueryParameter(name);
    }

    private static boolean isTrue(String value) {
        return "1".equals(value) || "true".equalsIgnoreCase(value);
    }

    private static Context appContext() {
        return com.wangjing.utilslibrary.ApplicationUtils.getApplication();
    }

    /**
     * Opens the privacy policy page of the site.
     */
    public static void openPrivacyPolicy(Context context) {
        open(context, network.HostHelper.getHost() + "wap/agreement/privacy");
    }

    /**
     * Opens the user agreement page of the site.
     */
    public static void openUserAgreement(Context context) {
        open(context, network.HostHelper.getHost() + "wap/agreement/user");
    }

    /** Opens the one-to-one chat with user uid (their name and avatar shown). */
    public static void goChat(Context context, int uid, String nickname, String avatar) {
        Intent intent = new Intent(context, com.pelmevex.app247567.activity.Chat.ChatActivity.class);
        intent.putExtra("uid", String.valueOf(uid));
        intent.putExtra("nickname", nickname);
        intent.putExtra("headimagename", avatar);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
