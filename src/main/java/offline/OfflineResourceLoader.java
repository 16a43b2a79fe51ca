/*
 * Maps a web view request onto an asset file under offline/, using only the URL's path, so the
 * host and query are ignored. It serves both the platform WebView and the Tencent X5 web view.
 * Both intercept methods share open and mimeOf, and the opened stream goes into the response for
 * the web view to read.
 */
package offline;

import android.net.Uri;

import com.wangjing.utilslibrary.ApplicationUtils;

import java.io.InputStream;

/**
 * Serves the page resources the app carries offline (assets under offline/, by the request's
 * path) instead of loading them from the network; null lets the web view load the request.
 */
public class OfflineResourceLoader {

    /**
     * A single static holder, so callers write OfflineResourceLoader.Companion.intercept(request).
     */
    public static final Companion Companion = new Companion();

    public static class Companion {

        public android.webkit.WebResourceResponse intercept(android.webkit.WebResourceRequest request) {
            if (request == null) {
                return null;
            }
            InputStream in = open(request.getUrl());
            // The MIME type comes from the same URL's extension; a missing asset yields null, and
            // the request goes to the network.
            return in == null ? null : new android.webkit.WebResourceResponse(mimeOf(request.getUrl()), "UTF-8", in);
        }

        public com.tencent.smtt.export.external.interfaces.WebResourceResponse interceptX5(
                com.tencent.smtt.export.external.interfaces.WebResourceRequest request) {
            if (request == null) {
                return null;
            }
            InputStream in = open(request.getUrl());
            return in == null ? null
                    : new com.tencent.smtt.export.external.interfaces.WebResourceResponse(mimeOf(request.getUrl()), "UTF-8", in);
        }

        private InputStream open(Uri url) {
            // Uri.getPath is null for opaque URIs such as mailto:, which have no asset to serve.
            if (url == null || url.getPath() == null) {
                return null;
            }
            String path = url.getPath();
            // Asset paths are relative, so "/js/app.js" becomes "offline/js/app.js".
            if (path.startsWith("/")) {
                path = path.substring(1);
            }
            if (path.isEmpty()) {
                return null;
            }
            try {
                return ApplicationUtils.getApplication().getAssets().open("offline/" + path);
            } catch (Exception e) {
                return null;
            }
        }

        private String mimeOf(Uri url) {
            // Lowercased so that "LOGO.PNG" still matches ".png".
            String p = url.getPath() == null ? "" : url.getPath().toLowerCase();
            if (p.endsWith(".js")) return "application/javascript";
            if (p.endsWith(".css")) return "text/css";
            if (p.endsWith(".png")) return "image/png";
            if (p.endsWith(".jpg") || p.endsWith(".jpeg")) return "image/jpeg";
            if (p.endsWith(".gif")) return "image/gif";
            if (p.endsWith(".html")) return "text/html";
            // Other extensions, for example .svg or .json, are served as generic binary.
            return "application/octet-stream";
        }
    }
}
