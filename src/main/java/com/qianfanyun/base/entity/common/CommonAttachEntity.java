package com.qianfanyun.base.entity.common;

import java.io.Serializable;

/**
 * One attachment of a post or moment as the server gives it: a picture (type 0), a video (type 2)
 * or another file, with its addresses and size.
 */
public class CommonAttachEntity implements Serializable {

    private int type;
    private String name;
    private String url;
    private String origin_url;
    private String thumb_url;
    private int width;
    private int height;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getOrigin_url() {
        return origin_url;
    }

    public void setOrigin_url(String origin_url) {
        this.origin_url = origin_url;
    }

    public String getThumb_url() {
        return thumb_url;
    }

    public void setThumb_url(String thumb_url) {
        this.thumb_url = thumb_url;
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

    /** Address the video plays from (its url when none is given). */
    public String play_url;

    public String getPlay_url() {
        return play_url != null && !play_url.isEmpty() ? play_url : getUrl();
    }

    public void setPlay_url(String play_url) {
        this.play_url = play_url;
    }
}
