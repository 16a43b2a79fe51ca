package com.qianfanyun.base.entity.forum;


/**
 * A post page from the server: data is the page HTML, params the post parameters.
 */
public class PostData implements java.io.Serializable {

    private String data;

    private Params params;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public Params getParams() {
        return params;
    }

    public void setParams(Params params) {
        this.params = params;
    }
}
