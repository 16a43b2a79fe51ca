package com.qianfan.qfim.core;

import com.qianfan.qfim.db.dbhelper.model.im.QfConversation;
import com.wangjing.utilslibrary.ApplicationUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * The open conversations, one object per id, shared by the chat screen and the IM client.
 */
public class ConversationManager {

    public static final ConversationManager INSTANCE = new ConversationManager();

    private final Map<String, QfConversation> conversations = new HashMap<>();

    public synchronized QfConversation getConversation(String id, int chatType) {
        QfConversation conversation = conversations.get(id);
        if (conversation == null) {
            conversation = new QfConversation(ApplicationUtils.getApplication(), id, chatType);
            conversations.put(id, conversation);
        }
        return conversation;
    }

    /** The conversation of id when one is open, else null. */
    public synchronized QfConversation findConversation(String id) {
        return conversations.get(id);
    }

    /** Empties the message list of every open conversation (its messages were deleted). */
    public synchronized void clearMessages() {
        for (QfConversation conversation : conversations.values()) {
            conversation.getMessageList().clear();
        }
    }
}
