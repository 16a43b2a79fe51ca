/*
 * Carries what a forwarded item brings into a new moment: the source id, a type number, a title, a
 * cover image and a link. The fields are private with plain getters and setters, and the class is
 * Serializable, so it can be written out whole.
 */
package com.qianfanyun.base.entity.pai;

import java.io.Serializable;

/**
 * What a forward (zhuanfa) into a moment carries: source id, type, title, cover and link.
 */
public class PaiPublishZhuanFaEntity implements java.io.Serializable {

    private int id;

    /**
     * type is a bare int; this class defines no named values for it.
     */
    private int type;

    private String title;

    private String image;

    private String url;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
