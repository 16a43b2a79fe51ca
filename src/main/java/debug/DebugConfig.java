package debug;

import config.AppConfig;

/**
 * Debug switches: the vConsole of web pages is on only in debug builds and when enabled.
 */
public class DebugConfig {

    private static final boolean vConsoleEnabled = false;

    public static boolean isVConsoleEnabled() {
        return vConsoleEnabled && AppConfig.isDebug();
    }
}
