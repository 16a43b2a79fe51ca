/*
 * Holds one dating user's profile fields for display. The boxed is_vip and gender are read through
 * getters that turn null into 0, so those getters always return an int. The fields are public,
 * though, so code reading is_vip or gender directly can still see null.
 */
package com.pelmevex.app247567.entity.home;

import java.io.Serializable;

/**
 * A dating user as the dating home header and the meet lists show them.
 */
public class DatingHomeHeaderEntity implements Serializable {
    public String user_id;
    public String username;
    public String avatar;
    public Integer is_vip;
    public Integer gender;
    /**
     * age and height are Strings, kept as given with no parsing.
     */
    public String age;
    public String height;
    public String education;
    /**
     * A primitive, so unlike is_vip it can never be null and reads 0 when unset.
     */
    public int is_online;
    public String last_login;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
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

    /**
     * Named after the field rather than getIs_vip; it returns 0 when is_vip is null and the
     * unboxed value otherwise.
     */
    public int is_vip() {
        return is_vip == null ? 0 : is_vip;
    }

    public void setIs_vip(Integer is_vip) {
        this.is_vip = is_vip;
    }

    public int getGender() {
        return gender == null ? 0 : gender;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public int is_online() {
        return is_online;
    }

    public void setIs_online(int is_online) {
        this.is_online = is_online;
    }

    public String getLast_login() {
        return last_login;
    }

    public void setLast_login(String last_login) {
        this.last_login = last_login;
    }
}
