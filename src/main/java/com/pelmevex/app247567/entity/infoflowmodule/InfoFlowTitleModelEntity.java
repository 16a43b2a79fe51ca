package com.pelmevex.app247567.entity.infoflowmodule;

import java.io.Serializable;

/**
 * The data of a title row in an info-flow list ("热门评论", "全部评论").
 */
public class InfoFlowTitleModelEntity implements Serializable {

    public String title;
    public String desc;
    public String direct;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
}
