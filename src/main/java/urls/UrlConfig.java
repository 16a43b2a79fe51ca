package urls;

import com.pelmevex.app247567.R;
import com.wangjing.utilslibrary.ApplicationUtils;

/**
 * The base of the app's web pages: the server host setting (R.string.host), ending in "/".
 */
public class UrlConfig {

    public static final String BASE_URL = baseUrl();

    private static String baseUrl() {
        try {
            String host = ApplicationUtils.getApplication().getString(R.string.host);
            return host.endsWith("/") ? host : host + "/";
        } catch (RuntimeException e) {
            // No running application (plain JVM use): a loopback default.
            return "http://127.0.0.1/";
        }
    }
}
