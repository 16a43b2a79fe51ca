package com.qianfanyun.base.entity.event.webview;

import com.qianfanyun.base.entity.event.BaseJsEvent;

/**
 * The page registers the JS function to call back when its header is shown.
 */
public class JsCallbackEvent extends BaseJsEvent {

    private String callbackName;

    public String getCallbackName() {
        return callbackName;
    }

    public void setCallbackName(String callbackName) {
        this.callbackName = callbackName;
    }
}
