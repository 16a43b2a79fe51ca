package jsevent;

import com.qianfanyun.base.entity.event.BaseJsEvent;

/**
 * The page asks to follow or unfollow the thread's author. followStatus is the current state as
 * the page sees it (1 = followed); the result goes back to the named JS function.
 */
public class FollowUserEvent extends BaseJsEvent {

    private int followStatus;
    private String callbackName;

    public FollowUserEvent(int followStatus, String callbackName) {
        this.followStatus = followStatus;
        this.callbackName = callbackName;
    }

    public int getFollowStatus() {
        return followStatus;
    }

    public String getCallbackName() {
        return callbackName;
    }
}
