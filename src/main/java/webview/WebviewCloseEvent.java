package webview;

import com.qianfanyun.base.entity.event.BaseJsEvent;

/**
 * The page of tag asks to close; type 1 opens the main screen first.
 */
public class WebviewCloseEvent extends BaseJsEvent {

    private int type;

    public int getType() {
        return type;
    }
}
