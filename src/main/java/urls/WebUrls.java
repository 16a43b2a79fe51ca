package urls;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's web pages by name; get gives a page's full address on the server (UrlConfig.BASE_URL).
 */
public class WebUrls {

    /** A thread's page; the thread id is appended. */
    public static final String THREAD_LINK = "thread_link";
    /** The manage page of a thread (?tid=..&uid=..). */
    public static final String THREAD_MANAGE = "thread_manage";
    /** The manage page of a moment (?id=..). */
    public static final String PAI_MANAGE = "pai_manage";
    /** The report page (?type=..&id=..&uid=..). */
    public static final String REPORT = "report";

    private static final Map<String, String> PATHS = new HashMap<>();

    static {
        PATHS.put(THREAD_LINK, "wap/thread/view-thread/tid/");
        PATHS.put(THREAD_MANAGE, "audit-view/threadManager");
        PATHS.put(PAI_MANAGE, "audit-view/sideManager");
        PATHS.put(REPORT, "wap/report/index");
    }

    /**
     * The full address of page key; an unknown key gives the base address.
     */
    public static String get(String key) {
        String path = PATHS.get(key);
        return UrlConfig.BASE_URL + (path == null ? "" : path);
    }
}
