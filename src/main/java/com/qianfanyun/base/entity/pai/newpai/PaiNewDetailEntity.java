/*
 * Models one post of the video feed as it arrives from the server, plus two view flags that the
 * page keeps for itself. Most fields are public with plain getters and setters over the same
 * storage, and nested types group the location, reward, gift, red packet and share data. The whole
 * graph is Serializable, but fullVideo and expand are transient, so a serialized copy comes back
 * with both false. Two accessors differ from a plain getter: likeEnable turns like_enable into a
 * boolean, and getShare never returns null.
 */
package com.qianfanyun.base.entity.pai.newpai;

import com.qianfanyun.base.entity.common.CommonAttachEntity;
import com.qianfanyun.base.entity.common.CommonUserEntity;
import com.qianfanyun.base.entity.gdt.GdtAdEntity;
import com.qianfanyun.base.entity.pai.TopicEntity;

import java.io.Serializable;
import java.util.List;

/**
 * A post of the video feed (a moment, target_type 2, or a thread, target_type 1): its author,
 * video (attaches), text, counts, reward / gift rows and red packet. type 127 is a video page,
 * 501 an ad page. fullVideo and expand are the page's own state.
 */
public class PaiNewDetailEntity implements Serializable {
    public int id;
    /**
     * An entity made with new starts at 127, the video page type, rather than 0.
     */
    public int type = 127;
    public int target_id;
    /**
     * target_id means nothing without target_type; the same number can name a thread under one
     * type and a moment under another.
     */
    public int target_type;
    public int reply_num;
    public int like_num;
    /**
     * is_liked and like_num are separate fields that nothing here keeps in step, so code that
     * toggles a like must update both.
     */
    public int is_liked;
    public String content;
    /**
     * Nothing here gives the lists a default, so attaches may be null or empty, and readers must
     * check before taking the first attach.
     */
    public List<CommonAttachEntity> attaches;
    public LocationEntity location;
    /**
     * The tags reuse TopicEntity.DataEntity, so each tag carries an id, a name and a direct
     * string.
     */
    public List<TopicEntity.DataEntity> tags;
    public int reward_mode;
    public List<CommonUserEntity> reward_list;
    public String reward_str;
    public String reply_url;
    public int reply_anonymous_type;
    public int forum_id;
    public CommonUserEntity author;
    public int status;
    public GdtAdEntity gdtAdEntity;
    public int has_package;
    public int from;
    public String link_url;
    public String link_icon;
    public String link_text;
    public String ip_location;
    /**
     * Starts at 1 for an entity made with new, so likes are on until another value is set;
     * likeEnable treats any value other than 1 as off.
     */
    public int like_enable = 1;
    public RewardData reward_data;
    public GiftData gift_data;
    /**
     * redpackage and has_package both describe the red packet, and this class does not tie one to
     * the other.
     */
    public RedPackage redpackage;
    /**
     * Because these two are transient, copies of the same post made by serialization share no view
     * state; each copy starts unexpanded and not full screen.
     */
    public transient boolean fullVideo;
    public transient boolean expand;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getTarget_id() {
        return target_id;
    }

    public void setTarget_id(int target_id) {
        this.target_id = target_id;
    }

    public int getTarget_type() {
        return target_type;
    }

    public void setTarget_type(int target_type) {
        this.target_type = target_type;
    }

    public int getReply_num() {
        return reply_num;
    }

    public void setReply_num(int reply_num) {
        this.reply_num = reply_num;
    }

    public int getLike_num() {
        return like_num;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

    public int getIs_liked() {
        return is_liked;
    }

    public void setIs_liked(int is_liked) {
        this.is_liked = is_liked;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<CommonAttachEntity> getAttaches() {
        return attaches;
    }

    public void setAttaches(List<CommonAttachEntity> attaches) {
        this.attaches = attaches;
    }

    public LocationEntity getLocation() {
        return location;
    }

    public void setLocation(LocationEntity location) {
        this.location = location;
    }

    public List<TopicEntity.DataEntity> getTags() {
        return tags;
    }

    public void setTags(List<TopicEntity.DataEntity> tags) {
        this.tags = tags;
    }

    public int getReward_mode() {
        return reward_mode;
    }

    public void setReward_mode(int reward_mode) {
        this.reward_mode = reward_mode;
    }

    public List<CommonUserEntity> getReward_list() {
        return reward_list;
    }

    public void setReward_list(List<CommonUserEntity> reward_list) {
        this.reward_list = reward_list;
    }

    public String getReward_str() {
        return reward_str;
    }

    public void setReward_str(String reward_str) {
        this.reward_str = reward_str;
    }

    public String getReply_url() {
        return reply_url;
    }

    public void setReply_url(String reply_url) {
        this.reply_url = reply_url;
    }

    public int getReply_anonymous_type() {
        return reply_anonymous_type;
    }

    public void setReply_anonymous_type(int reply_anonymous_type) {
        this.reply_anonymous_type = reply_anonymous_type;
    }

    public int getForum_id() {
        return forum_id;
    }

    public void setForum_id(int forum_id) {
        this.forum_id = forum_id;
    }

    public CommonUserEntity getAuthor() {
        return author;
    }

    public void setAuthor(CommonUserEntity author) {
        this.author = author;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public GdtAdEntity getGdtAdEntity() {
        return gdtAdEntity;
    }

    public void setGdtAdEntity(GdtAdEntity gdtAdEntity) {
        this.gdtAdEntity = gdtAdEntity;
    }

    public int getHas_package() {
        return has_package;
    }

    public void setHas_package(int has_package) {
        this.has_package = has_package;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public String getLink_url() {
        return link_url;
    }

    public void setLink_url(String link_url) {
        this.link_url = link_url;
    }

    public String getLink_icon() {
        return link_icon;
    }

    public void setLink_icon(String link_icon) {
        this.link_icon = link_icon;
    }

    public String getLink_text() {
        return link_text;
    }

    public void setLink_text(String link_text) {
        this.link_text = link_text;
    }

    public String getIp_location() {
        return ip_location;
    }

    public void setIp_location(String ip_location) {
        this.ip_location = ip_location;
    }

    /**
     * There is no getter for the raw value; reads go through likeEnable or the public field.
     */
    public void setLike_enable(int like_enable) {
        this.like_enable = like_enable;
    }

    public RewardData getReward_data() {
        return reward_data;
    }

    public void setReward_data(RewardData reward_data) {
        this.reward_data = reward_data;
    }

    public GiftData getGift_data() {
        return gift_data;
    }

    public void setGift_data(GiftData gift_data) {
        this.gift_data = gift_data;
    }

    public RedPackage getRedpackage() {
        return redpackage;
    }

    public void setRedpackage(RedPackage redpackage) {
        this.redpackage = redpackage;
    }

    /** Whether the post may be liked and replied to (like_enable 1). */
    public boolean likeEnable() {
        // For example, like_enable 1 gives true, and 0, 2 or -1 all give false.
        return like_enable == 1;
    }

    public boolean isFullVideo() {
        return fullVideo;
    }

    public void setFullVideo(boolean fullVideo) {
        this.fullVideo = fullVideo;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    /** Where the post was made: its name and coordinates. */
    public static class LocationEntity implements Serializable {
        /**
         * string holds the place name as text; lat and lng are doubles that stay 0.0 when not set,
         * so a real point at 0,0 cannot be told apart from having no coordinates.
         */
        public String string;
        public double lat;
        public double lng;

        public String getString() {
            return string;
        }

        public void setString(String string) {
            this.string = string;
        }

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public double getLng() {
            return lng;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }
    }

    /** Who rewarded the post, and how many times. */
    public static class RewardData implements Serializable {
        public List<CommonUserEntity> users;
        /**
         * reward_num is stored apart from users and is not worked out from the list size, so the
         * two can differ.
         */
        public int reward_num;

        public List<CommonUserEntity> getUsers() {
            return users;
        }

        public void setUsers(List<CommonUserEntity> users) {
            this.users = users;
        }

        public int getReward_num() {
            return reward_num;
        }

        public void setReward_num(int reward_num) {
            this.reward_num = reward_num;
        }
    }

    /** Who sent the post gifts, and how many. */
    public static class GiftData implements Serializable {
        public List<CommonUserEntity> users;
        /**
         * gift_num is likewise stored apart from users, so it need not match the number of users
         * in the list.
         */
        public int gift_num;

        public List<CommonUserEntity> getUsers() {
            return users;
        }

        public void setUsers(List<CommonUserEntity> users) {
            this.users = users;
        }

        public int getGift_num() {
            return gift_num;
        }

        public void setGift_num(int gift_num) {
            this.gift_num = gift_num;
        }
    }

    /** The red packet on the post: its id and status (0 none, 1 open). */
    public static class RedPackage implements Serializable {
        public int id;
        public int status;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

    /** Whether the viewer collected the post (1) and how the post is shared. */
    public int is_collected;
    /**
     * share may be null; read it through getShare, which gives an empty ShareBean in that case.
     */
    public ShareBean share;

    public int getIs_collected() {
        return is_collected;
    }

    public void setIs_collected(int is_collected) {
        this.is_collected = is_collected;
    }

    public ShareBean getShare() {
        // When share is null this returns a fresh, empty ShareBean, so callers can read title or
        // url without first checking the bean for null. The fallback is not stored, so each call
        // on a null share builds a new object, and setters called on it never reach this entity.
        return share != null ? share : new ShareBean();
    }

    public void setShare(ShareBean share) {
        this.share = share;
    }

    /** The share card of the post: title, link, picture and the in-app link. */
    public static class ShareBean implements Serializable {
        /**
         * Each field is null until set, even on the fallback bean from getShare, so title, url,
         * image and direct still need null checks.
         */
        public String title;
        public String url;
        public String image;
        public String direct;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getDirect() {
            return direct;
        }

        public void setDirect(String direct) {
            this.direct = direct;
        }
    }
}
