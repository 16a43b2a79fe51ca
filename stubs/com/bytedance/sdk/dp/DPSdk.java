// Stand-in for the Pangolin (穿山甲) content SDK, com.bytedance.sdk.dp (short videos, short dramas
// and novels), which is not served here. Instead of ByteDance's content servers it asks the server
// stand-in on loopback (the address given to init) and hands the app the items its data gives:
// GET dp/feed/SCENE?page=N, dp/favourite/list?page=N and dp/novel/history, POST dp/favourite/remove
// (id); each answers {"ret":0,"text":"","data":{"list":[{...}],"has_more":false}}.
package com.bytedance.sdk.dp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class DPSdk {

    /** Answers on the main thread: the items of one page and whether another follows, or the failure. */
    public interface DPCallback {
        void onSuccess(List<Map<String, Object>> list, boolean hasMore);

        void onError(int code, String msg);
    }

    /** The code of a call made before init. */
    public static final int ERROR_NOT_STARTED = -1;
    /** The code of a request that got no answer. */
    public static final int ERROR_NETWORK = -2;

    private static String server;
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static synchronized void init(Context context, String appId, String serverUrl) {
        server = serverUrl.endsWith("/") ? serverUrl : serverUrl + "/";
    }

    public static void requestFeed(String scene, int page, DPCallback callback) {
        send("dp/feed/" + scene + "?page=" + page, null, callback);
    }

    public static void requestFavourites(int page, DPCallback callback) {
        send("dp/favourite/list?page=" + page, null, callback);
    }

    public static void removeFavourite(String id, DPCallback callback) {
        send("dp/favourite/remove", new FormBody.Builder().add("id", id == null ? "" : id).build(), callback);
    }

    public static void requestNovelHistory(DPCallback callback) {
        send("dp/novel/history", null, callback);
    }

    private static void send(String path, FormBody body, DPCallback callback) {
        String base;
        synchronized (DPSdk.class) {
            base = server;
        }
        if (base == null) {
            post(callback, ERROR_NOT_STARTED, "内容SDK未启动", null, false);
            return;
        }
        Request.Builder request = new Request.Builder().url(base + path);
        if (body != null) {
            request.post(body);
        }
        CLIENT.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                post(callback, ERROR_NETWORK, "网络异常", null, false);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    JSONObject answer = JSON.parseObject(response.body().string());
                    int ret = answer.getIntValue("ret");
                    if (ret != 0) {
                        post(callback, ret, answer.getString("text"), null, false);
                        return;
                    }
                    JSONObject data = answer.getJSONObject("data");
                    List<Map<String, Object>> list = new ArrayList<>();
                    if (data != null && data.getJSONArray("list") != null) {
                        for (int i = 0; i < data.getJSONArray("list").size(); i++) {
                            list.add(data.getJSONArray("list").getJSONObject(i));
                        }
                    }
                    post(callback, 0, null, list, data != null && data.getBooleanValue("has_more"));
                } catch (RuntimeException e) {
                    post(callback, response.code(), "数据异常", null, false);
                }
            }
        });
    }

    private static void post(DPCallback callback, int code, String msg, List<Map<String, Object>> list, boolean hasMore) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (list != null) {
                callback.onSuccess(list, hasMore);
            } else {
                callback.onError(code, msg);
            }
        });
    }
}
