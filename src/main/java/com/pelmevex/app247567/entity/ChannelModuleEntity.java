/*
 * Paged channel response that carries three lists of module items (top, head and feed), an int
 * cursor, a string cursors value and an ExtBean of page settings. hasModuleData tells callers
 * whether any of the three lists holds an item, and it treats null the same as empty. ExtBean
 * groups the share data, the tab list and its layout codes, the float button, the content type and
 * the navigation bar title.
 */
package com.pelmevex.app247567.entity;

import com.qianfanyun.base.entity.FloatBtnEntity;
import com.qianfanyun.base.entity.forum.ForumPlateShareEntity;
import com.qianfanyun.base.entity.home.HomeColumnsEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.wangjing.dbhelper.model.ColumnEditEntity;

import java.io.Serializable;
import java.util.List;

public class ChannelModuleEntity {


    /**
     * top : [{"ad_id":107,"name":"新闻","desc":"新闻","direct":"qfim://moduleInfoflow?ad_id=107&direct=111","url":""}]
     * head : []
     * feed : []
     * cursor : 13251
     * cursors : eyJPZmZzZXQiOjEzMjQ2fQ==
     */

    private int cursor;
    /**
     * Kept as an opaque string next to the int cursor; nothing in this class reads or checks its
     * content.
     */
    private String cursors;
    /**
     * This list and the two below may be null, because no field has a default; hasModuleData
     * treats null the same as an empty list.
     */
    private List<ModuleItemEntity> top;
    private List<ModuleItemEntity> head;
    private List<ModuleItemEntity> feed;

    /**
     * Stays null until set, so getExt().getTabs() or any other chained read throws
     * NullPointerException on a response without ext.
     */
    private ExtBean ext;

    public ExtBean getExt() {
        return ext;
    }

    public void setExt(ExtBean ext) {
        this.ext = ext;
    }

    public int getCursor() {
        return cursor;
    }

    public String getCursors() {
        return cursors;
    }

    public List<ModuleItemEntity> getFeed() {
        return feed;
    }

    public List<ModuleItemEntity> getHead() {
        return head;
    }

    public List<ModuleItemEntity> getTop() {
        return top;
    }

    /**
     * Returns false only when all three lists are null or empty; one item in any list is enough
     * for true. Example: top null, head empty and feed with 2 items gives true; all three null
     * gives false.
     */
    public boolean hasModuleData() {
        if ((this.top == null || this.top.size() == 0)
                && (this.head == null || this.head.size() == 0)
                && (this.feed == null || this.feed.size() == 0)) {
            return false;
        } else {
            return true;
        }
    }

    public void setCursor(int cursor) {
        this.cursor = cursor;
    }

    public void setCursors(String cursors) {
        this.cursors = cursors;
    }

    public void setFeed(List<ModuleItemEntity> feed) {
        this.feed = feed;
    }

    public void setHead(List<ModuleItemEntity> head) {
        this.head = head;
    }

    public void setTop(List<ModuleItemEntity> top) {
        this.top = top;
    }

    /**
     * Implements Serializable on its own, while the outer ChannelModuleEntity does not; as a
     * static nested class it holds no reference to an outer instance.
     */
    public static class ExtBean implements Serializable{
        private String share_title;
        private String share_url;
        /**
         * share_model and share below have the same type, but nothing in this class links them or
         * picks one over the other.
         */
        private ForumPlateShareEntity share_model;
        private ForumPlateShareEntity share;
        private HomeColumnsEntity channel_tabs;
        private FloatBtnEntity float_btn;
        private List<ColumnEditEntity> tabs;
        /**
         * Unset means 0, which the codes beside it map to scrolling.
         */
        private int tab_position; //0 滚动  1 固定 2 分段栏目
        /**
         * Unset means 0, which is left aligned.
         */
        private int tab_align; //0左 1居中
        /**
         * Unset means 0, the original style.
         */
        private int tab_align_style; //0 原始 1带蒙层 2仿添加到桌面上
        /**
         * The only field here with a non-zero default: unless set, content_type reads 1, the
         * article type, not 0.
         */
        private int content_type = 1; // 0 圈子类型 1文章
        private String title; // 导航栏标题

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public FloatBtnEntity getFloat_btn() {
            return float_btn;
        }

        public void setFloat_btn(FloatBtnEntity float_btn) {
            this.float_btn = float_btn;
        }

        public int getContent_type() {
            return content_type;
        }

        public void setContent_type(int content_type) {
            this.content_type = content_type;
        }

        public int getTab_align() {
            return tab_align;
        }

        public void setTab_align(int tab_align) {
            this.tab_align = tab_align;
        }

        public int getTab_align_style() {
            return tab_align_style;
        }

        public void setTab_align_style(int tab_align_style) {
            this.tab_align_style = tab_align_style;
        }

        public int getTab_position() {
            return tab_position;
        }

        public void setTab_position(int tab_position) {
            this.tab_position = tab_position;
        }

        public List<ColumnEditEntity> getTabs() {
            return tabs;
        }

        public void setTabs(List<ColumnEditEntity> tabs) {
            this.tabs = tabs;
        }

        public ForumPlateShareEntity getShare() {
            return share;
        }

        public void setShare(ForumPlateShareEntity share) {
            this.share = share;
        }

        public ForumPlateShareEntity getShare_model() {
            return share_model;
        }

        public void setShare_model(ForumPlateShareEntity share_model) {
            this.share_model = share_model;
        }

        public String getShare_title() {
            return share_title;
        }

        public void setShare_title(String share_title) {
            this.share_title = share_title;
        }

        public String getShare_url() {
            return share_url;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        public HomeColumnsEntity getChannel_tabs() {
            return channel_tabs;
        }

        public void setChannel_tabs(HomeColumnsEntity channel_tabs) {
            this.channel_tabs = channel_tabs;
        }
    }
}
