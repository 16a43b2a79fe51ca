/*
 * Response wrapper with a ret code, a text message and a UserDataEntity payload, all reached
 * through plain accessors; unlike NoticeEntity, getText returns null unchanged when no text was
 * set.
 */
package com.pelmevex.app247567.entity;

import com.wangjing.dbhelper.model.UserDataEntity;

public class UsersEntity {
    private UserDataEntity data;
    private int ret;
    private String text;

    public UserDataEntity getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setData(UserDataEntity data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }
}
