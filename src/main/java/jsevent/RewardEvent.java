package jsevent;

import com.qianfanyun.base.entity.event.BaseJsEvent;

/**
 * The page asks to reward the thread (pid 0) or a reply pid.
 */
public class RewardEvent extends BaseJsEvent {

    private String rewardType;

    private String pid;

    public String getRewardType() {
        return rewardType;
    }

    public void setRewardType(String rewardType) {
        this.rewardType = rewardType;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
