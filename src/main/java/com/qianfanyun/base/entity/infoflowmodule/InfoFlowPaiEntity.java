package com.qianfanyun.base.entity.infoflowmodule;

import java.io.Serializable;

/**
 * A moment (pai) row of an info flow (type 121): its id, its author and text, and its link.
 */
public class InfoFlowPaiEntity implements Serializable {
    private int id;
    private int user_id;
    private String user_name;
    private String content;
    private String direct;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public int getUser_id() { return user_id; }
    public void setUser_id(int user_id) { this.user_id = user_id; }
    public String getUser_name() { return user_name; }
    public void setUser_name(String user_name) { this.user_name = user_name; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getDirect() { return direct; }
    public void setDirect(String direct) { this.direct = direct; }
}
