package com.qianfanyun.base.entity.forum;

import java.io.Serializable;

public class ForumPlateShareEntity implements Serializable {

    /**
     * The share data the server sends with a page: title, link, text, picture and whether the
     * link opens directly (direct).
     */
    private String title;
    private String url;
    private String desc;
    private String image;
    private int direct;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getDesc() { return desc; }
    public void setDesc(String desc) { this.desc = desc; }
    public String getImage() { return image; }
    public void setImage(String image) { this.image = image; }
    public int getDirect() { return direct; }
    public void setDirect(int direct) { this.direct = direct; }
}
