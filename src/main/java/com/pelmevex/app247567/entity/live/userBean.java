package com.pelmevex.app247567.entity.live;

import java.io.Serializable;

/**
 * A user in a ranking row (rewarders, the live room's audience): ids, avatar, name and what the
 * row shows of them. All null is the row's "more" entry.
 */
public class userBean implements Serializable {
    public Integer user_id;
    public Integer uid;
    public String avatar;
    public String username;
    public String gender;
    public String level;
    public String vip;
    public String direct;
    public String desc;
    public String num;
    public String extra;

    public userBean(Integer user_id, Integer uid, String avatar, String username, String gender, String level,
                    String vip, String direct, String desc, String num, String extra) {
        this.user_id = user_id;
        this.uid = uid;
        this.avatar = avatar;
        this.username = username;
        this.gender = gender;
        this.level = level;
        this.vip = vip;
        this.direct = direct;
        this.desc = desc;
        this.num = num;
        this.extra = extra;
    }

    public Integer getUser_id() {
        return user_id;
    }

    public Integer getUid() {
        return uid;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getUsername() {
        return username;
    }
}
