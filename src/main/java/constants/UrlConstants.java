package constants;

import urls.UrlConfig;

/**
 * Addresses of the app's web pages, on the host setting (R.string.host).
 */
public class UrlConstants {

    /**
     * Base of the server (the host setting, ending in "/").
     */
    public static final String BASE_URL = UrlConfig.BASE_URL;

    /**
     * Page of a thread; the thread id follows.
     */
    public static final String THREAD_DETAIL = "wap/thread/view-thread/tid/";

    /**
     * Share page of a thread; the thread id follows.
     */
    public static final String THREAD_SHARE = "wap/thread/share/tid/";

    public static String getBaseUrl(String path) {
        return BASE_URL + path;
    }

    public static String getUrl(String path) {
        return BASE_URL + path;
    }
}
