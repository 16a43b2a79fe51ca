/*
 * The token request and each file upload are asynchronous calls chained through callbacks. upload
 * asks for the token, and its success starts uploadNext at index 0 with an empty address list.
 * uploadNext calls itself from each upload's success with index + 1 and appends the returned
 * address, so files go one at a time and the list follows the order of paths. The first missing
 * file or failed upload posts an error event and ends the chain; addresses uploaded before it are
 * not posted.
 */
package com.pelmevex.app247567.util;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app247567.MyApplication;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.webview.JsUploadEvent;
import com.qianfanyun.base.entity.js.JsUploadOptions;
import com.wangjing.utilslibrary.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import api.UploadApi;
import callback.ApiCallback;
import network.ApiClient;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;

/**
 * Uploads the files a page picked (uploadImageOrVideo): first an upload token from the server
 * (failure goes to TokenCallback.onError), then each file in turn with that token. When all are
 * up, a JsUploadEvent with state 1 and the JSON array of their addresses is posted for the page
 * (callback name and tag); a failed file posts state 0 with {"error": ...}.
 */
public class UploadHelper {

    private static final String TAG = "UploadHelper";

    /**
     * Outcome of asking for the upload token.
     */
    public interface TokenCallback {
        void onError(String msg);

        void onSuccess();
    }

    public static void upload(final int type, final JsUploadOptions options, final List<String> paths,
                              final String jsCallbackName, final String tag, final TokenCallback callback) {
        ApiClient.getInstance().create(UploadApi.class).getUploadToken(type).enqueue(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onAfter() {
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable throwable, int ret) {
                if (callback != null) {
                    // A transport failure reports the exception message, or the ret code when
                    // there is no throwable.
                    callback.onError("" + (throwable != null ? throwable.getMessage() : ret));
                }
            }

            @Override
            public void onOtherRet(BaseEntity<String> entity, int ret) {
                if (callback != null) {
                    callback.onError("" + entity.getText());
                }
            }

            @Override
            public void onSuc(BaseEntity<String> entity) {
                if (callback != null) {
                    // onSuccess fires before any file is sent, so it means only that the token
                    // arrived.
                    callback.onSuccess();
                }
                // A missing token is sent as an empty string; the uploads still start.
                String token = entity.getData() == null ? "" : entity.getData();
                uploadNext(type, token, paths, 0, new ArrayList<String>(), jsCallbackName, tag);
            }
        });
    }

    /**
     * Uploads paths[index], then the next one; after the last, posts the addresses.
     */
    private static void uploadNext(final int type, final String token, final List<String> paths, final int index,
                                   final List<String> urls, final String jsCallbackName, final String tag) {
        // An empty paths list reaches this at once and posts state 1 with "[]".
        if (index >= paths.size()) {
            JSONArray array = new JSONArray();
            array.addAll(urls);
            MyApplication.getBus().post(new JsUploadEvent(jsCallbackName, tag, array.toString(), 1));
            return;
        }
        final File file = new File(paths.get(index));
        // A path that is not a regular file (missing, or a directory) ends the chain with state 0,
        // and the files after it are not tried.
        if (!file.isFile()) {
            postError(jsCallbackName, tag, "文件不存在" + paths.get(index));
            return;
        }
        MediaType textType = MediaType.parse("text/plain");
        // Token and type go as text/plain form parts, and the file as the "file" part under its
        // own name.
        RequestBody fileBody = RequestBody.create(MediaType.parse(type == 1 ? "video/*" : "image/*"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), fileBody);
        ApiClient.getInstance().create(UploadApi.class)
                .uploadFile(RequestBody.create(textType, token), RequestBody.create(textType, "" + type), part)
                .enqueue(new ApiCallback<BaseEntity<String>>() {
                    @Override
                    public void onAfter() {
                    }

                    @Override
                    public void onFail(Call<BaseEntity<String>> call, Throwable throwable, int ret) {
                        postError(jsCallbackName, tag, "上传失败");
                    }

                    @Override
                    public void onOtherRet(BaseEntity<String> entity, int ret) {
                        postError(jsCallbackName, tag, "上传失败" + entity.getText());
                    }

                    @Override
                    public void onSuc(BaseEntity<String> entity) {
                        Logger.e(TAG, "uploaded " + file.getName() + " ==> " + entity.getData());
                        // A null address is stored as "", so the array keeps one entry per
                        // uploaded file, in the order of paths.
                        urls.add(entity.getData() == null ? "" : entity.getData());
                        uploadNext(type, token, paths, index + 1, urls, jsCallbackName, tag);
                    }
                });
    }

    private static void postError(String jsCallbackName, String tag, String error) {
        JSONObject object = new JSONObject();
        object.put("error", error);
        MyApplication.getBus().post(new JsUploadEvent(jsCallbackName, tag, object.toString(), 0));
    }
}
