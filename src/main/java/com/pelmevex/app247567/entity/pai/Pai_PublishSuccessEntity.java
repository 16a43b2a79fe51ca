/*
 * Wraps the publish response's data object. Its DataEntity holds the new moment's int id and its
 * direct link string.
 */
package com.pelmevex.app247567.entity.pai;

import java.io.Serializable;

/**
 * The server's answer to a published moment: its id and link.
 */
public class Pai_PublishSuccessEntity implements Serializable {
    /**
     * Null when the response carries no data object, so getData().getId() needs a null check
     * first.
     */
    public DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity implements Serializable {
        /**
         * Stays 0 when the payload omits the id.
         */
        public int id;
        public String direct;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getDirect() {
            return direct;
        }

        public void setDirect(String direct) {
            this.direct = direct;
        }
    }
}
