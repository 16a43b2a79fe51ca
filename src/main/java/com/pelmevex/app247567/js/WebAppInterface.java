package com.pelmevex.app247567.js;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.pelmevex.app247567.MyApplication;
import com.pelmevex.app247567.R;
import com.qianfanyun.base.entity.event.BaseJsEvent;
import com.qianfanyun.base.entity.event.webview.ReplyThreadEvent;
import com.wangjing.utilslibrary.Logger;

import api.ApiUrls;
import jsevent.RewardEvent;
import webview.WebviewProvider;

/**
 * The QFH5 / QFNew JS bridge of the app's web pages. Page requests run on the UI thread; their
 * outcome is posted on the app bus stamped with the page's tag (the tag of the web view's view),
 * so that the screen showing that page answers the page's JS callback.
 */
public class WebAppInterface {

    private static final String TAG = "WebAppInterface";

    private final Activity activity;
    private final WebviewProvider iWebview;
    /**
     * Whether the page is shown by a plain web view screen (not by a post page).
     */
    private final boolean inWebviewActivity;
    private final String tid;
    private final int fid;
    /**
     * Height in px of the native title bar above the page.
     */
    private final int titleHeight;

    public WebAppInterface(Activity activity, WebviewProvider iWebview, boolean inWebviewActivity, String tid, int fid,
                           int titleHeight) {
        this.activity = activity;
        this.iWebview = iWebview;
        this.inWebviewActivity = inWebviewActivity;
        this.tid = tid;
        this.fid = fid;
        this.titleHeight = titleHeight;
    }

    /**
     * Picks images (type 0) or a video (type 1) and uploads them; jsUploadOptions is the JSON of
     * JsUploadOptions. The page's function jsCallbackName gets (1, [addresses]) or (0, {error}).
     */
    @JavascriptInterface
    public void uploadImageOrVideo(int type, String jsUploadOptions, String jsCallbackName) {
        activity.runOnUiThread(new UploadRunnable(this, type, jsUploadOptions, jsCallbackName));
    }

    /**
     * The page's reward button: reward the thread (pid "0") or a reply, of rewardType (1 cash, 2 gold).
     */
    @JavascriptInterface
    public void client_reward(final String rewardType, final String pid) {
        RewardEvent event = new RewardEvent();
        event.setRewardType(rewardType);
        event.setPid(pid);
        post(event);
    }

    /**
     * The page's reply button: reply to the thread itself.
     */
    @JavascriptInterface
    public void client_reply_thread() {
        post(new ReplyThreadEvent());
    }

    private void post(final BaseJsEvent event) {
        activity.runOnUiThread(() -> {
            event.setTag(getEventTag(this));
            MyApplication.getBus().post(event);
        });
    }

    /**
     * Tag of the page, stamped on the events the bridge posts; "" without a web view.
     */
    public static String getEventTag(WebAppInterface webAppInterface) {
        if (webAppInterface.iWebview != null && webAppInterface.iWebview.getIView() != null
                && webAppInterface.iWebview.getIView().getTag() != null) {
            return "" + webAppInterface.iWebview.getIView().getTag().toString();
        }
        return "";
    }

    /**
     * Uploads are allowed only from pages on the app's own server or on a domain of
     * R.array.upload_domain_whitelist (the domain itself or a subdomain). Runs on the UI thread.
     */
    public static boolean isUploadAllowed(WebAppInterface webAppInterface) {
        String url = webAppInterface.getPageUrl();
        if (url == null) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        if (host == null || host.isEmpty()) {
            return false;
        }
        host = host.toLowerCase();
        String appHost = Uri.parse(ApiUrls.BASE_URL).getHost();
        if (appHost != null && host.equals(appHost.toLowerCase())) {
            return true;
        }
        String[] domains = webAppInterface.activity.getResources().getStringArray(R.array.upload_domain_whitelist);
        for (String domain : domains) {
            String d = domain.trim().toLowerCase();
            if (!d.isEmpty() && (host.equals(d) || host.endsWith("." + d))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Address of the page now shown, read from the web view (system or X5); null if unknown.
     */
    private String getPageUrl() {
        if (iWebview == null) {
            return null;
        }
        View view = iWebview.getIView();
        try {
            if (view instanceof android.webkit.WebView) {
                return ((android.webkit.WebView) view).getUrl();
            }
            if (view instanceof com.tencent.smtt.sdk.WebView) {
                return ((com.tencent.smtt.sdk.WebView) view).getUrl();
            }
        } catch (Exception e) {
            Logger.e(TAG, "getPageUrl failed: " + e);
        }
        return null;
    }
}
