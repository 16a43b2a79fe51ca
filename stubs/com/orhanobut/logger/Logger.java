// Stand-in for com.orhanobut:logger, which is not served here: the same calls, plain output
// through the LogStrategy given (no box drawing, no stack trace).
package com.orhanobut.logger;

import java.util.ArrayList;
import java.util.List;

public final class Logger {

    public static final int VERBOSE = 2;
    public static final int DEBUG = 3;
    public static final int INFO = 4;
    public static final int WARN = 5;
    public static final int ERROR = 6;

    private static final List<LogAdapter> adapters = new ArrayList<>();

    private Logger() {
    }

    public static synchronized void addLogAdapter(LogAdapter adapter) {
        adapters.add(adapter);
    }

    public static synchronized void clearLogAdapters() {
        adapters.clear();
    }

    public static synchronized void log(int priority, String tag, String message) {
        for (LogAdapter adapter : adapters) {
            if (adapter.isLoggable(priority, tag)) {
                adapter.log(priority, tag, message);
            }
        }
    }

    public static void d(String message) {
        log(DEBUG, null, message);
    }

    public static void i(String message) {
        log(INFO, null, message);
    }

    public static void w(String message) {
        log(WARN, null, message);
    }

    public static void e(String message) {
        log(ERROR, null, message);
    }
}
