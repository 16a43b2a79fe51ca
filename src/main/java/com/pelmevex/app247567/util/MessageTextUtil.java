package com.pelmevex.app247567.util;

import com.pelmevex.app247567.MyApplication;
import com.pelmevex.app247567.R;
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
            case -1: return message.getDirect() == QfMessage.DIRECT_SEND // a recall: one's own says so, another's shows its content (its notice)
                    ? MyApplication.getInstance().getString(R.string.send_recall) : message.getContent() == null ? "" : message.getContent();
            default: return message.getContent() == null ? "" : message.getContent();
        }
    }
}
