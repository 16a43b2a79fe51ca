/*
 * Wraps the SettingsHelper singleton to expose the current username, contact and robot maps, and a
 * set of on/off preferences. The constructor calls SettingsHelper.init with the given Context, so
 * every later getInstance call in this class comes after that init. Contact and robot maps come
 * from a new ContactStore built on the held Context for each call. The play-tone, vibrate and
 * speaker flags are written through to SettingsHelper and also kept in settingsCache, so later
 * reads skip the helper. Every other setting goes straight to SettingsHelper on each call.
 */
package com.pelmevex.app247567.easemob;

import android.content.Context;

import com.pelmevex.app247567.easemob.domain.EaseUser;
import com.pelmevex.app247567.easemob.domain.RobotUser;
import com.pelmevex.app247567.easemob.store.ContactStore;
import com.pelmevex.app247567.easemob.utils.SettingsHelper;

import java.util.HashMap;
import java.util.Map;

public class EaseHXSDKModel {

    protected Context context = null;
    /**
     * Holds Boolean values keyed by Key, and only PlayToneOn, VibrateOn and SpakerOn are written
     * here. Entries are never cleared, so a change made through SettingsHelper outside this class
     * after the first read is not seen by the cached getters.
     */
    protected Map<Key, Object> settingsCache = new HashMap<Key,Object>();
    ContactStore contactStore = null;

    public EaseHXSDKModel(Context ctx) {
        context = ctx;
        // Runs once per model, before any method below reaches SettingsHelper.getInstance().
        SettingsHelper.init(context);
    }


    /**
     * 获取联系人列表
     *
     * @return 联系人列表
     */
    public Map<String, EaseUser> getContactList() {
        // A new store is built on every call and assigned to a local variable, so nothing is kept
        // between calls.
        ContactStore contactStore = new ContactStore(this.context);
        return contactStore.getContactList();
    }

    public String getCurrentUsername() {
        return SettingsHelper.getInstance().getCurrentUsername();
    }

    /**
     * 获取robot列表
     */
    public Map<String, RobotUser> getRobotList() {
        ContactStore contactStore = new ContactStore(this.context);
        return contactStore.getRobotList();
    }

    /**
     * save setting
     */
    public void setPlayToneOn(boolean on) {
        SettingsHelper.getInstance().setPlayToneOn(on);
        // The value is persisted through the helper first, then cached, so the next isPlayToneOn
        // returns it without reading the helper again.
        settingsCache.put(Key.PlayToneOn, on);
    }

    /**
     * check setting
     */
    public boolean isPlayToneOn() {
        // Lazy read: on a cache miss the value is loaded from the helper and cached. If the value
        // is still null after that, the expression below returns true.
        Object cached = settingsCache.get(Key.PlayToneOn);
        if (cached == null) {
            cached = SettingsHelper.getInstance().isPlayToneOn();
            settingsCache.put(Key.PlayToneOn, cached);
        }
        return ((Boolean) (cached == null ? Boolean.valueOf(true) : cached)).booleanValue();
    }

    /**
     * save setting
     */
    public void setVibrateOn(boolean on) {
        SettingsHelper.getInstance().setVibrateOn(on);
        // Same write-through as setPlayToneOn, under the VibrateOn key.
        settingsCache.put(Key.VibrateOn, on);
    }

    /**
     * check setting
     */
    public boolean isVibrateOn() {
        Object cached = settingsCache.get(Key.VibrateOn);
        if (cached == null) {
            cached = SettingsHelper.getInstance().isVibrateOn();
            settingsCache.put(Key.VibrateOn, cached);
        }
        return ((Boolean) (cached == null ? Boolean.valueOf(true) : cached)).booleanValue();
    }

    /**
     * save setting
     */
    public void setSpeakerOn(boolean on) {
        SettingsHelper.getInstance().setSpeakerOn(on);
        // The key is spelled SpakerOn, and the getter below must use the same constant to hit the
        // cache.
        settingsCache.put(Key.SpakerOn, on);
    }

    /**
     * check setting
     */
    public boolean isSpeakerOn() {
        Object cached = settingsCache.get(Key.SpakerOn);
        if (cached == null) {
            cached = SettingsHelper.getInstance().isSpeakerOn();
            settingsCache.put(Key.SpakerOn, cached);
        }
        return ((Boolean) (cached == null ? Boolean.valueOf(true) : cached)).booleanValue();
    }

    /**
     * save setting
     */
    public void setNotifyEnabled(boolean enabled) {
        // This setting is not cached, so isNotifyEnabled always reads the helper and sees the new
        // value at once.
        SettingsHelper.getInstance().setNotifyEnabled(enabled);
    }

    /**
     * check setting
     */
    public boolean isNotifyEnabled() {
        return SettingsHelper.getInstance().isNotifyEnabled();
    }

    /**
     * save setting
     */
    public void setShowMessageDetail(boolean enabled) {
        SettingsHelper.getInstance().setShowMessageDetail(enabled);
    }

    /**
     * check setting
     */
    public boolean isShowMessageDetail() {
        return SettingsHelper.getInstance().isShowMessageDetail();
    }

    /**
     * save setting
     */
    public void setAllowChatroomOwnerLeave(boolean enabled) {
        SettingsHelper.getInstance().setAllowChatroomOwnerLeave(enabled);
    }

    /**
     * check setting
     */
    public boolean isAllowChatroomOwnerLeave() {
        return SettingsHelper.getInstance().isAllowChatroomOwnerLeave();
    }

    /**
     * is allowed to invite friends into group
     */
    public boolean isAllowInviteContacts() {
        // Both this method and isAllowGroupInvite carry the same doc text but call different
        // helper methods, so each may return its own value.
        return SettingsHelper.getInstance().isAllowInviteContacts();
    }

    /**
     * is allowed to invite friends into group
     */
    public boolean isAllowGroupInvite(){
        return SettingsHelper.getInstance().isAllowGroupInvite();
    }

    /**
     * is allowed to join group
     */
    public boolean isAllowGroupJoin(){
        return SettingsHelper.getInstance().isAllowGroupJoin();
    }
    /**
     * 漫游开关
     */
    public boolean isAllowRoaming(){
        return SettingsHelper.getInstance().isAllowRoaming();
    }

    /**
     * disabled groups setting
     */
    public String getDisabledGroupsKey() {
        return SettingsHelper.getInstance().getDisabledGroupsKey();
    }

    /**
     * disabled ids setting
     */
    public String getDisabledIdsKey(){
        return SettingsHelper.getInstance().getDisabledIdsKey();
    }

    /**
     * 自动适应视频编码率开关
     */
    public boolean isAdaptiveVideoEnabled(){
        return SettingsHelper.getInstance().isAdaptiveVideoEnabled();
    }
    /**
     * 开启/关闭消息漫游功能
     */
    public boolean isMsgRoamingEnabled(){
        return SettingsHelper.getInstance().isMsgRoamingEnabled();
    }

    public String getLastSettingValue(){
        return SettingsHelper.getInstance().getLastSettingValue();
    }


    /**
     * Only VibrateOn, PlayToneOn and SpakerOn are used as cache keys in this class.
     */
    enum Key {
        VibrateAndPlayToneOn, VibrateOn, PlayToneOn, SpakerOn, DisabledGroups, DisabledIds
    }

}
