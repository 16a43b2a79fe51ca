package com.qianfanyun.base.entity.gold;

import java.io.Serializable;

/**
 * A pending gold "affair" (a task or reward notice the server pushes through IM): what it is, its
 * text, where it leads and the gold it gives.
 */
public class AffairEntity implements Serializable {

    private int id;
    private int type;
    private String title;
    private String desc;
    private String link;
    private int gold;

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

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }
}
