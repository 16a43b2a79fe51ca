package com.wangjing.dbhelper.model;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * An account stored on the device (table USER_LOGIN_ENTITY, com.greendao.UserLoginEntityDao): the
 * user's id, name and avatar, the password it signed in with (kept Base64-encoded), how it signed
 * in, and when it was last used.
 */
public class UserLoginEntity {

    private Long id;
    private int uid;
    private String userName;
    private String avatar;
    private String userPassword;
    private String loginType;
    private long updateTime;

    public UserLoginEntity() {
    }

    public UserLoginEntity(Long id, int uid, String userName, String avatar, String userPassword, String loginType,
                           long updateTime) {
        this.id = id;
        this.uid = uid;
        this.userName = userName;
        this.avatar = avatar;
        this.userPassword = userPassword;
        this.loginType = loginType;
        this.updateTime = updateTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * The stored (Base64-encoded) password.
     */
    public String getUserPassword() {
        return userPassword;
    }

    public void setUserPassword(String userPassword) {
        this.userPassword = userPassword;
    }

    /**
     * The password in plain text; "" when none is stored.
     */
    public String getDecodeUserPassword() {
        if (userPassword == null || userPassword.isEmpty()) {
            return "";
        }
        try {
            return new String(Base64.decode(userPassword, Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }

    /**
     * Stores password (plain text) encoded.
     */
    public void setDecodeUserPassword(String password) {
        this.userPassword = password == null ? null
                : Base64.encodeToString(password.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public String getLoginType() {
        return loginType;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
