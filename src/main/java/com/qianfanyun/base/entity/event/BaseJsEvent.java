package com.qianfanyun.base.entity.event;

/**
 * Base of the events that a web page's JS bridge posts on the app bus. The tag names the page
 * (web view) that raised the event, so a screen handles only the events of its own page.
 */
public class BaseJsEvent {

    private String tag;

    public BaseJsEvent() {
    }

    public BaseJsEvent(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
