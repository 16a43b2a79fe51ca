/*
 * One contact as plain data: public fields with matching accessors, so it can be read or set
 * either way. Unset user_id reads 0 and unset text reads null.
 */
package com.qianfanyun.base.entity.chat;

import java.io.Serializable;

/**
 * One contact (a user the signed-in user may chat with or mention).
 */
public class ContactsDetailEntity implements Serializable {

    public int user_id;
    public String nickname;
    public String avatar;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
