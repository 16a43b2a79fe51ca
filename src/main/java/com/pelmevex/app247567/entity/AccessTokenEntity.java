/*
 * Serializable holder for an access token string and its expire value, set and read through plain
 * getters and setters; toString prints both fields.
 */
package com.pelmevex.app247567.entity;

import java.io.Serializable;

public class AccessTokenEntity implements Serializable {
    public String token;
    /**
     * Stored exactly as given; nothing here checks the value, so zero or negative numbers pass
     * through unchanged.
     */
    public int expire;

    public int getExpire() {
        return expire;
    }

    public String getToken() {
        return token;
    }

    public void setExpire(int expire) {
        this.expire = expire;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        return "AccessTokenEntity{" +
                "token='" + token + '\'' +
                ", expire=" + expire +
                '}';
    }
}
