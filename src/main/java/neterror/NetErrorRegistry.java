package neterror;

/**
 * Where the network layer reports failures: the application registers the callback that records
 * them and handles the server's error codes.
 */
public class NetErrorRegistry {

    public static final NetErrorRegistry instance = new NetErrorRegistry();

    public interface Callback {
        /**
         * A request to url failed (no answer).
         */
        void onError(String url, String message);

        /**
         * The server answered with a ret other than success.
         */
        void onRet(int httpCode, String retCode, String message);
    }

    private Callback callback;

    public void register(Callback callback) {
        this.callback = callback;
    }

    public void reportError(String url, String message) {
        if (callback != null) {
            callback.onError(url, message == null ? "" : message);
        }
    }

    public void reportRet(int httpCode, String retCode, String message) {
        if (callback != null) {
            callback.onRet(httpCode, retCode, message == null ? "" : message);
        }
    }
}
