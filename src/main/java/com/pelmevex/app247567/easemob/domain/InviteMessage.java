/*
 * Plain holder for one invitation or request record: sender, group id and name, time, reason,
 * inviter, an int message type and a status from InviteMessageStatus. Every field is read and
 * written only through its getter and setter, with no checks, so any value the caller passes is
 * kept as given.
 */
package com.pelmevex.app247567.easemob.domain;

public class InviteMessage {
    /**
     * A free int, with no allowed values defined or checked in this class.
     */
    private int messageType;
    private String from;
	private String groupId;
    private String groupName;
    /**
     * A raw long, with no unit fixed by this class.
     */
    private long time;
    private String reason;
    /**
     * invite messages status
     */
    private InviteMessageStatus status;
    /**
     * Stored apart from from, and nothing here links the two values.
     */
    private String inviter;

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public InviteMessageStatus getStatus() {
        return status;
    }

    public void setStatus(InviteMessageStatus status) {
        this.status = status;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int type) {
        this.messageType = type;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setInviter(String inviter) {
        this.inviter = inviter;
    }

    public String getInviter() {
        return inviter;
    }

    /**
     * The first six constants cover request and reply outcomes, the GROUPINVITATION entries cover
     * group invitations, and the MULTI_DEVICE_ entries cover contact and group events. Reordering
     * or renaming them changes the ordinal() and name() values that any stored form built from
     * them depends on.
     */
    public static enum InviteMessageStatus {

        BEINVITEED,

        BEREFUSED,

        BEAGREED,

        BEAPPLYED,

        AGREED,

        REFUSED,

        GROUPINVITATION,
        GROUPINVITATION_ACCEPTED,
        GROUPINVITATION_DECLINED,
        MULTI_DEVICE_CONTACT_ACCEPT,
        MULTI_DEVICE_CONTACT_DECLINE,
        MULTI_DEVICE_CONTACT_ADD,
        MULTI_DEVICE_CONTACT_BAN,
        MULTI_DEVICE_CONTACT_ALLOW,
        MULTI_DEVICE_GROUP_CREATE,
        MULTI_DEVICE_GROUP_DESTROY,
        MULTI_DEVICE_GROUP_JOIN,
        MULTI_DEVICE_GROUP_LEAVE,
        MULTI_DEVICE_GROUP_APPLY,
        MULTI_DEVICE_GROUP_APPLY_ACCEPT,
        MULTI_DEVICE_GROUP_APPLY_DECLINE,
        MULTI_DEVICE_GROUP_INVITE,
        MULTI_DEVICE_GROUP_INVITE_ACCEPT,
        MULTI_DEVICE_GROUP_INVITE_DECLINE,
        MULTI_DEVICE_GROUP_KICK,
        MULTI_DEVICE_GROUP_BAN,
        MULTI_DEVICE_GROUP_ALLOW,
        MULTI_DEVICE_GROUP_BLOCK,
        MULTI_DEVICE_GROUP_UNBLOCK,
        MULTI_DEVICE_GROUP_ASSIGN_OWNER,
        MULTI_DEVICE_GROUP_ADD_ADMIN,
        MULTI_DEVICE_GROUP_REMOVE_ADMIN,
        MULTI_DEVICE_GROUP_ADD_MUTE,
        MULTI_DEVICE_GROUP_REMOVE_MUTE,
    }

}
