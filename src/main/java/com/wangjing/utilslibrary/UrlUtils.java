/*
 * Builds a link string from a scheme, a host part and query parameters using Uri.Builder.
 */
package com.wangjing.utilslibrary;

import android.net.Uri;

import java.util.Map;

/**
 * Builds the app's own links: scheme://path?key=value&amp;... (values URL-encoded).
 */
public class UrlUtils {

    public static final UrlUtils INSTANCE = new UrlUtils();

    public String buildUrl(String scheme, String path, Map<String, String> params) {
        Uri.Builder builder = new Uri.Builder().scheme(scheme).authority(path);
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                // A null value becomes "", giving "key=".
                builder.appendQueryParameter(e.getKey(), e.getValue() == null ? "" : e.getValue());
            }
        }
        return builder.build().toString();
    }
}
