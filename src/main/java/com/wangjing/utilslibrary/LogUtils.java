package com.wangjing.utilslibrary;

/**
 * Log lines with a tag; the same as Logger.
 */
public class LogUtils {

    public static void e(String tag, String msg) {
        Logger.e(tag, msg);
    }
}
