package appbase;

/**
 * Process-wide modes of the app.
 */
public class AppMode {

    /**
     * The user chose the basic-function mode (stored in MMKV under "useBaseFunctionMode").
     */
    public static boolean baseFunctionMode = false;

    /**
     * Set when this account was signed in elsewhere: every resume then brings the main screen
     * forward.
     */
    private static volatile boolean conflict = false;

    public static boolean isConflict() {
        return conflict;
    }

    public static void setConflict(boolean conflict) {
        AppMode.conflict = conflict;
    }
}
