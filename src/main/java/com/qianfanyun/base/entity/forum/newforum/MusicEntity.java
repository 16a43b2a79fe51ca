package com.qianfanyun.base.entity.forum.newforum;

import java.io.Serializable;

/**
 * A piece of music (a post's background music): its name and the address of its file.
 */
public class MusicEntity implements Serializable {
    public String name;
    public String url;

    public String getFileUrl() {
        return url;
    }
}
