package readstatus;

import com.qianfanyun.base.entity.event.BaseJsEvent;

/**
 * Read-status event of a post page (changeReadStatus): whether "only the author", "order by
 * support" and "replies only" are enabled, as the page reports them.
 */
public class PermissionUtil extends BaseJsEvent {

    private int seeMaster;
    private int supportOrder;
    private int replyOrder;

    public int getSeeMaster() {
        return seeMaster;
    }

    public void setSeeMaster(int seeMaster) {
        this.seeMaster = seeMaster;
    }

    public int getSupportOrder() {
        return supportOrder;
    }

    public void setSupportOrder(int supportOrder) {
        this.supportOrder = supportOrder;
    }

    public int getReplyOrder() {
        return replyOrder;
    }

    public void setReplyOrder(int replyOrder) {
        this.replyOrder = replyOrder;
    }
}
