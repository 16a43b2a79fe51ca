/*
 * Plain data holder with no logic: list and each row's fields keep their defaults (null, or 0 for
 * uid) until a setter or deserializer fills them.
 */
package com.pelmevex.app247567.entity.forum;

import java.util.List;

/**
 * One page of a ranking: its users in order, each with the value it is ranked by.
 */
public class RankInfoEntity {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private int uid;
        private String username;
        private String avatar;
        /**
         * Kept as text, not as a number, so comparing or summing ranks needs the caller to parse
         * it first; nothing here checks its format.
         */
        private String value;

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
