package com.qianfanyun.base.entity.event;

/**
 * Posted on the bus when a user has signed in; uid is that user's id.
 */
public class LoginEvent {

    private int uid;

    /**
     * For the user now signed in (account.LoginManager's uid).
     */
    public LoginEvent() {
        this(account.LoginManager.getInstance().getUid());
    }

    public LoginEvent(int uid) {
        this.uid = uid;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
