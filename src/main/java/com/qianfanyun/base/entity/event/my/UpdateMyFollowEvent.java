package com.qianfanyun.base.entity.event.my;

/**
 * Posted when the user's follows or fans changed, so the lists of them reload.
 */
public class UpdateMyFollowEvent {
}
