/*
 * Models a forum list page: BaseEntity wraps a DataEntity whose list holds ThreadEntity items.
 * Every level is Serializable, so a ThreadEntity can be stored or passed whole, as when a failed
 * post is kept for sending again.
 */
package com.pelmevex.app247567.entity.forum;

import com.qianfanyun.base.entity.BaseEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The threads of a forum list page.
 */
public class ForumListActivityEntity extends BaseEntity<ForumListActivityEntity.DataEntity> {

    public static class DataEntity implements Serializable {
        /**
         * Starts empty, so a page with no threads reads as an empty list unless setList is given
         * null.
         */
        private List<ThreadEntity> list = new ArrayList<>();

        public List<ThreadEntity> getList() {
            return list;
        }

        public void setList(List<ThreadEntity> list) {
            this.list = list;
        }

        /**
         * One thread (also a post whose upload failed, kept to be sent again).
         */
        public static class ThreadEntity implements Serializable {
            /**
             * tid and fid are ints that default to 0. subject, content and author stay null until
             * set.
             */
            private int tid;
            private int fid;
            private String subject;
            private String content;
            private String author;
            /**
             * authorid, dateline and views have only setters here, so values written into them are
             * carried in the object and in its serialized form.
             */
            private int authorid;
            /**
             * dateline is kept as text as received; nothing here parses it.
             */
            private String dateline;
            /**
             * replies and views are int counts that read 0 when absent.
             */
            private int replies;
            private int views;

            public int getTid() {
                return tid;
            }

            public void setTid(int tid) {
                this.tid = tid;
            }

            public int getFid() {
                return fid;
            }

            public void setFid(int fid) {
                this.fid = fid;
            }

            public String getSubject() {
                return subject;
            }

            public void setSubject(String subject) {
                this.subject = subject;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getAuthor() {
                return author;
            }

            public void setAuthor(String author) {
                this.author = author;
            }

            public void setAuthorid(int authorid) {
                this.authorid = authorid;
            }

            public void setDateline(String dateline) {
                this.dateline = dateline;
            }

            public int getReplies() {
                return replies;
            }

            public void setReplies(int replies) {
                this.replies = replies;
            }

            public void setViews(int views) {
                this.views = views;
            }
        }
    }
}
