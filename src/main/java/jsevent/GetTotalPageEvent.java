package jsevent;

import com.qianfanyun.base.entity.event.BaseJsEvent;

/**
 * The page reports how many pages of replies it has and the number of likes.
 */
public class GetTotalPageEvent extends BaseJsEvent {

    private int totalPage;
    private int pingNum;

    public GetTotalPageEvent(int totalPage, int pingNum) {
        this.totalPage = totalPage;
        this.pingNum = pingNum;
    }
}
