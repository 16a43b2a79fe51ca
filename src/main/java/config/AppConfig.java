package config;

public class AppConfig {

    /**
     * Screen size in pixels; 0 until set.
     */
    public static int screenWidth;
    public static int screenHeight;

    /**
     * The app's id in the maker's system (some texts differ by app).
     */
    public static final int APP_ID = 247567;

    private static final AppConfig INSTANCE = new AppConfig();

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    /**
     * Whether share red packets may be added (1) or not (0), from the base settings.
     */
    public int getRedPacketSwitch() {
        return baseSettingData != null ? baseSettingData.getRed_packet_switch() : 0;
    }

    /**
     * The base settings once loaded from the server (base/setting); null before.
     */
    private com.qianfanyun.base.entity.BaseSettingDataEntity baseSettingData;

    /**
     * Server API of the base settings.
     */
    public interface BaseSettingApi {
        @retrofit2.http.GET("base/setting")
        retrofit2.Call<com.qianfanyun.base.entity.BaseEntity<com.qianfanyun.base.entity.BaseSettingDataEntity>> getBaseSetting();
    }

    public boolean isBaseSettingLoaded() {
        return baseSettingData != null;
    }

    public com.qianfanyun.base.entity.BaseSettingDataEntity getBaseSettingData() {
        return baseSettingData;
    }

    /**
     * Tells listener at once when the base settings are loaded; otherwise asks the server for them
     * and tells it whether that succeeded.
     */
    public void requestBaseSetting(final BaseSettingListener listener) {
        if (isBaseSettingLoaded()) {
            if (listener != null) {
                listener.onBaseSettingReceived(true);
            }
            return;
        }
        network.ApiClient.getInstance().create(BaseSettingApi.class).getBaseSetting()
                .enqueue(new callback.ApiCallback<com.qianfanyun.base.entity.BaseEntity<com.qianfanyun.base.entity.BaseSettingDataEntity>>() {
                    @Override
                    public void onAfter() {
                    }

                    @Override
                    public void onFail(retrofit2.Call<com.qianfanyun.base.entity.BaseEntity<com.qianfanyun.base.entity.BaseSettingDataEntity>> call,
                                       Throwable throwable, int ret) {
                        if (listener != null) {
                            listener.onBaseSettingReceived(false);
                        }
                    }

                    @Override
                    public void onOtherRet(com.qianfanyun.base.entity.BaseEntity<com.qianfanyun.base.entity.BaseSettingDataEntity> entity, int ret) {
                        if (listener != null) {
                            listener.onBaseSettingReceived(false);
                        }
                    }

                    @Override
                    public void onSuc(com.qianfanyun.base.entity.BaseEntity<com.qianfanyun.base.entity.BaseSettingDataEntity> entity) {
                        // An answer without data still counts as loaded, with every setting at its default.
                        baseSettingData = entity.getData() != null ? entity.getData()
                                : new com.qianfanyun.base.entity.BaseSettingDataEntity();
                        // The skin configuration and the emoticons come with the settings.
                        com.qianfanyun.skinlibrary.ConfigProvider.getInstance(null).setConfig(baseSettingData.getConfig());
                        com.qianfanyun.base.wedgit.expression.ExpressionManager.getInstance().setClassifications(baseSettingData.getSmiles());
                        if (listener != null) {
                            listener.onBaseSettingReceived(true);
                        }
                    }
                });
    }

    /**
     * The site's name for its gold coins; "金币" until the settings name another.
     */
    public String getGoldName() {
        if (baseSettingData != null && baseSettingData.getGold_name() != null && !baseSettingData.getGold_name().isEmpty()) {
            return baseSettingData.getGold_name();
        }
        return "金币";
    }

    /**
     * Forgets the loaded settings (they depend on the signed-in user), so the next
     * requestBaseSetting asks the server again.
     */
    public void reset() {
        baseSettingData = null;
    }

    /**
     * Drops the settings and asks the server for them again (after a sign-in: they depend on the
     * signed-in user).
     */
    public void refreshSettings() {
        reset();
        requestBaseSetting(null);
    }

    /**
     * Forgets what belongs to the signed-out user: the settings loaded for them.
     */
    public void clearUserData() {
        reset();
    }

    /**
     * Whether gifts are hidden in the app (1) or offered (0), from the base settings.
     */
    public int isGiftHidden() {
        return baseSettingData != null ? baseSettingData.getGift_hidden() : 0;
    }

    /**
     * Whether the "view author" (author id) entry is on (1) in share panels.
     */
    public int isAuthorEnabled() {
        return baseSettingData != null ? baseSettingData.getAuthor_enabled() : 0;
    }

    /**
     * 1 for an enterprise build, where users can't edit their profiles in the app.
     */
    public int getIsEnterprise() {
        return baseSettingData != null ? baseSettingData.getIs_enterprise() : 0;
    }

    /**
     * Admin level of the signed-in user (0: not an admin); set from the user's data.
     */
    public int getAdminLevel() {
        com.wangjing.dbhelper.model.UserDataEntity user = account.LoginManager.getInstance().getUserEntity();
        return user != null ? user.getAdmin_level() : 0;
    }

    /**
     * Whether a post needs a title (1 required, 0 optional), from the base settings.
     */
    public int getTitleMode() {
        return baseSettingData != null ? baseSettingData.getTitle_mode() : 0;
    }

    /** The title's hint: 1 says a title is required (same as getTitleMode). */
    public int getTitleHintMode() {
        return getTitleMode();
    }

    /** The people picked to @ in the editor, and by uid those picked so far. */
    public static final java.util.List<com.qianfanyun.base.entity.chat.ContactsDetailEntity> selectedContactList = new java.util.ArrayList<>();
    public static final java.util.Map<String, com.qianfanyun.base.entity.chat.ContactsDetailEntity> selectedContactCache = new java.util.HashMap<>();

    /**
     * Friendly tips shown above the post editor; "" for none.
     */
    public String getPostTips() {
        return baseSettingData != null && baseSettingData.getPost_tips() != null ? baseSettingData.getPost_tips() : "";
    }

    /**
     * Levels of forum plate classification (0: an edited post stays in its plate).
     */
    public int getClassifyLevel() {
        return baseSettingData != null ? baseSettingData.getClassify_level() : 0;
    }

    /**
     * Same as requestBaseSetting: listener hears at once when the settings are loaded, otherwise
     * once the server answered.
     */
    public void registerBaseSettingListener(BaseSettingListener listener) {
        requestBaseSetting(listener);
    }

    /**
     * Which screen publishes a forum thread (0 ForumPublishActivity, 1 NewForumPublish2Activity),
     * from the base settings; 1 until they are loaded.
     */
    public int getPublishType() {
        return baseSettingData != null ? baseSettingData.getPublish_type() : 1;
    }

    /**
     * The app's search type from the base settings (2: the big search); 0 until they are loaded.
     */
    public int getSearchType() {
        return baseSettingData != null ? baseSettingData.getSearch_type() : 0;
    }

    /**
     * Same setting as getSearchType, under the name the search links read: 1 the forum search,
     * 2 the big search, 3 the search page at getSearchUrl.
     */
    public int getSearchMode() {
        return getSearchType();
    }

    /**
     * Address of the search page (search type 3), from the base settings; "" until they are loaded.
     */
    public String getSearchUrl() {
        return baseSettingData != null && baseSettingData.getSearch_url() != null ? baseSettingData.getSearch_url() : "";
    }

    /**
     * How the meet matchmaker entry opens (1 the matchmaker page, else a chat with the matchmaker),
     * from the base settings.
     */
    public int getMatchmakerMode() {
        return baseSettingData != null ? baseSettingData.getMatchmaker_mode() : 0;
    }

    /**
     * The matchmaker's user id (the chat peer of the matchmaker entry); 0 until the settings are
     * loaded.
     */
    public int getUserId() {
        return baseSettingData != null ? baseSettingData.getMatchmaker_uid() : 0;
    }

    /**
     * The matchmaker's nickname; "" until the settings are loaded.
     */
    public String getNickname() {
        return baseSettingData != null && baseSettingData.getMatchmaker_nickname() != null ? baseSettingData.getMatchmaker_nickname() : "";
    }

    /**
     * The matchmaker's avatar address; "" until the settings are loaded.
     */
    public String getHeadImageName() {
        return baseSettingData != null && baseSettingData.getMatchmaker_avatar() != null ? baseSettingData.getMatchmaker_avatar() : "";
    }

    /**
     * The actions (0 publish a thread, 1 comment, 2 publish a moment) that need face verification
     * first; none until the settings are loaded.
     */
    public java.util.List<Integer> getFaceAuthLimit() {
        return baseSettingData != null && baseSettingData.getFace_auth_limit() != null
                ? baseSettingData.getFace_auth_limit() : java.util.Collections.<Integer>emptyList();
    }

    /**
     * The uses for which the site turned the camera off; none until the settings are loaded.
     */
    public java.util.List<com.qianfanyun.base.business.photo.CameraConfig.CAMERA_USE_MODE> getCameraOff() {
        return baseSettingData != null && baseSettingData.getCamera_off() != null
                ? baseSettingData.getCamera_off() : java.util.Collections.<com.qianfanyun.base.business.photo.CameraConfig.CAMERA_USE_MODE>emptyList();
    }

    /**
     * Most pictures one forum post may carry; 9 until the settings are loaded.
     */
    public int getPhotoCount() {
        return baseSettingData != null ? baseSettingData.getPhoto_count() : 9;
    }

    /**
     * Same setting as getPublishType: 1 publishes in the new editor, 0 in the classic one.
     */
    public int getForumPublishMode() {
        return getPublishType();
    }

    /**
     * Forum a post goes to when its link names none; 0 until the settings are loaded.
     */
    public int getDefaultFid() {
        return baseSettingData != null ? baseSettingData.getDefault_fid() : 0;
    }

    private static String nonNullStr(String s) {
        return s == null ? "" : s;
    }

    /** Debug build: the application is debuggable. */
    public static boolean isDebug() {
        try {
            return (com.wangjing.utilslibrary.ApplicationUtils.getApplication().getApplicationInfo().flags
                    & android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            return false;
        }
    }

    /** Placeholder of the comment box; "" for the built-in one. */
    public String getCommentPlaceholder() {
        return baseSettingData != null ? nonNullStr(baseSettingData.getComment_placeholder()) : "";
    }

    /** Hint of a post's reply row; "" for the built-in one. */
    public String getReplyHint() {
        return baseSettingData != null ? nonNullStr(baseSettingData.getReply_hint()) : "";
    }

    /** Hint of the reply row of a post that takes no replies. */
    public String getReplyDisabledHint() {
        return baseSettingData != null ? nonNullStr(baseSettingData.getReply_disabled_hint()) : "";
    }

    /** 1 (default): posts may be shared. */
    public int getShareConfig() {
        return baseSettingData != null ? baseSettingData.getShare_config() : 1;
    }

    /** 1: the share button shares the link at once; 0 opens the share panel. */
    public int getShareType() {
        return baseSettingData != null ? baseSettingData.getShare_type() : 0;
    }

    public int getShareRedPointSwitch() {
        return baseSettingData != null ? baseSettingData.getShare_red_point_switch() : 0;
    }

    /** 1: authors may edit their posts. */
    public int getAllowEdit() {
        return baseSettingData != null ? baseSettingData.getAllow_edit() : 0;
    }

    public int getPostModeSwitch() {
        return baseSettingData != null ? baseSettingData.getPost_mode_switch() : 0;
    }

    /** Base address of post pages; "" for the default. */
    public String getPostBaseUrl() {
        return baseSettingData != null ? nonNullStr(baseSettingData.getPost_base_url()) : "";
    }

    /** Whether web pages use the X5 web view (base setting use_x5 1). */
    public boolean isUseX5() {
        return baseSettingData != null && baseSettingData.getUse_x5() == 1;
    }

    /** The base settings as loaded (JSON text); "" until they are. */
    public String getPrimarySetting() {
        return baseSettingData != null ? com.alibaba.fastjson.JSON.toJSONString(baseSettingData) : "";
    }

    /** The address post pages load against: the configured one, else the app's host. */
    public String getSecondarySetting() {
        if (baseSettingData == null) {
            return "";
        }
        String url = getPostBaseUrl();
        return url.isEmpty() ? com.wangjing.utilslibrary.ApplicationUtils.getApplication()
                .getString(com.pelmevex.app247567.R.string.host) : url;
    }

    /**
     * Loads the base settings (at once when they are there) and lets the post pages write their
     * cookies for the site's domain before telling listener.
     */
    public void fetchBaseSetting(final BaseSettingListener listener) {
        requestBaseSetting(new BaseSettingListener() {
            @Override
            public void onBaseSettingReceived(boolean isReady) {
                if (isReady && com.pelmevex.app247567.js.system.SystemCookieUtil.getAllowdomainsIsEmpty()) {
                    java.util.List<String> domains = new java.util.ArrayList<>();
                    domains.add(com.wangjing.utilslibrary.ApplicationUtils.getApplication()
                            .getString(com.pelmevex.app247567.R.string.site_domain));
                    com.pelmevex.app247567.js.system.SystemCookieUtil.setAllowdomains(domains);
                }
                if (listener != null) {
                    listener.onBaseSettingReceived(isReady);
                }
            }
        });
    }

    private com.qianfanyun.base.entity.BaseSettingDataEntity loginSettings() {
        return baseSettingData != null ? baseSettingData : new com.qianfanyun.base.entity.BaseSettingDataEntity();
    }

    /**
     * What the login name may be: 0 a user name or a phone number, else a user name only.
     */
    public int getAccountType() {
        return loginSettings().getAccount_type();
    }

    /**
     * How a new third-party sign-in goes on: 1 binds a phone first, else fills in the profile.
     */
    public int getBindPhoneMode() {
        return loginSettings().getBind_phone_mode();
    }

    /**
     * 1 when phone numbers of other countries are taken (the country and its prefix are picked).
     */
    public int getInternationalPhone() {
        return loginSettings().getInternational_phone();
    }

    public String getDefaultCountry() {
        return loginSettings().getDefault_country();
    }

    /**
     * The dialing prefix of the default country, e.g. "+86".
     */
    public String getDefaultMobilePrefix() {
        return loginSettings().getDefault_mobile_prefix();
    }

    /**
     * How one registers: 1 or 2 with a phone number first, else with name and password only.
     */
    public int getRegisterMode() {
        return loginSettings().getRegister_mode();
    }

    /**
     * Whether registration asks for the image captcha and the terms: 1 or 2 not, else it does.
     */
    public int getRegistSetting() {
        return loginSettings().getRegist_setting();
    }

    /**
     * Images of the site's business credentials; null or empty when there are none.
     */
    public java.util.List<String> getCredentialImages() {
        return loginSettings().getCredential_images();
    }

    /**
     * Whether the user agreed to the privacy policy (preference "checkIsAgreePrivacyPolicy"); the
     * SDKs that need it start only then.
     */
    public static boolean privacyAgreed = false;

    /**
     * IM user of the chat screen now open; "" when none.
     */
    private String currentChatUserId = "";

    /**
     * Kind of the start ad from the base settings (1: full-screen ad, shown again after the app
     * was in the background longer than getAdIntervalSeconds).
     */
    public int getStartAdType() {
        return baseSettingData != null ? baseSettingData.getStart_ad_type() : 0;
    }

    /**
     * Seconds in the background after which the start ad shows again.
     */
    public int getAdIntervalSeconds() {
        return baseSettingData != null ? baseSettingData.getAd_interval() : 0;
    }

    public String getCurrentChatUserId() {
        return currentChatUserId;
    }

    public void setCurrentChatUserId(String currentChatUserId) {
        this.currentChatUserId = currentChatUserId == null ? "" : currentChatUserId;
    }

    /**
     * The matchmaker's WeChat account shown on the matchmaker page; "" until the settings are
     * loaded.
     */
    public String getWxAccount() {
        return baseSettingData != null && baseSettingData.getMatchmaker_wx_account() != null ? baseSettingData.getMatchmaker_wx_account() : "";
    }

    /**
     * Address of the matchmaker's WeChat QR code picture; "" until the settings are loaded.
     */
    public String getQrCodeUrl() {
        return baseSettingData != null && baseSettingData.getMatchmaker_qrcode() != null ? baseSettingData.getMatchmaker_qrcode() : "";
    }

    /**
     * The app's mode from the base settings (1: dating app); 0 until they are loaded.
     */
    public int getAppMode() {
        return baseSettingData != null ? baseSettingData.getApp_mode() : 0;
    }

    /** Whether chats show read receipts ("已读"/"未读"): 1 yes. */
    public int getReadStatusMode() {
        return baseSettingData != null ? baseSettingData.getRead_status_mode() : 1;
    }

    /** Whether chat offers saving pictures as expressions: 1 yes. */
    public int getFeatureSwitch() {
        return baseSettingData != null ? baseSettingData.getFeature_switch() : 1;
    }

    /**
     * 1 when the meet lists open the dating home page of a user (base settings); 0 until loaded.
     */
    public int getDatingHomeSwitch() {
        return baseSettingData != null ? baseSettingData.getDating_home_switch() : 0;
    }

    /**
     * How the emoji boards are laid out: 1 pages of 20 with a delete key, above 1 one page per group.
     */
    public static int emojiStyle = 1;

    /** The same as getCommentPlaceholder (the hint of the comment box). */
    public String getCommentHint() {
        return getCommentPlaceholder();
    }
}
