package com.qianfanyun.base.entity.user;

import java.io.Serializable;

/**
 * The server's view of the current session's user: login_status 1 while the session is still
 * signed in (anything else: signed out or signed in elsewhere).
 */
public class UserInfoEntity implements Serializable {

    private int login_status;
    private int uid;
    private String username;
    private String avatar;

    public int getLogin_status() {
        return login_status;
    }

    public void setLogin_status(int login_status) {
        this.login_status = login_status;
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
}
