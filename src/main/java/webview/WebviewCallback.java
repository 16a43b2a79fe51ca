package webview;

/**
 * Callback of a page load of a post web view: started, finished.
 */
public interface WebviewCallback {

    void onPageStarted(String url);

    void onPageFinished(String url);
}
