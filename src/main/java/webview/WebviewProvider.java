package webview;

import android.view.View;

/**
 * What the JS bridges need of the web view that hosts a page: its view, whose tag names the page.
 * IWebview (the app's web view wrapper) is one.
 */
public interface WebviewProvider {

    View getIView();
}
