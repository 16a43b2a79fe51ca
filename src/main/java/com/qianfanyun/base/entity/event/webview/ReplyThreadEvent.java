package com.qianfanyun.base.entity.event.webview;

import com.qianfanyun.base.entity.event.BaseJsEvent;

/**
 * The page asks to reply to the thread itself.
 */
public class ReplyThreadEvent extends BaseJsEvent {
}
