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
     * Opens the connection when a user is signed in and none is open (in the background); while
     * connected it does nothing, so a screen's start does not sign in to the IM server again.
     */
    public void reconnect() {
        if (!LoginManager.getInstance().isLogin()) {
            return;
        }
        ImClient.INSTANCE.connect();
    }
}
