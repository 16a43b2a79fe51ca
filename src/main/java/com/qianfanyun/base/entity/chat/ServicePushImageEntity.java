package com.qianfanyun.base.entity.chat;

/**
 * A service account's picture push: the picture (icon), its size and its link (direct).
 */
public class ServicePushImageEntity {
    private String icon = "";
    private int width;
    private int height;
    private String direct = "";

    public String getIcon() { return icon; }
    public void setIcon(String icon) { this.icon = icon; }
    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }
    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }
    public String getDirect() { return direct; }
    public void setDirect(String direct) { this.direct = direct; }
}
