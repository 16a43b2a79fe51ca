/*
 * Holds one live's data with no logic of its own: every getter returns the field as set, int and
 * boolean fields read 0 or false when unset, and the host is a nested LiveUserEntity.
 */
package com.pelmevex.app247567.entity.live;

/**
 * A live: its room, stream addresses and counts. status 2 means it has ended; type 1 is live, any
 * other a replay.
 */
public class LiveEntity {
    private int id;
    private String room_id;
    private String title;
    /**
     * push_url and pull_url are separate strings; nothing here derives one from the other, so each
     * must be set by whoever fills this object.
     */
    private String push_url;
    private String pull_url;
    private int status;
    private int type;
    /**
     * A boolean, while is_follow is an int, so checks on the two flags differ: is_admin is tested
     * as true or false, and is_follow is compared as a number.
     */
    private boolean is_admin;
    private int is_follow;
    /**
     * look_num, hot, gift_num and live_num are Strings rather than numbers, so they may hold text
     * as given and need parsing before any sum or comparison.
     */
    private String look_num;
    private String hot;
    private String gift_num;
    private String live_num;
    /**
     * Null until set, so reading the host's fields needs a null check first.
     */
    private LiveUserEntity user;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPush_url() {
        return push_url;
    }

    public void setPush_url(String push_url) {
        this.push_url = push_url;
    }

    public String getPull_url() {
        return pull_url;
    }

    public void setPull_url(String pull_url) {
        this.pull_url = pull_url;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean getIs_admin() {
        return is_admin;
    }

    public void setIs_admin(boolean is_admin) {
        this.is_admin = is_admin;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public String getLook_num() {
        return look_num;
    }

    public void setLook_num(String look_num) {
        this.look_num = look_num;
    }

    public String getHot() {
        return hot;
    }

    public void setHot(String hot) {
        this.hot = hot;
    }

    public String getGift_num() {
        return gift_num;
    }

    public void setGift_num(String gift_num) {
        this.gift_num = gift_num;
    }

    public String getLive_num() {
        return live_num;
    }

    public void setLive_num(String live_num) {
        this.live_num = live_num;
    }

    public LiveUserEntity getUser() {
        return user;
    }

    public void setUser(LiveUserEntity user) {
        this.user = user;
    }
}
