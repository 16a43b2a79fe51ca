package com.qianfanyun.base.entity.webview;

import java.io.Serializable;

/**
 * What goes out when an item is shared: id, title, link, text and picture, the source (from: 0
 * thread, 1 moment, 2 user, 6 forum plate, 8 paid video), the red packet shown with it and
 * whether the link opens directly (direct).
 */
public class ShareEntity implements Serializable {

    private String tid;
    private String title;
    private String link;
    private String content;
    private String imageUrl;
    private int from;
    private int redPacketId;
    private int redPacketStatus;
    private int showRedPacket;
    private int direct;
    private String userName;
    private String userAvatar;
    private int isUser;

    public ShareEntity() {
    }

    public ShareEntity(String tid, String title, String link, String content, String imageUrl, int from,
                       int redPacketId, int redPacketStatus, int showRedPacket, int direct) {
        this.tid = tid;
        this.title = title;
        this.link = link;
        this.content = content;
        this.imageUrl = imageUrl;
        this.from = from;
        this.redPacketId = redPacketId;
        this.redPacketStatus = redPacketStatus;
        this.showRedPacket = showRedPacket;
        this.direct = direct;
    }

    /**
     * A user's home page share (from 2), whose direct is the page's link in the app.
     */
    public ShareEntity(String tid, String title, String link, String content, String imageUrl, int from,
                       int redPacketId, int redPacketStatus, int showRedPacket, String directUrl) {
        this(tid, title, link, content, imageUrl, from, redPacketId, redPacketStatus, showRedPacket, 0);
        this.directUrl = directUrl;
    }

    /**
     * A post share: tid, title, link, text, picture, from, the red packet (id, status, shown),
     * the app link, the post's detail address, extra data and the WeChat mini program.
     */
    public ShareEntity(String tid, String title, String link, String content, String imageUrl, int from,
                       int redPacketId, int redPacketStatus, int showRedPacket, String shareAppLink,
                       String detailUrl, String extra, com.qianfanyun.base.entity.WxParams wxParams) {
        this(tid, title, link, content, imageUrl, from, redPacketId, redPacketStatus, showRedPacket, 0);
        this.shareAppLink = shareAppLink;
        this.detailUrl = detailUrl;
        this.extra = extra;
        this.wxParams = wxParams;
    }

    /**
     * A share inside the app: tid, title, link, text, picture, from, share type and app link.
     */
    public ShareEntity(String tid, String title, String link, String content, String imageUrl, int from,
                       int shareType, String shareAppLink) {
        this(tid, title, link, content, imageUrl, from, 0, 0, 0, 0);
        this.shareType = shareType;
        this.shareAppLink = shareAppLink;
    }

    private String shareAppLink;
    private String detailUrl;
    private String extra;
    private int shareType;
    private com.qianfanyun.base.entity.WxParams wxParams;

    public String getShareAppLink() { return shareAppLink; }
    public void setShareAppLink(String shareAppLink) { this.shareAppLink = shareAppLink; }
    public void setDetailUrl(String detailUrl) { this.detailUrl = detailUrl; }
    public String getExtra() { return extra; }
    public void setExtra(String extra) { this.extra = extra; }
    public int getShareType() { return shareType; }
    public void setShareType(int shareType) { this.shareType = shareType; }
    public com.qianfanyun.base.entity.WxParams getWxParams() { return wxParams; }
    public void setWxParams(com.qianfanyun.base.entity.WxParams wxParams) { this.wxParams = wxParams; }

    /**
     * The link that opens the shared item in the app (home page shares), or null.
     */
    private String directUrl;

    public void setDirectUrl(String directUrl) { this.directUrl = directUrl; }

    public String getTid() { return tid; }
    public void setTid(String tid) { this.tid = tid; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getLink() { return link; }
    public void setLink(String link) { this.link = link; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getImageUrl() { return imageUrl; }
    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
    public int getFrom() { return from; }
    public void setFrom(int from) { this.from = from; }
    public void setRedPacketId(int redPacketId) { this.redPacketId = redPacketId; }
    public int getRedPacketStatus() { return redPacketStatus; }
    public void setRedPacketStatus(int redPacketStatus) { this.redPacketStatus = redPacketStatus; }
    public void setShowRedPacket(int showRedPacket) { this.showRedPacket = showRedPacket; }
    public int getDirect() { return direct; }
    public void setDirect(int direct) { this.direct = direct; }
    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }
    public String getUserAvatar() { return userAvatar; }
    public void setUserAvatar(String userAvatar) { this.userAvatar = userAvatar; }
    public void setIsUser(int isUser) { this.isUser = isUser; }
}
