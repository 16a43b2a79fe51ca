package permission;

/**
 * Keeps whether a runtime permission request is in progress, so that another waits for it.
 */
public class PermissionManager {

    public static final PermissionManager INSTANCE = new PermissionManager();

    private boolean requesting;

    /** The system has answered the request. */
    public void onRequestFinished() {
        requesting = false;
    }
}
