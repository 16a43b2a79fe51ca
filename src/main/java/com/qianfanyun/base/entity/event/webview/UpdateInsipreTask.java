package com.qianfanyun.base.entity.event.webview;

import com.qianfanyun.base.entity.event.BaseJsEvent;

/**
 * Asks the page of tag to refresh its reward-task info.
 */
public class UpdateInsipreTask extends BaseJsEvent {
}
