package jsevent;

import com.qianfanyun.base.entity.event.BaseJsEvent;

/**
 * The page cancels the second-level reply it started.
 */
public class CancelReplyEvent extends BaseJsEvent {
}
