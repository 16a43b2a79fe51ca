/*
 * Holds one search hit as plain fields behind getters and setters. Nothing is computed, and
 * created_at stays a string, so any date parsing or formatting is left to the caller.
 * Serializable, so it can be stored or passed on as a whole.
 */
package com.qianfanyun.base.entity;

import java.io.Serializable;

/**
 * A special topic found by a search: its id, title, picture, numbers of articles and reads, and
 * when it was made.
 */
public class TopicSearchResult implements Serializable {

    /**
     * Primitive int fields read 0 when never set, which cannot be told apart from a real zero.
     */
    private int id;
    private String title;
    private String img;
    /**
     * Count of articles, kept apart from counts; neither is derived from the other.
     */
    private int articles;
    private int counts;
    private String created_at;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getArticles() {
        return articles;
    }

    public void setArticles(int articles) {
        this.articles = articles;
    }

    public int getCounts() {
        return counts;
    }

    public void setCounts(int counts) {
        this.counts = counts;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }
}
