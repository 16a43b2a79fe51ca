package com.qianfanyun.base.entity.forum;

import java.io.Serializable;

/**
 * A sort filter of a forum plate (name, and the sort id it sends).
 */
public class ForumPlateFilterEntity implements java.io.Serializable {

    private int sortid;

    private String name;

    private boolean select;

    public int getSortid() {
        return sortid;
    }

    public void setSortid(int sortid) {
        this.sortid = sortid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
