/*
 * Holds the all-forums answer as a three-level tree: the BaseEntity payload is a DataEntity, whose
 * forums list holds ForumsEntity sections, each holding its SubforumEntity plates. Both lists
 * start empty instead of null, so code looping over getForums() or getSubforum() on a new object
 * simply finds nothing. A setter can still store null, and a loop would then fail.
 */
package com.qianfanyun.base.entity.forum;

import com.qianfanyun.base.entity.BaseEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * All forums: the top-level sections, each with its sub-forums (and whether the user follows
 * them).
 */
public class ResultAllForumEntity extends BaseEntity<ResultAllForumEntity.DataEntity> {

    /**
     * The payload type named in BaseEntity's type argument; its only content is the list of
     * sections.
     */
    public static class DataEntity implements Serializable {
        /**
         * Starts as an empty list, so getForums returns a list, not null, unless setForums is
         * passed null.
         */
        private List<ForumsEntity> forums = new ArrayList<>();

        public List<ForumsEntity> getForums() {
            return forums;
        }

        public void setForums(List<ForumsEntity> forums) {
            this.forums = forums;
        }

        /**
         * One top-level section. Its fid is kept as a String, unlike the int ids used elsewhere in
         * the forum entities.
         */
        public static class ForumsEntity implements Serializable {
            private String fid;
            private String name;
            /**
             * The plates under this section. Like forums, it starts empty and is replaced as a
             * whole by setSubforum.
             */
            private List<SubforumEntity> subforum = new ArrayList<>();

            public String getFid() {
                return fid;
            }

            public void setFid(String fid) {
                this.fid = fid;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<SubforumEntity> getSubforum() {
                return subforum;
            }

            public void setSubforum(List<SubforumEntity> subforum) {
                this.subforum = subforum;
            }

            /**
             * One plate under a section, with its logo and description for display and its follow
             * flag.
             */
            public static class SubforumEntity implements Serializable {
                private String fid;
                private String name;
                private String logo;
                private String description;
                /**
                 * 1 when the user follows the forum.
                 */
                private int isfavor;

                public String getFid() {
                    return fid;
                }

                public void setFid(String fid) {
                    this.fid = fid;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getLogo() {
                    return logo;
                }

                public void setLogo(String logo) {
                    this.logo = logo;
                }

                public String getDescription() {
                    return description;
                }

                public void setDescription(String description) {
                    this.description = description;
                }

                public int getIsfavor() {
                    return isfavor;
                }

                public void setIsfavor(int isfavor) {
                    this.isfavor = isfavor;
                }
            }
        }
    }
}
