/*
 * Holds the push text; content starts as an empty string, not null.
 */
package com.qianfanyun.base.entity.chat;

/**
 * A service account's text push.
 */
public class ServicePushTextEntity {
    private String content = "";

    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
}
