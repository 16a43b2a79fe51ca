/*
 * Serializable response with a ret code, a text message and a nested DataEntity whose only field
 * is a link string.
 */
package com.pelmevex.app247567.entity;

import java.io.Serializable;

public class CloudDataEntity implements Serializable {

    /**
     * ret : 0
     * text : ok
     */

    private int ret;
    private String text;
    /**
     * May be null, so getData().getLink() throws NullPointerException when no data was set.
     */
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Must stay Serializable, because serializing the outer object also writes this field, and
     * Java serialization fails with NotSerializableException on a value that is not serializable.
     */
    public static class DataEntity implements Serializable{

        private String link;

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }
}
