package com.qianfanyun.base.entity.forum.newforum;

import com.qianfanyun.base.entity.common.CommonAttachEntity;
import com.qianfanyun.base.entity.forum.ThemeTypeEntity;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.wangjing.utilslibrary.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import config.AppConfig;

/**
 * Everything the post editor holds for one post; it is what a draft stores (as JSON), what the
 * server gives back for editing (forum/publish-page-data) and what is sent to publish it.
 * items_data.get(0) is the body (type 7), items_data.get(1) a vote when there is one.
 */
public class PublishForumPageData implements Serializable {

    /**
     * Most characters a title may have.
     */
    /**
     * Most characters of plain text the body may have.
     */

    /**
     * 0 a new post; target_id is the post (tid) when an existing one is edited.
     */
    public int target_type;
    public int target_id;
    /**
     * Forum plate the post goes to, its theme type (target_sid) and the plate's name.
     */
    public int target_fid;
    public int target_sid;
    public String forum_name;
    /**
     * Special topic the post was started from, and extra data the entry handed on.
     */
    public int sid;
    public String ext;
    /**
     * Id of the publish notice the post is re-edited from (0 for none).
     */
    public int publish_id;
    public String title;
    public String summary;
    public List<ForumItemEntity> items_data = new ArrayList<>();
    /**
     * Cover attachments and how the cover is shown (-1 no cover).
     */
    public List<CommonAttachEntity> attaches = new ArrayList<>();
    public int show_type = -1;
    /**
     * Attachments of the post as the server gives them when editing; the editor turns them into
     * fujianFiles.
     */
    public List<CommonAttachEntity> attach_files = new ArrayList<>();
    /**
     * Attached files (not pictures or videos) and the pictures and videos inserted into the text.
     */
    public List<FileEntity> fujianFiles = new ArrayList<>();
    public List<FileEntity> uploadFiles = new ArrayList<>();
    /**
     * Who sees the post: "0" everyone, "3" anonymous.
     */
    public String show_range = "0";
    /**
     * 1 public, 0 not (replies / likes).
     */
    public int allow_reply = 1;
    public int allow_like = 1;
    public String address;
    public String latitude;
    public String longitude;
    /**
     * A message from the server about this post, shown when the editor opens.
     */
    public String error;
    public ThemeTypeEntity themeTypeEntity;
    /** Background music of the post (url empty for none). */
    public MusicEntity music = new MusicEntity();

    /**
     * The name of show_range among the choices of the plate's init config ("公开" for everyone).
     */
    public String getShow_range_Name() {
        PublishInitConfig config = com.pelmevex.app247567.newforum.utils.ForumPublishDataManager.getInstance().publishInitConfig;
        if (config != null && config.show_range != null) {
            for (ShowRangeBean bean : config.show_range) {
                if (bean.type != null && bean.type.equals(show_range) && !StringUtils.isEmpty(bean.name)) {
                    return bean.name;
                }
            }
        }
        return "公开";
    }

    /**
     * Whether the post can be published: a title when the site requires one, and a body of at
     * least minContentLength characters or with a picture, video, attachment or vote.
     */
    public boolean judgeIsPublishEnable(int minContentLength) {
        return checkFields(minContentLength) == null;
    }

    /**
     * Why the post can't be published (see judgeIsPublishEnable), e.g. "请输入标题"; "请输入内容"
     * when no other check fails.
     */
    public String unablePublishTip(int minContentLength) {
        String tip = checkFields(minContentLength);
        return tip == null ? "请输入内容" : tip;
    }

    private String checkFields(int minContentLength) {
        String titleText = title == null ? "" : title.trim();
        if (AppConfig.getInstance().getTitleMode() == 1 && titleText.length() == 0) {
            return "请输入标题";
        }
        String text = "";
        String html = "";
        if (items_data != null && items_data.size() > 0) {
            ForumItemEntity body = items_data.get(0);
            text = body.contentWithOutHtml == null ? "" : body.contentWithOutHtml.trim();
            html = body.content == null ? "" : body.content;
        }
        boolean hasMedia = (uploadFiles != null && uploadFiles.size() > 0)
                || (fujianFiles != null && fujianFiles.size() > 0)
                || html.contains("<img") || html.contains("<video")
                || (items_data != null && items_data.size() > 1);
        if (!hasMedia && (StringUtils.isEmpty(text) || text.length() < minContentLength)) {
            return "请输入内容";
        }
        return null;
    }
}
