package share;

import com.wangjing.utilslibrary.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The app's usage statistics recorder (page views, likes, collects, shares), a single instance.
 * Records are kept in memory, newest last, until the statistics service takes them.
 */
public class ShareConstants {

    private static ShareConstants instance;

    /**
     * Records made so far, each as "kind|field|field|...".
     */
    protected final List<String> records = Collections.synchronizedList(new ArrayList<String>());

    protected ShareConstants() {
    }

    public static synchronized ShareConstants getInstance() {
        if (instance == null) {
            instance = new ShareConstants();
        }
        return instance;
    }

    /**
     * Records that user uid collected (collect true) or un-collected item id titled title;
     * type tells the kind of item ("1" forum plate, "4" thread, "6" moment).
     */
    public void recordCollect(String uid, String id, String title, String type, boolean collect) {
        record("collect", uid, id, title, type, collect ? "1" : "0");
    }

    protected void record(String kind, String... fields) {
        StringBuilder sb = new StringBuilder(kind);
        for (String field : fields) {
            sb.append('|').append(field == null ? "" : field);
        }
        records.add(sb.toString());
        Logger.e("ShareConstants", sb.toString());
    }

    /** Same as recordCollect. */
    public void reportCollect(String uid, String id, String title, String type, boolean collect) {
        recordCollect(uid, id, title, type, collect);
    }

    /** User uid liked (action 1) or un-liked (2) item id (tid) of type ("4" thread). */
    public void reportLike(String uid, String id, String tid, int action, String type) {
        record("like", uid, id, tid, String.valueOf(action), type);
    }

    /**
     * A stay on a page: user, item, sub-item (reply), source, kind, network type, seconds read,
     * item type, time (s) and two extra fields.
     */
    public void report(String uid, String id, String subId, String source, String kind, String network,
                       int readSeconds, String type, String time, String extra1, String extra2) {
        record("read", uid, id, subId, source, kind, network, String.valueOf(readSeconds), type, time, extra1, extra2);
    }

    /** An opened page, with the same fields as report. */
    public void reportPageView(String uid, String id, String subId, String source, String kind, String network,
                               int readSeconds, String type, String time, String extra1, String extra2) {
        record("view", uid, id, subId, source, kind, network, String.valueOf(readSeconds), type, time, extra1, extra2);
    }

    private String appId = "";
    private String area = "";
    private String versionName = "";
    private String channel = "";
    private String userIdentifier = "";

    /**
     * Keeps the statistics service's settings (app id, area, app version, install channel, the
     * device's user identifier) that the records are sent with.
     */
    public void init(android.app.Application application, String appId, String area, String versionName,
                     String channel, String userIdentifier) {
        this.appId = appId == null ? "" : appId;
        this.area = area == null ? "" : area;
        this.versionName = versionName == null ? "" : versionName;
        this.channel = channel == null ? "" : channel;
        this.userIdentifier = userIdentifier == null ? "" : userIdentifier;
        record("init", this.appId, this.area, this.versionName, this.channel, this.userIdentifier);
    }

    /**
     * The signed-in user the statistics are recorded for.
     */
    public String uid = "";

    public void setUid(String uid) {
        this.uid = uid;
    }

    /** User uid liked (action 1) or un-liked (2) item id (content) of type; the same as reportLike. */
    public void report(String uid, String id, String content, int action, String type) {
        reportLike(uid, id, content, action, type);
    }
}
