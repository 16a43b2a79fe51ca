package com.wangjing.dbhelper.model;

import java.io.Serializable;

/**
 * One saved draft of the post editor: its row id, kind (1 forum post), the editor's page data as
 * JSON, state (0 saved while writing, 1 saved when publish was tapped) and the time it was saved.
 */
public class NewDraftEntity implements Serializable {

    private Long draftId;
    private int type;
    private String publishJson;
    private int state;
    private long time;

    public Long getDraftId() {
        return draftId;
    }

    public void setDraftId(Long draftId) {
        this.draftId = draftId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPublishJson() {
        return publishJson;
    }

    public void setPublishJson(String publishJson) {
        this.publishJson = publishJson;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
