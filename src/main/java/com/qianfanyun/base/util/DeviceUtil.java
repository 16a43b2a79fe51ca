/*
 * Caches the device model and system version in static fields and fills them on first read. It
 * decides dark mode from the AppCompat default night mode, or else from the system configuration.
 * It flags one vendor by manufacturer name and applies one set of script, storage and viewport
 * settings to both platform and Tencent X5 web views.
 */
package com.qianfanyun.base.util;

import android.content.res.Configuration;
import android.os.Build;

import androidx.appcompat.app.AppCompatDelegate;

import com.wangjing.utilslibrary.ApplicationUtils;

/**
 * Facts about the device (model, system version, dark mode) and the web view settings the app
 * applies to every page.
 */
public class DeviceUtil {

    /**
     * Empty means not yet read; init turns null Build values into "" so the getters can call
     * isEmpty without a null check.
     */
    private static String model = "";
    private static String systemVersion = "";

    public static void init() {
        model = Build.MODEL == null ? "" : Build.MODEL;
        systemVersion = Build.VERSION.RELEASE == null ? "" : Build.VERSION.RELEASE;
    }

    public static String getDeviceModel() {
        if (model.isEmpty()) {
            init();
        }
        return model;
    }

    public static String getSystemVersion() {
        if (systemVersion.isEmpty()) {
            init();
        }
        return systemVersion;
    }

    public static int getNightMode() {
        return AppCompatDelegate.getDefaultNightMode();
    }

    public static boolean isDarkMode() {
        int mode = AppCompatDelegate.getDefaultNightMode();
        if (mode == AppCompatDelegate.MODE_NIGHT_YES) {
            return true;
        }
        if (mode == AppCompatDelegate.MODE_NIGHT_NO) {
            return false;
        }
        // MODE_NIGHT_FOLLOW_SYSTEM and any other default land here and read the current uiMode,
        // e.g. uiMode 0x21 masked with 0x30 gives 0x20, which is UI_MODE_NIGHT_YES.
        try {
            int ui = ApplicationUtils.getApplication().getResources().getConfiguration().uiMode
                    & Configuration.UI_MODE_NIGHT_MASK;
            return ui == Configuration.UI_MODE_NIGHT_YES;
        } catch (Exception e) {
            return false;
        }
    }

    /** Devices whose progress dialogs need the plain style (some vendor ROMs). */
    public static boolean isSpecialDevice() {
        // A null manufacturer counts as empty, and lowercasing lets any casing of the vendor name
        // match.
        String m = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        return m.contains("meizu");
    }

    public static void configWebView(android.webkit.WebView webView) {
        if (webView == null) {
            return;
        }
        android.webkit.WebSettings s = webView.getSettings();
        s.setJavaScriptEnabled(true);
        s.setDomStorageEnabled(true);
        s.setUseWideViewPort(true);
        s.setLoadWithOverviewMode(true);
        // Pages may start media without a tap, while HTTP content inside HTTPS pages is blocked.
        s.setMediaPlaybackRequiresUserGesture(false);
        s.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW);
    }

    public static void configX5WebView(com.tencent.smtt.sdk.WebView webView) {
        if (webView == null) {
            return;
        }
        com.tencent.smtt.sdk.WebSettings s = webView.getSettings();
        s.setJavaScriptEnabled(true);
        s.setDomStorageEnabled(true);
        s.setUseWideViewPort(true);
        s.setLoadWithOverviewMode(true);
    }
}
