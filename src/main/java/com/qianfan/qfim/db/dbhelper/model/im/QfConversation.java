package com.qianfan.qfim.db.dbhelper.model.im;

import android.content.Context;

import com.qianfan.qfim.db.QfMessageStore;

import java.util.List;

import im.ImMessageStore;

/**
 * One conversation: the other user (or group) id and its chat type (1 single, 2 group); its
 * messages come from the local store, oldest first, loaded once and kept in this list.
 */
public class QfConversation {
    private final Context context;
    private final String id;
    private final int type;
    private List<QfMessage> messages;

    public QfConversation(Context context, String id, int type) {
        this.context = context.getApplicationContext();
        this.id = id;
        this.type = type;
    }

    public String getId() { return id; }

    public int getType() { return type; }

    public synchronized List<QfMessage> getMessageList() {
        if (messages == null) {
            messages = QfMessageStore.getInstance(context).getMessages(id);
        }
        return messages;
    }

    /** Adds message at the end (it is stored by the IM client). */
    public synchronized void addMessage(QfMessage message) {
        List<QfMessage> list = getMessageList();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId() != null && list.get(i).getId().equals(message.getId())) {
                list.set(i, message);
                return;
            }
        }
        list.add(message);
    }

    /** Marks the received messages read (uid: the reader, the signed-in user). */
    public void markAllMessageRead(String uid) {
        QfMessageStore.getInstance(context).markRead(id);
        ImMessageStore.INSTANCE.markRead(id);
    }
}
