/*
 * Carries one visit record for a footprint list. The fields are public and also have getters and
 * setters, so either access path works.
 */
package com.pelmevex.app247567.entity;

import java.io.Serializable;

/**
 * A footprint: the user, how often they visited (times_desc) and when last (last_access_desc).
 */
public class MeetRecordListEntity implements Serializable {
    /**
     * Null until set. The visitor's id and profile header sit inside this object.
     */
    public MeetRecordListUserEntity user;
    /**
     * Kept as the text received; nothing here parses or formats either description.
     */
    public String times_desc;
    public String last_access_desc;

    public MeetRecordListUserEntity getUser() {
        return user;
    }

    public void setUser(MeetRecordListUserEntity user) {
        this.user = user;
    }

    public String getTimes_desc() {
        return times_desc;
    }

    public void setTimes_desc(String times_desc) {
        this.times_desc = times_desc;
    }

    public String getLast_access_desc() {
        return last_access_desc;
    }

    public void setLast_access_desc(String last_access_desc) {
        this.last_access_desc = last_access_desc;
    }
}
