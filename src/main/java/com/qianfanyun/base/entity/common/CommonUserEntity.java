/*
 * A user as plain data: public fields with accessors, with no logic, so values are read back
 * exactly as they were set. Serializable, so a whole user can be stored or passed on.
 */
package com.qianfanyun.base.entity.common;

import java.io.Serializable;

/**
 * A user as posts show them: ids, name, avatar, the link of their page, and is_followed (1 followed, 0 not, -1 the viewer).
 */
public class CommonUserEntity implements Serializable {
    /**
     * Two separate id fields; each stays 0 when unset, and nothing here keeps them in step.
     */
    public int user_id;
    public int uid;
    public String username;
    public String avatar;
    public String direct;
    /**
     * A primitive int, so an unset value reads 0, the same as not followed.
     */
    public int is_followed;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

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

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public int getIs_followed() {
        return is_followed;
    }

    public void setIs_followed(int is_followed) {
        this.is_followed = is_followed;
    }
}
