package reply;

import com.qianfanyun.base.entity.event.BaseJsEvent;

/**
 * A page asks for the reply box; the reply goes to requestUrl and the result to jsCallbackName.
 */
public class ReplyPostEvent extends BaseJsEvent {

    private String additionalParams;

    private String requestUrl;

    private String jsCallbackName;

    private String replyId;

    public String getAdditionalParams() {
        return additionalParams;
    }

    public String getRequestUrl() {
        return requestUrl;
    }

    public String getJsCallbackName() {
        return jsCallbackName;
    }

    public String getReplyId() {
        return replyId;
    }
}
