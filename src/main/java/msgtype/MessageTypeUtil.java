package msgtype;

import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;

/**
 * Messages this version shows as plain text (as a text bubble): types it does not know.
 */
public class MessageTypeUtil {

    public static boolean shouldShowAsText(QfMessage message) {
        return compat.MessageSupport.isUnsupported(message);
    }
}
