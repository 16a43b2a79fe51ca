/*
 * Models a page of collected items. BaseEntity's data is a plain List of DataEntity, one per
 * collected thread or moment, with its tid, title, author, hit count and tags.
 */
package com.pelmevex.app247567.entity.collection;

import com.qianfanyun.base.entity.BaseEntity;

import java.util.List;

/**
 * A page of collected items.
 */
public class CollectionEntity extends BaseEntity<List<CollectionEntity.DataEntity>> {

    public static class DataEntity {
        /**
         * tid defaults to 0, and source tells which kind of item the tid refers to.
         */
        private int tid;
        /** 0: a thread, 1: a moment. */
        private int source;
        private String subject;
        private String author;
        /**
         * hits is stored as a string and kept as received rather than counted here.
         */
        private String hits;
        /**
         * Has no default list, so tags is null when absent, unlike the entities that start their
         * lists empty.
         */
        private List<String> tags;

        public int getTid() {
            return tid;
        }

        public void setTid(int tid) {
            this.tid = tid;
        }

        public int getSource() {
            return source;
        }

        public void setSource(int source) {
            this.source = source;
        }

        public String getSubject() {
            return subject;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getHits() {
            return hits;
        }

        public void setHits(String hits) {
            this.hits = hits;
        }

        public List<String> getTags() {
            return tags;
        }

        public void setTags(List<String> tags) {
            this.tags = tags;
        }
    }
}
