/*
 * Relays a failed upload-token fetch back to the page as a JsUploadEvent. The event holds an
 * "error" object whose text ends with the message passed in by UploadHelper.
 */
package com.pelmevex.app247567.js;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app247567.MyApplication;
import com.pelmevex.app247567.util.UploadHelper;
import com.qianfanyun.base.entity.event.webview.JsUploadEvent;

class UploadTokenCallback implements UploadHelper.TokenCallback {

    final UploadResultCallback resultCallback;

    public UploadTokenCallback(UploadResultCallback o) {
        resultCallback = o;
    }

    @Override
    public void onError(String msg) {
        JSONObject object = new JSONObject();
        object.put("error", "获取七牛token失败" + msg);
        // The callback name and tag are reached through the result callback's UploadRunnable, so
        // the reply goes to the JS function named in the original request.
        UploadRunnable r;
        MyApplication.getBus().post(new JsUploadEvent(
                (r = resultCallback.uploadRunnable).jsCallbackName,
                WebAppInterface.getEventTag(r.webAppInterface),
                object.toString(),
                0));
    }

    @Override
    public void onSuccess() {
    }
}
