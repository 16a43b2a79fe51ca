/*
 * Serializable pair of a title and an untyped param, both set in the constructor.
 */
package com.pelmevex.app247567.entity;

import java.io.Serializable;

public class NetworkResultBean implements Serializable {

    private String title;
    /**
     * Declared as Object, so readers must cast it, and serializing the bean also needs the actual
     * value to be Serializable.
     */
    private Object param;

    public NetworkResultBean(String title, Object param) {
        this.title = title;
        this.param = param;
    }

    public Object getParam() {
        return param;
    }

    public String getTitle() {
        return title;
    }

    public void setParam(Object param) {
        this.param = param;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
