// Stand-in for com.orhanobut:logger, which is not served here: the same calls, plain output
// through the LogStrategy given (no box drawing, no stack trace).
package com.orhanobut.logger;

public class AndroidLogAdapter implements LogAdapter {

    private final FormatStrategy formatStrategy;

    public AndroidLogAdapter() {
        this(PrettyFormatStrategy.newBuilder().build());
    }

    public AndroidLogAdapter(FormatStrategy formatStrategy) {
        this.formatStrategy = formatStrategy;
    }

    @Override
    public boolean isLoggable(int priority, String tag) {
        return true;
    }

    @Override
    public void log(int priority, String tag, String message) {
        formatStrategy.log(priority, tag, message);
    }
}
