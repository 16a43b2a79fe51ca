package com.qianfanyun.base.entity.event.webview;

import com.qianfanyun.base.entity.event.BaseJsEvent;

/**
 * A share that a page started succeeded on platform platType.
 */
public class QfH5_ShareSuccessEvent extends BaseJsEvent {

    private int platType;

    public int getPlatType() {
        return platType;
    }

    public void setPlatType(int platType) {
        this.platType = platType;
    }
}
