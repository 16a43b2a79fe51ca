/*
 * Thin wrappers over android.util.Log. d, both debug forms and log write at debug level, while
 * info and error use their own levels. The one-argument forms use the tag "LogUtil".
 */
package com.pelmevex.app247567.util;

import android.util.Log;

public class LogUtil {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void debug(String msg) {
        Log.d("LogUtil", msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void info(String msg) {
        Log.i("LogUtil", msg);
    }

    public static void error(String msg) {
        Log.e("LogUtil", msg);
    }
}
