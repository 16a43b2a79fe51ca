/*
 * Presents the platform WebView through the IWebview interface so callers can handle it and the X5
 * variant the same way. setWebviewBuilderWithBuild is the single setup step. It copies the
 * builder's flags into WebSettings and registers its JavaScript objects. It then installs a
 * WebViewClient and a WebChromeClient that pass each event to the builder's callbacks, using a
 * default whenever a callback is null. The builder is also kept so onScrollChanged can forward
 * scrolls. The X5 accessors return null and isX5 returns false, which tells callers which typed
 * getter to use.
 */
package com.wangjing.qfwebview.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Map;

import webcore.WebviewBuilder;
import webview.IWebview;

/**
 * The system WebView as an IWebview: the builder's settings, JS interfaces and callbacks are
 * wired into its WebViewClient and WebChromeClient.
 */
public class CustomWebview extends WebView implements IWebview {

    /**
     * Set only by setWebviewBuilderWithBuild; while it is null, onScrollChanged forwards nothing.
     */
    private WebviewBuilder builder;

    public CustomWebview(Context context) {
        super(context);
    }

    @Override
    public View getIView() {
        return this;
    }

    @Override
    public com.tencent.smtt.sdk.WebView getX5WebView() {
        return null;
    }

    @Override
    public WebView getWebView() {
        return this;
    }

    @Override
    public boolean isX5() {
        return false;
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
        // Kept because the scroll listener is read when each scroll happens, not captured in a
        // client like the other callbacks.
        this.builder = b;
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(b.javaScriptEnabled);
        settings.setDomStorageEnabled(b.domStorageEnabled);
        // cacheEnabled true keeps the normal HTTP cache rules; false sends every load to the
        // network.
        settings.setCacheMode(b.cacheEnabled ? WebSettings.LOAD_DEFAULT : WebSettings.LOAD_NO_CACHE);
        // A null userAgent leaves the WebView's default string in place.
        if (b.userAgent != null) {
            settings.setUserAgentString(b.userAgent);
        }
        // This setting is static, so it switches remote debugging for every WebView in the
        // process, not just this one.
        WebView.setWebContentsDebuggingEnabled(b.debug);
        // Each map key becomes the global JavaScript name for its paired object; the objects are
        // visible to pages from the next page load.
        for (Map.Entry<String, Object> e : b.javascriptInterfaces.entrySet()) {
            addJavascriptInterface(e.getValue(), e.getKey());
        }
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // With no callback this returns false, so the WebView loads the URL itself; the
                // two overloads cover the string form and the request form.
                return b.urlLoadingCallback != null && b.urlLoadingCallback.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return b.urlLoadingCallback != null && b.urlLoadingCallback.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (b.webCallback != null) {
                    b.webCallback.onPageStarted(url, favicon);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (b.webCallback != null) {
                    b.webCallback.onPageFinished(url);
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, android.net.http.SslError error) {
                // With no callback the handler is cancelled and a page with a certificate error
                // does not load; otherwise proceeding or cancelling is left to the callback.
                if (b.webCallback != null) {
                    b.webCallback.onReceivedSslError(handler, error);
                } else {
                    handler.cancel();
                }
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // A null result lets the WebView fetch the resource normally.
                return b.requestInterceptor != null ? b.requestInterceptor.shouldInterceptRequest(view, request) : null;
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                return b.requestInterceptor != null ? b.requestInterceptor.shouldInterceptRequest(view, url) : null;
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (b.webCallback != null) {
                    b.webCallback.onProgressChanged(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (b.webCallback != null) {
                    b.webCallback.onReceivedTitle(title);
                }
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // Returning true marks the alert as handled, so the callback owns the JsResult and
                // the page's script waits until it is confirmed or cancelled; false shows the
                // default dialog.
                if (b.webCallback != null) {
                    b.webCallback.onJsAlert(url, message, result);
                    return true;
                }
                return false;
            }

            @Override
            public void onPermissionRequest(PermissionRequest request) {
                if (b.webCallback != null) {
                    b.webCallback.onPermissionRequest(request);
                } else {
                    // Without a callback, every permission request from the page is refused.
                    request.deny();
                }
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                if (b.webCallback != null) {
                    b.webCallback.onShowCustomView(view, callback);
                }
            }

            @Override
            public void onHideCustomView() {
                if (b.webCallback != null) {
                    b.webCallback.onHideCustomView();
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams params) {
                // false means no chooser is shown; true tells the WebView the callback has taken
                // over filePathCallback.
                return b.fileChooserCallback != null && b.fileChooserCallback.onShowFileChooser(filePathCallback, params);
            }
        });
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Forwarded after super, so the view's own scroll handling has already run.
        if (builder != null && builder.onScrollChangedListener != null) {
            builder.onScrollChangedListener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    @Override
    public HitTestResult getHitTestResult2() {
        return getHitTestResult();
    }

    @Override
    public com.tencent.smtt.sdk.WebView.HitTestResult getHitTestResult2X5() {
        // Always null for this view; callers use getHitTestResult2 instead.
        return null;
    }

    @Override
    public void scrollWebviewTo(int x, int y) {
        scrollTo(x, y);
    }

    @Override
    public int getScrollY2() {
        return getScrollY();
    }

    @Override
    public void release() {
        // Stops loading and drops child views before destroy; the view must not be used after
        // release.
        stopLoading();
        removeAllViews();
        destroy();
    }
}
