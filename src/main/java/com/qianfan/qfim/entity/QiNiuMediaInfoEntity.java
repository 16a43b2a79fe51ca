package com.qianfan.qfim.entity;

import java.io.Serializable;

/**
 * An uploaded file: the key (address) the server stored it under and, for a picture, its size.
 */
public class QiNiuMediaInfoEntity implements Serializable {

    private String key;
    private int width;
    private int height;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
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
}
