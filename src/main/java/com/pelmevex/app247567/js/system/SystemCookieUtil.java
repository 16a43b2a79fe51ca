package com.pelmevex.app247567.js.system;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import account.LoginManager;

/**
 * Writes the signed-in user's cookies (token, uid) for the app's own domains into both web view
 * cookie stores (system and X5), so that the pages of the site see the same user as the app.
 */
public class SystemCookieUtil {

    private static final List<String> allowDomains = new ArrayList<>();

    public static void setAllowdomains(List<String> domains) {
        allowDomains.clear();
        if (domains != null) {
            allowDomains.addAll(domains);
        }
    }

    public static boolean getAllowdomainsIsEmpty() {
        return allowDomains.isEmpty();
    }

    /**
     * url is a page address or a domain such as ".example.com". Only allowed domains (any, when
     * no list was set) get the cookies.
     */
    public static void syncBBSCookie(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        String host = url;
        if (url.contains("://")) {
            host = Uri.parse(url).getHost();
            if (host == null) {
                return;
            }
        }
        if (!isAllowed(host)) {
            return;
        }
        LoginManager loginManager = LoginManager.getInstance();
        String token = loginManager.isLogin() ? "" + loginManager.getToken() : "";
        String uid = loginManager.isLogin() ? "" + loginManager.getUid() : "0";
        String[] cookies = {"token=" + token, "uid=" + uid, "app_platform=android"};
        try {
            android.webkit.CookieManager cm = android.webkit.CookieManager.getInstance();
            cm.setAcceptCookie(true);
            for (String c : cookies) {
                cm.setCookie(host, c);
            }
            cm.flush();
        } catch (Throwable ignored) {
        }
        try {
            com.tencent.smtt.sdk.CookieManager x5 = com.tencent.smtt.sdk.CookieManager.getInstance();
            x5.setAcceptCookie(true);
            for (String c : cookies) {
                x5.setCookie(host, c);
            }
            x5.flush();
        } catch (Throwable ignored) {
        }
    }

    private static boolean isAllowed(String host) {
        if (allowDomains.isEmpty()) {
            return true;
        }
        String h = host.startsWith(".") ? host.substring(1) : host;
        for (String d : allowDomains) {
            String dd = d.startsWith(".") ? d.substring(1) : d;
            if (h.equals(dd) || h.endsWith("." + dd)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Forgets all web cookies (system and X5 stores), e.g. after the user signed out or switched
     * accounts, so pages no longer see the previous user.
     */
    public static void removeCookie() {
        try {
            android.webkit.CookieManager cm = android.webkit.CookieManager.getInstance();
            cm.removeAllCookies(null);
            cm.flush();
        } catch (Throwable ignored) {
        }
        try {
            com.tencent.smtt.sdk.CookieManager x5 = com.tencent.smtt.sdk.CookieManager.getInstance();
            x5.removeAllCookies(null);
            x5.flush();
        } catch (Throwable ignored) {
        }
    }
}
