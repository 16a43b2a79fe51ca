package com.qianfanyun.base.util;

import appbase.AppPaths;

/**
 * The app's signing secret, made of the two halves kept in its settings
 * (app_private_key_left + app_private_key_right); "" when they are empty.
 */
public class SecretUtil {

    public static String getSecretKey() {
        return AppPaths.privateKeyLeft + AppPaths.privateKeyRight;
    }
}
