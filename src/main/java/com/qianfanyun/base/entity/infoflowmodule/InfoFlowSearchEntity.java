package com.qianfanyun.base.entity.infoflowmodule;

import java.io.Serializable;

/**
 * A search bar row of an info flow (type 131): its hint text and the search page's link.
 */
public class InfoFlowSearchEntity implements Serializable {
    private String title;
    private String direct;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getDirect() { return direct; }
    public void setDirect(String direct) { this.direct = direct; }
}
