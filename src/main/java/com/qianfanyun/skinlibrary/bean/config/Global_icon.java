package com.qianfanyun.skinlibrary.bean.config;

import java.io.Serializable;

/**
 * Switches of the app-wide entry icons.
 */
public class Global_icon implements Serializable {

    public Chat chat;

    public Chat getChat() {
        return chat;
    }

    public void setChat(Chat chat) {
        this.chat = chat;
    }
}
