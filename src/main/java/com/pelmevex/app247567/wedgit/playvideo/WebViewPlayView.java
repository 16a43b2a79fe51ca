package com.pelmevex.app247567.wedgit.playvideo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.pelmevex.app247567.R;

import callback.DataCallback;

/**
 * Plays a video that comes as a web page (the video's url) in a web view, with an optional share
 * icon at the top.
 */
public class WebViewPlayView extends FrameLayout {

    public WebView webView;
    public ImageView shareIcon;
    public String url;

    public WebViewPlayView(Context context) {
        super(context);
        initViews(context);
    }

    public WebViewPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        shareIcon = new ImageView(context);
        shareIcon.setId(R.id.iv_web_play_share);
        shareIcon.setImageResource(android.R.drawable.ic_menu_share);
        shareIcon.setVisibility(GONE);
        addView(shareIcon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    /**
     * Loads the page that plays the video.
     */
    public void setData(String url) {
        this.url = url;
        webView.loadUrl(url);
    }

    /**
     * Shows the share icon; a tap hands on to callback.
     */
    public void setShareIconVisiable(final DataCallback callback) {
        shareIcon.setVisibility(VISIBLE);
        shareIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.getData(url);
                }
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        webView.stopLoading();
        super.onDetachedFromWindow();
    }
}
