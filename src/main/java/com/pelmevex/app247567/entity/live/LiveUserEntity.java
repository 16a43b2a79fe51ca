/*
 * Plain holder for a live-room user. uid is a boxed Integer, so it may be null, and comparing two
 * uids with == tests identity rather than value.
 */
package com.pelmevex.app247567.entity.live;

import com.qianfanyun.base.entity.my.UserTagEntity;

/**
 * A user in a live room (host, bullet or gift sender).
 */
public class LiveUserEntity {
    private Integer uid;
    private String username;
    private String avatar;
    /**
     * Holds a UserTagEntity object, null until set.
     */
    private UserTagEntity tags;

    public Integer getUid() {
        return uid;
    }

    public void setUid(Integer uid) {
        this.uid = uid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public UserTagEntity getTags() {
        return tags;
    }

    public void setTags(UserTagEntity tags) {
        this.tags = tags;
    }
}
