package network;

import com.pelmevex.app247567.R;
import com.wangjing.utilslibrary.ApplicationUtils;

/**
 * The server the app talks to.
 */
public class HostHelper {

    /**
     * The server's address (R.string.host), as the API client uses it.
     */
    public static String getHost() {
        if (ApplicationUtils.getApplication() == null) {
            return "";
        }
        return ApplicationUtils.getApplication().getString(R.string.host);
    }
}
