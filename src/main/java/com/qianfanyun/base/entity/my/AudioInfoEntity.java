package com.qianfanyun.base.entity.my;

import java.io.Serializable;

/**
 * A voice introduction: its url and its length in seconds.
 */
public class AudioInfoEntity implements Serializable {

    public String url;
    public int attach_time;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getAttach_time() {
        return attach_time;
    }

    public void setAttach_time(int attach_time) {
        this.attach_time = attach_time;
    }
}
