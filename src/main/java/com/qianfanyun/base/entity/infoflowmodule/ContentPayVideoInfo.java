package com.qianfanyun.base.entity.infoflowmodule;

import java.io.Serializable;

/**
 * One paid-content video: what it shows (title, cover, description, counts), how it plays (a
 * web page url, or a video file in video_url) and its pay state: is_pay 1 means the video is paid
 * content, has_paid 1 that the viewer has bought it (or needs not); free_time is how many seconds
 * may be watched before paying, price and pay_url what the pay prompt shows and opens.
 */
public class ContentPayVideoInfo implements Serializable {

    private int id;
    private String title;
    private String description;
    private String cover;
    private String url;
    private String video_url;
    private String view_num = "0";
    private String reply_num = "0";
    private String like_num = "0";
    private boolean is_like;
    private int is_pay;
    private int has_paid;
    private int free_time;
    private String price;
    private String pay_url;
    private String pay_tip;
    private long currentProgress;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public String getCover() { return cover; }
    public void setCover(String cover) { this.cover = cover; }
    /** A web page that plays the video; when set the page plays it instead of the native player. */
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getVideo_url() { return video_url; }
    public void setVideo_url(String video_url) { this.video_url = video_url; }
    public String getView_num() { return view_num; }
    public void setView_num(String view_num) { this.view_num = view_num; }
    public String getReply_num() { return reply_num; }
    public void setReply_num(String reply_num) { this.reply_num = reply_num; }
    public String getLike_num() { return like_num; }
    public void setLike_num(String like_num) { this.like_num = like_num; }
    public boolean getIs_like() { return is_like; }
    public void setIs_like(boolean is_like) { this.is_like = is_like; }
    public int getIs_pay() { return is_pay; }
    public void setIs_pay(int is_pay) { this.is_pay = is_pay; }
    public void setHas_paid(int has_paid) { this.has_paid = has_paid; }
    public int getFree_time() { return free_time; }
    public void setFree_time(int free_time) { this.free_time = free_time; }
    public String getPrice() { return price; }
    public void setPrice(String price) { this.price = price; }
    public String getPay_url() { return pay_url; }
    public void setPay_url(String pay_url) { this.pay_url = pay_url; }
    public String getPay_tip() { return pay_tip; }
    public void setPay_tip(String pay_tip) { this.pay_tip = pay_tip; }
    /** Where to start playing, in milliseconds; set by the app, not the server. */
    public long getCurrentProgress() { return currentProgress; }
    public void setCurrentProgress(long currentProgress) { this.currentProgress = currentProgress; }

    /**
     * True when the video may be watched in full: not paid content, or already paid for.
     */
    public boolean canWatch() {
        return is_pay != 1 || has_paid == 1;
    }
}
