/*
 * Pairs a user's numeric id with their profile header data. It is Serializable so it can be
 * serialized along with its parent record.
 */
package com.pelmevex.app247567.entity;

import com.pelmevex.app247567.entity.home.DatingHomeHeaderEntity;

import java.io.Serializable;

/**
 * A user in a meet record list.
 */
public class MeetRecordListUserEntity implements Serializable {
    /**
     * Defaults to 0 when not set.
     */
    public int id;
    public DatingHomeHeaderEntity data;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public DatingHomeHeaderEntity getData() {
        return data;
    }

    public void setData(DatingHomeHeaderEntity data) {
        this.data = data;
    }
}
