package com.pelmevex.app247567.entity;

/**
 * Uses code and msg, not ret and text. data can be null, as the sample shows.
 */
public class SpecialResponseEntity<T> {

    /**
     * code : 0
     * data : null
     * msg : OK
     */
    public int code;
    public String msg;
    public T data;

}
