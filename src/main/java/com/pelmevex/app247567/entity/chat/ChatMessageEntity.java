/*
 * The outer class only namespaces ChatMessageData, which holds one notice's sender, time, text,
 * post preview and link. Its string fields and badge list start non-null, so a notice missing
 * those fields still reads as empty values.
 */
package com.pelmevex.app247567.entity.chat;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of message-centre notices (likes, @-mentions).
 */
public class ChatMessageEntity {

    /**
     * One notice: who (user_id, user_name, user_icon, user_badges), when (created_at), what
     * (content, the post's img or img_text), its link (direct) and whether it was thanked.
     */
    public static class ChatMessageData {
        /**
         * id and user_id default to 0 when absent.
         */
        private int id;
        private int user_id;
        private String user_name = "";
        private String user_icon = "";
        /**
         * Starts as an empty mutable list. setUser_badges replaces the reference, so the list can
         * become null only through that setter.
         */
        private List<String> user_badges = new ArrayList<>();
        /**
         * Kept as text; nothing here parses the time.
         */
        private String created_at = "";
        private String content = "";
        /**
         * img and img_text both default to "", so a notice with neither preview still returns
         * non-null strings.
         */
        private String img = "";
        private String img_text = "";
        private String direct = "";
        /**
         * Defaults to 0 when the field is absent.
         */
        private int thx_status;

        public int getId() { return id; }
        public void setId(int id) { this.id = id; }
        public int getUser_id() { return user_id; }
        public void setUser_id(int user_id) { this.user_id = user_id; }
        public String getUser_name() { return user_name; }
        public void setUser_name(String user_name) { this.user_name = user_name; }
        public String getUser_icon() { return user_icon; }
        public void setUser_icon(String user_icon) { this.user_icon = user_icon; }
        public List<String> getUser_badges() { return user_badges; }
        public void setUser_badges(List<String> user_badges) { this.user_badges = user_badges; }
        public String getCreated_at() { return created_at; }
        public void setCreated_at(String created_at) { this.created_at = created_at; }
        public String getContent() { return content; }
        public void setContent(String content) { this.content = content; }
        public String getImg() { return img; }
        public void setImg(String img) { this.img = img; }
        public String getImg_text() { return img_text; }
        public void setImg_text(String img_text) { this.img_text = img_text; }
        /**
         * Returns the link text as stored, or "" when there is none.
         */
        public String getDirect() { return direct; }
        public void setDirect(String direct) { this.direct = direct; }
        public int getThx_status() { return thx_status; }
        public void setThx_status(int thx_status) { this.thx_status = thx_status; }
    }
}
