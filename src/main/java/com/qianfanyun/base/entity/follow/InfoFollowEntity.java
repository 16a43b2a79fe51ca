package com.qianfanyun.base.entity.follow;

import java.io.Serializable;

/**
 * A follow row of an info flow (type 120): a post of a user one may follow, with its likes.
 */
public class InfoFollowEntity implements Serializable {
    private int user_id;
    private String user_name;
    private String content;
    private String direct;
    /** 1: the viewer follows the user. */
    private int is_followed;
    /** 1: the viewer liked the post. */
    private int is_like;
    private String like_num;

    public int getUser_id() { return user_id; }
    public void setUser_id(int user_id) { this.user_id = user_id; }
    public String getUser_name() { return user_name; }
    public void setUser_name(String user_name) { this.user_name = user_name; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getDirect() { return direct; }
    public void setDirect(String direct) { this.direct = direct; }
    public int getIs_followed() { return is_followed; }
    public void setIs_followed(int is_followed) { this.is_followed = is_followed; }
    public int getIs_like() { return is_like; }
    public void setIs_like(int is_like) { this.is_like = is_like; }
    public String getLike_num() { return like_num; }
    public void setLike_num(String like_num) { this.like_num = like_num; }
}
