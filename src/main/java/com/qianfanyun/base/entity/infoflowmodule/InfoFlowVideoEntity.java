/*
 * Holds a video module row's title and its list of ContentPayVideoInfo videos.
 */
package com.qianfanyun.base.entity.infoflowmodule;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The data of a video module row: its videos (items).
 */
public class InfoFlowVideoEntity implements Serializable {

    private String title;
    /**
     * Starts empty, so getItems is non-null until setItems stores null. Each item carries its own
     * pay state.
     */
    private List<ContentPayVideoInfo> items = new ArrayList<>();

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public List<ContentPayVideoInfo> getItems() { return items; }
    public void setItems(List<ContentPayVideoInfo> items) { this.items = items; }
}
