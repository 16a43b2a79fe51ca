package com.qianfanyun.base.entity.chat;

/**
 * One item of a service account's mixed push: title, icon, link (direct), its id and the push
 * message's id.
 */
public class ServicePushMixedEntity {
    private int id;
    private String service_message_id = "";
    private String title = "";
    private String icon = "";
    private String direct = "";

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getService_message_id() { return service_message_id; }
    public void setService_message_id(String service_message_id) { this.service_message_id = service_message_id; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getIcon() { return icon; }
    public void setIcon(String icon) { this.icon = icon; }
    public String getDirect() { return direct; }
    public void setDirect(String direct) { this.direct = direct; }
}
