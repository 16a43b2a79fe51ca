package webview;

/**
 * Tells which kind of web view an IWebview wraps.
 */
public class WebviewChecker {

    /**
     * True for the Tencent X5 web view, false for the system one (and for null).
     */
    public static boolean isX5(IWebview webview) {
        return webview != null && webview.isX5();
    }
}
