/*
 * Only wraps the row type SettingEMChatData; the outer class has no fields of its own.
 */
package com.qianfanyun.base.entity.my;

/**
 * A message-notice setting row: item (its number), item_name and ignore_notice (notices off).
 */
public class SettingEMChatEntity {

    public static class SettingEMChatData {
        private int item;
        /**
         * Starts as an empty string rather than null, so reading the name before it is set gives
         * ""; setItem_name can still store null.
         */
        private String item_name = "";
        private boolean ignore_notice;

        public int getItem() { return item; }
        public void setItem(int item) { this.item = item; }
        public String getItem_name() { return item_name; }
        public void setItem_name(String item_name) { this.item_name = item_name; }
        public boolean isIgnore_notice() { return ignore_notice; }
        public void setIgnore_notice(boolean ignore_notice) { this.ignore_notice = ignore_notice; }
    }
}
