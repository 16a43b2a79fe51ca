package com.qianfanyun.base.entity.gift;

/**
 * A gift as a user has received it: its picture and how many.
 */
public class GiftDataEntity {

    private String cover;
    private int num;

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
