package com.wangjing.utilslibrary;

/**
 * Log lines with a tag; the same as Logger.
 */
public class LogUtils {

    public static void e(String tag, String msg) {
        Logger.e(tag, msg);
    }

    public static void d(String tag, String msg) {
        Logger.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Logger.info(tag, msg);
    }
}
