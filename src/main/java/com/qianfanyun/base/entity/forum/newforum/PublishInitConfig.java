package com.qianfanyun.base.entity.forum.newforum;

import com.qianfanyun.base.entity.forum.ThemeTypeEntity;

import java.io.Serializable;

/**
 * What the server allows for a new post in a forum plate (forum/publish-init-config): whether
 * publishing is allowed (allow_publish 0 with the reason in allow_publish_err), the plate's name
 * and theme types, the address of the editor page (edit_url), whether reply/like settings may be
 * changed (allow_reply_like_ban 1), and the tips about paid or anonymous posting.
 */
public class PublishInitConfig implements Serializable {

    public int allow_publish = 1;
    public String allow_publish_err;
    public String forum_name;
    public ThemeTypeEntity forum_type;
    public String edit_url;
    public int allow_reply_like_ban;
    public Tips tips = new Tips();
    /** Who may see the post: the choices offered. */
    public java.util.List<ShowRangeBean> show_range = new java.util.ArrayList<>();

    /**
     * publish / anonymity: the text shown above the editor for a normal or an anonymous post (a
     * price, when posting costs); *_can 0 means that kind of post can't be published, *_need_pay 1
     * that it is paid; anonymity_free_can 0 means a free anonymous post is not allowed, with the
     * reason in anonymity_free_text.
     */
    public static class Tips implements Serializable {
        public String publish;
        public int publish_can = 1;
        public int publish_need_pay;
        public String anonymity;
        public int anonymity_can = 1;
        public int anonymity_need_pay;
        public int anonymity_free_can = 1;
        public String anonymity_free_text;
    }
}
