package jsevent;

import com.qianfanyun.base.entity.event.BaseJsEvent;

/**
 * The page asks to open the reward (welfare) ranking of a user.
 */
public class RewardTopListEvent extends BaseJsEvent {

    private int uid;
    private String name;
    private String avator;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvator() {
        return avator;
    }

    public void setAvator(String avator) {
        this.avator = avator;
    }
}
