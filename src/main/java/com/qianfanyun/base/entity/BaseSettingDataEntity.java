package com.qianfanyun.base.entity;

import java.io.Serializable;

/**
 * The site's base settings, as the server's base/setting answer gives them (the data part).
 */
public class BaseSettingDataEntity implements Serializable {

    /**
     * What the site calls its gold coins (e.g. "金币").
     */
    private String gold_name;

    public String getGold_name() {
        return gold_name;
    }

    public void setGold_name(String gold_name) {
        this.gold_name = gold_name;
    }

    /**
     * 1: gold can be bought in the wallet; gold_url is the page that tells how to earn gold.
     */
    private int open_buy_gold;
    private String gold_url;

    public int getOpen_buy_gold() {
        return open_buy_gold;
    }

    public void setOpen_buy_gold(int open_buy_gold) {
        this.open_buy_gold = open_buy_gold;
    }

    public String getGold_url() {
        return gold_url;
    }

    public void setGold_url(String gold_url) {
        this.gold_url = gold_url;
    }

    /**
     * Whether a post needs a title: 1 required, otherwise optional.
     */
    private int title_mode;

    /**
     * Friendly tips shown above the post editor; empty for none.
     */
    private String post_tips;

    /**
     * Levels of forum plate classification: 0 means posts can't be moved to another plate when
     * edited.
     */
    private int classify_level;

    public int getTitle_mode() {
        return title_mode;
    }

    public void setTitle_mode(int title_mode) {
        this.title_mode = title_mode;
    }

    public String getPost_tips() {
        return post_tips;
    }

    public void setPost_tips(String post_tips) {
        this.post_tips = post_tips;
    }

    public int getClassify_level() {
        return classify_level;
    }

    public void setClassify_level(int classify_level) {
        this.classify_level = classify_level;
    }

    /**
     * Which screen publishes a forum thread: 0 the classic ForumPublishActivity, 1 the new editor.
     */
    private int publish_type = 1;

    /**
     * Kind of search the app offers: 2 is the big search (its search button on forum plates).
     */
    private int search_type;

    public int getPublish_type() {
        return publish_type;
    }

    public void setPublish_type(int publish_type) {
        this.publish_type = publish_type;
    }

    public int getSearch_type() {
        return search_type;
    }

    public void setSearch_type(int search_type) {
        this.search_type = search_type;
    }

    /**
     * Address of the search page, opened when search_type is 3.
     */
    private String search_url;

    /**
     * How the meet matchmaker entry opens: 1 the matchmaker page, else a chat with the matchmaker
     * (matchmaker_uid, matchmaker_nickname, matchmaker_avatar).
     */
    private int matchmaker_mode;
    private int matchmaker_uid;
    private String matchmaker_nickname;
    private String matchmaker_avatar;

    /**
     * Most pictures one forum post may carry.
     */
    private int photo_count = 9;

    /**
     * Forum a post goes to when the link names none.
     */
    private int default_fid;

    public String getSearch_url() {
        return search_url;
    }

    public void setSearch_url(String search_url) {
        this.search_url = search_url;
    }

    public int getMatchmaker_mode() {
        return matchmaker_mode;
    }

    public void setMatchmaker_mode(int matchmaker_mode) {
        this.matchmaker_mode = matchmaker_mode;
    }

    public int getMatchmaker_uid() {
        return matchmaker_uid;
    }

    public void setMatchmaker_uid(int matchmaker_uid) {
        this.matchmaker_uid = matchmaker_uid;
    }

    public String getMatchmaker_nickname() {
        return matchmaker_nickname;
    }

    public void setMatchmaker_nickname(String matchmaker_nickname) {
        this.matchmaker_nickname = matchmaker_nickname;
    }

    public String getMatchmaker_avatar() {
        return matchmaker_avatar;
    }

    public void setMatchmaker_avatar(String matchmaker_avatar) {
        this.matchmaker_avatar = matchmaker_avatar;
    }

    public int getPhoto_count() {
        return photo_count;
    }

    public void setPhoto_count(int photo_count) {
        this.photo_count = photo_count;
    }

    public int getDefault_fid() {
        return default_fid;
    }

    public void setDefault_fid(int default_fid) {
        this.default_fid = default_fid;
    }

    /** Placeholder of the comment box; empty for the built-in one. */
    private String comment_placeholder;

    public String getComment_placeholder() {
        return comment_placeholder;
    }

    public void setComment_placeholder(String comment_placeholder) {
        this.comment_placeholder = comment_placeholder;
    }

    /** Hint of the reply row of a post; empty for the built-in one. */
    private String reply_hint;

    public String getReply_hint() {
        return reply_hint;
    }

    public void setReply_hint(String reply_hint) {
        this.reply_hint = reply_hint;
    }

    /** Hint of the reply row when a post takes no replies. */
    private String reply_disabled_hint = "";

    public String getReply_disabled_hint() {
        return reply_disabled_hint;
    }

    public void setReply_disabled_hint(String reply_disabled_hint) {
        this.reply_disabled_hint = reply_disabled_hint;
    }

    /** Whether posts may be shared (1) or not (0). */
    private int share_config = 1;

    public int getShare_config() {
        return share_config;
    }

    public void setShare_config(int share_config) {
        this.share_config = share_config;
    }

    /** 1: the share button shares the link at once; 0 opens the share panel. */
    private int share_type = 0;

    public int getShare_type() {
        return share_type;
    }

    public void setShare_type(int share_type) {
        this.share_type = share_type;
    }

    /** 1: a red point on the share icon invites the author to share. */
    private int share_red_point_switch = 0;

    public int getShare_red_point_switch() {
        return share_red_point_switch;
    }

    public void setShare_red_point_switch(int share_red_point_switch) {
        this.share_red_point_switch = share_red_point_switch;
    }

    /** 1: authors may edit their posts. */
    private int allow_edit = 0;

    public int getAllow_edit() {
        return allow_edit;
    }

    public void setAllow_edit(int allow_edit) {
        this.allow_edit = allow_edit;
    }

    /** Non-zero: posts are loaded in the new post mode. */
    private int post_mode_switch = 0;

    public int getPost_mode_switch() {
        return post_mode_switch;
    }

    public void setPost_mode_switch(int post_mode_switch) {
        this.post_mode_switch = post_mode_switch;
    }

    /** Base address of post pages; empty for the default one. */
    private String post_base_url;

    public String getPost_base_url() {
        return post_base_url;
    }

    public void setPost_base_url(String post_base_url) {
        this.post_base_url = post_base_url;
    }

    /** 1: web pages use the X5 (TBS) web view. */
    private int use_x5 = 0;

    public int getUse_x5() {
        return use_x5;
    }

    public void setUse_x5(int use_x5) {
        this.use_x5 = use_x5;
    }

    // Login and registration settings.
    private int account_type;
    private int bind_phone_mode;
    private int international_phone;
    private String default_country = "中国";
    private String default_mobile_prefix = "+86";
    private int register_mode = 1;
    private int regist_setting;
    private java.util.List<String> credential_images;

    public int getAccount_type() {
        return account_type;
    }

    public void setAccount_type(int account_type) {
        this.account_type = account_type;
    }

    public int getBind_phone_mode() {
        return bind_phone_mode;
    }

    public void setBind_phone_mode(int bind_phone_mode) {
        this.bind_phone_mode = bind_phone_mode;
    }

    public int getInternational_phone() {
        return international_phone;
    }

    public void setInternational_phone(int international_phone) {
        this.international_phone = international_phone;
    }

    public String getDefault_country() {
        return default_country;
    }

    public void setDefault_country(String default_country) {
        this.default_country = default_country;
    }

    public String getDefault_mobile_prefix() {
        return default_mobile_prefix;
    }

    public void setDefault_mobile_prefix(String default_mobile_prefix) {
        this.default_mobile_prefix = default_mobile_prefix;
    }

    public int getRegister_mode() {
        return register_mode;
    }

    public void setRegister_mode(int register_mode) {
        this.register_mode = register_mode;
    }

    public int getRegist_setting() {
        return regist_setting;
    }

    public void setRegist_setting(int regist_setting) {
        this.regist_setting = regist_setting;
    }

    public java.util.List<String> getCredential_images() {
        return credential_images;
    }

    public void setCredential_images(java.util.List<String> credential_images) {
        this.credential_images = credential_images;
    }

    /**
     * The matchmaker's WeChat account and the address of its QR code picture (the matchmaker
     * page).
     */
    private String matchmaker_wx_account;
    private String matchmaker_qrcode;

    public String getMatchmaker_wx_account() {
        return matchmaker_wx_account;
    }

    public void setMatchmaker_wx_account(String matchmaker_wx_account) {
        this.matchmaker_wx_account = matchmaker_wx_account;
    }

    public String getMatchmaker_qrcode() {
        return matchmaker_qrcode;
    }

    public void setMatchmaker_qrcode(String matchmaker_qrcode) {
        this.matchmaker_qrcode = matchmaker_qrcode;
    }

    /**
     * The app's mode: 1 is the dating app (greetings stay on the server, names are checked).
     */
    private int app_mode;

    public int getApp_mode() {
        return app_mode;
    }

    public void setApp_mode(int app_mode) {
        this.app_mode = app_mode;
    }

    /**
     * 1: a user's page in the meet lists is the dating home page; else the person page.
     */
    private int dating_home_switch;

    public int getDating_home_switch() {
        return dating_home_switch;
    }

    public void setDating_home_switch(int dating_home_switch) {
        this.dating_home_switch = dating_home_switch;
    }

    /**
     * The moments tab: pai_block_hidden 1 hides its entry block; friend_mode 0 uses the app's friend
     * screens, else friend_url; open_radar 1 makes "nearby" the radar.
     */
    private int pai_block_hidden;
    private int friend_mode;
    private String friend_url;
    private int open_radar;

    public int getPai_block_hidden() {
        return pai_block_hidden;
    }

    public void setPai_block_hidden(int pai_block_hidden) {
        this.pai_block_hidden = pai_block_hidden;
    }

    public int getFriend_mode() {
        return friend_mode;
    }

    public void setFriend_mode(int friend_mode) {
        this.friend_mode = friend_mode;
    }

    public String getFriend_url() {
        return friend_url;
    }

    public void setFriend_url(String friend_url) {
        this.friend_url = friend_url;
    }

    public int getOpen_radar() {
        return open_radar;
    }

    public void setOpen_radar(int open_radar) {
        this.open_radar = open_radar;
    }

    /** 1 when payments (red packets, rewards) are open on the site. */
    private int open_pay;

    public int getOpen_pay() {
        return open_pay;
    }

    public void setOpen_pay(int open_pay) {
        this.open_pay = open_pay;
    }

    /**
     * red_packet_switch 1: share red packets may be added; gift_hidden 1: gifts are hidden;
     * author_enabled 1: share panels offer the author entry; is_enterprise 1: an enterprise site
     * (profiles not edited in the app); start_ad_type 1: the start ad shows again after ad_interval
     * seconds in the background; read_status_mode 1: chats show read receipts; feature_switch 1:
     * chat pictures may be saved as expressions.
     */
    private int red_packet_switch;
    private int gift_hidden;
    private int author_enabled;
    private int is_enterprise;
    private int start_ad_type;
    private int ad_interval;
    private int read_status_mode = 1;
    private int feature_switch = 1;

    public int getRed_packet_switch() {
        return red_packet_switch;
    }

    public void setRed_packet_switch(int red_packet_switch) {
        this.red_packet_switch = red_packet_switch;
    }

    public int getGift_hidden() {
        return gift_hidden;
    }

    public void setGift_hidden(int gift_hidden) {
        this.gift_hidden = gift_hidden;
    }

    public int getAuthor_enabled() {
        return author_enabled;
    }

    public void setAuthor_enabled(int author_enabled) {
        this.author_enabled = author_enabled;
    }

    public int getIs_enterprise() {
        return is_enterprise;
    }

    public void setIs_enterprise(int is_enterprise) {
        this.is_enterprise = is_enterprise;
    }

    public int getStart_ad_type() {
        return start_ad_type;
    }

    public void setStart_ad_type(int start_ad_type) {
        this.start_ad_type = start_ad_type;
    }

    public int getAd_interval() {
        return ad_interval;
    }

    public void setAd_interval(int ad_interval) {
        this.ad_interval = ad_interval;
    }

    public int getRead_status_mode() {
        return read_status_mode;
    }

    public void setRead_status_mode(int read_status_mode) {
        this.read_status_mode = read_status_mode;
    }

    public int getFeature_switch() {
        return feature_switch;
    }

    public void setFeature_switch(int feature_switch) {
        this.feature_switch = feature_switch;
    }

    /** The app's skin configuration (the main screen's modules, login, icons). */
    private com.qianfanyun.skinlibrary.bean.config.Config config;

    /** The emoticon sets ("[s:N]" names and their pictures). */
    private java.util.List<com.qianfanyun.base.wedgit.expression.entity.ExpressionClassification> smiles;

    public com.qianfanyun.skinlibrary.bean.config.Config getConfig() {
        return config;
    }

    public void setConfig(com.qianfanyun.skinlibrary.bean.config.Config config) {
        this.config = config;
    }

    public java.util.List<com.qianfanyun.base.wedgit.expression.entity.ExpressionClassification> getSmiles() {
        return smiles;
    }

    public void setSmiles(java.util.List<com.qianfanyun.base.wedgit.expression.entity.ExpressionClassification> smiles) {
        this.smiles = smiles;
    }

    /** The actions that need face verification first (0 thread, 1 comment, 2 moment). */
    private java.util.List<Integer> face_auth_limit;

    /** The uses (PAI, FORUM) for which the camera is off. */
    private java.util.List<com.qianfanyun.base.business.photo.CameraConfig.CAMERA_USE_MODE> camera_off;

    public java.util.List<Integer> getFace_auth_limit() {
        return face_auth_limit;
    }

    public void setFace_auth_limit(java.util.List<Integer> face_auth_limit) {
        this.face_auth_limit = face_auth_limit;
    }

    public java.util.List<com.qianfanyun.base.business.photo.CameraConfig.CAMERA_USE_MODE> getCamera_off() {
        return camera_off;
    }

    public void setCamera_off(java.util.List<com.qianfanyun.base.business.photo.CameraConfig.CAMERA_USE_MODE> camera_off) {
        this.camera_off = camera_off;
    }
}
