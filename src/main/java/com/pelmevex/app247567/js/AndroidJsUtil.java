package com.pelmevex.app247567.js;

import android.content.Context;

/**
 * The scripts injected into the post page once it has loaded: the debug console, the video
 * helpers and the bridge wrappers that route the page's QFH5 / QFNewPost calls to the Java
 * interfaces the activity registered. An asset js/NAME.js overrides the built-in text.
 */
public class AndroidJsUtil {

    private static String fromAssets(Context context, String name, String fallback) {
        if (context == null) {
            return fallback;
        }
        try (java.io.InputStream in = context.getAssets().open("js/" + name)) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return out.toString("UTF-8");
        } catch (Exception e) {
            return fallback;
        }
    }

    /** vConsole for the page (debug builds only): the asset js/vconsole.js if present, else nothing. */
    public static String getVConsoleJs() {
        return fromAssets(com.wangjing.utilslibrary.ApplicationUtils.getApplication(), "vconsole.js", "");
    }

    /** Pauses every other video when one starts, so only one plays at a time. */
    public static String getAndroidVideoJs(Context context) {
        return fromAssets(context, "android_video.js",
                "(function(){var v=document.getElementsByTagName('video');for(var i=0;i<v.length;i++){"
                        + "v[i].addEventListener('play',function(e){for(var j=0;j<v.length;j++){"
                        + "if(v[j]!==e.target){v[j].pause();}}});}})();");
    }

    /** Marks the page as running inside the app's post view (QFNewPost bridge present). */
    public static String getAndroidWapJs(Context context) {
        return fromAssets(context, "android_wap.js",
                "(function(){window.isQianfanApp=true;window.QFWap=window.QFNewPost||{};})();");
    }

    /** Defines window.QFH5 calls on the page's side when the native object is missing. */
    public static String getAndroidJs(Context context) {
        return fromAssets(context, "android.js",
                "(function(){window.QFH5=window.QFH5||window.QFNew||{};"
                        + "if(typeof window.QFH5Ready==='function'){window.QFH5Ready();}})();");
    }
}
