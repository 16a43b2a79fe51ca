/*
 * Holds one gift event as set, with the sender as a nested LiveUserEntity and the hint kept as a
 * String exactly as given; nothing here builds or checks it.
 */
package com.pelmevex.app247567.entity.live;

/**
 * A gift sent in a live room: its sender, the hint shown ("送出了 玫瑰"), the gift's picture and count.
 */
public class LiveGiftEntity {
    private Integer id;
    private String room_id;
    /**
     * Null until set, so reading the sender's name or avatar needs a null check.
     */
    private LiveUserEntity send_user;
    private String send_hint;
    private String cover;
    /**
     * A boxed Integer, so it can be null; unboxing it to an int without a check throws
     * NullPointerException.
     */
    private Integer num;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public LiveUserEntity getSend_user() {
        return send_user;
    }

    public void setSend_user(LiveUserEntity send_user) {
        this.send_user = send_user;
    }

    public String getSend_hint() {
        return send_hint;
    }

    public void setSend_hint(String send_hint) {
        this.send_hint = send_hint;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public Integer getNum() {
        return num;
    }

    public void setNum(Integer num) {
        this.num = num;
    }
}
