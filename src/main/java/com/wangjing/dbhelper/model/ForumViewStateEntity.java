/*
 * A plain record of a thread id, a vertical scroll offset and a type number, with getters and
 * setters and no logic. Unlike the other models here, it does not implement Serializable.
 */
package com.wangjing.dbhelper.model;


/**
 * Saved scroll position of a thread page.
 */
public class ForumViewStateEntity {

    private int tid;

    private int scrollY;

    private int type;

    public int getTid() {
        return tid;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public int getScrollY() {
        return scrollY;
    }

    public void setScrollY(int scrollY) {
        this.scrollY = scrollY;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
