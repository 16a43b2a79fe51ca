/*
 * Carries the title a page sets for itself, a single string that reads null until setTitle stores
 * one.
 */
package com.qianfanyun.base.entity.event.webview;

import com.qianfanyun.base.entity.event.BaseJsEvent;

/**
 * The page sets its title.
 */
public class QfH5_SetTitleEvent extends BaseJsEvent {

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
