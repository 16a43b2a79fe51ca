/*
 * Generic serializable response wrapper: ret and text carry the status code and message, and data
 * holds a payload whose type T the caller chooses at the use site.
 */
package com.pelmevex.app247567.entity;

import java.io.Serializable;

/**
 * 通用base响应数据类
 */
public class BaseResponseEntity<T> implements Serializable {
    public int ret;
    public String text;
    /**
     * Nothing here checks it for null; toString joins it by string concatenation, which prints a
     * null payload as the text null.
     */
    public T data;

    public T getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return "BaseResponseEntity{" +
                "ret=" + ret +
                ", text='" + text + '\'' +
                ", data=" + data +
                '}';
    }
}
