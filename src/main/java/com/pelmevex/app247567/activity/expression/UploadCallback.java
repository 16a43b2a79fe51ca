/*
 * Second step of adding an expression. After QiNiuUploader stores the file, this registers the
 * uploaded key, width and height with the server under the activity's categoryId, and
 * UploadResultCallback closes the dialog. An upload failure closes the dialog here and shows the
 * uploader's message.
 */
package com.pelmevex.app247567.activity.expression;

import android.app.ProgressDialog;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.qianfan.qfim.entity.QiNiuMediaInfoEntity;
import com.qianfan.qfim.qiniu.uploadtoken.QiNiuUploader;

import network.ApiClient;

import api.ExpressionApi;

public class UploadCallback implements QiNiuUploader.UploadListener {

    final PickImageCallback pickCallback;
    final ProgressDialog dialog;

    public UploadCallback(PickImageCallback pickCallback, ProgressDialog dialog) {
        this.pickCallback = pickCallback;
        this.dialog = dialog;
    }

    /**
     * Progress is ignored; the dialog only shows a fixed message.
     */
    @Override
    public void onProgress(int progress) {

    }

    @Override
    public void onSuccess(@NonNull QiNiuMediaInfoEntity fileMsgInfo) {
        // Width and height are sent as strings, so 1080 becomes "1080".
        ApiClient.getInstance().create(ExpressionApi.class).addExpression(pickCallback.addListener.adapter.activity.categoryId, fileMsgInfo.getKey(), fileMsgInfo.getWidth() + "", fileMsgInfo.getHeight() + "").enqueue(new UploadResultCallback(this));
    }

    @Override
    public void onFailure(@NonNull String errorMsg) {
        dialog.dismiss();
        Toast.makeText(dialog.getContext(), errorMsg, Toast.LENGTH_SHORT).show();
    }
}
