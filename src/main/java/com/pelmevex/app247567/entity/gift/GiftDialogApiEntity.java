/*
 * Stands alone rather than extending a shared response base: ret, text and data are its own
 * fields, and DataEntity holds the gift list plus the gold balance.
 */
package com.pelmevex.app247567.entity.gift;

import java.util.List;

/**
 * Answer of gift/list: the gifts to choose from and the viewer's gold left.
 */
public class GiftDialogApiEntity {

    private int ret;
    private String text;
    private DataEntity data;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {
        private List<GiftDialogEntity> gifts;
        /**
         * The balance is a String, while GiftDialogEntity keeps each price as an int, so comparing
         * the balance with a price needs the balance parsed first.
         */
        private String gold;

        public List<GiftDialogEntity> getGifts() {
            return gifts;
        }

        public void setGifts(List<GiftDialogEntity> gifts) {
            this.gifts = gifts;
        }

        public String getGold() {
            return gold;
        }

        public void setGold(String gold) {
            this.gold = gold;
        }
    }
}
