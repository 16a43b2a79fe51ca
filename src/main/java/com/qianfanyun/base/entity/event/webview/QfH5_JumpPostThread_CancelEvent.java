package com.qianfanyun.base.entity.event.webview;

/**
 * Posted when the post editor opened by a web page (jumpPostThread) closes without publishing:
 * tells the page's callback functionName under tag.
 */
public class QfH5_JumpPostThread_CancelEvent {

    private String tag;
    private String functionName;

    public QfH5_JumpPostThread_CancelEvent(String tag, String functionName) {
        this.tag = tag;
        this.functionName = functionName;
    }

    public String getTag() {
        return tag;
    }

    public String getFunctionName() {
        return functionName;
    }
}
