package com.qianfanyun.base.entity.event.pai;

/**
 * Posted after a reward or VIP payment succeeded.
 */
public class RewardSuccessEvent {
}
