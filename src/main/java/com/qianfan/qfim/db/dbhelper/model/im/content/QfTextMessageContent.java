package com.qianfan.qfim.db.dbhelper.model.im.content;

/**
 * The body of a text message (type 1): its text.
 */
public class QfTextMessageContent {
    private String messageText;

    public QfTextMessageContent(String messageText) {
        this.messageText = messageText == null ? "" : messageText;
    }

    public String getMessageText() { return messageText; }
}
