package webview;

/**
 * Runs JavaScript in a page, on either kind of web view.
 */
public class JsInjector {

    /**
     * Runs js and forgets the result.
     */
    public static void evaluate(IWebview webview, String js) {
        evaluateWithCallback(webview, js, (android.webkit.ValueCallback) null, null);
    }

    /**
     * Runs js in an X5 page; x5Callback gets the result (the system callback is unused there).
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void evaluateWithCallback(IWebview webview, String js, android.webkit.ValueCallback callback,
                                            com.tencent.smtt.sdk.ValueCallback x5Callback) {
        if (webview == null || js == null) {
            return;
        }
        if (webview.isX5()) {
            webview.getX5WebView().evaluateJavascript(js, x5Callback);
        } else {
            webview.getWebView().evaluateJavascript(js, callback);
        }
    }
}
