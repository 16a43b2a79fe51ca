package com.qianfanyun.base.entity.forum;

import java.io.Serializable;

/**
 * Reply / like red-packet task of a post: progress and whether liking pays (ping_open 1).
 */
public class TaskReplyInfoEntity implements java.io.Serializable {

    /**
     * Has only a setter and no getter, so the task id can be stored here but not read back through
     * an accessor.
     */
    private int task_id;

    private String title;

    private String desc;

    private int progress;

    private int total;

    private int status;

    public void setTask_id(int task_id) {
        this.task_id = task_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Public and read directly, with no accessors, unlike the private fields above. Both default
     * to 0 until they are set.
     */
    public int ping_open;
    public int reply_open;
}
