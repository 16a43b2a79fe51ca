/*
 * Plain holder with only setters and getters; it keeps names and picture addresses exactly as set
 * and does no formatting or checking.
 */
package com.pelmevex.app247567.entity.gift;

/**
 * What the gift toast shows: who sent which gift, its picture and how many.
 */
public class GiftDisplayEntity {

    private String avatar;
    private String userName;
    private String giftName;
    private String giftCover;
    /**
     * An int that reads 0 when never set; nothing here checks that it is positive.
     */
    private int giftCount;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getGiftCover() {
        return giftCover;
    }

    public void setGiftCover(String giftCover) {
        this.giftCover = giftCover;
    }

    public int getGiftCount() {
        return giftCount;
    }

    public void setGiftCount(int giftCount) {
        this.giftCount = giftCount;
    }
}
