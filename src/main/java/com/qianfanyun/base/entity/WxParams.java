package com.qianfanyun.base.entity;

import java.io.Serializable;

/**
 * WeChat mini program to share into: its user name (id), page path and type.
 */
public class WxParams implements java.io.Serializable {

    private String user_name;

    private String path;

    private int type;

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
