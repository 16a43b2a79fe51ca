/*
 * Holds the hot-plate answer: BaseEntity carries the payload typed as ForumAllPlatEntity, whose
 * list holds the plates; the classes only store and return fields.
 */
package com.pelmevex.app247567.entity.forum;

import com.qianfanyun.base.entity.BaseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * The server's answer with the forum tab's hot plates.
 */
public class ResultForumHotPlatEntity extends BaseEntity<ResultForumHotPlatEntity.ForumAllPlatEntity> {

    /**
     * Both payload classes implement Serializable, so the whole list can go through Java
     * serialization; a new field of a non-serializable type would make that fail.
     */
    public static class ForumAllPlatEntity implements Serializable {
        private List<ForumHotPlatEntity> list;

        public List<ForumHotPlatEntity> getList() { return list; }
        public void setList(List<ForumHotPlatEntity> list) { this.list = list; }

        /** One plate: its id, name, logo and whether the user follows it. */
        public static class ForumHotPlatEntity implements Serializable {
            private int fid;
            private String name;
            private String logo;
            /**
             * Kept as an int, and it reads 0 when never set.
             */
            private int is_follow;

            public int getFid() { return fid; }
            public void setFid(int fid) { this.fid = fid; }
            public String getName() { return name; }
            public void setName(String name) { this.name = name; }
            public String getLogo() { return logo; }
            public void setLogo(String logo) { this.logo = logo; }
            public int getIs_follow() { return is_follow; }
            public void setIs_follow(int is_follow) { this.is_follow = is_follow; }
        }
    }
}
