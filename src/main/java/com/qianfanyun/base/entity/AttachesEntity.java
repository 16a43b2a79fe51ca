/*
 * A serializable bean for one image attached to a post: its url, pixel width and height, plus
 * big_url and video_url, each kept in a private field behind a plain getter and setter.
 */
package com.qianfanyun.base.entity;

import java.io.Serializable;

/**
 * An image attached to a post: its address and pixel size.
 */
public class AttachesEntity implements Serializable {
    private String url;
    /**
     * Width and height stay 0 until set, so code that scales by them must handle a zero size.
     */
    private int width;
    private int height;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    private String big_url;

    public String getBig_url() {
        return big_url;
    }

    public void setBig_url(String big_url) {
        this.big_url = big_url;
    }

    private String video_url;

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }
}
