// Stand-in for com.orhanobut:logger, which is not served here: the same calls, plain output
// through the LogStrategy given (no box drawing, no stack trace).
package com.orhanobut.logger;

public interface FormatStrategy {
    void log(int priority, String tag, String message);
}
