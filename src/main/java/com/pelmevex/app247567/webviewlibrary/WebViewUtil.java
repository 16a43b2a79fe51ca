package com.pelmevex.app247567.webviewlibrary;

/**
 * Small web view decisions: a full-screen page video gets the app's own back button (the
 * system web view draws none).
 */
public class WebViewUtil {

    private static boolean showVideoBack = true;

    public static boolean shouldShowVideoBack() {
        return showVideoBack;
    }
}
