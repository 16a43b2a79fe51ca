/*
 * A serializable bag of one user's profile and session data: identity, contact details, the im_
 * credentials, admin level and restriction lists. It has no logic; values are stored exactly as
 * given and never checked or defaulted, so strings and both lists stay null and numbers stay 0
 * until set.
 */
package com.wangjing.dbhelper.model;

import java.io.Serializable;

public class UserDataEntity implements Serializable {

    /**
     * An unset id reads as 0, the same as an id of 0.
     */
    private int user_id;
    private String username;
    private String avatar;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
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

    private String phone;
    private String sign;
    /**
     * Stored as a plain number; nothing here maps it to a name.
     */
    private int gender;
    /**
     * Kept as the raw string; it is not parsed into a date here.
     */
    private String birthday;
    private String email;
    private String country;
    private String intelcode;
    private String token;
    /**
     * The four im_ fields are set separately, and nothing here keeps them consistent with one
     * another.
     */
    private String im_username;
    private String im_password;
    private String im_token;
    private String im_account;
    /**
     * An int flag that reads 0 until set.
     */
    private int is_party_member;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setIntelcode(String intelcode) {
        this.intelcode = intelcode;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getIm_username() {
        return im_username;
    }

    public void setIm_username(String im_username) {
        this.im_username = im_username;
    }

    public String getIm_password() {
        return im_password;
    }

    public void setIm_password(String im_password) {
        this.im_password = im_password;
    }

    public String getIm_token() {
        return im_token;
    }

    public void setIm_token(String im_token) {
        this.im_token = im_token;
    }

    public String getIm_account() {
        return im_account;
    }

    public void setIm_account(String im_account) {
        this.im_account = im_account;
    }

    public int getIs_party_member() {
        return is_party_member;
    }

    public void setIs_party_member(int is_party_member) {
        this.is_party_member = is_party_member;
    }

    /** The user's name on the third-party platform, for a sign-in not yet bound to an account. */
    private String nickname;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /** The user's admin level on the site (0: not an admin). */
    private int admin_level;

    public int getAdmin_level() {
        return admin_level;
    }

    public void setAdmin_level(int admin_level) {
        this.admin_level = admin_level;
    }

    /** The actions the user is banned from (1 post, 2 comment, 3 reply, ...). */
    private java.util.List<Integer> ban_types;

    /** The app permissions the user lacks (1 publish a thread, 2 publish a moment, ...). */
    private java.util.List<Integer> denied_permissions;

    /**
     * Returns the stored list itself, so changes made by a caller alter this entity; it is null
     * until set.
     */
    public java.util.List<Integer> getBan_types() {
        return ban_types;
    }

    /**
     * Stores the caller's list reference as it is, without copying it.
     */
    public void setBan_types(java.util.List<Integer> ban_types) {
        this.ban_types = ban_types;
    }

    /**
     * Returns the stored list itself, not a copy; it is null until set, so check for null before
     * searching it.
     */
    public java.util.List<Integer> getDenied_permissions() {
        return denied_permissions;
    }

    public void setDenied_permissions(java.util.List<Integer> denied_permissions) {
        this.denied_permissions = denied_permissions;
    }
}
