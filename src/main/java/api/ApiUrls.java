package api;

import com.pelmevex.app247567.R;
import com.wangjing.utilslibrary.ApplicationUtils;

/**
 * Addresses of the app's server pages: BASE_URL is the host setting (R.string.host), and getUrl
 * puts a path of the constants below behind it.
 */
public class ApiUrls {

    public static final String BASE_URL = host();

    /**
     * Page where an admin manages a reply of a thread; called with "?pid=" appended.
     */
    public static final String MANAGE_COMMENT = "wap-view/forum/manage-comment";

    public static String getUrl(String path) {
        if (path == null) {
            return BASE_URL;
        }
        if (path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        return BASE_URL + (path.startsWith("/") ? path.substring(1) : path);
    }

    private static String host() {
        String host = "";
        try {
            host = ApplicationUtils.getApplication().getString(R.string.host);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (host == null) {
            host = "";
        }
        return host.endsWith("/") || host.isEmpty() ? host : host + "/";
    }
}
