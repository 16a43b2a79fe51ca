package com.qianfanyun.base.entity.event.webview;

import com.qianfanyun.base.entity.event.BaseJsEvent;

/**
 * The page hides (1) or shows the share entries.
 */
public class QfH5_SetSharableEvent extends BaseJsEvent {

    private int hide;

    public int getHide() {
        return hide;
    }

    public void setHide(int hide) {
        this.hide = hide;
    }
}
