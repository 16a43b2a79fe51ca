package com.qianfan.qfim.db.dbhelper.model.im.content;

/**
 * The body of a picture message (type 2), as JSON in the message's content: its address (url),
 * the sender's copy (local_path), size in pixels and in bytes.
 */
public class QfImageMessageContent {
    private String url = "";
    private String local_path = "";
    private int width;
    private int height;
    private long size;
    private String cover = "";

    /** A small preview (gif pictures show it before the whole file). */
    public String getCover() { return cover; }
    public void setCover(String cover) { this.cover = cover; }

    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getLocal_path() { return local_path; }
    public void setLocal_path(String local_path) { this.local_path = local_path; }
    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }
    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }
    public long getSize() { return size; }
    public void setSize(long size) { this.size = size; }
}
