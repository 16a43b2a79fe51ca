/*
 * A named group of expressions; its public list starts empty and is filled in place.
 */
package com.qianfanyun.base.wedgit.expression.entity;


/**
 * A group of expressions.
 */
public class ExpressionClassification {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public java.util.List<EveryExpression> allExpression = new java.util.ArrayList<>();
}
