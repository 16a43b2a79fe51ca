/*
 * Default answers for page and chrome events. A screen subclasses it and overrides only the events
 * it needs, then passes it in through WebviewBuilder.setWebCallback.
 */
package webclient;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;

/**
 * Page and chrome events of a system web view; each does nothing unless overridden.
 */
public class WebCallback {
    public void onPageStarted(String url, Bitmap favicon) {
    }

    public void onPageFinished(String url) {
    }

    public void onProgressChanged(int newProgress) {
    }

    public void onReceivedTitle(String title) {
    }

    public void onJsAlert(String url, String message, JsResult result) {
        // The page's script waits until the alert result is confirmed or cancelled, so an override
        // must answer result itself.
        result.confirm();
    }

    public void onReceivedSslError(SslErrorHandler handler, SslError error) {
        // A certificate error stops the load by default.
        handler.cancel();
    }

    public void onPermissionRequest(PermissionRequest request) {
        // Any device-resource request from the page is refused unless a subclass grants it.
        request.deny();
    }

    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
    }

    public void onHideCustomView() {
    }
}
