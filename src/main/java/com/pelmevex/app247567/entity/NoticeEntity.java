/*
 * Response with a ret code, a text message and a NoticeEntityData holding a number and a txt
 * string; both string getters return an empty string in place of null.
 */
package com.pelmevex.app247567.entity;

public class NoticeEntity {

    private NoticeEntityData data;
    private int ret;
    private String text;

    public NoticeEntityData getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        // Null falls back to an empty string, so callers can use the text without a null check;
        // getData has no such fallback and can return null.
        if (text != null) {
            return text;
        } else {
            return "";
        }
    }

    public void setData(NoticeEntityData data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    public static class NoticeEntityData {
        /**
         * Defaults to 0 when unset.
         */
        private int number;
        private String txt;

        public int getNumber() {
            return number;
        }

        public String getTxt() {
            if (txt!=null){
                return txt;
            }else {
                return "";
            }
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public void setTxt(String txt) {
            this.txt = txt;
        }
    }
}
