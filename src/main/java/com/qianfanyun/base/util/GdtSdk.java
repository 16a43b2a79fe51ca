package com.qianfanyun.base.util;

import android.content.Context;
import android.text.TextUtils;

/**
 * Start of the GDT (Tencent) ad SDK. Ads are off without an app id (and the SDK is a stand-in
 * here), so this only records whether ads may be asked for.
 */
public class GdtSdk {

    private static boolean initialized;
    private static String appId = "";

    public static void init(Context context, String gdtAppId) {
        appId = gdtAppId == null ? "" : gdtAppId;
        initialized = !TextUtils.isEmpty(appId);
    }
}
