package com.qianfan.qfim.core;

import im.ImMessageStore;

/**
 * The IM library's chats kept on this device.
 */
public class QfimChatStore {

    /**
     * Forgets every stored conversation (its latest message and unread count).
     */
    public static void clearAll() {
        ImMessageStore.INSTANCE.clear();
    }
}
