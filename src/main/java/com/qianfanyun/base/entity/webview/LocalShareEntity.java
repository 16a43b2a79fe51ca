/*
 * Carries the share panel's local state about the shared item. Each constructor fills only the
 * fields one source needs and leaves the rest at 0, false or null. The remaining fields (title,
 * view and order options, edit and video links, forum id, report ids) are set afterwards through
 * setters. Readers branch on from and read the fields that source filled. videoAllow is the only
 * field with a non-default start value.
 */
package com.qianfanyun.base.entity.webview;

import com.qianfanyun.base.entity.infoflowmodule.InfoFlowForumExtEntity;

import java.io.Serializable;

/**
 * What the share panel's own actions (copy link, collect, delete, report, red packet, order, ...)
 * need to know about the shared item, beside the outward ShareEntity. from tells the source:
 * 0 thread, 1 moment (pai), 2 user / content, 6 forum plate, 8 paid video.
 */
public class LocalShareEntity implements Serializable {

    /**
     * The id of the shared item, held as text. Its meaning depends on from: the forum id for a
     * plate, the user id for a user, and the thread or moment id otherwise.
     */
    private String tid;
    private String link;
    /**
     * Defaults to 0, so a panel built without from is treated as a thread. For example, new
     * LocalShareEntity(link, info) yields from 0.
     */
    private int from;
    private String tTitle;
    private String shareWord;
    private int shareType;
    private int authorId;
    /**
     * loadState, fromPage and loadCount are filled only by the thread constructor and read 0 for
     * every other source.
     */
    private int loadState;
    private int fromPage;
    private int loadCount;
    private boolean shareFlag;
    private boolean replyEnabled;
    /**
     * The follow or collect state, set by the forum-plate and moment constructors.
     */
    private int isCollect;
    private int redPacketStatus;
    /**
     * The red packet's id, meaningful only together with redPacketStatus from the moment
     * constructor.
     */
    private int pid;
    private String remarkName;
    private String otherName;
    private boolean intoBlackList;
    private boolean viewMaster;
    private boolean orderDesc;
    private String allowEditUrl;
    /**
     * Starts at 1 so that an item never told otherwise allows the video download. Only an explicit
     * setVideoAllow(0) forbids it.
     */
    private int videoAllow = 1;
    private String videoUrl;
    private int fid;
    /**
     * The report fields are set only through setters. They stay 0 until the report action fills
     * them.
     */
    private int reportId;
    private int reportBelongId;
    private int reportBelongType;
    private int reportUid;
    private int reportType;
    private boolean fromSourceByAllPlat;
    private int childPlatIndex;
    /**
     * Left null by the moment constructor and by the no-argument constructor.
     */
    private InfoFlowForumExtEntity headForumInfo;

    /**
     * Everything starts at its default (videoAllow 1), to be filled through setters.
     */
    public LocalShareEntity() {
    }

    /**
     * Only a link (and the forum's head info, if any): copy link and the like.
     */
    public LocalShareEntity(String link, InfoFlowForumExtEntity headForumInfo) {
        // from stays 0 here, so this entity reads as a thread.
        this.link = link;
        this.headForumInfo = headForumInfo;
    }

    /**
     * A forum plate (from 6): tid is the forum id, isCollect its follow state.
     */
    public LocalShareEntity(String tid, String link, int from, int isCollect, boolean fromSourceByAllPlat,
                            int childPlatIndex, InfoFlowForumExtEntity headForumInfo) {
        // The forum-plate constructor has seven parameters, like the user constructor. The two are
        // told apart only by the order of their types: (String, String, int, ...) here versus
        // (String, int, String, ...) there.
        this.tid = tid;
        this.link = link;
        this.from = from;
        this.isCollect = isCollect;
        this.fromSourceByAllPlat = fromSourceByAllPlat;
        this.childPlatIndex = childPlatIndex;
        this.headForumInfo = headForumInfo;
    }

    /**
     * A user (from 2): tid is the user's id, with blacklist state, remark and user name.
     */
    public LocalShareEntity(String link, int from, String tid, boolean intoBlackList, String remarkName,
                            String otherName, InfoFlowForumExtEntity headForumInfo) {
        // Note the order here: link comes first and tid third, unlike the other constructors.
        this.link = link;
        this.from = from;
        this.tid = tid;
        this.intoBlackList = intoBlackList;
        this.remarkName = remarkName;
        this.otherName = otherName;
        this.headForumInfo = headForumInfo;
    }

    /**
     * A moment (pai) with its red packet: pid is the red packet's id, redPacketStatus its state.
     */
    public LocalShareEntity(String tid, String link, int from, int pid, int redPacketStatus, int isCollect) {
        // headForumInfo is not taken here and stays null.
        this.tid = tid;
        this.link = link;
        this.from = from;
        this.pid = pid;
        this.redPacketStatus = redPacketStatus;
        this.isCollect = isCollect;
    }

    /**
     * A thread (from 0) as the post page shares it.
     */
    public LocalShareEntity(String tid, String link, int from, int loadState, int fromPage, int loadCount,
                            String shareWord, int shareType, int authorId, boolean shareFlag, boolean replyEnabled,
                            InfoFlowForumExtEntity headForumInfo) {
        // loadState, fromPage, loadCount, shareType and authorId are all ints in a row. Swapping
        // two of them still compiles, so keep the argument order when calling.
        this.tid = tid;
        this.link = link;
        this.from = from;
        this.loadState = loadState;
        this.fromPage = fromPage;
        this.loadCount = loadCount;
        this.shareWord = shareWord;
        this.shareType = shareType;
        this.authorId = authorId;
        this.shareFlag = shareFlag;
        this.replyEnabled = replyEnabled;
        this.headForumInfo = headForumInfo;
    }

    /**
     * The same string can be a thread, forum or user id, so check getFrom before using it.
     */
    public String getTid() { return tid; }
    public void setTid(String tid) { this.tid = tid; }
    public String getLink() { return link; }
    public void setLink(String link) { this.link = link; }
    public int getFrom() { return from; }
    public void setFrom(int from) { this.from = from; }
    public String gettTitle() { return tTitle; }
    public void settTitle(String tTitle) { this.tTitle = tTitle; }
    public String getShareWord() { return shareWord; }
    public void setShareWord(String shareWord) { this.shareWord = shareWord; }
    public int getShareType() { return shareType; }
    public void setShareType(int shareType) { this.shareType = shareType; }
    public int getAuthorId() { return authorId; }
    public void setAuthorId(int authorId) { this.authorId = authorId; }
    public int getLoadState() { return loadState; }
    public void setLoadState(int loadState) { this.loadState = loadState; }
    public int getFromPage() { return fromPage; }
    public void setFromPage(int fromPage) { this.fromPage = fromPage; }
    public int getLoadCount() { return loadCount; }
    public void setLoadCount(int loadCount) { this.loadCount = loadCount; }
    public void setShareFlag(boolean shareFlag) { this.shareFlag = shareFlag; }
    public void setReplyEnabled(boolean replyEnabled) { this.replyEnabled = replyEnabled; }
    public int getIsCollect() { return isCollect; }
    public void setIsCollect(int isCollect) { this.isCollect = isCollect; }
    public int getRedPacketStatus() { return redPacketStatus; }
    public void setRedPacketStatus(int redPacketStatus) { this.redPacketStatus = redPacketStatus; }
    public int getPid() { return pid; }
    public void setPid(int pid) { this.pid = pid; }
    public String getRemarkName() { return remarkName; }
    public void setRemarkName(String remarkName) { this.remarkName = remarkName; }
    public String getOtherName() { return otherName; }
    public void setOtherName(String otherName) { this.otherName = otherName; }
    public boolean isIntoBlackList() { return intoBlackList; }
    public void setIntoBlackList(boolean intoBlackList) { this.intoBlackList = intoBlackList; }
    public boolean isViewMaster() { return viewMaster; }
    public void setViewMaster(boolean viewMaster) { this.viewMaster = viewMaster; }
    public boolean isOrderDesc() { return orderDesc; }
    public void setOrderDesc(boolean orderDesc) { this.orderDesc = orderDesc; }
    public String getAllowEditUrl() { return allowEditUrl; }
    public void setAllowEditUrl(String allowEditUrl) { this.allowEditUrl = allowEditUrl; }
    /** 0: the author does not allow downloading the video; 1 (default): allowed. */
    public int getVideoAllow() { return videoAllow; }
    public void setVideoAllow(int videoAllow) { this.videoAllow = videoAllow; }
    public String getVideoUrl() { return videoUrl; }
    public void setVideoUrl(String videoUrl) { this.videoUrl = videoUrl; }
    public int getFid() { return fid; }
    public void setFid(int fid) { this.fid = fid; }
    public void setReportId(int reportId) { this.reportId = reportId; }
    public int getReportBelongId() { return reportBelongId; }
    public void setReportBelongId(int reportBelongId) { this.reportBelongId = reportBelongId; }
    public void setReportBelongType(int reportBelongType) { this.reportBelongType = reportBelongType; }
    public int getReportUid() { return reportUid; }
    public void setReportUid(int reportUid) { this.reportUid = reportUid; }
    public int getReportType() { return reportType; }
    public void setReportType(int reportType) { this.reportType = reportType; }
    public boolean isFromSourceByAllPlat() { return fromSourceByAllPlat; }
    public void setFromSourceByAllPlat(boolean fromSourceByAllPlat) { this.fromSourceByAllPlat = fromSourceByAllPlat; }
    public int getChildPlatIndex() { return childPlatIndex; }
    public void setChildPlatIndex(int childPlatIndex) { this.childPlatIndex = childPlatIndex; }
    /**
     * Can be null for moment shares and for panels built with the no-argument constructor.
     */
    public InfoFlowForumExtEntity getHeadForumInfo() { return headForumInfo; }
    public void setHeadForumInfo(InfoFlowForumExtEntity headForumInfo) { this.headForumInfo = headForumInfo; }
}
