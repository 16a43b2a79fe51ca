package com.qianfanyidong.bury_point;

import android.content.Context;

import com.wangjing.utilslibrary.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's event tracking ("bury points"): events are kept in memory, tagged with the user and
 * app version given at init, until the tracking server takes them.
 */
public class BuryPointManager {

    private static final BuryPointManager INSTANCE = new BuryPointManager();

    private String host = "";
    private String uid = "";
    private String token = "";
    private String versionName = "";
    private String secretKey = "";
    private boolean initialized;
    private final List<String> events = new ArrayList<>();

    public static BuryPointManager getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context, String host, String uid, String token, String versionName,
                                  String secretKey) {
        this.host = host == null ? "" : host;
        this.uid = uid == null ? "" : uid;
        this.token = token == null ? "" : token;
        this.versionName = versionName == null ? "" : versionName;
        this.secretKey = secretKey == null ? "" : secretKey;
        initialized = true;
    }

    /**
     * Records one event: "name|uid|version|field|field...".
     */
    public synchronized void track(String name, String... fields) {
        StringBuilder sb = new StringBuilder(name).append('|').append(uid).append('|').append(versionName);
        for (String field : fields) {
            sb.append('|').append(field == null ? "" : field);
        }
        events.add(sb.toString());
        Logger.d("BuryPoint", sb.toString());
    }

    /**
     * A click on a headline (toutiao) message item.
     */
    public void toutiaoClick(Object id, String serviceMessageId) {
        track("toutiao_click", String.valueOf(id), serviceMessageId);
    }
}
