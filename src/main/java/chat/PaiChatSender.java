package chat;

import com.qianfan.qfim.core.MessageSender;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfanyun.base.entity.pai.PaiChatEntity;

import account.LoginManager;

/**
 * Sends the chat message that the server returns after a greeting, from the signed-in user to data's user.
 */
public class PaiChatSender {

    public static void sendMessage(PaiChatEntity.PaiChatData data, MessageSender.SendListener listener) {
        if (data == null || data.getMessage() == null) {
            return;
        }
        MessageSender.send(QfMessage.createTextMessage(String.valueOf(LoginManager.getInstance().getUid()),
                String.valueOf(data.getUid()), data.getMessage()), listener);
    }
}
