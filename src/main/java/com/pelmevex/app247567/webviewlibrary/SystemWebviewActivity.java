package com.pelmevex.app247567.webviewlibrary;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.pelmevex.app247567.R;
import com.qianfanyun.base.base.BaseActivity;

/**
 * Web page screen: loads "url" in a web view under a bar with a back button and the title ("title",
 * else the page's own title). The other extras are the page's options as jump sets them.
 */
public class SystemWebviewActivity extends BaseActivity {

    public static final String KEY_URL = "url";
    public static final String KEY_TITLE = "title";
    public static final String KEY_SHOW_SHARE = "show_share";
    public static final String KEY_FULL_SCREEN = "full_screen";
    public static final String KEY_SHOW_TITLE_BAR = "show_title_bar";
    public static final String KEY_FROM = "from";
    public static final String KEY_NEED_LOGIN = "need_login";
    public static final String KEY_TAG = "tag";

    public String url;
    public String title;
    public boolean showShare;
    public boolean fullScreen;
    public boolean showTitleBar;
    public int from;
    public boolean needLogin;
    public String tag;

    public WebView webView;
    public TextView tvTitle;

    /**
     * Opens url in this screen: title (empty for the page's own), whether sharing is offered,
     * whether it fills the screen, whether the title bar shows, where it was opened from, whether
     * the page needs a signed-in user, and a tag the page's replies are matched by.
     */
    public static void jump(Context context, String url, String title, boolean showShare, boolean fullScreen,
                            boolean showTitleBar, int from, boolean needLogin, String tag) {
        Intent intent = new Intent(context, SystemWebviewActivity.class);
        intent.putExtra(KEY_URL, url);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_SHOW_SHARE, showShare);
        intent.putExtra(KEY_FULL_SCREEN, fullScreen);
        intent.putExtra(KEY_SHOW_TITLE_BAR, showTitleBar);
        intent.putExtra(KEY_FROM, from);
        intent.putExtra(KEY_NEED_LOGIN, needLogin);
        intent.putExtra(KEY_TAG, tag);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        Intent intent = getIntent();
        url = intent.getStringExtra(KEY_URL);
        title = intent.getStringExtra(KEY_TITLE);
        showShare = intent.getBooleanExtra(KEY_SHOW_SHARE, false);
        fullScreen = intent.getBooleanExtra(KEY_FULL_SCREEN, false);
        showTitleBar = intent.getBooleanExtra(KEY_SHOW_TITLE_BAR, true);
        from = intent.getIntExtra(KEY_FROM, 0);
        needLogin = intent.getBooleanExtra(KEY_NEED_LOGIN, false);
        tag = intent.getStringExtra(KEY_TAG);

        setContentView(R.layout.activity_system_webview);
        tvTitle = findViewById(R.id.tv_webview_title);
        webView = findViewById(R.id.webview_system);
        findViewById(R.id.rl_webview_toolbar).setVisibility(showTitleBar && !fullScreen ? View.VISIBLE : View.GONE);
        findViewById(R.id.tv_webview_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        tvTitle.setText(title == null ? "" : title);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // A title given by the opener wins over the page's.
                if (TextUtils.isEmpty(title) && pageTitle != null) {
                    tvTitle.setText(pageTitle);
                }
            }
        });
    }

    @Override
    protected void onInitData() {
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Address of the page shown (the web view's current one, else the one opened); "" before any.
     */
    public String getUrl() {
        String current = webView != null ? webView.getUrl() : null;
        if (!TextUtils.isEmpty(current)) {
            return current;
        }
        return url == null ? "" : url;
    }
}
