/*
 * The type argument fixes MyWalletDetailData as the payload type this answer carries through
 * BaseEntity. The nested class is plain data with one getter and setter per field and no checks.
 * Amounts are text, display choices are int flags, and destinations are links, so callers decide
 * how to parse, show and open them.
 */
package com.qianfanyun.base.entity.wallet;

import com.qianfanyun.base.entity.BaseEntity;

import java.io.Serializable;

/**
 * The server's wallet/detail answer: the signed-in user's wallet (MyWalletDetailData).
 */
public class MyWalletDetailEntity extends BaseEntity<MyWalletDetailEntity.MyWalletDetailData> {

    /**
     * Balance (yuan, as text), gold coins, reward coins (encourage_*), the tip line and its type
     * (1 bind phone, 2 set pay password, 3 plain), links (gold center, store, consumption records,
     * reward transfer, rebate) and flags (1 shows, 0 hides: buy_gold, cash, charge,
     * show_store_entry, open_tbk).
     */
    public static class MyWalletDetailData implements Serializable {

        /**
         * The balance is kept as text, as received, so no floating-point rounding happens here. It
         * is null until set.
         */
        private String balance;
        /**
         * The gold coin count as text, with its display name in gold_name.
         */
        private String gold;
        private String gold_name;
        /**
         * The three encourage_* fields go together: the coin amount, its description text and the
         * link used to transfer it.
         */
        private String encourage_coin;
        private String encourage_desc;
        private String encourage_transfer_url;
        /**
         * The tips line and tips_type are read together. An unset tips_type stays 0, which matches
         * none of the values 1, 2 or 3.
         */
        private String tips;
        private int tips_type;
        /**
         * The gold store's name and the two links (gold center, store) the wallet opens.
         */
        private String gold_store_name;
        private String gold_url;
        private String store_url;
        /**
         * All four flags follow the rule that 1 shows and 0 hides. An unset flag reads 0, so its
         * entry stays hidden unless the server sends 1.
         */
        private int buy_gold;
        private int cash;
        private int charge;
        private int show_store_entry;
        /**
         * The link to the consumption records.
         */
        private String record;
        /**
         * open_tbk is a flag like the ones above. tbk_name, tbk_today_profit (text, as received)
         * and tbk_url belong to the same entry.
         */
        private int open_tbk;
        private String tbk_name;
        private String tbk_today_profit;
        private String tbk_url;

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getGold() {
            return gold;
        }

        public void setGold(String gold) {
            this.gold = gold;
        }

        public String getGold_name() {
            return gold_name;
        }

        public void setGold_name(String gold_name) {
            this.gold_name = gold_name;
        }

        public String getEncourage_coin() {
            return encourage_coin;
        }

        public void setEncourage_coin(String encourage_coin) {
            this.encourage_coin = encourage_coin;
        }

        public String getEncourage_desc() {
            return encourage_desc;
        }

        public void setEncourage_desc(String encourage_desc) {
            this.encourage_desc = encourage_desc;
        }

        public String getEncourage_transfer_url() {
            return encourage_transfer_url;
        }

        public void setEncourage_transfer_url(String encourage_transfer_url) {
            this.encourage_transfer_url = encourage_transfer_url;
        }

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public int getTips_type() {
            return tips_type;
        }

        public void setTips_type(int tips_type) {
            this.tips_type = tips_type;
        }

        public String getGold_store_name() {
            return gold_store_name;
        }

        public void setGold_store_name(String gold_store_name) {
            this.gold_store_name = gold_store_name;
        }

        public String getGold_url() {
            return gold_url;
        }

        public void setGold_url(String gold_url) {
            this.gold_url = gold_url;
        }

        public String getStore_url() {
            return store_url;
        }

        public void setStore_url(String store_url) {
            this.store_url = store_url;
        }

        /**
         * Returns the raw int. Callers compare it with 1 rather than treating it as a boolean.
         */
        public int getBuy_gold() {
            return buy_gold;
        }

        public void setBuy_gold(int buy_gold) {
            this.buy_gold = buy_gold;
        }

        public int getCash() {
            return cash;
        }

        public void setCash(int cash) {
            this.cash = cash;
        }

        public int getCharge() {
            return charge;
        }

        public void setCharge(int charge) {
            this.charge = charge;
        }

        public int getShow_store_entry() {
            return show_store_entry;
        }

        public void setShow_store_entry(int show_store_entry) {
            this.show_store_entry = show_store_entry;
        }

        public String getRecord() {
            return record;
        }

        public void setRecord(String record) {
            this.record = record;
        }

        public int getOpen_tbk() {
            return open_tbk;
        }

        public void setOpen_tbk(int open_tbk) {
            this.open_tbk = open_tbk;
        }

        public String getTbk_name() {
            return tbk_name;
        }

        public void setTbk_name(String tbk_name) {
            this.tbk_name = tbk_name;
        }

        /**
         * Returned exactly as stored. Any number formatting is left to the caller.
         */
        public String getTbk_today_profit() {
            return tbk_today_profit;
        }

        public void setTbk_today_profit(String tbk_today_profit) {
            this.tbk_today_profit = tbk_today_profit;
        }

        public String getTbk_url() {
            return tbk_url;
        }

        /**
         * Like every setter here, it stores the value without validation, so null or any string is
         * kept.
         */
        public void setTbk_url(String tbk_url) {
            this.tbk_url = tbk_url;
        }
    }
}
