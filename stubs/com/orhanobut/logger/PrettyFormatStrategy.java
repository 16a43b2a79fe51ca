// Stand-in for com.orhanobut:logger, which is not served here: the same calls, plain output
// through the LogStrategy given (no box drawing, no stack trace).
package com.orhanobut.logger;

public class PrettyFormatStrategy implements FormatStrategy {

    private final LogStrategy logStrategy;
    private final String tag;
    private final boolean showThreadInfo;

    private PrettyFormatStrategy(Builder builder) {
        this.logStrategy = builder.logStrategy;
        this.tag = builder.tag;
        this.showThreadInfo = builder.showThreadInfo;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public void log(int priority, String onceOnlyTag, String message) {
        String fullTag = onceOnlyTag == null || onceOnlyTag.isEmpty() || onceOnlyTag.equals(tag)
                ? tag : tag + "-" + onceOnlyTag;
        String text = showThreadInfo ? "Thread: " + Thread.currentThread().getName() + " " + message : message;
        logStrategy.log(priority, fullTag, text);
    }

    public static class Builder {
        int methodCount = 2;
        int methodOffset = 0;
        boolean showThreadInfo = true;
        LogStrategy logStrategy;
        String tag = "PRETTY_LOGGER";

        public Builder methodCount(int val) {
            methodCount = val;
            return this;
        }

        public Builder methodOffset(int val) {
            methodOffset = val;
            return this;
        }

        public Builder showThreadInfo(boolean val) {
            showThreadInfo = val;
            return this;
        }

        public Builder logStrategy(LogStrategy val) {
            logStrategy = val;
            return this;
        }

        public Builder tag(String val) {
            tag = val;
            return this;
        }

        public PrettyFormatStrategy build() {
            if (logStrategy == null) {
                logStrategy = new LogStrategy() {
                    @Override
                    public void log(int priority, String tag, String message) {
                        android.util.Log.println(priority, tag, message);
                    }
                };
            }
            return new PrettyFormatStrategy(this);
        }
    }
}
