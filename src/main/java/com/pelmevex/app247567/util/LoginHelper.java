/*
 * Each helper holds one platform and the activity to authorise in. login() sets up the Umeng share
 * API and asks it for the user's platform info, with this object as the listener. onComplete turns
 * the returned map into a login event on the app bus, while an error or a cancellation only shows
 * a short toast. release() releases the Umeng API instance for the context.
 */
package com.pelmevex.app247567.util;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.pelmevex.app247567.MyApplication;
import com.qianfanyun.base.entity.event.webview.oldwebview.Webview_ThirdWebLoginEvent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * Asks a platform (Umeng social) to authorise the user; on success posts a
 * Webview_ThirdWebLoginEvent ("from_login") that the login page signs in with.
 */
public class LoginHelper implements UMAuthListener {

    public final SHARE_MEDIA platform;
    public final Context context;
    /** Authorise in a web page rather than through the platform's installed app. */
    public final boolean webAuth;
    public final Activity activity;

    public LoginHelper(SHARE_MEDIA platform, Context context, boolean webAuth, Activity activity) {
        this.platform = platform;
        this.context = context;
        this.webAuth = webAuth;
        this.activity = activity;
    }

    public void login() {
        UMShareConfig config = new UMShareConfig();
        // Only the Sina (Weibo) auth type is set from webAuth; the config carries nothing for QQ
        // or WeChat.
        config.setSinaAuthType(webAuth ? UMShareConfig.AUTH_TYPE_WEBVIEW : UMShareConfig.AUTH_TYPE_SSO);
        UMShareAPI.get(context).setShareConfig(config);
        UMShareAPI.get(context).getPlatformInfo(activity, platform, this);
    }

    public void release() {
        UMShareAPI.get(context).release();
    }

    @Override
    public void onStart(SHARE_MEDIA media) {
    }

    @Override
    public void onComplete(SHARE_MEDIA media, int action, Map<String, String> data) {
        Webview_ThirdWebLoginEvent event = new Webview_ThirdWebLoginEvent();
        event.setFromType("from_login");
        // Any platform other than QQ or SINA is reported as "wechat".
        event.setThirdLoginPlatType(media == SHARE_MEDIA.QQ ? "qq" : media == SHARE_MEDIA.SINA ? "sinaweibo" : "wechat");
        // The open id comes from "openid" when that key is present, otherwise from "uid". If
        // neither key exists, it is null.
        event.setThirdLoginOpenId(data.containsKey("openid") ? data.get("openid") : data.get("uid"));
        event.setThirdLoginUnionId(data.get("unionid"));
        event.setUsername(data.get("name"));
        MyApplication.getBus().post(event);
    }

    @Override
    public void onError(SHARE_MEDIA media, int action, Throwable t) {
        Toast.makeText(context, "授权失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCancel(SHARE_MEDIA media, int action) {
        Toast.makeText(context, "授权已取消", Toast.LENGTH_SHORT).show();
    }
}
