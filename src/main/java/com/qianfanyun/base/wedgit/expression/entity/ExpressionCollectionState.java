package com.qianfanyun.base.wedgit.expression.entity;

/**
 * Whether a picture is among the user's expressions: status 0 not yet, 1 collected.
 */
public class ExpressionCollectionState {
    private int status;

    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
}
