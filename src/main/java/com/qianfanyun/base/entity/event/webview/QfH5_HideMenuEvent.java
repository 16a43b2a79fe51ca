package com.qianfanyun.base.entity.event.webview;

import com.qianfanyun.base.entity.event.BaseJsEvent;

/**
 * The page hides (hideMenu 1) or shows the share and collect menu; type 2 is the post page.
 */
public class QfH5_HideMenuEvent extends BaseJsEvent {

    private int type;

    private int hideMenu;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getHideMenu() {
        return hideMenu;
    }

    public void setHideMenu(int hideMenu) {
        this.hideMenu = hideMenu;
    }
}
