package com.pelmevex.app247567.util;

import com.pelmevex.app247567.webviewlibrary.WebViewConfig;

/**
 * Whether web views keep their HTTP cache (see WebViewConfig).
 */
public class WebCacheUtil {

    public static boolean isCacheEnabled() {
        return WebViewConfig.INSTANCE.isCacheEnabled();
    }
}
