package com.qianfanyun.base.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.wangjing.dbhelper.model.UserDataEntity;

/**
 * Remembers the last session on the device (the user who was last signed in: id, name, avatar) in
 * SharedPreferences, after sign-out too.
 */
public class UserSessionStore {

    private static final String PREFS = "user_session";

    /**
     * Remembers user as the last session; null leaves the last one as it is.
     */
    public static void save(Context context, UserDataEntity user) {
        if (context == null || user == null) {
            return;
        }
        prefs(context).edit()
                .putInt("uid", user.getUser_id())
                .putString("username", user.getUsername())
                .putString("avatar", user.getAvatar())
                .apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Counts a content-detail view (the analytics SDK is not in this build: kept locally). */
    public static void reportEvent(Context context, com.qianfanyun.base.entity.umeng.event.UmengContentDetailEntity entity) {
        if (context == null || entity == null) {
            return;
        }
        SharedPreferences sp = prefs(context);
        sp.edit().putInt("content_detail_views", sp.getInt("content_detail_views", 0) + 1).apply();
    }

    /**
     * Remembers user as the last session, with how it signed in (loginType: "password", "phone",
     * "qq", ...).
     */
    public static void saveUser(Context context, UserDataEntity user, String loginType) {
        save(context, user);
        if (context != null && user != null) {
            prefs(context).edit().putString("login_type", loginType).apply();
        }
    }
}
