package com.qianfanyun.base.entity.event.pai;

/**
 * Posted by GreetDialog when a greeting was chosen: the screen tag that opened it, the user to greet and the greeting's id.
 */
public class PaiGreetEvent  {

    public String tag;
    public int uid;
    public int notifytext_id;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getNotifytext_id() {
        return notifytext_id;
    }

    public void setNotifytext_id(int notifytext_id) {
        this.notifytext_id = notifytext_id;
    }

    public PaiGreetEvent() {
    }

    public PaiGreetEvent(String tag, int uid, int notifytext_id) {
        this.tag = tag;
        this.uid = uid;
        this.notifytext_id = notifytext_id;
    }
}
