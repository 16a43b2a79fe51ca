package webclient;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;

/**
 * Decides for a system web view whether the app handles a link itself (true) or the page loads it.
 */
public interface UrlLoadingCallback {
    boolean shouldOverrideUrlLoading(WebView webView, String url);

    boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request);
}
