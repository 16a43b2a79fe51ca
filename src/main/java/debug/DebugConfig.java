package debug;

/**
 * Debug switches: the vConsole of web pages stays off (nothing in the app turns it on).
 */
public class DebugConfig {

    public static boolean isVConsoleEnabled() {
        return false;
    }
}
