package com.qianfanyun.base.entity.chat;

/**
 * One suggested keyword of a service account's reply; tapping it sends its text.
 */
public class KeyWordReplyEntity {
    private String keyword = "";

    public String getKeyword() { return keyword; }
    public void setKeyword(String keyword) { this.keyword = keyword; }
}
