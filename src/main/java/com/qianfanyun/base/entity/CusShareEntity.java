package com.qianfanyun.base.entity;

import java.io.Serializable;

/**
 * A custom entry of a page's share menu: title, icon and the link or JS it opens.
 */
public class CusShareEntity implements java.io.Serializable {

    private String title;

    private String icon;

    private String url;

    private String callback;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCallback() {
        return callback;
    }

    public void setCallback(String callback) {
        this.callback = callback;
    }
}
