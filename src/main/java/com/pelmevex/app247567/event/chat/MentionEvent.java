package com.pelmevex.app247567.event.chat;

import com.qianfanyun.base.entity.chat.ContactsDetailEntity;

/**
 * A user was picked to @ in item position (as text) of a post; type 1 when "@" is to be written
 * before the name, 0 when the item already ends with the typed "@".
 */
public class MentionEvent {
    private final int type;
    private final String position;
    private final ContactsDetailEntity contactsDetail;

    public MentionEvent(int type, String position, ContactsDetailEntity contactsDetail) {
        this.type = type;
        this.position = position;
        this.contactsDetail = contactsDetail;
    }

    public int getType() { return type; }
    public String getPosition() { return position; }
    public ContactsDetailEntity getContactsDetail() { return contactsDetail; }
}
