package com.qianfanyun.base.entity.infoflowmodule;

import java.io.Serializable;

/**
 * The head of a forum plate: its id, name, logo and whether the user follows it (isfavor 1).
 */
public class InfoFlowForumExtEntity implements Serializable {

    private int fid;
    private String name;
    private String logo;
    private int isfavor;

    public int getFid() { return fid; }
    public void setFid(int fid) { this.fid = fid; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getLogo() { return logo; }
    public void setLogo(String logo) { this.logo = logo; }
    public int getIsfavor() { return isfavor; }
    public void setIsfavor(int isfavor) { this.isfavor = isfavor; }

    // ---- the plate's own settings (forum plate page) ----
    private String description;
    private java.util.List<com.qianfanyun.base.entity.forum.ForumPlateFilterEntity> sort;
    private com.qianfanyun.base.entity.forum.ThemeTypeEntity type;
    private int is_sort;

    /** The plate's one-line introduction. */
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    /** The sort filters the plate offers (filter popup). */
    public java.util.List<com.qianfanyun.base.entity.forum.ForumPlateFilterEntity> getSort() { return sort; }
    public void setSort(java.util.List<com.qianfanyun.base.entity.forum.ForumPlateFilterEntity> sort) { this.sort = sort; }
    /** The plate's thread types (type popup, publish). */
    public com.qianfanyun.base.entity.forum.ThemeTypeEntity getType() { return type; }
    public void setType(com.qianfanyun.base.entity.forum.ThemeTypeEntity type) { this.type = type; }
    /** 1: publishing first asks for a classification (SelectTypeActivity). */
    public int getIs_sort() { return is_sort; }
    public void setIs_sort(int is_sort) { this.is_sort = is_sort; }
}
