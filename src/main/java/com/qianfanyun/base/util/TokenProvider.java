package com.qianfanyun.base.util;

import account.LoginManager;

/**
 * The signed-in user's server token, for requests that carry it.
 */
public class TokenProvider {

    public static final TokenProvider instance = new TokenProvider();

    /**
     * The token; "" when nobody is signed in.
     */
    public String getToken() {
        return LoginManager.getInstance().getToken();
    }
}
