package chat;

import com.qianfan.qfim.core.QfImCore;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfanyun.base.entity.pai.PaiChatEntity;

import account.LoginManager;

/**
 * Sends the chat messages that follow dating actions (a greeting) as IM text messages.
 */
public class PaiChatManager {

    public static final PaiChatManager instance = new PaiChatManager();

    /**
     * Sends data's message from the signed-in user to data's user.
     */
    public void send(PaiChatEntity.PaiChatData data, QfImCore.SendCallback callback) {
        if (data == null || data.getMessage() == null) {
            return;
        }
        QfMessage message = QfMessage.createTextMessage(String.valueOf(LoginManager.getInstance().getUid()),
                String.valueOf(data.getUid()), data.getMessage());
        QfImCore.getInstance().sendMessage(message, callback);
    }
}
