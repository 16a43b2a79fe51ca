package com.qianfanyun.base.util;

import android.content.Context;

/**
 * Checks about the user's sign-in options.
 */
public class UserCheckUtil {

    /**
     * Whether one-click phone verification (the carrier gateway sign-in, Aliyun
     * com.mobile.auth.gatewayauth) can be used: it needs that SDK and a SIM card's data connection,
     * and the SDK here is a stand-in that signs nobody in, so never; callers fall back to
     * verifying the phone by SMS.
     */
    public static boolean isOneClickLoginAvailable(Context context) {
        return false;
    }
}
