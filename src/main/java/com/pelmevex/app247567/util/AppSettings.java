package com.pelmevex.app247567.util;

import com.qianfanyun.base.entity.BaseSettingDataEntity;

import config.AppConfig;

/**
 * The site's settings as loaded by AppConfig (empty ones until they are loaded).
 */
public class AppSettings {

    private static final AppSettings instance = new AppSettings();

    public static AppSettings getInstance() {
        return instance;
    }

    public BaseSettingDataEntity getConfig() {
        BaseSettingDataEntity data = AppConfig.getInstance().getBaseSettingData();
        return data != null ? data : new BaseSettingDataEntity();
    }

    public String getGoldName() {
        return AppConfig.getInstance().getGoldName();
    }

    /** 1 hides the entry block of the moments tab. */
    public int getPaiBlockHidden() {
        return getConfig().getPai_block_hidden();
    }

    /** 0: the friend entry opens the app's friend screens; otherwise it opens getFriendUrl. */
    public int getFriendMode() {
        return getConfig().getFriend_mode();
    }

    public String getFriendUrl() {
        return getConfig().getFriend_url();
    }

    /** Whether "nearby" opens the radar screen. */
    public boolean isRadarEnabled() {
        return getConfig().getOpen_radar() == 1;
    }

    /** The most pictures one post item may hold: the photo_count setting. */
    public int getMaxSelectImageCount() {
        return AppConfig.getInstance().getPhotoCount();
    }

    /** The same as getConfig. */
    public BaseSettingDataEntity getSettings() {
        return getConfig();
    }
}
