package jsevent;

import com.qianfanyun.base.entity.event.BaseJsEvent;

/**
 * The page asks to like (ping) the thread; the result goes back to the named JS function.
 */
public class PingThreadEvent extends BaseJsEvent {

    private String callbackName;

    public PingThreadEvent(String callbackName) {
        this.callbackName = callbackName;
    }
}
