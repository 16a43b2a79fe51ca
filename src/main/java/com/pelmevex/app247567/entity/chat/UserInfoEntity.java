/*
 * Models one profile-lookup answer with its own ret, text and data fields instead of a shared base
 * class. data holds the uid, username and avatar.
 */
package com.pelmevex.app247567.entity.chat;

import java.io.Serializable;

/**
 * The server's answer with one user's public profile (ret 0: found).
 */
public class UserInfoEntity implements Serializable {

    /**
     * ret and text are the status pair. data is null until set, for instance when the answer
     * carries none.
     */
    private int ret;
    private String text;
    private DataEntity data;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Serializable like its outer class, so the whole answer can be serialized together.
     */
    public static class DataEntity implements Serializable {
        private int uid;
        private String username;
        private String avatar;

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
    }
}
