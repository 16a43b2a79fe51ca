package com.qianfanyun.base.entity.event.chat;

/**
 * The unread message count changed: badges must be redrawn.
 */
public class UpdateUnreadLabelEvent {

    /**
     * The conversation concerned; null for all.
     */
    private String chatId;

    public UpdateUnreadLabelEvent() {
    }

    public UpdateUnreadLabelEvent(String chatId) {
        this.chatId = chatId;
    }

    public String getChatId() {
        return chatId;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }
}
