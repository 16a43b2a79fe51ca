/*
 * Plain data for one comment as the server sends it, with its answers nested as more
 * PaiReplyEntity objects in items, so one type covers both levels. Counts come as text, the liked
 * flag as an int, and pictures as AttachesEntity. Both lists start empty, so a fresh object never
 * returns null from getAttaches or getItems unless a setter puts null in.
 */
package com.qianfanyun.base.entity.pai.newpai;

import com.qianfanyun.base.entity.AttachesEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One comment (or an answer to one): who wrote it, its text and images, when, its likes, and up
 * to three of its answers (items) with their total count (reply_num, a number as text).
 */
public class PaiReplyEntity implements Serializable {

    private int id;
    private int user_id;
    private String nickname;
    private String avatar;
    private String content;
    private String time;
    private String reply_nickname;
    /**
     * Until it is set, the total answer count reads "0" rather than null, so callers that parse it
     * as a number get 0. It may be larger than items.size(), which holds at most three answers.
     */
    private String reply_num = "0";
    /**
     * Like count as text, also "0" until set.
     */
    private String like_num = "0";
    /**
     * Liked flag as an int; an unset object reads 0.
     */
    private int is_liked;
    /**
     * The setter stores the list it is given by reference, so later changes to that list show
     * here.
     */
    private List<AttachesEntity> attaches = new ArrayList<>();
    /**
     * Each answer is the same type, so it can carry its own items and counts.
     */
    private List<PaiReplyEntity> items = new ArrayList<>();

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public int getUser_id() { return user_id; }
    public void setUser_id(int user_id) { this.user_id = user_id; }
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    public String getAvatar() { return avatar; }
    public void setAvatar(String avatar) { this.avatar = avatar; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getTime() { return time; }
    public void setTime(String time) { this.time = time; }
    public void setReply_nickname(String reply_nickname) { this.reply_nickname = reply_nickname; }
    public String getReply_num() { return reply_num; }
    public void setReply_num(String reply_num) { this.reply_num = reply_num; }
    public String getLike_num() { return like_num; }
    public void setLike_num(String like_num) { this.like_num = like_num; }
    public int getIs_liked() { return is_liked; }
    public void setIs_liked(int is_liked) { this.is_liked = is_liked; }
    public List<AttachesEntity> getAttaches() { return attaches; }
    public void setAttaches(List<AttachesEntity> attaches) { this.attaches = attaches; }
    public List<PaiReplyEntity> getItems() { return items; }
    public void setItems(List<PaiReplyEntity> items) { this.items = items; }
}
