/*
 * Holds a list of moment topics; each DataEntity has an id, a name and a direct string. Both types
 * are Serializable, so the list can be written out whole.
 */
package com.qianfanyun.base.entity.pai;

import java.io.Serializable;
import java.util.List;

/**
 * Topics of the moments: each with its id, name and the link of its page.
 */
public class TopicEntity implements Serializable {
    /**
     * Null until set; getData hands back this same list, not a copy.
     */
    public List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public static class DataEntity implements Serializable {
        public int id;
        public String name;
        /**
         * direct is kept as plain text, with no checking or parsing here.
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

        public String getDirect() {
            return direct;
        }

        public void setDirect(String direct) {
            this.direct = direct;
        }
    }
}
