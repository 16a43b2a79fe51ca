/*
 * Holds the fields of one content-detail statistics event, filled only through setters. No method
 * here returns them. The five strings stay null and the two long lengths stay 0 until set.
 */
package com.qianfanyun.base.entity.umeng.event;


/**
 * Content-detail statistics event: which content, by whom and how long it was read.
 */
public class UmengContentDetailEntity {

    private String UM_Key_Content_id;

    private String UM_Key_User_ID;

    private String UM_Key_User_Level;

    private String UM_Key_Content_Type;

    private String UM_Key_Content_forum;

    /**
     * Both lengths are stored as given, with no unit conversion or range check here.
     */
    private long UM_Key_Content_Video_Watch_Length;

    private long UM_Key_Hold_Duration;

    public void setUM_Key_Content_id(String UM_Key_Content_id) {
        this.UM_Key_Content_id = UM_Key_Content_id;
    }

    public void setUM_Key_User_ID(String UM_Key_User_ID) {
        this.UM_Key_User_ID = UM_Key_User_ID;
    }

    public void setUM_Key_User_Level(String UM_Key_User_Level) {
        this.UM_Key_User_Level = UM_Key_User_Level;
    }

    public void setUM_Key_Content_Type(String UM_Key_Content_Type) {
        this.UM_Key_Content_Type = UM_Key_Content_Type;
    }

    public void setUM_Key_Content_forum(String UM_Key_Content_forum) {
        this.UM_Key_Content_forum = UM_Key_Content_forum;
    }

    public void setUM_Key_Content_Video_Watch_Length(long UM_Key_Content_Video_Watch_Length) {
        this.UM_Key_Content_Video_Watch_Length = UM_Key_Content_Video_Watch_Length;
    }

    public void setUM_Key_Hold_Duration(long UM_Key_Hold_Duration) {
        this.UM_Key_Hold_Duration = UM_Key_Hold_Duration;
    }
}
