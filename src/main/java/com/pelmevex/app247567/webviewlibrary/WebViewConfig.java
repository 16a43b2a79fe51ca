package com.pelmevex.app247567.webviewlibrary;

/**
 * Web view settings shared by the app's pages: whether pages use the HTTP cache.
 */
public class WebViewConfig {

    public static final WebViewConfig INSTANCE = new WebViewConfig();

    private boolean cacheEnabled = true;

    public boolean isCacheEnabled() {
        return cacheEnabled;
    }

    /** The parameters the app's web pages are given: the app's package and version. */
    public static java.util.Map<String, String> getParams(android.content.Context context) {
        java.util.Map<String, String> params = new java.util.HashMap<>();
        params.put("package", context.getPackageName());
        try {
            params.put("version", context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (Exception e) {
            params.put("version", "");
        }
        return params;
    }
}
