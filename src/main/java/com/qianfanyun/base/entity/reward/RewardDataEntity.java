package com.qianfanyun.base.entity.reward;

import java.io.Serializable;

/**
 * What a reward is for: the user rewarded (toUid), the target (type 1 thread, 2 moment; its id and link) and where it came from.
 */
public class RewardDataEntity implements Serializable {
    public int toUid;
    public int targetType;
    public String targetLink;
    public int targetTid;
    public int targetSource;
    public boolean needUrl;

    public int getToUid() {
        return toUid;
    }

    public void setToUid(int toUid) {
        this.toUid = toUid;
    }

    public int getTargetType() {
        return targetType;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public String getTargetLink() {
        return targetLink;
    }

    public void setTargetLink(String targetLink) {
        this.targetLink = targetLink;
    }

    public int getTargetTid() {
        return targetTid;
    }

    public void setTargetTid(int targetTid) {
        this.targetTid = targetTid;
    }

    public void setTargetSource(int targetSource) {
        this.targetSource = targetSource;
    }

    public void setNeedUrl(boolean needUrl) {
        this.needUrl = needUrl;
    }
}
