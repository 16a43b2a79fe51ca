/*
 * Holds a post page's parameters as plain values: ints, strings and two nested objects of types
 * WxParams and TaskReplyInfoEntity. Each private field is reached only through its own getter and
 * setter, while package_open alone is a public field read and written directly. Nothing is
 * computed, checked or kept in step between fields, so every value is whatever was last stored.
 * The class is Serializable without a declared serialVersionUID, so Java derives the id from the
 * class's shape; adding, removing or retyping a field changes it, and copies serialized before
 * that change no longer read back.
 */
package com.qianfanyun.base.entity.forum;

import com.qianfanyun.base.entity.WxParams;

/**
 * The post parameters that the server sends with a post page (post data "params").
 */
public class Params implements java.io.Serializable {

    /**
     * An unset instance reads 0 here and in every other int field, and null in every String and
     * object field; nothing supplies other defaults.
     */
    private int retweet;

    private int is_delete;

    private int tid;

    private int fid;

    private int is_anonymous;

    private int touid;

    private String threadTitle;

    private int isping;

    private int isfavor;

    /**
     * sharelink, shareimg, shareTitle and sharecontent are four independent strings; nothing here
     * ties them together or checks that the link is well formed.
     */
    private String sharelink;

    private String shareimg;

    private String shareTitle;

    private String sharecontent;

    /**
     * Held by reference: setWxMiniProgram stores the given object itself, so later changes to it
     * show through getWxMiniProgram, and a null stays null.
     */
    private WxParams wxMiniProgram;

    /**
     * replies, totalReplies, totalpages and pingnum are separate ints; none is derived from
     * another here, so a caller that changes one must set the others itself if they should agree.
     */
    private int replies;

    private int totalReplies;

    private int totalpages;

    private int is_can_del;

    /**
     * package_id and package_status are stored apart from the public package_open field at the end
     * of the class; setting one never updates the others.
     */
    private int package_id;

    private int package_status;

    /**
     * A String here, unlike the int direct of ForumPlateShareEntity, so a value cannot be copied
     * between the two without conversion.
     */
    private String direct;

    private String allow_edit_url;

    private String author;

    private String share_poster_url;

    /**
     * Like the other int flags, is_hot_pings, is_hide_poster and is_hide_poster_content take any
     * int; the class does not limit them to 0 or 1.
     */
    private int is_hot_pings;

    private int is_hide_poster;

    private int is_hide_poster_content;

    private int ifcheck;

    private int pingnum;

    /**
     * Held as a String, not an int, so using it as a number means parsing it first, with null or
     * non-numeric text handled by the caller.
     */
    private String share_help_num;

    /**
     * show_float_frame is stored apart from float_frame_icon and float_frame_direct; the class
     * shows no link between the flag and the two strings.
     */
    private int show_float_frame;

    private String float_frame_icon;

    private String float_frame_direct;

    /**
     * Serializing a Params with this or wxMiniProgram non-null needs their classes to be
     * Serializable too, or writeObject throws NotSerializableException.
     */
    private TaskReplyInfoEntity task_reply_info;

    /**
     * allow_like and allow_reply are plain ints with no checks; an instance that was never filled
     * reads 0 for both.
     */
    private int allow_like;

    private int allow_reply;

    /**
     * Each getter and setter from here on only reads or assigns its one field, with no copying,
     * conversion or validation.
     */
    public int getRetweet() {
        return retweet;
    }

    public void setRetweet(int retweet) {
        this.retweet = retweet;
    }

    public int getIs_delete() {
        return is_delete;
    }

    public void setIs_delete(int is_delete) {
        this.is_delete = is_delete;
    }

    public int getTid() {
        return tid;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public int getFid() {
        return fid;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public int getIs_anonymous() {
        return is_anonymous;
    }

    public void setIs_anonymous(int is_anonymous) {
        this.is_anonymous = is_anonymous;
    }

    public int getTouid() {
        return touid;
    }

    public void setTouid(int touid) {
        this.touid = touid;
    }

    public String getThreadTitle() {
        return threadTitle;
    }

    public void setThreadTitle(String threadTitle) {
        this.threadTitle = threadTitle;
    }

    public int getIsping() {
        return isping;
    }

    public void setIsping(int isping) {
        this.isping = isping;
    }

    public int getIsfavor() {
        return isfavor;
    }

    public void setIsfavor(int isfavor) {
        this.isfavor = isfavor;
    }

    public String getSharelink() {
        return sharelink;
    }

    public void setSharelink(String sharelink) {
        this.sharelink = sharelink;
    }

    public String getShareimg() {
        return shareimg;
    }

    public void setShareimg(String shareimg) {
        this.shareimg = shareimg;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getSharecontent() {
        return sharecontent;
    }

    public void setSharecontent(String sharecontent) {
        this.sharecontent = sharecontent;
    }

    public WxParams getWxMiniProgram() {
        return wxMiniProgram;
    }

    public void setWxMiniProgram(WxParams wxMiniProgram) {
        this.wxMiniProgram = wxMiniProgram;
    }

    public int getReplies() {
        return replies;
    }

    public void setReplies(int replies) {
        this.replies = replies;
    }

    public int getTotalReplies() {
        return totalReplies;
    }

    public void setTotalReplies(int totalReplies) {
        this.totalReplies = totalReplies;
    }

    public int getTotalpages() {
        return totalpages;
    }

    public void setTotalpages(int totalpages) {
        this.totalpages = totalpages;
    }

    public int getIs_can_del() {
        return is_can_del;
    }

    public void setIs_can_del(int is_can_del) {
        this.is_can_del = is_can_del;
    }

    public int getPackage_id() {
        return package_id;
    }

    public void setPackage_id(int package_id) {
        this.package_id = package_id;
    }

    public int getPackage_status() {
        return package_status;
    }

    public void setPackage_status(int package_status) {
        this.package_status = package_status;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public String getAllow_edit_url() {
        return allow_edit_url;
    }

    public void setAllow_edit_url(String allow_edit_url) {
        this.allow_edit_url = allow_edit_url;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getShare_poster_url() {
        return share_poster_url;
    }

    public void setShare_poster_url(String share_poster_url) {
        this.share_poster_url = share_poster_url;
    }

    public int getIs_hot_pings() {
        return is_hot_pings;
    }

    public void setIs_hot_pings(int is_hot_pings) {
        this.is_hot_pings = is_hot_pings;
    }

    public int getIs_hide_poster() {
        return is_hide_poster;
    }

    public void setIs_hide_poster(int is_hide_poster) {
        this.is_hide_poster = is_hide_poster;
    }

    public int getIs_hide_poster_content() {
        return is_hide_poster_content;
    }

    public void setIs_hide_poster_content(int is_hide_poster_content) {
        this.is_hide_poster_content = is_hide_poster_content;
    }

    public int getIfcheck() {
        return ifcheck;
    }

    public void setIfcheck(int ifcheck) {
        this.ifcheck = ifcheck;
    }

    public int getPingnum() {
        return pingnum;
    }

    public void setPingnum(int pingnum) {
        this.pingnum = pingnum;
    }

    public String getShare_help_num() {
        return share_help_num;
    }

    public void setShare_help_num(String share_help_num) {
        this.share_help_num = share_help_num;
    }

    public int getShow_float_frame() {
        return show_float_frame;
    }

    public void setShow_float_frame(int show_float_frame) {
        this.show_float_frame = show_float_frame;
    }

    public String getFloat_frame_icon() {
        return float_frame_icon;
    }

    public void setFloat_frame_icon(String float_frame_icon) {
        this.float_frame_icon = float_frame_icon;
    }

    public String getFloat_frame_direct() {
        return float_frame_direct;
    }

    public void setFloat_frame_direct(String float_frame_direct) {
        this.float_frame_direct = float_frame_direct;
    }

    public TaskReplyInfoEntity getTask_reply_info() {
        return task_reply_info;
    }

    public void setTask_reply_info(TaskReplyInfoEntity task_reply_info) {
        this.task_reply_info = task_reply_info;
    }

    public int getAllow_like() {
        return allow_like;
    }

    public void setAllow_like(int allow_like) {
        this.allow_like = allow_like;
    }

    public int getAllow_reply() {
        return allow_reply;
    }

    public void setAllow_reply(int allow_reply) {
        this.allow_reply = allow_reply;
    }

    /**
     * 1 when the post's red packet is open.
     */
    public int package_open;
}
