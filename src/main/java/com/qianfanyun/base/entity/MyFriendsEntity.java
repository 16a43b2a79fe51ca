/*
 * Holds a page of the friends list: feed keeps one FriendData per user and ext keeps the tab
 * labels. Every member is a plain accessor, so nothing is checked or derived here. The nested
 * classes are static, so each can be created without an outer instance.
 */
package com.qianfanyun.base.entity;

import java.util.List;

/**
 * A page of the viewer's follows or fans (feed), with the friends screen's tabs in ext.
 */
public class MyFriendsEntity {
    /**
     * Both ext and feed stay null until set, so callers must check them before reading tabs or
     * looping over users.
     */
    private Ext ext;
    private List<FriendData> feed;

    public Ext getExt() {
        return ext;
    }

    public void setExt(Ext ext) {
        this.ext = ext;
    }

    public List<FriendData> getFeed() {
        return feed;
    }

    public void setFeed(List<FriendData> feed) {
        this.feed = feed;
    }

    /**
     * Only wraps the tab list; tabs is null until set.
     */
    public static class Ext {
        private List<Tab> tabs;

        public List<Tab> getTabs() {
            return tabs;
        }

        public void setTabs(List<Tab> tabs) {
            this.tabs = tabs;
        }
    }

    /**
     * One tab label, kept as text only.
     */
    public static class Tab {
        private String tab_name;

        public String getTab_name() {
            return tab_name;
        }

        public void setTab_name(String tab_name) {
            this.tab_name = tab_name;
        }
    }

    /**
     * One user of the list; uid is a primitive int, so an unset id reads 0.
     */
    public static class FriendData {
        private int uid;
        private String username;
        private String avatar;

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
