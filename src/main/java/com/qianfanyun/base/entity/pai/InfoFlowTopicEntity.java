package com.qianfanyun.base.entity.pai;

import java.io.Serializable;

/**
 * A topic posts can be tagged with: its id and name (shown as #name#).
 */
public class InfoFlowTopicEntity implements Serializable {
    public int id;
    public String name;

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
}
