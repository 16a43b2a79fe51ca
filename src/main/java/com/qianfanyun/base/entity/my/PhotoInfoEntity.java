/*
 * Holds one photo entry: its id, a normal and a larger image URL, its pixel size, an optional
 * video URL and a display mask state. Every field is public with matching accessors over the same
 * storage, and the class is Serializable.
 */
package com.qianfanyun.base.entity.my;

import java.io.Serializable;

/**
 * One dating photo. maskStatus is set by the app: 3 shows it, 1 and 2 blur it.
 */
public class PhotoInfoEntity implements Serializable {

    public int id;
    public String url;
    public String big_url;
    /**
     * width and height stay 0 when not set, so code that computes an aspect ratio from them must
     * guard against dividing by zero.
     */
    public int width;
    public int height;
    public String video_url;
    /**
     * Starts at 0, which is outside the states 1 to 3, until the app sets it.
     */
    public int maskStatus;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getBig_url() {
        return big_url;
    }

    public void setBig_url(String big_url) {
        this.big_url = big_url;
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

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public int getMaskStatus() {
        return maskStatus;
    }

    public void setMaskStatus(int maskStatus) {
        this.maskStatus = maskStatus;
    }
}
