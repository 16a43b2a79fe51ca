package com.qianfanyun.base.entity.event.my;

/**
 * Posted when the collect folders changed (MoveCollectFolderEvent), so their list reloads.
 */
public class MoveCollectFolderEvent {
}
