package com.qianfanyun.base.wedgit.expression.entity;

import java.io.Serializable;

/**
 * One picture expression the user added (a "big smile"): its id on the server (face_id), the
 * picture's address (url) and stored path, its size; selected marks it while the list is being
 * sorted.
 */
public class EveryBigSmileExpression implements Serializable {

    private int face_id;
    private String path;
    private String url;
    private int width;
    private int height;
    private boolean selected;

    public int getFace_id() {
        return face_id;
    }

    public void setFace_id(int face_id) {
        this.face_id = face_id;
    }

    public String getPath() {
        return path == null ? "" : path;
    }

    public void setPath(String path) {
        this.path = path;
    }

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

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
