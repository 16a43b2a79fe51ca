package com.qianfanyun.base.retrofit.rx;

import com.qianfanyun.base.entity.BaseEntity;

/**
 * The server answered with a ret other than 0 (or without data): the answer and its ret.
 */
public class ApiException extends RuntimeException {

    private final BaseEntity<?> entity;
    private final int ret;

    public ApiException(BaseEntity<?> entity) {
        super(entity.getText());
        this.entity = entity;
        this.ret = entity.getRet();
    }

    public BaseEntity<?> getEntity() {
        return entity;
    }

    public int getRet() {
        return ret;
    }
}
