package com.pelmevex.app247567.entity.pai.newpai;

import java.io.Serializable;

/**
 * A recommended video: the post's id and its cover picture.
 */
public class PaiRecommendVideoEntity implements Serializable {
    public int id;
    public String imgUrl;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
