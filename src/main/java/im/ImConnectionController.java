package im;

import com.qianfan.qfim.core.ImClient;

import account.LoginManager;

/**
 * The app's control of the IM connection.
 */
public class ImConnectionController {

    public static final ImConnectionController INSTANCE = new ImConnectionController();

    public boolean isConnected() {
        return ImClient.INSTANCE.isConnected();
    }

    /**
     * Opens the connection anew, when a user is signed in (in the background).
     */
    public void reconnect() {
        if (!LoginManager.getInstance().isLogin()) {
            return;
        }
        ImClient.INSTANCE.reconnect();
    }
}
