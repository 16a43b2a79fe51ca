package com.qianfanyun.base.entity.infoflowmodule.base;

import com.qianfanyun.base.entity.forum.ForumPlateShareEntity;

import java.io.Serializable;
import java.util.List;

/**
 * An info-flow module page from the server: rows pinned at the top (top), the page head (head),
 * the list itself (feed), extra data (ext) and the cursor of the next page (cursors).
 */
public class ModuleDataEntity implements Serializable {

    private DataEntity data;

    public DataEntity getData() { return data; }

    /** The answer's code (0: success) and message, when the page is read as a whole answer. */
    private int ret;
    private String text;

    public int getRet() { return ret; }
    public void setRet(int ret) { this.ret = ret; }
    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
    public void setData(DataEntity data) { this.data = data; }

    public static class DataEntity implements Serializable {
        private List<ModuleItemEntity> top;
        private List<ModuleItemEntity> head;
        private List<ModuleItemEntity> feed;
        private ExtEntity ext;
        private String cursors;

        public List<ModuleItemEntity> getTop() { return top; }
        public void setTop(List<ModuleItemEntity> top) { this.top = top; }
        public List<ModuleItemEntity> getHead() { return head; }
        public void setHead(List<ModuleItemEntity> head) { this.head = head; }
        public List<ModuleItemEntity> getFeed() { return feed; }
        public void setFeed(List<ModuleItemEntity> feed) { this.feed = feed; }
        public ExtEntity getExt() { return ext; }
        public void setExt(ExtEntity ext) { this.ext = ext; }
        public String getCursors() { return cursors; }

        /** The paging cursor of a feed read by cursor (the video feed). */
        private int cursor;

        public int getCursor() { return cursor; }
        public void setCursor(int cursor) { this.cursor = cursor; }
        public void setCursors(String cursors) { this.cursors = cursors; }

        /** Whether the page has any rows (top, head or feed). */
        public boolean hasModuleData() {
            return (top != null && !top.isEmpty()) || (head != null && !head.isEmpty()) || (feed != null && !feed.isEmpty());
        }

        /**
         * Extra data of a page: its hot replies (a detail page) and its share data.
         */
        public static class ExtEntity implements Serializable {
            private List<ModuleItemEntity> hot_reply;
            private ForumPlateShareEntity share;

            public List<ModuleItemEntity> getHot_reply() { return hot_reply; }
            public void setHot_reply(List<ModuleItemEntity> hot_reply) { this.hot_reply = hot_reply; }
            public ForumPlateShareEntity getShare() { return share; }
            public void setShare(ForumPlateShareEntity share) { this.share = share; }

            // ---- a novel or video column: what it shows (target_id 1 novels, 2 videos, 3 Pangolin
            // content, else a web page at link; content_type the style), and its title ----
            private int target_id;
            private int content_type;
            private String link;
            private String title;

            public int getTarget_id() { return target_id; }
            public void setTarget_id(int target_id) { this.target_id = target_id; }
            public int getContent_type() { return content_type; }

            /** What a video feed page holds: 2 more videos, 3 recommended ones. */
            private int type;

            public int getType() { return type; }
            public void setType(int type) { this.type = type; }
            public void setContent_type(int content_type) { this.content_type = content_type; }
            public String getLink() { return link; }
            public void setLink(String link) { this.link = link; }
            public String getTitle() { return title; }
            public void setTitle(String title) { this.title = title; }

            // ---- a forum plate page: its tabs, the tab shown first, and the plate itself ----
            private int tab_id;
            private int tabid;
            private List<Tabs> tabs;
            private com.qianfanyun.base.entity.infoflowmodule.InfoFlowForumExtEntity forum;

            public int getTab_id() { return tab_id; }
            public void setTab_id(int tab_id) { this.tab_id = tab_id; }
            /** The tab the plate opens on. */
            public int getTabid() { return tabid; }
            public void setTabid(int tabid) { this.tabid = tabid; }
            public List<Tabs> getTabs() { return tabs; }
            public void setTabs(List<Tabs> tabs) { this.tabs = tabs; }
            public com.qianfanyun.base.entity.infoflowmodule.InfoFlowForumExtEntity getForum() { return forum; }
            public void setForum(com.qianfanyun.base.entity.infoflowmodule.InfoFlowForumExtEntity forum) { this.forum = forum; }

            /**
             * One tab of a forum plate (e.g. "全部", "最新", "精华"): its id, sent back when loading
             * its threads, and its name.
             */
            public static class Tabs implements Serializable {
                private int tab_id;
                private String tab_name;

                public int getTab_id() { return tab_id; }
                public void setTab_id(int tab_id) { this.tab_id = tab_id; }
                public String getTab_name() { return tab_name; }
                public void setTab_name(String tab_name) { this.tab_name = tab_name; }
            }
        }
    }

}
