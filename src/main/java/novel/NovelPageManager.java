package novel;

import android.app.Application;

/**
 * Start of the 头条小说 (novel pages) content SDK with the ids of SDK_CSJ_Setting.json. The SDK is not part of
 * this build, so nothing is shown; the settings are kept.
 */
public class NovelPageManager {

    private static final NovelPageManager INSTANCE = new NovelPageManager();

    private String appId = "";
    private String siteId = "";
    private boolean privacyAgreed;
    private boolean initialized;

    public static NovelPageManager getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Application application, String appId, boolean privacyAgreed, String siteId,
                                  String appName, String debug, String settingFile, String appNamePinyin,
                                  int versionCode) {
        this.appId = appId == null ? "" : appId;
        this.siteId = siteId == null ? "" : siteId;
        this.privacyAgreed = privacyAgreed;
        initialized = true;
        com.bytedance.sdk.dp.DPSdk.init(application, this.appId, application.getString(com.pelmevex.app247567.R.string.host));
    }

    /**
     * The novels the user has read, from the SDK's read records; null when they could not be read.
     */
    public void loadReadRecords(ReadRecordCallback<java.util.List<ReadRecord>> callback) {
        com.bytedance.sdk.dp.DPSdk.requestNovelHistory(new com.bytedance.sdk.dp.DPSdk.DPCallback() {
            @Override
            public void onSuccess(java.util.List<java.util.Map<String, Object>> list, boolean hasMore) {
                java.util.List<ReadRecord> records = new java.util.ArrayList<>();
                for (java.util.Map<String, Object> item : list) {
                    records.add(new com.alibaba.fastjson.JSONObject(item).toJavaObject(ReadRecord.class));
                }
                callback.onRecordsLoaded(records);
            }

            @Override
            public void onError(int code, String msg) {
                callback.onRecordsLoaded(null);
            }
        });
    }

    /**
     * The novel home page (the SDK's novels; a tap opens one).
     */
    public androidx.fragment.app.Fragment getNovelPageFragment() {
        return pangolin.PangolinFeedFragment.newInstance("novel", pangolin.PangolinFeedFragment.MODE_NOVEL, true);
    }

    /**
     * Opens the novel id (title shown while it loads) in the novel screen.
     */
    public void openNovel(android.content.Context context, String id, String title) {
        android.content.Intent intent = new android.content.Intent(context, com.pelmevex.app247567.activity.pangolin.NovelActivity.class);
        intent.putExtra("novel_id", id);
        intent.putExtra("novel_title", title);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
