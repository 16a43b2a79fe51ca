/*
 * Holds four int flags for how the viewer and another user relate: following in each direction and
 * blacklisting in each direction. Each flag can be read or written directly or through its getter
 * and setter.
 */
package com.pelmevex.app247567.entity.my;

import java.io.Serializable;

/**
 * Relation between the viewer and a user (user/check-relation).
 */
public class ResultUserCheckRelationEntity implements Serializable {

    /**
     * These are ints, not booleans, so any flag missing from the payload keeps the Java default of
     * 0.
     */
    public int is_follow;
    public int is_be_followed;
    public int in_blacklist;
    public int in_her_blacklist;

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public int getIs_be_followed() {
        return is_be_followed;
    }

    public void setIs_be_followed(int is_be_followed) {
        this.is_be_followed = is_be_followed;
    }

    public int getIn_blacklist() {
        return in_blacklist;
    }

    public void setIn_blacklist(int in_blacklist) {
        this.in_blacklist = in_blacklist;
    }

    public int getIn_her_blacklist() {
        return in_her_blacklist;
    }

    public void setIn_her_blacklist(int in_her_blacklist) {
        this.in_her_blacklist = in_her_blacklist;
    }
}
