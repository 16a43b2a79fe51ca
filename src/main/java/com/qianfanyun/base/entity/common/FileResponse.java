package com.qianfanyun.base.entity.common;

import java.io.Serializable;

/**
 * A picture or video as the post editor inserts it (JSON handed to the editor page): size, host
 * and name of the file (host + name is its address), and a video's poster.
 */
public class FileResponse implements Serializable {

    public int w;
    public int h;
    public String host;
    public String name;
    public String poster;
}
