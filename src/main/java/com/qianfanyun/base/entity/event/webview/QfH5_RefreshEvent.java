package com.qianfanyun.base.entity.event.webview;

import com.qianfanyun.base.entity.event.BaseJsEvent;

/**
 * The page asks to be reloaded.
 */
public class QfH5_RefreshEvent extends BaseJsEvent {
}
