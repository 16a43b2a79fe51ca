package com.qianfanyun.base.entity.channel;

import java.io.Serializable;

/**
 * The access of a channel a column sits in: its tag (the bottom tab that shows it).
 */
public class ChannelAuthEntity implements Serializable {

    private String tag;

    public String getTag() { return tag; }
    public void setTag(String tag) { this.tag = tag; }
}
