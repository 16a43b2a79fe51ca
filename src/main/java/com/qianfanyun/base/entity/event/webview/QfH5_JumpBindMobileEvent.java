/*
 * Holds the outcome of a mobile bind that a page asked for: a success flag and the page's JS
 * callback name, each behind plain accessors.
 */
package com.qianfanyun.base.entity.event.webview;

import com.qianfanyun.base.entity.event.BaseJsEvent;

/**
 * Result of binding a mobile number that a page asked for.
 */
public class QfH5_JumpBindMobileEvent extends BaseJsEvent {

    /**
     * Stays false until setBindSuccess is called, so isBindSuccess on an unfilled event returns
     * false.
     */
    private boolean bindSuccess;

    private String functionName;

    public boolean isBindSuccess() {
        return bindSuccess;
    }

    public void setBindSuccess(boolean bindSuccess) {
        this.bindSuccess = bindSuccess;
    }

    public String getFunctionName() {
        return functionName;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }
}
