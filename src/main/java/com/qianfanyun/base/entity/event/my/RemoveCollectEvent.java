package com.qianfanyun.base.entity.event.my;

/**
 * Posted when the collect folders changed (RemoveCollectEvent), so their list reloads.
 */
public class RemoveCollectEvent {
}
