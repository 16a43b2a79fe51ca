package com.qianfanyun.base.entity.event.webview;

import com.qianfanyun.base.entity.event.BaseJsEvent;

/**
 * The page asks to open the share dialog.
 */
public class QfH5_OpenShareDialogEvent extends BaseJsEvent {
}
