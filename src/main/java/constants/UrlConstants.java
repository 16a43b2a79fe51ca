package constants;

import com.pelmevex.app247567.R;
import com.wangjing.utilslibrary.ApplicationUtils;

/**
 * Addresses of the app's web pages, on the host setting (R.string.host).
 */
public class UrlConstants {

    /**
     * Base of the server (the host setting, ending in "/").
     */
    public static final String BASE_URL = host();

    /**
     * Page of a thread; the thread id follows.
     */
    public static final String THREAD_DETAIL = "wap/thread/view-thread/tid/";

    /**
     * Share page of a thread; the thread id follows.
     */
    public static final String THREAD_SHARE = "wap/thread/share/tid/";

    private static String host() {
        try {
            String h = ApplicationUtils.getApplication().getString(R.string.host);
            return h.endsWith("/") ? h : h + "/";
        } catch (Exception e) {
            return "http://127.0.0.1/";
        }
    }

    public static String getBaseUrl(String path) {
        return BASE_URL + path;
    }

    public static String getUrl(String path) {
        return BASE_URL + path;
    }
}
