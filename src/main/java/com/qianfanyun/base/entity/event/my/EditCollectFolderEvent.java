package com.qianfanyun.base.entity.event.my;

/**
 * Posted when the collect folders changed (EditCollectFolderEvent), so their list reloads.
 */
public class EditCollectFolderEvent {
}
