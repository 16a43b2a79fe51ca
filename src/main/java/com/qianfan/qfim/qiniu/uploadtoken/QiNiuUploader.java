/*
 * Uploads a file in two chained asynchronous calls to the app's server. The first asks for an
 * upload token for the file type. The second is made only inside the first's success callback and
 * posts the file as multipart with that token and the type. The server's returned key, plus a
 * picture's pixel size read from the local file, goes to the listener. Each path ends in exactly
 * one listener result: onFailure, or onProgress(100) followed by onSuccess.
 */
package com.qianfan.qfim.qiniu.uploadtoken;

import android.graphics.BitmapFactory;

import androidx.annotation.NonNull;

import com.qianfan.qfim.entity.QiNiuMediaInfoEntity;
import com.qianfanyun.base.entity.BaseEntity;

import java.io.File;

import api.UploadApi;
import callback.ApiCallback;
import network.ApiClient;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;

/**
 * Uploads one file to the app's file storage (through the app's server: an upload token, then the
 * file; the server answers the stored key) and tells the listener the key and, for a picture, its
 * size.
 */
public class QiNiuUploader {

    public interface UploadListener {
        void onProgress(int progress);

        void onSuccess(@NonNull QiNiuMediaInfoEntity fileMsgInfo);

        void onFailure(@NonNull String errorMsg);
    }

    /**
     * The class has no instance fields, so this one shared instance can run any number of uploads
     * at once.
     */
    public static final QiNiuUploader Companion = new QiNiuUploader();

    /**
     * Uploads the file at path for position; type 0 a picture, 1 a video. index is the file's place
     * in its batch and maxWidth the largest width wanted for a picture (the file is sent as it is).
     */
    public void upload(Position position, final int type, int index, final String path, int maxWidth,
                       final UploadListener listener) {
        // A null path, a missing file or a directory fails at once, before any network call;
        // listener is used without a null check, so it must be non-null.
        final File file = path == null ? null : new File(path);
        if (file == null || !file.isFile()) {
            listener.onFailure("文件不存在");
            return;
        }
        final UploadApi api = ApiClient.getInstance().create(UploadApi.class);
        // type picks the token kind on the server; onAfter is left empty, so nothing runs after
        // either outcome.
        api.getUploadToken(type).enqueue(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onAfter() {
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable throwable, int ret) {
                listener.onFailure("获取上传凭证失败");
            }

            @Override
            public void onOtherRet(BaseEntity<String> entity, int ret) {
                // The server answered with a non-success ret; its own text is shown when present,
                // else the fixed message.
                listener.onFailure(entity.getText() == null ? "获取上传凭证失败" : entity.getText());
            }

            @Override
            public void onSuc(BaseEntity<String> entity) {
                listener.onProgress(0);
                MediaType textType = MediaType.parse("text/plain");
                // A null token becomes empty, so the upload is still sent and the server decides
                // whether to accept it.
                String token = entity.getData() == null ? "" : entity.getData();
                RequestBody body = RequestBody.create(MediaType.parse(type == 1 ? "video/*" : "image/*"), file);
                MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), body);
                // Token and type go as text/plain parts, the type as its decimal string, e.g. 1
                // becomes "1".
                api.uploadFile(RequestBody.create(textType, token), RequestBody.create(textType, "" + type), part)
                        .enqueue(new ApiCallback<BaseEntity<String>>() {
                            @Override
                            public void onAfter() {
                            }

                            @Override
                            public void onFail(Call<BaseEntity<String>> call, Throwable throwable, int ret) {
                                listener.onFailure("上传失败");
                            }

                            @Override
                            public void onOtherRet(BaseEntity<String> entity, int ret) {
                                listener.onFailure(entity.getText() == null ? "上传失败" : entity.getText());
                            }

                            @Override
                            public void onSuc(BaseEntity<String> entity) {
                                QiNiuMediaInfoEntity info = new QiNiuMediaInfoEntity();
                                info.setKey(entity.getData());
                                // Only pictures get a size; a video's width and height stay 0.
                                if (type == 0) {
                                    BitmapFactory.Options options = new BitmapFactory.Options();
                                    // Reads only the image header, without building a bitmap; for
                                    // an undecodable file outWidth and outHeight come back -1,
                                    // which Math.max turns into 0.
                                    options.inJustDecodeBounds = true;
                                    BitmapFactory.decodeFile(path, options);
                                    info.setWidth(Math.max(options.outWidth, 0));
                                    info.setHeight(Math.max(options.outHeight, 0));
                                }
                                // No progress is reported between 0 and 100.
                                listener.onProgress(100);
                                listener.onSuccess(info);
                            }
                        });
            }
        });
    }
}
