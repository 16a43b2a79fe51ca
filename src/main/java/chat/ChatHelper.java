package chat;

import com.qianfan.qfim.core.ImClient;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfanyun.base.entity.pai.PaiChatEntity;

import account.LoginManager;

/**
 * Sends the greeting that follows a "say hi" as an IM text message to the greeted user.
 */
public class ChatHelper {

    public static final ChatHelper INSTANCE = new ChatHelper();

    public void sendGreetMessage(PaiChatEntity.PaiChatData data, ImClient.SendCallback callback) {
        QfMessage message = QfMessage.createTextMessage(String.valueOf(LoginManager.getInstance().getUid()),
                String.valueOf(data.getUid()), data.getMessage());
        ImClient.INSTANCE.sendMessage(message, callback);
    }
}
