package com.qianfanyun.base.entity.event.webview;

import com.qianfanyun.base.entity.event.BaseJsEvent;

/**
 * Result of a page's uploadImageOrVideo request, for the screen of that page (tag) to hand to the
 * JS function functionName: state 1 with the uploaded files' addresses as a JSON array, or state 0
 * with {"error": ...}.
 */
public class JsUploadEvent extends BaseJsEvent {

    private String functionName;
    private String jsonUrls;
    private int state;

    public JsUploadEvent(String functionName, String tag, String jsonUrls, int state) {
        super(tag);
        this.functionName = functionName;
        this.jsonUrls = jsonUrls;
        this.state = state;
    }

    public String getFunctionName() {
        return functionName;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }

    public String getJsonUrls() {
        return jsonUrls;
    }

    public void setJsonUrls(String jsonUrls) {
        this.jsonUrls = jsonUrls;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
