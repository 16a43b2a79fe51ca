package com.pelmevex.app247567.newforum.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.wangjing.utilslibrary.MainHandler;

/**
 * The post body editor: a web page (edit_url) shown in a WebView, driven through its JavaScript
 * object RE, which reports back through the QfEditor interface (onTextChange with the HTML,
 * onScroll, onReady). The HTML is also kept here, so inserts and setHtml are reported to the
 * listeners at once.
 */
public class RichEditor extends WebView {

    public interface AfterInitialLoadListener {
        void onAfterInitialLoad(boolean isReady);
    }

    public interface OnTextChangeListener {
        /**
         * The body's HTML.
         */
        void onTextChange(String text);

        /**
         * The body's plain text.
         */
        void onTextChangeWithoutHtml(String text);

        /**
         * How many characters the plain text has.
         */
        void onTextNumber(int number);
    }

    public interface OnScrollChangeCallBack {
        void onScroll(int top);
    }

    private boolean isReady = false;
    private String mContents = "";
    private AfterInitialLoadListener mLoadListener;
    private OnTextChangeListener mTextChangeListener;
    private OnScrollChangeCallBack mScrollChangeCallBack;

    public RichEditor(Context context) {
        this(context, null);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public RichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        setWebViewClient(new EditorWebViewClient());
        addJavascriptInterface(new EditorBridge(), "QfEditor");
    }

    /**
     * Opens the editor page. Without an address the editor is a plain editable page of its own,
     * ready at once (its body is the HTML kept here).
     */
    public void loadEditUrl(String url) {
        isReady = false;
        if (url == null || url.length() == 0) {
            loadDataWithBaseURL(null, "<html><body contenteditable=\"true\">" + mContents + "</body></html>", "text/html", "utf-8", null);
            post(this::onInitialLoad);
        } else {
            loadUrl(url);
        }
    }

    public void setOnInitialLoadListener(AfterInitialLoadListener listener) {
        mLoadListener = listener;
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        mTextChangeListener = listener;
    }

    public void setScrollChangeCallBack(OnScrollChangeCallBack callBack) {
        mScrollChangeCallBack = callBack;
    }

    /**
     * Replaces the body with html.
     */
    public void setHtml(String html) {
        mContents = html == null ? "" : html;
        exec("javascript:RE.setHtml(" + JSON.toJSONString(mContents) + ");");
        notifyTextChange();
    }

    public String getHtml() {
        return mContents;
    }

    /**
     * Asks the page to report its body again, and gives the HTML known so far.
     */
    public String getText() {
        exec("javascript:RE.getText();");
        return mContents;
    }

    /**
     * Inserts pictures, given as a JSON array of {w, h, host, name} (address host + name).
     */
    public void insertAllImages(String imagesJson) {
        JSONArray images = JSON.parseArray(imagesJson);
        StringBuilder html = new StringBuilder(mContents);
        if (images != null) {
            for (int i = 0; i < images.size(); i++) {
                JSONObject image = images.getJSONObject(i);
                html.append("<img src=\"").append(address(image)).append("\" width=\"").append(image.getIntValue("w"))
                        .append("\" height=\"").append(image.getIntValue("h")).append("\"/>");
            }
        }
        mContents = html.toString();
        exec("javascript:RE.insertAllImages(" + JSON.toJSONString(imagesJson) + ");");
        notifyTextChange();
    }

    /**
     * Inserts a video, given as JSON {w, h, host, name, poster}.
     */
    public void insertVideo(String videoJson) {
        JSONObject video = JSON.parseObject(videoJson);
        if (video != null) {
            mContents = mContents + "<video poster=\"" + video.getString("poster") + "\" src=\"" + address(video)
                    + "\" width=\"" + video.getIntValue("w") + "\" height=\"" + video.getIntValue("h") + "\"></video>";
        }
        exec("javascript:RE.insertVideo(" + JSON.toJSONString(videoJson) + ");");
        notifyTextChange();
    }

    /**
     * Inserts plain text (an emoji) at the end of the body.
     */
    public void insertText(String text) {
        mContents = mContents + Html.escapeHtml(text);
        exec("javascript:RE.insertText(" + JSON.toJSONString(text) + ");");
        notifyTextChange();
    }

    private static String address(JSONObject file) {
        String host = file.getString("host");
        String name = file.getString("name");
        return (host == null ? "" : host) + (name == null ? "" : name);
    }

    private void exec(String script) {
        if (isReady) {
            evaluateJavascript(script, null);
        }
    }

    /**
     * The body changed to html (told by the page, or by an insert here).
     */
    void onContentChanged(String html) {
        mContents = html == null ? "" : html;
        notifyTextChange();
    }

    private void notifyTextChange() {
        if (mTextChangeListener == null) {
            return;
        }
        String text = Html.fromHtml(mContents).toString().replace('\uFFFC', ' ').trim();
        mTextChangeListener.onTextChange(mContents);
        mTextChangeListener.onTextChangeWithoutHtml(text);
        mTextChangeListener.onTextNumber(text.length());
    }

    void onInitialLoad() {
        if (isReady) {
            return;
        }
        isReady = true;
        if (mContents.length() > 0) {
            exec("javascript:RE.setHtml(" + JSON.toJSONString(mContents) + ");");
        }
        if (mLoadListener != null) {
            mLoadListener.onAfterInitialLoad(true);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mScrollChangeCallBack != null) {
            mScrollChangeCallBack.onScroll(t);
        }
    }

    /**
     * The editor page has loaded: the editor is ready.
     */
    public class EditorWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            onInitialLoad();
        }
    }

    /**
     * What the page calls (as window.QfEditor); runs on the main thread.
     */
    public class EditorBridge {

        @JavascriptInterface
        public void onTextChange(final String html) {
            MainHandler.getInstance().post(() -> onContentChanged(html));
        }

        @JavascriptInterface
        public void onScroll(final int top) {
            MainHandler.getInstance().post(() -> {
                if (mScrollChangeCallBack != null) {
                    mScrollChangeCallBack.onScroll(top);
                }
            });
        }

        @JavascriptInterface
        public void onReady() {
            MainHandler.getInstance().post(RichEditor.this::onInitialLoad);
        }
    }
}
