package com.pelmevex.app247567.service;

import android.content.Context;
import android.net.Uri;

import com.pelmevex.app247567.MyApplication;
import com.pelmevex.app247567.entity.forum.ForumQiNiuKeyEntity;
import com.pelmevex.app247567.event.forum.EmojiSelectEvent;
import com.qianfanyun.base.entity.BaseEntity;
import com.wangjing.dbhelper.model.AddImgTextEntity;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.List;

import api.UploadApi;
import callback.ApiCallback;
import network.ApiClient;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;

/**
 * Uploads the pictures of a reply being published (MyApplication.getForumPTList, each item's
 * pictures): one token, then each file. Each uploaded picture is posted on the app bus as an
 * EmojiSelectEvent "qiniu_image_key" (its item position and server address); a failure posts
 * "comment_image_fail". upload uploads one file the same way (a moment's, the classic editor's).
 */
public class ForumImageUploader {

    public static void uploadReplyImages(final Context context) {
        final UploadApi api = ApiClient.getInstance().create(UploadApi.class);
        api.getUploadToken(0).enqueue(new ApiCallback<BaseEntity<String>>() {
            public void onAfter() {
            }

            public void onFail(Call<BaseEntity<String>> call, Throwable throwable, int ret) {
                fail();
            }

            public void onOtherRet(BaseEntity<String> entity, int ret) {
                fail();
            }

            public void onSuc(BaseEntity<String> entity) {
                List<AddImgTextEntity> items = MyApplication.getForumPTList();
                for (int i = 0; i < items.size(); i++) {
                    for (ForumQiNiuKeyEntity image : items.get(i).getImagePath()) {
                        upload(context, api, entity.getData(), i, image);
                    }
                }
            }
        });
    }

    private static void upload(Context context, UploadApi api, String token, final int position, final ForumQiNiuKeyEntity image) {
        MultipartBody.Part file = filePart(context, image.getUrl(), image.getType());
        if (file == null) {
            fail();
            return;
        }
        api.uploadFile(text(token), text(String.valueOf(image.getType())), file)
                .enqueue(new ApiCallback<BaseEntity<String>>() {
                    public void onAfter() {
                    }

                    public void onFail(Call<BaseEntity<String>> call, Throwable throwable, int ret) {
                        fail();
                    }

                    public void onOtherRet(BaseEntity<String> entity, int ret) {
                        fail();
                    }

                    public void onSuc(BaseEntity<String> entity) {
                        ForumQiNiuKeyEntity key = new ForumQiNiuKeyEntity();
                        key.setPosition(position);
                        key.setUrl(entity.getData());
                        key.setType(image.getType());
                        key.setWidth(image.getWidth());
                        key.setHeight(image.getHeight());
                        EmojiSelectEvent event = new EmojiSelectEvent("qiniu_image_key");
                        event.setQiNiuKeyEntity(key);
                        MyApplication.getBus().post(event);
                    }
                });
    }

    /**
     * The address of the file at path once uploaded (a token, then the file; type 0 a picture, 1 a
     * video); a network address as it is; null when a step fails. Blocks: runs off the main thread.
     */
    public static String upload(Context context, UploadApi api, String path, int type) throws Exception {
        if (path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        MultipartBody.Part file = filePart(context, path, type);
        BaseEntity<String> token = api.getUploadToken(type).execute().body();
        if (file == null || token == null || token.getRet() != 0) {
            return null;
        }
        BaseEntity<String> answer = api.uploadFile(text(token.getData()), text(String.valueOf(type)), file).execute().body();
        return answer == null || answer.getRet() != 0 ? null : answer.getData();
    }

    /**
     * The file at url (a path, a file:// or a content address) as the upload's "file" part (type 1
     * a video, else a picture); null when it can't be read.
     */
    static MultipartBody.Part filePart(Context context, String url, int type) {
        byte[] bytes;
        try (InputStream in = url.contains("://") && !url.startsWith("file://")
                ? context.getContentResolver().openInputStream(Uri.parse(url))
                : new FileInputStream(url.replace("file://", ""))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            bytes = out.toByteArray();
        } catch (Exception e) {
            return null;
        }
        return MultipartBody.Part.createFormData("file", Uri.parse(url).getLastPathSegment(),
                RequestBody.create(MediaType.parse(type == 1 ? "video/mp4" : "image/*"), bytes));
    }

    static RequestBody text(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value == null ? "" : value);
    }

    private static void fail() {
        MyApplication.getBus().post(new EmojiSelectEvent("comment_image_fail"));
    }
}
