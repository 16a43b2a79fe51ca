/*
 * Thin static wrappers over android.util.Log at error, warn, info and debug levels. One-argument
 * methods log under the fixed tag "Logger" and two-argument ones under the caller's tag; d, debug
 * and log all log at debug level.
 */
package com.wangjing.utilslibrary;

import android.util.Log;

public class Logger {

    public static void e(String tag, String msg) {
        // Prefixing "" turns a null msg into the text "null", so Log always receives a non-null
        // message.
        Log.e(tag, "" + msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, "" + msg);
    }

    public static void d(String msg) {
        Log.d("Logger", "" + msg);
    }

    /**
     * Debug message under the tag "Logger".
     */
    public static void debug(String msg) {
        android.util.Log.d("Logger", "" + msg);
    }

    /**
     * Volatile, so a write from one thread is visible to reads on others.
     */
    private static volatile boolean initialized;

    /**
     * Turns on the debug log (the "QF Log" printer set up by the application).
     */
    public static void init() {
        initialized = true;
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, "" + msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, "" + msg);
    }

    public static void info(String msg) {
        Log.i("Logger", "" + msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, "" + msg);
    }

    public static void warn(String msg) {
        Log.w("Logger", "" + msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, "" + msg);
    }

    public static void log(String msg) {
        Log.d("Logger", "" + msg);
    }

    public static void log(String tag, String msg) {
        Log.d(tag, "" + msg);
    }

    public static void error(String msg) {
        Log.e("Logger", "" + msg);
    }
}
