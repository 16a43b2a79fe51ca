/*
 * Carries why a share that a page started failed, as one free-text reason that stays null until
 * setFailedReason stores it.
 */
package com.qianfanyun.base.entity.event.webview;

import com.qianfanyun.base.entity.event.BaseJsEvent;

/**
 * A share that a page started failed.
 */
public class QfH5_ShareFailedEvent extends BaseJsEvent {

    private String failedReason;

    public String getFailedReason() {
        return failedReason;
    }

    public void setFailedReason(String failedReason) {
        this.failedReason = failedReason;
    }
}
