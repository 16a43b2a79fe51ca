package webview;

/**
 * Callback of a page load of a post web view: started, finished.
 */
public interface WebviewCallback {
}
