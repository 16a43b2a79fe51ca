package com.qianfanyun.base.entity.forum;


/**
 * Whether replies in a forum may be anonymous (anonymous 1) and whether the anonymous button starts selected.
 */
public class CheckAnonymous {

    public int anonymous;
    public int select_anonymous_btn;

    public int getAnonymous() {
        return anonymous;
    }

    public void setAnonymous(int anonymous) {
        this.anonymous = anonymous;
    }

    public void setSelect_anonymous_btn(int select_anonymous_btn) {
        this.select_anonymous_btn = select_anonymous_btn;
    }
}
