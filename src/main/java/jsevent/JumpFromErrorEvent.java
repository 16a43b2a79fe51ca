package jsevent;

import com.qianfanyun.base.entity.event.BaseJsEvent;

/**
 * The page's error view asks the app to go on natively; type says where to.
 */
public class JumpFromErrorEvent extends BaseJsEvent {

    private int type;

    public JumpFromErrorEvent(int type) {
        this.type = type;
    }
}
