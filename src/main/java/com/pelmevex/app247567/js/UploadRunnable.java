/*
 * Carries one upload request from the page and, when run, opens the photo picker for it. It first
 * checks that the page may upload, then parses the JSON options. It then wires a cancel callback
 * and a result callback, both of which read this object's fields to address their reply. Any
 * exception from parsing or from starting the picker is caught and only printed.
 */
package com.pelmevex.app247567.js;

import com.alibaba.fastjson.JSON;
import com.qianfanyun.base.entity.js.JsUploadOptions;
import com.wangjing.utilslibrary.Logger;

import picker.PhotoSelector;

class UploadRunnable implements Runnable {
    final WebAppInterface webAppInterface;
    final int type;
    final String jsUploadOptions;
    final String jsCallbackName;

    public UploadRunnable(WebAppInterface webAppInterface, int type, String jsUploadOptions, String jsCallbackName) {
        this.webAppInterface = webAppInterface;
        this.type = type;
        this.jsUploadOptions = jsUploadOptions;
        this.jsCallbackName = jsCallbackName;
    }

    @Override
    public void run() {
        // A page that fails this check gets no JS callback at all; the request ends after the log
        // line.
        if (!WebAppInterface.isUploadAllowed(webAppInterface)) {  //不包含 则不允许上传
            Logger.e("WebAppInterface", "收到 uploadImageOrVideo 当前域名不在白名单中");
            return;
        }
        try {
            Logger.e("WebAppInterface", "收到uploadImageOrVideo\ntype==>" + type + "\njsUploadOptions==>" + jsUploadOptions + "\njsCallbackName==>" + jsCallbackName);
            // This same parsed options object is passed to the picker and later to UploadHelper
            // through the result callback.
            JsUploadOptions target = JSON.parseObject(jsUploadOptions, JsUploadOptions.class);
            PhotoSelector.getInstance()
                    .setOptions(target)
                    .setEnableCrop(false)
                    .setCancelCallback(new UploadCancelCallback(this))
                    .start(new UploadResultCallback(this, target));
            Logger.e("currentThread", Thread.currentThread().getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
