package com.pelmevex.app247567.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.pelmevex.app247567.R;
import com.pelmevex.app247567.webviewlibrary.SystemWebviewActivity;
import com.wangjing.utilslibrary.ApplicationUtils;
import com.wangjing.utilslibrary.Logger;

import device.DeviceIdHelper;
import router.UrlRouter;

/**
 * Opens the app's links: each link goes to router.UrlRouter, which turns it into the intent of
 * the screen it names (web links: the web page screen; links of the app's own scheme,
 * R.string.app_name_pinyin "scheme://host?query": the screen of their host; other schemes: the
 * system or the app that opens them), and the intent it returns is started here. A handler that
 * opens its screen itself returns none; a link that names nothing opens nothing.
 * <p>
 * The boolean that the open methods take is the "business version" flag of the router's callers;
 * it does not change which screen opens.
 * <p>
 * It also answers the few device facts that reports sent with links need.
 */
public class LinkRouter {

    public static final String TAG = "LinkRouter";

    /** routeCode: nothing was opened. */
    public static final int ROUTE_NONE = 0;
    /** routeCode: a screen of the app was opened. */
    public static final int ROUTE_APP = 1;
    /** routeCode: the web page screen was opened. */
    public static final int ROUTE_WEB = 2;
    /** routeCode: the link was handed to another app. */
    public static final int ROUTE_OTHER = 3;

    /**
     * Routes url through the app's link router (router.UrlRouter: the need_login gate, then the
     * handlers of the app's scheme, system, intent, third-party, other-app, web and fallback
     * links) and returns the intent it gives, with extras added. Null when the link names nothing
     * or when its handler opened its screen (or did its action) itself.
     */
    public static Intent getRouteIntent(Context context, String url, Bundle extras) {
        if (context == null || TextUtils.isEmpty(url) || "null".equals(url)) {
            return null;
        }
        Intent intent = UrlRouter.INSTANCE.route(context, url, extras);
        if (intent != null && extras != null) {
            intent.putExtras(extras);
        }
        return intent;
    }

    /**
     * Opens url; returns what was opened (ROUTE_*), ROUTE_NONE when nothing.
     */
    public static int routeCode(Context context, String url, Boolean isBusinessVersion) {
        Intent intent = getRouteIntent(context, url, null);
        if (intent == null) {
            return ROUTE_NONE;
        }
        if (!start(context, intent, -1)) {
            return ROUTE_NONE;
        }
        if (intent.getComponent() == null) {
            return ROUTE_OTHER;
        }
        return SystemWebviewActivity.class.getName().equals(intent.getComponent().getClassName()) ? ROUTE_WEB : ROUTE_APP;
    }

    /**
     * Opens url.
     */
    public static void route(Context context, String url, boolean isBusinessVersion) {
        routeCode(context, url, isBusinessVersion);
    }

    /** The same as route. */
    public static void open(Context context, String url, boolean isBusinessVersion) {
        route(context, url, isBusinessVersion);
    }

    /** The same as route. */
    public static void openUrl(Context context, String url, boolean isBusinessVersion) {
        route(context, url, isBusinessVersion);
    }

    /** The same as route. */
    public static void openLink(Context context, String url, boolean isBusinessVersion) {
        route(context, url, isBusinessVersion);
    }

    /** The same as route. */
    public static void jump(Context context, String url, boolean isBusinessVersion) {
        route(context, url, isBusinessVersion);
    }

    /**
     * Opens url for a result with requestCode when context is an activity (else plainly); from
     * goes with it as the "from" extra.
     */
    public static void routeForResult(Context context, String url, int requestCode, int from) {
        Bundle extras = new Bundle();
        extras.putInt("from", from);
        Intent intent = getRouteIntent(context, url, extras);
        if (intent != null) {
            start(context, intent, requestCode);
        }
    }

    /**
     * Opens the thread editor for forum fid (the thread editor link), with title and desc filled in
     * and the forum list forumBeans (JSON) to choose from; position is the list entry chosen and
     * postType the kind of post.
     */
    public static void openRoute(Context context, int position, String fid, String title, String desc,
                                 int postType, String forumBeans) {
        Bundle extras = new Bundle();
        extras.putInt("position", position);
        extras.putString("fid", fid);
        extras.putString("title", title);
        extras.putString("desc", desc);
        extras.putInt("post_type", postType);
        extras.putString("forum_beans", forumBeans);
        Intent intent = getRouteIntent(context, context.getString(R.string.app_name_pinyin) + "://forumpublish?fid="
                + Uri.encode(fid == null ? "" : fid), extras);
        if (intent != null) {
            start(context, intent, -1);
        }
    }

    /**
     * Opens the side (quick) publishing entry sid: the thread editor with no forum chosen, "sid"
     * going along. (A "side" link opens the special topic page instead, so this does not route.)
     */
    public static void openSidePublish(Context context, int sid) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, com.pelmevex.app247567.activity.Forum.ForumPublishActivity.class);
        intent.putExtra("sid", sid);
        start(context, intent, -1);
    }

    /**
     * Opens publishing; type 0 a thread.
     */
    public static void gotoPublish(Context context, int type) {
        route(context, context.getString(R.string.app_name_pinyin) + "://forumpublish?type=" + type, false);
    }

    /**
     * Opens a mini program by its link (the WeChat SDK is not in this build, so only a link this
     * router knows opens).
     */
    public static void openMiniProgram(Context context, String miniDirect, boolean isBusinessVersion) {
        if (context != null) {
            route(context, miniDirect, isBusinessVersion);
        }
    }

    private static boolean start(Context context, Intent intent, int requestCode) {
        try {
            if (context instanceof Activity) {
                if (requestCode >= 0) {
                    ((Activity) context).startActivityForResult(intent, requestCode);
                } else {
                    context.startActivity(intent);
                }
            } else {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
            return true;
        } catch (ActivityNotFoundException e) {
            Logger.e(TAG, "no app opens " + intent.getData());
            return false;
        }
    }

    private static Context appContext() {
        return ApplicationUtils.getApplication();
    }

    /**
     * The id of this device (Android id), "" when unknown.
     */
    public static String getDeviceId() {
        return DeviceIdHelper.getDeviceId();
    }

    /**
     * Identifies this installation to the share/report service: the device id.
     */
    public static String getUserIdentifier() {
        return getDeviceId();
    }

    /**
     * The network in use: 0 none, 1 Wi-Fi, 2 mobile, 3 other.
     */
    public static int getNetworkType() {
        Context context = appContext();
        if (context == null) {
            return 0;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return 0;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return 1;
        }
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            return 2;
        }
        return 3;
    }

    /**
     * Now, in whole seconds since 1970.
     */
    public static long getCurrentTime() {
        return System.currentTimeMillis() / 1000;
    }

    /**
     * The distribution channel the app was built for (manifest meta-data "UMENG_CHANNEL"),
     * "official" when none is set.
     */
    public static String getChannelName() {
        Context context = appContext();
        if (context != null) {
            try {
                ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                        PackageManager.GET_META_DATA);
                if (info.metaData != null) {
                    Object channel = info.metaData.get("UMENG_CHANNEL");
                    if (channel != null && !TextUtils.isEmpty(channel.toString())) {
                        return channel.toString();
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                Logger.e(TAG, "channel: " + e);
            }
        }
        return "official";
    }
}
