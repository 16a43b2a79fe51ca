/*
 * Receives the picker's result, shows a progress dialog the user cannot dismiss, and uploads the
 * first picked file through QiNiuUploader. UploadCallback then takes over and is given the dialog
 * to close.
 */
package com.pelmevex.app247567.activity.expression;

import android.app.ProgressDialog;

import com.qianfan.qfim.qiniu.uploadtoken.Position;
import com.qianfan.qfim.qiniu.uploadtoken.QiNiuUploader;
import com.qianfanyun.base.entity.photo.FileEntity;

import java.util.List;

import picker.ImagePickCallback;

public class PickImageCallback implements ImagePickCallback {
    final AddImageListener addListener;

    public PickImageCallback(AddImageListener addListener) {
        this.addListener = addListener;
    }

    @Override
    public void onResult(List<FileEntity> result) {
        // An empty result does nothing and shows no dialog.
        if (result.size() > 0) {
            ProgressDialog dialog = new ProgressDialog(addListener.adapter.getAdapterContext());
            dialog.setMessage("正在添加中...");
            // Not cancelable by the user; the upload callbacks close it when the add succeeds or
            // fails.
            dialog.setCancelable(false);
            dialog.show();
            // Only the first file is uploaded, which matches the single-image picker settings.
            QiNiuUploader.Companion.upload(Position.BIGFACE, 0, 0, result.get(0).getPath(), 1080, new UploadCallback(this, dialog));
        }
    }
}
