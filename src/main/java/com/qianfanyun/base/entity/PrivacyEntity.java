package com.qianfanyun.base.entity;

import java.io.Serializable;

/**
 * A user's home page privacy: who may see the lists (user_list_who) and for how long back
 * (user_list_how_long).
 */
public class PrivacyEntity implements Serializable {

    public int user_list_who;
    public int user_list_how_long;

    public int getUser_list_who() {
        return user_list_who;
    }

    public void setUser_list_who(int user_list_who) {
        this.user_list_who = user_list_who;
    }

    public int getUser_list_how_long() {
        return user_list_how_long;
    }

    public void setUser_list_how_long(int user_list_how_long) {
        this.user_list_how_long = user_list_how_long;
    }
}
