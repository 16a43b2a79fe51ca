package com.qianfanyun.base.entity.forum;


/**
 * Answer to a like: the like task info when liking paid a task.
 */
public class ThumbsUpEntity {

    public TaskReplyInfoEntity task_info;

    public TaskReplyInfoEntity getTask_info() {
        return task_info;
    }

    public void setTask_info(TaskReplyInfoEntity task_info) {
        this.task_info = task_info;
    }
}
