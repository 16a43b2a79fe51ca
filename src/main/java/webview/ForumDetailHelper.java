package webview;

/**
 * Holds the web view (X5 or system) that a post page shows; the page creates it once and asks
 * for it again through getWebview.
 */
public class ForumDetailHelper {

    private IWebview webview;

    public ForumDetailHelper(IWebview webview) {
        this.webview = webview;
    }

    public IWebview getWebview() {
        return webview;
    }
}
