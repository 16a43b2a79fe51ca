/*
 * Models the contacts answer: BaseEntity wraps a ContactsDataEntity holding two lists of
 * ContactsDetailEntity, fixed first, then list.
 */
package com.pelmevex.app247567.entity.chat;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.chat.ContactsDetailEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The user's contacts: the fixed entries on top (new friends, groups, ...) and the contacts.
 */
public class ResultContactsEntity extends BaseEntity<ResultContactsEntity.ContactsDataEntity> {

    public static class ContactsDataEntity implements Serializable {
        /**
         * Both lists start empty, so absent entries read as no items. The setters can replace
         * them, including with null.
         */
        private List<ContactsDetailEntity> fixed = new ArrayList<>();
        private List<ContactsDetailEntity> list = new ArrayList<>();

        public List<ContactsDetailEntity> getFixed() {
            return fixed;
        }

        public void setFixed(List<ContactsDetailEntity> fixed) {
            this.fixed = fixed;
        }

        /**
         * The contacts themselves, kept apart from the fixed entries.
         */
        public List<ContactsDetailEntity> getList() {
            return list;
        }

        public void setList(List<ContactsDetailEntity> list) {
            this.list = list;
        }
    }
}
