/*
 * Keeps the chat settings in one SharedPreferences file behind a process-wide instance that init
 * creates once from the application context; getInstance throws until then. Every boolean setter
 * goes through put, which in the same edit records the key and its new value under last_setting.
 * Reads fall back to per-key defaults.
 */
package com.pelmevex.app247567.easemob.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The chat settings (SharedPreferences "easemob_settings"): sound, vibration, speaker,
 * notification and group options. Switches that were never set read as on, except roaming,
 * adaptive video and chat room owner leave, which read as off.
 */
public class SettingsHelper {

    /**
     * Name of the preferences file. Each KEY_ constant below is the key of one entry in it.
     */
    private static final String PREFS = "easemob_settings";
    private static final String KEY_CURRENT_USER = "current_username";
    private static final String KEY_PLAY_TONE = "play_tone_on";
    private static final String KEY_VIBRATE = "vibrate_on";
    private static final String KEY_SPEAKER = "speaker_on";
    private static final String KEY_NOTIFY = "notify_enabled";
    private static final String KEY_SHOW_DETAIL = "show_message_detail";
    private static final String KEY_CHATROOM_OWNER_LEAVE = "allow_chatroom_owner_leave";
    private static final String KEY_INVITE_CONTACTS = "allow_invite_contacts";
    private static final String KEY_GROUP_INVITE = "allow_group_invite";
    private static final String KEY_GROUP_JOIN = "allow_group_join";
    private static final String KEY_ROAMING = "allow_roaming";
    private static final String KEY_DISABLED_GROUPS = "disabled_groups";
    private static final String KEY_DISABLED_IDS = "disabled_ids";
    private static final String KEY_ADAPTIVE_VIDEO = "adaptive_video";
    private static final String KEY_MSG_ROAMING = "msg_roaming";
    /**
     * Holds the most recent change written by put as key=value text, not a setting of its own.
     */
    private static final String KEY_LAST_SETTING = "last_setting";

    /**
     * Created once by init and shared by every caller. Both static methods are synchronized on the
     * class, so init racing with getInstance still yields a single instance.
     */
    private static SettingsHelper instance;

    private final SharedPreferences prefs;

    private SettingsHelper(Context context) {
        // The application context keeps the singleton from pinning an Activity for the life of the
        // process.
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Later calls do nothing, so a second context passed here is ignored.
     */
    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new SettingsHelper(context);
        }
    }

    /**
     * The settings; init must have run.
     */
    public static synchronized SettingsHelper getInstance() {
        if (instance == null) {
            throw new IllegalStateException("SettingsHelper.init was not called");
        }
        return instance;
    }

    private void put(String key, boolean value) {
        // apply writes to disk asynchronously but updates the in-memory values at once, so an
        // immediate getter reads the new value. For example, setVibrateOn(false) stores
        // vibrate_on=false and sets last_setting to "vibrate_on=false".
        prefs.edit().putBoolean(key, value).putString(KEY_LAST_SETTING, key + "=" + value).apply();
    }

    public String getCurrentUsername() {
        // Returns an empty string when no user name is stored.
        return prefs.getString(KEY_CURRENT_USER, "");
    }

    public void setPlayToneOn(boolean on) {
        put(KEY_PLAY_TONE, on);
    }

    public boolean isPlayToneOn() {
        return prefs.getBoolean(KEY_PLAY_TONE, true);
    }

    public void setVibrateOn(boolean on) {
        put(KEY_VIBRATE, on);
    }

    public boolean isVibrateOn() {
        return prefs.getBoolean(KEY_VIBRATE, true);
    }

    public void setSpeakerOn(boolean on) {
        put(KEY_SPEAKER, on);
    }

    public boolean isSpeakerOn() {
        return prefs.getBoolean(KEY_SPEAKER, true);
    }

    public void setNotifyEnabled(boolean on) {
        put(KEY_NOTIFY, on);
    }

    public boolean isNotifyEnabled() {
        return prefs.getBoolean(KEY_NOTIFY, true);
    }

    public void setShowMessageDetail(boolean on) {
        put(KEY_SHOW_DETAIL, on);
    }

    public boolean isShowMessageDetail() {
        return prefs.getBoolean(KEY_SHOW_DETAIL, true);
    }

    public void setAllowChatroomOwnerLeave(boolean on) {
        put(KEY_CHATROOM_OWNER_LEAVE, on);
    }

    public boolean isAllowChatroomOwnerLeave() {
        return prefs.getBoolean(KEY_CHATROOM_OWNER_LEAVE, false);
    }

    public boolean isAllowInviteContacts() {
        return prefs.getBoolean(KEY_INVITE_CONTACTS, true);
    }

    public boolean isAllowGroupInvite() {
        return prefs.getBoolean(KEY_GROUP_INVITE, true);
    }

    public boolean isAllowGroupJoin() {
        return prefs.getBoolean(KEY_GROUP_JOIN, true);
    }

    public boolean isAllowRoaming() {
        return prefs.getBoolean(KEY_ROAMING, false);
    }

    /**
     * The groups whose messages are muted, comma separated ("" for none).
     */
    public String getDisabledGroupsKey() {
        return prefs.getString(KEY_DISABLED_GROUPS, "");
    }

    /**
     * The users whose messages are muted, comma separated ("" for none).
     */
    public String getDisabledIdsKey() {
        return prefs.getString(KEY_DISABLED_IDS, "");
    }

    public boolean isAdaptiveVideoEnabled() {
        return prefs.getBoolean(KEY_ADAPTIVE_VIDEO, false);
    }

    public boolean isMsgRoamingEnabled() {
        return prefs.getBoolean(KEY_MSG_ROAMING, false);
    }

    /**
     * The last setting changed, as "key=value" ("" when none).
     */
    public String getLastSettingValue() {
        return prefs.getString(KEY_LAST_SETTING, "");
    }
}
