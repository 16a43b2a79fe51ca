/*
 * Code and text pair for one upload log result, built either empty or with both values at once.
 */
package com.pelmevex.app247567.entity;

public class UploadLogEntity {

    public int code;
    public String text;

    public UploadLogEntity() {

    }

    public UploadLogEntity(int code, String text) {
        this.code = code;
        this.text = text;
    }
}
