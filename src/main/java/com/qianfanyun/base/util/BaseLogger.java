package com.qianfanyun.base.util;

import android.util.Log;

/**
 * Log of the user's steps worth keeping (what was tapped, picked, published), under the tag
 * "BaseLogger".
 */
public class BaseLogger {

    private static final String TAG = "BaseLogger";
    private static final BaseLogger INSTANCE = new BaseLogger();

    public static BaseLogger getInstance() {
        return INSTANCE;
    }

    public void info(String msg) {
        Log.i(TAG, "" + msg);
    }
}
