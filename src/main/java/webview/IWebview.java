package webview;

/**
 * The app's web view wrapper (system WebView or X5), as the web screens use it.
 */
public interface IWebview extends WebviewProvider {

    /**
     * The X5 (Tencent TBS) web view, or null when this is a system web view.
     */
    com.tencent.smtt.sdk.WebView getX5WebView();

    /**
     * The system web view, or null when this is an X5 web view.
     */
    android.webkit.WebView getWebView();

    boolean isX5();

    void loadUrl(String url);

    void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl);

    void setAcceptThirdPartyCookies(boolean accept);

    String getUserAgentString();

    /**
     * Applies the builder's settings, JS interfaces and callbacks to the web view.
     */
    void setWebviewBuilderWithBuild(webcore.WebviewBuilder builder);

    android.webkit.WebView.HitTestResult getHitTestResult2();

    com.tencent.smtt.sdk.WebView.HitTestResult getHitTestResult2X5();

    void scrollWebviewTo(int x, int y);

    int getScrollY2();

    /**
     * Stops and destroys the web view.
     */
    void release();
}
