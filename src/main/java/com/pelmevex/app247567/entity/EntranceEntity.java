/*
 * Pairs an Entrance config with an isCancel flag, both set and read through plain accessors.
 */
package com.pelmevex.app247567.entity;

import com.qianfanyun.skinlibrary.bean.config.Entrance;

public class EntranceEntity {

    private Entrance entrance;

    /**
     * Defaults to false, so a new instance counts as not cancelled until setCancel(true) is
     * called.
     */
    private boolean isCancel;//用于标识取消请求

    public Entrance getEntrance() {
        return entrance;
    }

    public boolean isCancel() {
        return isCancel;
    }

    public void setCancel(boolean cancel) {
        isCancel = cancel;
    }

    public void setEntrance(Entrance entrance) {
        this.entrance = entrance;
    }
}
