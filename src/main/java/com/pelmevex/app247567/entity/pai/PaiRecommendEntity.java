/*
 * Models the response for the moments-tab head. ret and text sit beside a DataEntity that holds
 * three lists (banners, topics and bars) and a close_topics_cover flag. Every entry type has an
 * int id, one or two display strings and a direct string for the link it opens. TopicsEntity and
 * BarEntity have the same shape but are separate types, so each list keeps its own element type.
 */
package com.pelmevex.app247567.entity.pai;

import java.io.Serializable;
import java.util.List;

/**
 * The head of the moments tab (side/recommend): its banner ads, recommended topics and hot bars.
 */
public class PaiRecommendEntity implements Serializable {
    /**
     * Status fields of the response; this class gives no meaning to their values.
     */
    public int ret;
    public String text;
    /**
     * Null when the response has no data object, so readers must check it before reaching the
     * lists.
     */
    public DataEntity data;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * The three lists start null and close_topics_cover starts false. Any of them may be missing
     * from the payload, so a reader must allow for each one being absent.
     */
    public static class DataEntity implements Serializable {
        public List<TopAdEntity> top_ad;
        public List<TopicsEntity> topics;
        /**
         * This is a boolean rather than the int flags used elsewhere, so a JSON true or false maps
         * straight onto it.
         */
        public boolean close_topics_cover;
        public List<BarEntity> bar;

        public List<TopAdEntity> getTop_ad() {
            return top_ad;
        }

        public void setTop_ad(List<TopAdEntity> top_ad) {
            this.top_ad = top_ad;
        }

        public List<TopicsEntity> getTopics() {
            return topics;
        }

        public void setTopics(List<TopicsEntity> topics) {
            this.topics = topics;
        }

        public boolean isClose_topics_cover() {
            return close_topics_cover;
        }

        public void setClose_topics_cover(boolean close_topics_cover) {
            this.close_topics_cover = close_topics_cover;
        }

        public List<BarEntity> getBar() {
            return bar;
        }

        public void setBar(List<BarEntity> bar) {
            this.bar = bar;
        }

        /** A banner: its picture and the link it opens. */
        public static class TopAdEntity implements Serializable {
            /**
             * Field order mirrors the payload. img holds the banner picture address.
             */
            public int id;
            public String title;
            public String img;
            /**
             * Stored as an unparsed string; turning it into navigation is left to the code that
             * reads the banner.
             */
            public String direct;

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

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getDirect() {
                return direct;
            }

            public void setDirect(String direct) {
                this.direct = direct;
            }
        }

        /** A recommended topic: name, cover and the link it opens. */
        public static class TopicsEntity implements Serializable {
            /**
             * Same four-field layout as BarEntity. icon holds the topic's cover picture.
             */
            public int id;
            public String name;
            public String icon;
            /**
             * Like the banner's direct, this is kept as a raw string.
             */
            public String direct;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getDirect() {
                return direct;
            }

            public void setDirect(String direct) {
                this.direct = direct;
            }
        }

        /** A hot bar (the week's or month's hottest): name, picture and the link it opens. */
        public static class BarEntity implements Serializable {
            /**
             * Shares the id, name, icon and direct layout of TopicsEntity but stays a separate
             * type, so the bar list and the topic list cannot be mixed up.
             */
            public int id;
            public String name;
            public String icon;
            public String direct;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getDirect() {
                return direct;
            }

            public void setDirect(String direct) {
                this.direct = direct;
            }
        }
    }
}
