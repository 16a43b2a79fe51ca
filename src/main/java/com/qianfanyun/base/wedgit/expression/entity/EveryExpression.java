package com.qianfanyun.base.wedgit.expression.entity;


/**
 * One expression (emoji): its token name like [s:12] and the path of its picture.
 */
public class EveryExpression {

    private String name;

    private String localSmilePath;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLocalSmilePath() {
        return localSmilePath;
    }

    public void setLocalSmilePath(String localSmilePath) {
        this.localSmilePath = localSmilePath;
    }
}
