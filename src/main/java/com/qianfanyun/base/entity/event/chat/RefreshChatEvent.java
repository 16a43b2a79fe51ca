package com.qianfanyun.base.entity.event.chat;

/**
 * The conversation list must be reloaded (new messages or a new IM login).
 */
public class RefreshChatEvent {

    /**
     * The conversation concerned; null for all.
     */
    private String chatId;

    public RefreshChatEvent() {
    }

    public RefreshChatEvent(String chatId) {
        this.chatId = chatId;
    }

    public String getChatId() {
        return chatId;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }
}
