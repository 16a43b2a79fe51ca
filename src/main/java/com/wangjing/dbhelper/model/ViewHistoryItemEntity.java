/*
 * A plain mutable record of one history item: a string uid, an int side_id, text content, two int
 * counters, an int type and a long time, each kept in a private field and written through its own
 * setter; uid, side_id, content, type and time can also be read back through getters.
 */
package com.wangjing.dbhelper.model;


/**
 * An entry of the reading history.
 */
public class ViewHistoryItemEntity {

    private String uid;

    private int side_id;

    private String content;

    private int num_replay;

    private int type;

    private int num_like;

    private long time;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getSide_id() {
        return side_id;
    }

    public void setSide_id(int side_id) {
        this.side_id = side_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setNum_replay(int num_replay) {
        this.num_replay = num_replay;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setNum_like(int num_like) {
        this.num_like = num_like;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
