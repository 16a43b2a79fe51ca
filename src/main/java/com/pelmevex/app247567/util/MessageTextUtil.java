package com.pelmevex.app247567.util;

import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;

/**
 * A message as one line of text (for quotes and lists): its text, or what kind of message it is.
 */
public class MessageTextUtil {

    public static String getDisplayText(QfMessage message) {
        switch (message.getType()) {
            case 2: return "[图片]";
            case 3: return "[语音]";
            case 4: return "[视频]";
            case 5: return "[位置]";
            default: return message.getContent() == null ? "" : message.getContent();
        }
    }
}
