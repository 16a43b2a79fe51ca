/*
 * Types the wallet-record page as a BaseEntity whose payload is a List of MyRewardBalanceData.
 * Each record holds a nested User plus its date, description, amount text and source fields, and
 * every class only stores values. Both nested classes are Serializable, so a record and its user
 * can be serialized together.
 */
package com.pelmevex.app247567.entity.my;

import com.qianfanyun.base.entity.BaseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * The server's answer of a page of wallet records (reward records, or asset records of one kind):
 * a list of MyRewardBalanceData.
 */
public class MyRewardBalanceEntity extends BaseEntity<List<MyRewardBalanceEntity.MyRewardBalanceData>> {

    /**
     * One record: the other user, the date, what it was for, the amount as text (e.g. "+1.00"),
     * and its source (sourcetype 1 thread id, 2 moment id, 3 link).
     */
    public static class MyRewardBalanceData implements Serializable {

        /**
         * Null until set, so reading a record's user needs a null check.
         */
        private User user;
        private String date;
        private String desc;
        /**
         * Kept as text exactly as given, so totals need parsing first; nothing here checks its
         * format.
         */
        private String amount;
        /**
         * The three source fields are stored side by side with no check that they agree. An unset
         * sourceid reads 0 and an unset sourcelink reads null, so code choosing by sourcetype
         * should test the field it uses.
         */
        private int sourcetype;
        private int sourceid;
        private String sourcelink;

        public User getUser() {
            return user;
        }

        public void setUser(User user) {
            this.user = user;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public int getSourcetype() {
            return sourcetype;
        }

        public void setSourcetype(int sourcetype) {
            this.sourcetype = sourcetype;
        }

        public int getSourceid() {
            return sourceid;
        }

        public void setSourceid(int sourceid) {
            this.sourceid = sourceid;
        }

        public String getSourcelink() {
            return sourcelink;
        }

        public void setSourcelink(String sourcelink) {
            this.sourcelink = sourcelink;
        }
    }

    /**
     * The user of a record.
     */
    public static class User implements Serializable {

        private int uid;
        private String username;
        private String avatar;
        /**
         * An int that reads 0 when unset; its values are not checked here.
         */
        private int is_vip;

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

        public int getIs_vip() {
            return is_vip;
        }

        public void setIs_vip(int is_vip) {
            this.is_vip = is_vip;
        }
    }
}
