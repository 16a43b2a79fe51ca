package com.qianfanyun.base.entity.js;

/**
 * Options a page gives to uploadImageOrVideo, as JSON: num is how many files may be picked (at
 * least 1), maxDuration the longest video in seconds (0: no limit).
 */
public class JsUploadOptions {

    private int num = 1;
    private int maxDuration;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getMaxDuration() {
        return maxDuration;
    }

    public void setMaxDuration(int maxDuration) {
        this.maxDuration = maxDuration;
    }
}
