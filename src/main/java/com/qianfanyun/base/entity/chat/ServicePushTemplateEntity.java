/*
 * Holds a template push as plain fields. The text fields start as empty strings, so a value that
 * is never set shows as blank rather than null. The setting list has no default and stays null
 * until set, so readers must check it before looping over the rows.
 */
package com.qianfanyun.base.entity.chat;

import java.util.List;

/**
 * A service account's template push: title, date, rows of name and value (setting), a closing
 * text (content) and the detail link (url).
 */
public class ServicePushTemplateEntity {
    private String title = "";
    private String date = "";
    private String content = "";
    private String url = "";
    /**
     * Null until set, unlike the string fields, which default to empty strings.
     */
    private List<Setting> setting;

    /**
     * One row of the template; static, so it is created without an outer instance, and both parts
     * default to empty strings.
     */
    public static class Setting {
        private String name = "";
        private String value = "";

        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getValue() { return value; }
        public void setValue(String value) { this.value = value; }
    }

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getDate() { return date; }
    public void setDate(String date) { this.date = date; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public List<Setting> getSetting() { return setting; }
    public void setSetting(List<Setting> setting) { this.setting = setting; }
}
