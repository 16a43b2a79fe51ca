/*
 * Holds the head module of a user's home page: the user's profile (User), the follower, following
 * and like counts, and a list of tag strings. Each field is public and also has a getter and
 * setter, and both reach the same storage, so either can be used. This class and the nested User
 * are Serializable, so the whole object can be written out by Java serialization.
 */
package com.qianfanyun.base.entity.my;

import java.io.Serializable;
import java.util.List;

/**
 * Data of the home page's head module (the first top module): the user, the counts and tags.
 */
public class PersonHeadItemEntity implements Serializable {

    /**
     * Null until set, and nothing here gives it a default, so a caller must check it before
     * reading any user field.
     */
    public User user;
    /**
     * Counts come as text, e.g. "12".
     */
    public String fans;
    public String follow;
    public String like;
    /**
     * getTags and setTags pass the same list reference with no copy, so edits made through the
     * returned list show in this object; serializing needs the assigned list to be serializable
     * too.
     */
    public List<String> tags;

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public String getFans() {
        return fans;
    }

    public void setFans(String fans) {
        this.fans = fans;
    }

    public String getFollow() {
        return follow;
    }

    public void setFollow(String follow) {
        this.follow = follow;
    }

    public String getLike() {
        return like;
    }

    public void setLike(String like) {
        this.like = like;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public static class User implements Serializable {
        public int uid;
        public String username;
        public String avatar;
        /**
         * 0 unknown, 1 male, 2 female.
         */
        public int gender;
        /**
         * is_vip and is_followed are ints rather than booleans, and nothing here limits their
         * range, so readers decide which values mean yes.
         */
        public int is_vip;
        public int is_followed;
        public String level_name;
        public String sign;

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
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

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public int getIs_vip() {
            return is_vip;
        }

        public void setIs_vip(int is_vip) {
            this.is_vip = is_vip;
        }

        public int getIs_followed() {
            return is_followed;
        }

        public void setIs_followed(int is_followed) {
            this.is_followed = is_followed;
        }

        public String getLevel_name() {
            return level_name;
        }

        public void setLevel_name(String level_name) {
            this.level_name = level_name;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
