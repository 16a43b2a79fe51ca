/*
 * Event for a reply sent from a page's own reply box. It extends BaseJsEvent, so it carries the
 * tag of the page that raised it along with the reply data.
 */
package com.qianfanyun.base.entity.event.forum;

import com.qianfanyun.base.entity.event.BaseJsEvent;

/**
 * A reply sent from a page's own reply box; callbackParams is the page's JSON.
 */
public class CustomForumReplyEvent extends BaseJsEvent {

    /**
     * Kept as raw text; it is not parsed here.
     */
    private String callbackParams;

    /**
     * A primitive int, so it reads 0 when never set.
     */
    private int anonymous;

    private String callbackName;

    public String getCallbackParams() {
        return callbackParams;
    }

    public void setCallbackParams(String callbackParams) {
        this.callbackParams = callbackParams;
    }

    public int getAnonymous() {
        return anonymous;
    }

    public void setAnonymous(int anonymous) {
        this.anonymous = anonymous;
    }

    public String getCallbackName() {
        return callbackName;
    }

    public void setCallbackName(String callbackName) {
        this.callbackName = callbackName;
    }
}
