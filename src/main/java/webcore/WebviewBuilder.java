/*
 * Gathers web view options in public fields; IWebview.setWebviewBuilderWithBuild reads them. Each
 * setter stores one value and returns the builder, so calls chain. A repeated setter keeps only
 * the last value. Nothing is checked here, and an unset field keeps its Java default (false, 0 or
 * null). Two sets of callbacks are held side by side: the webclient ones for the system web view
 * and the x5client ones for X5.
 */
package webcore;

import java.util.LinkedHashMap;
import java.util.Map;

import webclient.FileChooserCallback;
import webclient.RequestInterceptor;
import webclient.UrlLoadingCallback;
import webclient.WebCallback;
import x5client.X5FileChooserCallback;
import x5client.X5RequestInterceptor;
import x5client.X5UrlLoadingCallback;
import x5client.X5WebCallback;

/**
 * Settings, JS interfaces and callbacks for a web view, gathered in a chain and applied by
 * IWebview.setWebviewBuilderWithBuild.
 */
public class WebviewBuilder {
    public boolean debug;
    public String userAgent;
    public String appVersion;
    public String baseUrl;
    /**
     * Stays 0 unless set, and is stored as the caller gives it.
     */
    public int screenOrientation;
    public boolean javaScriptEnabled;
    public boolean domStorageEnabled;
    public boolean cacheEnabled;
    /**
     * Keyed by the JS name. LinkedHashMap keeps the order in which the names were first added.
     */
    public final Map<String, Object> javascriptInterfaces = new LinkedHashMap<>();
    /**
     * Each callback field stays null until its setter is called.
     */
    public OnScrollChangedListener onScrollChangedListener;
    public FileChooserCallback fileChooserCallback;
    public UrlLoadingCallback urlLoadingCallback;
    public WebCallback webCallback;
    public RequestInterceptor requestInterceptor;
    /**
     * The X5 counterparts of the four system callbacks above. They use separate types, so both
     * sets can be filled on one builder.
     */
    public X5FileChooserCallback x5FileChooserCallback;
    public X5UrlLoadingCallback x5UrlLoadingCallback;
    public X5WebCallback x5WebCallback;
    public X5RequestInterceptor x5RequestInterceptor;

    /**
     * Returning this lets setters chain, e.g. new
     * WebviewBuilder().setDebug(true).setUserAgent(ua).
     */
    public WebviewBuilder setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public WebviewBuilder setUserAgent(String userAgent) {
        this.userAgent = userAgent;
        return this;
    }

    public WebviewBuilder setAppVersion(String appVersion) {
        this.appVersion = appVersion;
        return this;
    }

    public WebviewBuilder setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    public WebviewBuilder setScreenOrientation(int screenOrientation) {
        this.screenOrientation = screenOrientation;
        return this;
    }

    public WebviewBuilder setJavaScriptEnabled(boolean enabled) {
        this.javaScriptEnabled = enabled;
        return this;
    }

    public WebviewBuilder setDomStorageEnabled(boolean enabled) {
        this.domStorageEnabled = enabled;
        return this;
    }

    public WebviewBuilder setCacheEnabled(boolean enabled) {
        this.cacheEnabled = enabled;
        return this;
    }

    /**
     * Adds a JS interface under name; a later one with the same name replaces the earlier.
     */
    public WebviewBuilder addJavascriptInterface(Object object, String name) {
        // Replacing a name keeps its first position. Example: addJavascriptInterface(a, "app")
        // then addJavascriptInterface(b, "app") leaves one entry, "app" → b, where "app" was first
        // added.
        javascriptInterfaces.put(name, object);
        return this;
    }

    public WebviewBuilder setOnScrollChangedListener(OnScrollChangedListener listener) {
        this.onScrollChangedListener = listener;
        return this;
    }

    public WebviewBuilder setFileChooserCallback(FileChooserCallback callback) {
        this.fileChooserCallback = callback;
        return this;
    }

    public WebviewBuilder setUrlLoadingCallback(UrlLoadingCallback callback) {
        this.urlLoadingCallback = callback;
        return this;
    }

    public WebviewBuilder setWebCallback(WebCallback callback) {
        this.webCallback = callback;
        return this;
    }

    public WebviewBuilder setRequestInterceptor(RequestInterceptor interceptor) {
        this.requestInterceptor = interceptor;
        return this;
    }

    public WebviewBuilder setX5FileChooserCallback(X5FileChooserCallback callback) {
        this.x5FileChooserCallback = callback;
        return this;
    }

    public WebviewBuilder setX5UrlLoadingCallback(X5UrlLoadingCallback callback) {
        this.x5UrlLoadingCallback = callback;
        return this;
    }

    public WebviewBuilder setX5WebCallback(X5WebCallback callback) {
        this.x5WebCallback = callback;
        return this;
    }

    public WebviewBuilder setX5RequestInterceptor(X5RequestInterceptor interceptor) {
        this.x5RequestInterceptor = interceptor;
        return this;
    }
}
