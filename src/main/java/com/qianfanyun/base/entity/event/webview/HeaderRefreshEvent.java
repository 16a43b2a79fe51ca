package com.qianfanyun.base.entity.event.webview;

import com.qianfanyun.base.entity.event.BaseJsEvent;

/**
 * Asks the open post pages to refresh their header.
 */
public class HeaderRefreshEvent extends BaseJsEvent {
}
