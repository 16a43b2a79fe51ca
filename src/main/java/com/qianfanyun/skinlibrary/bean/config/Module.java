package com.qianfanyun.skinlibrary.bean.config;

import java.io.Serializable;

/**
 * A configured page module (a tab of a home screen): its id, title and type.
 */
public class Module implements Serializable {

    public int id;
    public String title;
    /** The module's kind: forum, channel, quanzi, my, find, dynamic, shop, define, message, tribe, cloud... */
    public String type;
    public String url;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    // ---- a main-screen tab: its name and what it opens ----
    public String tab_name;
    public String forum_id;
    public int channel_id;
    /** 1: define and shop tabs open define_direct_url in a web page. */
    public int define_direct_type;
    public String define_direct_url;
    public Cloud cloud;
    public int show_nav;
    public Entrance float_entrance;

    public String getTab_name() { return tab_name; }
    public void setTab_name(String tab_name) { this.tab_name = tab_name; }
    public String getForum_id() { return forum_id; }
    public void setForum_id(String forum_id) { this.forum_id = forum_id; }
    public int getChannel_id() { return channel_id; }
    public void setChannel_id(int channel_id) { this.channel_id = channel_id; }
    public int getDefine_direct_type() { return define_direct_type; }
    public void setDefine_direct_type(int define_direct_type) { this.define_direct_type = define_direct_type; }
    public String getDefine_direct_url() { return define_direct_url; }
    public void setDefine_direct_url(String define_direct_url) { this.define_direct_url = define_direct_url; }
    public Cloud getCloud() { return cloud; }
    public void setCloud(Cloud cloud) { this.cloud = cloud; }
    public int getShow_nav() { return show_nav; }
    public void setShow_nav(int show_nav) { this.show_nav = show_nav; }
    public void setFloat_entrance(Entrance float_entrance) { this.float_entrance = float_entrance; }

    /** A cloud (novel or video) tab: its target and content type. */
    public static class Cloud implements Serializable {
        public int target_id;
        public int content_type;

        public int getTarget_id() { return target_id; }
        public void setTarget_id(int target_id) { this.target_id = target_id; }
        public int getContent_type() { return content_type; }
        public void setContent_type(int content_type) { this.content_type = content_type; }
    }
}
