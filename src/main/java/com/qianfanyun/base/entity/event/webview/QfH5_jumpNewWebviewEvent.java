package com.qianfanyun.base.entity.event.webview;

import com.qianfanyun.base.entity.event.BaseJsEvent;

/**
 * A web page opened from page fromTag was closed; functionName is that page's callback.
 */
public class QfH5_jumpNewWebviewEvent extends BaseJsEvent {

    private String functionName;

    private String fromTag;

    public String getFunctionName() {
        return functionName;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }

    public String getFromTag() {
        return fromTag;
    }

    public void setFromTag(String fromTag) {
        this.fromTag = fromTag;
    }
}
