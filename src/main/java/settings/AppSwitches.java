package settings;

/**
 * Switches of the app's build: which of two forms of a feature it uses.
 */
public class AppSwitches {

    /**
     * Whether a thread opens in the plain post page (BaseFunctionPostActivity) instead of the full
     * thread page; off in this app.
     */
    public static boolean useBaseFunctionPost = false;
}
