package com.pelmevex.app247567.entity.forum;

import java.io.Serializable;

/**
 * One picture or video of a post item: its address (local path before the upload, uploaded key
 * after; "add" for the add cell), size, type (0 image, 1 video) and the item position it belongs to.
 */
public class ForumQiNiuKeyEntity implements Serializable {
    private String url;
    private int width;
    private int height;
    private int type;
    private int position;

    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }
    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public int getPosition() { return position; }
    public void setPosition(int position) { this.position = position; }
}
