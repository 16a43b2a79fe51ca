/*
 * Reports a cancelled photo pick back to the page. When the picker's cancel hook fires, it posts a
 * JsUploadEvent on the app bus. The event carries the originating request's JS callback name, its
 * event tag and a JSON object with an "error" entry.
 */
package com.pelmevex.app247567.js;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app247567.MyApplication;
import com.qianfanyun.base.entity.event.webview.JsUploadEvent;

import picker.PhotoSelector;

class UploadCancelCallback implements PhotoSelector.CancelCallback {
    final UploadRunnable uploadRunnable;

    public UploadCancelCallback(UploadRunnable o) {
        uploadRunnable = o;
    }

    @Override
    public void cancel() {
        JSONObject object = new JSONObject();
        object.put("error", "用户返回…");
        MyApplication.getBus().post(new JsUploadEvent(
                uploadRunnable.jsCallbackName,
                WebAppInterface.getEventTag(uploadRunnable.webAppInterface),
                object.toString(),
                0));
    }
}
