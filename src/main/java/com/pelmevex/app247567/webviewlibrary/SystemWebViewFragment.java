package com.pelmevex.app247567.webviewlibrary;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelmevex.app247567.R;
import com.qianfanyun.base.base.fragment.BaseHomeFragment;
import com.qianfanyun.base.wedgit.myscrolllayout.ScrollableHelper;

/**
 * A web page as a fragment (an enterprise home page, a web tab). The url comes in the "url"
 * argument.
 */
public class SystemWebViewFragment extends BaseHomeFragment implements ScrollableHelper.ScrollableFragment {

    public WebView webView;
    public String url;
    public String title;
    /**
     * Whether the page is the whole screen's content (true) or a tab under a header (false).
     */
    public boolean fullPage;
    public boolean isTab;

    public static SystemWebViewFragment newInstance(String url, String title, boolean fullPage) {
        return newTabInstance(url, title, fullPage, false);
    }

    /** A main-screen tab's web page (ModuleFragmentFactory); the same as newTabInstance. */
    public static SystemWebViewFragment newInstance(String url, String title, boolean fullPage, boolean isTab) {
        return newTabInstance(url, title, fullPage, isTab);
    }

    /** The web page of column tab tabId (kept in the "tab_id" argument). */
    public static SystemWebViewFragment newInstance(String url, String title, int tabId, boolean fullPage, boolean isTab) {
        SystemWebViewFragment fragment = newTabInstance(url, title, fullPage, isTab);
        fragment.getArguments().putInt("tab_id", tabId);
        return fragment;
    }

    /** Whether the page sits inside another page (a column) rather than being a screen's content. */
    public boolean embedded;

    public void setEmbedded(boolean embedded) {
        this.embedded = embedded;
    }

    public static SystemWebViewFragment newTabInstance(String url, String title, boolean fullPage, boolean isTab) {
        SystemWebViewFragment fragment = new SystemWebViewFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("title", title);
        args.putBoolean("full_page", fullPage);
        args.putBoolean("is_tab", isTab);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_system_webview;
    }

    @Override
    public void init() {
        Bundle args = getArguments();
        if (args != null) {
            url = args.getString("url");
            title = args.getString("title");
            fullPage = args.getBoolean("full_page");
            isTab = args.getBoolean("is_tab");
        }
        webView = getView().findViewById(R.id.webview_system);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (loadingView != null) {
                    loadingView.dismissLoadingView();
                }
            }
        });
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (loadingView != null) {
            loadingView.showLoading(false);
        }
        webView.loadUrl(url);
    }

    @Override
    public View getScrollableView() {
        return webView;
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return webView != null && webView.canScrollVertically(direction);
    }

    @Override
    public void onDestroyView() {
        if (webView != null) {
            webView.stopLoading();
            webView.destroy();
            webView = null;
        }
        super.onDestroyView();
    }
}
