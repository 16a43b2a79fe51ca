/*
 * A singleton whose getters each pass straight through to LoginManager's instance. It keeps no
 * state of its own, so every call reads the current login state.
 */
package com.pelmevex.app247567.util;

import account.LoginManager;

/**
 * The signed-in user, as kept by LoginManager.
 */
public class UserManager {

    private static final UserManager instance = new UserManager();

    public static UserManager getInstance() {
        return instance;
    }

    public String getAvatar() {
        return LoginManager.getInstance().getAvatar();
    }

    public String getUserName() {
        return LoginManager.getInstance().getUserName();
    }

    public boolean isLogin() {
        return LoginManager.getInstance().isLogin();
    }

    public int getUid() {
        return LoginManager.getInstance().getUid();
    }
}
