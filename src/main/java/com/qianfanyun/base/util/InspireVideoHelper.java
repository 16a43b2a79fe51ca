package com.qianfanyun.base.util;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

import jsbridge.JsCallbackHelper;
import webview.IWebview;

/**
 * Rewarded ("inspire") videos asked for by a web page: preloading one for a page tag, and giving
 * the page the result (status 1 when the video was watched to the reward, with its data).
 */
public class InspireVideoHelper {

    public static final Companion Companion = new Companion();

    public static class Companion {

        private final Map<String, Integer> preloaded = new HashMap<>();

        /** Notes that a video of type was asked for by the page of tag (no ad SDK: none loads). */
        public void preload(Context context, int type, String tag) {
            preloaded.put(tag, type);
        }

        /** resultCode 1 is a finished reward; anything else is reported as failed (status 0). */
        public void onRewardResult(IWebview webview, int resultCode, String resultData, String callbackName) {
            if (webview == null || callbackName == null || callbackName.isEmpty()) {
                return;
            }
            JSONObject obj = new JSONObject();
            obj.put("code", resultCode);
            obj.put("data", resultData == null ? "" : resultData);
            JsCallbackHelper.callback(webview, resultCode == 1 ? 1 : 0, obj.toString(), callbackName);
        }
    }
}
