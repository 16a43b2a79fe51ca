package com.qianfanyun.base.entity.event.webview;

import com.qianfanyun.base.entity.event.BaseJsEvent;

/**
 * The page hides (1) or shows the open-in-browser entry of the share menu.
 */
public class QfH5_SetOutOpenEvent extends BaseJsEvent {

    private int hideOut;

    public int getHideOut() {
        return hideOut;
    }

    public void setHideOut(int hideOut) {
        this.hideOut = hideOut;
    }
}
