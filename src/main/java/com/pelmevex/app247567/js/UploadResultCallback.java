/*
 * Turns the picker's selected files into an upload. File paths are collected in pick order and
 * handed to UploadHelper along with the request's type, parsed options, JS callback name and event
 * tag. Token failures come back through an UploadTokenCallback that wraps this object.
 */
package com.pelmevex.app247567.js;

import com.pelmevex.app247567.util.UploadHelper;
import com.qianfanyun.base.entity.js.JsUploadOptions;
import com.qianfanyun.base.entity.photo.FileEntity;

import java.util.ArrayList;
import java.util.List;

import picker.SelectResultListener;

class UploadResultCallback implements SelectResultListener {
    final UploadRunnable uploadRunnable;
    final JsUploadOptions options;

    public UploadResultCallback(UploadRunnable o, JsUploadOptions target) {
        uploadRunnable = o;
        options = target;
    }


    @Override
    public void onResult(List<FileEntity> list) {
        // An empty selection starts no upload and posts no event, so the page gets no reply from
        // this path.
        if (list.size() > 0) {
            List<String> pathList = new ArrayList<>();
            for (FileEntity entity : list) {
                pathList.add(entity.getPath());
            }
            UploadHelper.upload(uploadRunnable.type,
                    options,
                    pathList,
                    uploadRunnable.jsCallbackName,
                    WebAppInterface.getEventTag(uploadRunnable.webAppInterface),
                    new UploadTokenCallback(this));
        }
    }
}
