package com.qianfan.qfim.core;

import com.qianfan.qfim.db.QfMessageStore;
import com.wangjing.utilslibrary.ApplicationUtils;

import im.ImMessageStore;

/**
 * The IM library's chats kept on this device.
 */
public class QfimChatStore {

    /**
     * Forgets every stored conversation: its messages, those the open conversations hold, its
     * latest message and unread count.
     */
    public static void clearAll() {
        ImMessageStore.INSTANCE.clear();
        QfMessageStore.getInstance(ApplicationUtils.getApplication()).clear();
        ConversationManager.INSTANCE.clearMessages();
    }
}
