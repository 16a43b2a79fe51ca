package com.qianfanyun.base.entity.chat;

/**
 * A red packet in a chat, as the chat list hands it to RedPacketHelper: the message it came in,
 * its id (pid), status, wishes (msg), the sender and where it was sent (target type).
 */
public class ChatRedPacketEntity {
    private String emMessageId;
    private String eid;
    private int targetType;
    private int uid;
    private String userName;
    private String userAvatar;
    private int pid;
    private int status;
    private String msg;
    private String failureMsg;

    public void setEmMessageId(String emMessageId) { this.emMessageId = emMessageId; }
    public String getEid() { return eid; }
    public void setEid(String eid) { this.eid = eid; }
    public int getTargetType() { return targetType; }
    public void setTargetType(int targetType) { this.targetType = targetType; }
    public int getUid() { return uid; }
    public void setUid(int uid) { this.uid = uid; }
    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }
    public String getUserAvatar() { return userAvatar; }
    public void setUserAvatar(String userAvatar) { this.userAvatar = userAvatar; }
    public int getPid() { return pid; }
    public void setPid(int pid) { this.pid = pid; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public String getFailureMsg() { return failureMsg; }
    public void setFailureMsg(String failureMsg) { this.failureMsg = failureMsg; }
}
