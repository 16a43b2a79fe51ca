package im;

import com.pelmevex.app247567.MyApplication;
import com.qianfan.qfim.core.ImClient;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfanyun.base.entity.event.chat.RefreshChatEvent;
import com.qianfanyun.base.entity.event.chat.UpdateUnreadLabelEvent;

import account.LoginManager;

/**
 * The IM side of the app's screens: keeps the connection up while the app is used and turns
 * received messages into bus events (conversation list refresh, unread badge).
 */
public class ImSession {

    public static final ImSession INSTANCE = new ImSession();

    private long lastResumeTime;

    /**
     * A screen started: connects (in the background) when a user is signed in, the client is not
     * connected and no sign-in-elsewhere check is pending.
     */
    public void onStart() {
        if (LoginManager.getInstance().isLogin() && !ImClient.INSTANCE.isConnected() && !MyApplication.isKickedOut()) {
            ImClient.INSTANCE.connect();
        }
    }

    public void onResume() {
        lastResumeTime = System.currentTimeMillis();
    }

    /**
     * A message from someone else arrived: the conversation list and the unread badge are told.
     */
    public void onMessage(QfMessage message) {
        if (message == null) {
            return;
        }
        String chatId = ImClient.INSTANCE.chatIdOf(message);
        MyApplication.getBus().post(new RefreshChatEvent(chatId));
        MyApplication.getBus().post(new UpdateUnreadLabelEvent(chatId));
    }
}
