package com.qianfanyun.base.entity.event.chat;

/**
 * The open chat's history must be reloaded (after the IM login).
 */
public class RefreshChatHistoryEvent {

    /**
     * The conversation concerned; null for all.
     */
    private String chatId;

    public RefreshChatHistoryEvent() {
    }

    public RefreshChatHistoryEvent(String chatId) {
        this.chatId = chatId;
    }

    public String getChatId() {
        return chatId;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }
}
