/*
 * Plain holder for one bullet comment, with its sender as a nested LiveUserEntity that is null
 * until set.
 */
package com.pelmevex.app247567.entity.live;

/**
 * A bullet comment of a live; play_time is its place in the live, in milliseconds.
 */
public class LiveBulletEntity {
    /**
     * id is a boxed Integer and can be null.
     */
    private Integer id;
    private String room_id;
    private String content;
    /**
     * A boxed Long, so it can be null; unboxing it into a long without a check throws
     * NullPointerException.
     */
    private Long play_time;
    private LiveUserEntity user;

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Long getPlay_time() {
        return play_time;
    }

    public void setPlay_time(Long play_time) {
        this.play_time = play_time;
    }

    public LiveUserEntity getUser() {
        return user;
    }

    public void setUser(LiveUserEntity user) {
        this.user = user;
    }
}
