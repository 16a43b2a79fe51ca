package com.qianfanyun.base.util;

/**
 * Holds the latest result of a request until it is read.
 */
public class ResultHolder<T> {

    public T result;

    public ResultHolder() {
    }

    public ResultHolder(T result) {
        this.result = result;
    }
}
