/*
 * Presents the TBS WebView through IWebview. setWebviewBuilderWithBuild copies the builder's flags
 * into the TBS WebSettings and registers its JavaScript objects. It then installs clients that
 * pass events to the builder's x5-prefixed callbacks, using a default when a callback is null. No
 * reference to the builder is kept; scrolling is wired once, at build time, to the inner view that
 * getView returns. The platform accessors return null and isX5 returns true. Compared with the
 * platform view, it installs no permission handler and does not set the static debugging flag.
 */
package com.wangjing.qfwebview.customx5;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.Map;

import webcore.WebviewBuilder;
import webview.IWebview;

/**
 * The Tencent TBS (X5) WebView as an IWebview: the builder's settings, JS interfaces and X5
 * callbacks are wired into its clients. Without the X5 core TBS runs on the system WebView.
 */
public class CustomWebviewX5 extends WebView implements IWebview {

    public CustomWebviewX5(Context context) {
        super(context);
    }

    @Override
    public View getIView() {
        return this;
    }

    @Override
    public WebView getX5WebView() {
        return this;
    }

    @Override
    public android.webkit.WebView getWebView() {
        return null;
    }

    @Override
    public boolean isX5() {
        return true;
    }

    @Override
    public void setAcceptThirdPartyCookies(boolean accept) {
        CookieManager.getInstance().setAcceptThirdPartyCookies(this, accept);
    }

    @Override
    public String getUserAgentString() {
        return getSettings().getUserAgentString();
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    @Override
    public void setWebviewBuilderWithBuild(final WebviewBuilder b) {
        // The page's bridge reads the opening's id back from the view's tag.
        setTag(b.baseUrl);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(b.javaScriptEnabled);
        settings.setDomStorageEnabled(b.domStorageEnabled);
        // cacheEnabled true keeps the normal cache rules; false makes each load go to the network.
        settings.setCacheMode(b.cacheEnabled ? WebSettings.LOAD_DEFAULT : WebSettings.LOAD_NO_CACHE);
        // A null userAgent keeps the default TBS string.
        if (b.userAgent != null) {
            settings.setUserAgentString(b.userAgent);
        }
        // Each key is the JavaScript global name under which the paired object is exposed to
        // pages.
        for (Map.Entry<String, Object> e : b.javascriptInterfaces.entrySet()) {
            addJavascriptInterface(e.getValue(), e.getKey());
        }
        // The listener goes on the inner view from getView, which may be null; a listener put on
        // the builder after this call is never attached. setOnScrollChangeListener needs API 23 or
        // newer.
        if (b.onScrollChangedListener != null && getView() != null) {
            getView().setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    b.onScrollChangedListener.onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY);
                }
            });
        }
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // false with no callback lets TBS load the URL itself, in both the string and
                // request overloads.
                return b.x5UrlLoadingCallback != null && b.x5UrlLoadingCallback.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return b.x5UrlLoadingCallback != null && b.x5UrlLoadingCallback.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (b.x5WebCallback != null) {
                    b.x5WebCallback.onPageStarted(url, favicon);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (b.x5WebCallback != null) {
                    b.x5WebCallback.onPageFinished(url);
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // With no callback the handler is cancelled, so a page with a certificate error
                // does not load.
                if (b.x5WebCallback != null) {
                    b.x5WebCallback.onReceivedSslError(handler, error);
                } else {
                    handler.cancel();
                }
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // A null result lets TBS fetch the resource normally.
                return b.x5RequestInterceptor != null ? b.x5RequestInterceptor.shouldInterceptRequest(view, request) : null;
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                return b.x5RequestInterceptor != null ? b.x5RequestInterceptor.shouldInterceptRequest(view, url) : null;
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (b.x5WebCallback != null) {
                    b.x5WebCallback.onProgressChanged(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (b.x5WebCallback != null) {
                    b.x5WebCallback.onReceivedTitle(title);
                }
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // true hands the JsResult to the callback, which must confirm or cancel it; false
                // shows the default dialog.
                if (b.x5WebCallback != null) {
                    b.x5WebCallback.onJsAlert(url, message, result);
                    return true;
                }
                return false;
            }

            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
                if (b.x5WebCallback != null) {
                    b.x5WebCallback.onShowCustomView(view, callback);
                }
            }

            @Override
            public void onHideCustomView() {
                if (b.x5WebCallback != null) {
                    b.x5WebCallback.onHideCustomView();
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams params) {
                // false shows no chooser; true means the callback has taken filePathCallback.
                return b.x5FileChooserCallback != null && b.x5FileChooserCallback.onShowFileChooser(filePathCallback, params);
            }
        });
    }

    @Override
    public android.webkit.WebView.HitTestResult getHitTestResult2() {
        // Always null for this view; callers use getHitTestResult2X5.
        return null;
    }

    @Override
    public HitTestResult getHitTestResult2X5() {
        return getHitTestResult();
    }

    @Override
    public void scrollWebviewTo(int x, int y) {
        scrollTo(x, y);
    }

    @Override
    public int getScrollY2() {
        // getWebScrollY reads the page's scroll offset through TBS rather than this wrapper's own
        // getScrollY.
        return getWebScrollY();
    }

    @Override
    public void release() {
        // No removeAllViews step here; destroy comes last, and the view must not be used
        // afterwards.
        stopLoading();
        destroy();
    }
}
