package compat;

import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;

/**
 * Whether this version can show a message: types 0 to 5 and recalled (-1) ones.
 */
public class MessageSupport {

    public static boolean isUnsupported(QfMessage message) {
        return message.getType() < -1 || message.getType() > 5;
    }
}
