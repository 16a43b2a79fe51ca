package com.qianfanyun.base.entity.event.webview;

import com.qianfanyun.base.entity.event.BaseJsEvent;

/**
 * An event of the old page bridge, no longer acted on.
 */
public class LegacyJsEvent extends BaseJsEvent {
}
