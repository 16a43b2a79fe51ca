/*
 * Types the like-list answer as a BaseEntity whose payload is a List of MyLikeData rows; the
 * classes only store and return fields.
 */
package com.pelmevex.app247567.entity.my;

import com.qianfanyun.base.entity.BaseEntity;

import java.util.List;

/**
 * One page of a like list: the users of the page in data.
 */
public class MyLikeEntity extends BaseEntity<List<MyLikeEntity.MyLikeData>> {

    public static class MyLikeData {
        /**
         * A primitive int, so it reads 0 when unset.
         */
        private int uid;
        private String username;
        private String avatar;
        /** 1 when the viewer likes this user too. */
        private int is_liked;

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

        public int getIs_liked() {
            return is_liked;
        }

        /**
         * Changes only this row object; the setter just assigns the field and notifies nothing.
         */
        public void setIs_liked(int is_liked) {
            this.is_liked = is_liked;
        }
    }
}
