package com.pelmevex.app247567.entity;

/**
 * A plain answer of the server: ret 0 is success, text its message.
 */
public class BaseResultEntity {

    private int ret;
    private String text;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
