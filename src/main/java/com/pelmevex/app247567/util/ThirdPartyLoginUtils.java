/*
 * Each method builds a fresh LoginHelper for one platform (QQ, SINA or WEIXIN) and starts its
 * login. The result reaches the app through the helper's bus event or toast, not through a return
 * value.
 */
package com.pelmevex.app247567.util;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Starts a QQ, Weibo or WeChat sign-in from the login page.
 */
public class ThirdPartyLoginUtils {

    public static void loginQq(Context context, Activity activity, boolean webAuth) {
        new LoginHelper(SHARE_MEDIA.QQ, context, webAuth, activity).login();
    }

    public static void loginWeibo(Context context, Activity activity, boolean webAuth) {
        new LoginHelper(SHARE_MEDIA.SINA, context, webAuth, activity).login();
    }

    public static void loginWechat(Context context, Activity activity, boolean webAuth) {
        new LoginHelper(SHARE_MEDIA.WEIXIN, context, webAuth, activity).login();
    }
}
