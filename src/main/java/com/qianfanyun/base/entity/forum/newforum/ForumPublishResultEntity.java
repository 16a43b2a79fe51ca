package com.qianfanyun.base.entity.forum.newforum;

import java.io.Serializable;

/**
 * The server's answer to a published post: its id (tid) and the address to open it.
 */
public class ForumPublishResultEntity implements Serializable {

    private int tid;
    private String url;

    public int getTid() {
        return tid;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
