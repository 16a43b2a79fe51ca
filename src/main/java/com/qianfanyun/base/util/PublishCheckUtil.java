package com.qianfanyun.base.util;

import android.content.Context;

import com.pelmevex.app247567.util.AgreementLinks;

import account.LoginManager;

/**
 * Whether the user may publish now (type 1 a thread, 2 a moment): a user who is not logged in may
 * not, and is sent to log in.
 */
public class PublishCheckUtil {

    public static boolean canPublish(Context context, int type) {
        if (!LoginManager.getInstance().isLogin()) {
            AgreementLinks.goLogin(context);
            return false;
        }
        return true;
    }

    /**
     * Same as canPublish.
     */
    public static boolean check(Context context, int type) {
        return canPublish(context, type);
    }
}
