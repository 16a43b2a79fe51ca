package jsevent;

import com.qianfanyun.base.entity.event.BaseJsEvent;

/**
 * The page asks to open the comment (reply) box of the thread.
 */
public class JumpForumCommentEvent extends BaseJsEvent {
}
