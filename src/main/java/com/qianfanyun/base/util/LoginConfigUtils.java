package com.qianfanyun.base.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.pelmevex.app247567.activity.Setting.FindPasswordActivity;

/**
 * Which login ways the app offers.
 */
public class LoginConfigUtils {

    /**
     * One-click login by the carrier's number (Aliyun gateway auth) needs an SDK that signs nobody
     * in here, so it is never offered.
     */
    public static boolean isOneClickLoginAvailable(Context context) {
        return false;
    }

    public static boolean isForgetPasswordVisible(Context context) {
        return true;
    }

    public static void openForgetPassword(Context context) {
        Intent intent = new Intent(context, FindPasswordActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
