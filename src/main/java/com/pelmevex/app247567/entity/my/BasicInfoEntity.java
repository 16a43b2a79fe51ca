package com.pelmevex.app247567.entity.my;

/**
 * The basic dating info of the user (its nickname).
 */
public class BasicInfoEntity {
    private String nickname;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
