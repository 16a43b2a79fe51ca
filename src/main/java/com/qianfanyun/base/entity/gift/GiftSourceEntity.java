/*
 * Describes what a gift targets through public fields that also have getters and setters, so a
 * caller may use either the field or its accessor. fid and targetLink sit beside the type, the
 * receiver and the target id.
 */
package com.qianfanyun.base.entity.gift;

import java.io.Serializable;

/**
 * What a gift is given for: type (4: a user's home page), the receiver (toUid) and the target id.
 */
public class GiftSourceEntity implements Serializable {

    public int type;
    public int toUid;
    public int targetId;
    public String targetLink;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getToUid() {
        return toUid;
    }

    public void setToUid(int toUid) {
        this.toUid = toUid;
    }

    public int getTargetId() {
        return targetId;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }

    /**
     * Declared apart from the other fields but public like them. It is also reached through getFid
     * and setFid, and is 0 unless set.
     */
    public int fid;

    public int getFid() {
        return fid;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public String getTargetLink() {
        return targetLink;
    }

    public void setTargetLink(String targetLink) {
        this.targetLink = targetLink;
    }
}
