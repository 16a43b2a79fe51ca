package com.qianfanyun.base.entity.pai;

import java.io.Serializable;

/**
 * Answer of a greeting: the chat message to send.
 */
public class PaiChatEntity implements Serializable {

    public PaiChatData data;

    public PaiChatData getData() {
        return data;
    }

    public void setData(PaiChatData data) {
        this.data = data;
    }

    /**
     * A message to send by IM after a server action (e.g. a greeting): to whom and its text.
     */
    public static class PaiChatData implements Serializable {

        public int uid;
        public String username;
        public String avatar;
        public String message;
        public int type;
        /**
         * When not empty, a tip shown after the greeting (e.g. that greetings are paid).
         */
        public String say_hi_alert;

        public String getSay_hi_alert() {
            return say_hi_alert;
        }

        public void setSay_hi_alert(String say_hi_alert) {
            this.say_hi_alert = say_hi_alert;
        }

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

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
