/*
 * Types the thread-list answer as a BaseEntity whose payload is a List of ForumPlateEntity rows.
 * Each row keeps the thread's counters and flags as ints and its pictures as ImgsEntity entries,
 * and nothing here computes anything.
 */
package com.pelmevex.app247567.entity.forum;

import com.qianfanyun.base.entity.BaseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * The server's answer with a list of threads (a plate's or the hot ones).
 */
public class ResultForumPlateEntity extends BaseEntity<List<ResultForumPlateEntity.ForumPlateEntity>> {

    /** One thread as a list row. */
    public static class ForumPlateEntity implements Serializable {
        private int tid;
        private String subject;
        private String author;
        private String postdate;
        private int replies;
        private int hits;
        /**
         * show_ad, redpkg and special are plain ints; their values are not checked here, and an
         * unset one reads 0.
         */
        private int show_ad;
        /**
         * Unlike the other counts, attnum is a String, so it may hold non-numeric text and needs
         * parsing before any arithmetic.
         */
        private String attnum;
        private int redpkg;
        private int special;
        /**
         * Stays null until set, so code iterating it must handle null as well as an empty list.
         */
        private List<ImgsEntity> imgs;

        public int getTid() { return tid; }
        public void setTid(int tid) { this.tid = tid; }
        public String getSubject() { return subject; }
        public void setSubject(String subject) { this.subject = subject; }
        public String getAuthor() { return author; }
        public void setAuthor(String author) { this.author = author; }
        public String getPostdate() { return postdate; }
        public void setPostdate(String postdate) { this.postdate = postdate; }
        public int getReplies() { return replies; }
        public void setReplies(int replies) { this.replies = replies; }
        public int getHits() { return hits; }
        public void setHits(int hits) { this.hits = hits; }
        public int getShow_ad() { return show_ad; }
        public void setShow_ad(int show_ad) { this.show_ad = show_ad; }
        public String getAttnum() { return attnum; }
        public void setAttnum(String attnum) { this.attnum = attnum; }
        public int getRedpkg() { return redpkg; }
        public void setRedpkg(int redpkg) { this.redpkg = redpkg; }
        public int getSpecial() { return special; }
        public void setSpecial(int special) { this.special = special; }
        public List<ImgsEntity> getImgs() { return imgs; }
        public void setImgs(List<ImgsEntity> imgs) { this.imgs = imgs; }

        public static class ImgsEntity implements Serializable {
            /**
             * This is the only stored field: getAttachurl and getUrl both read it, so setAttachurl
             * is the single way to change what either one returns.
             */
            private String attachurl;

            public String getAttachurl() { return attachurl; }
            public void setAttachurl(String attachurl) { this.attachurl = attachurl; }
            /** The same address (the hot list's name for it). */
            public String getUrl() { return attachurl; }
        }
    }
}
