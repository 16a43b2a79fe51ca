package com.qianfanyun.base.util;

import android.app.Activity;

/**
 * Where the SMS login page leads: one-click registration, the forgotten password.
 */
public class LoginJumpHelper {

    public static boolean canOneClickRegister(Activity activity) {
        return LoginConfigUtils.isOneClickLoginAvailable(activity);
    }

    public static void toForgetPassword(Activity activity) {
        LoginConfigUtils.openForgetPassword(activity);
    }
}
