package com.pelmevex.app247567.base.retrofit;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.pelmevex.app247567.activity.LoginActivity;
import com.wangjing.utilslibrary.AppActivityManager;

import account.LoginManager;

/**
 * Handles a server answer that is not a success: HTTP 401 (the session is no longer valid) signs
 * the user out and opens the login screen; any other is logged (the calling screen shows it).
 */
public class NetErrorHandler {

    public static final int HTTP_UNAUTHORIZED = 401;

    public static void handleRet(final int httpCode, final String retCode, final String message) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Activity top = AppActivityManager.getTopActivity();
                if (httpCode == HTTP_UNAUTHORIZED) {
                    if (LoginManager.getInstance().isLogin()) {
                        LoginManager.getInstance().logout();
                        if (top != null) {
                            Intent intent = new Intent(top, LoginActivity.class);
                            top.startActivity(intent);
                        }
                    }
                    return;
                }
                // Other failures are the calling screen's to show; they are only logged here.
                com.wangjing.utilslibrary.Logger.warn("NetErrorHandler",
                        "http " + httpCode + " ret " + retCode + " " + (TextUtils.isEmpty(message) ? "" : message));
            }
        });
    }
}
