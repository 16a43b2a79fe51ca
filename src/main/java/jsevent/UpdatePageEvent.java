package jsevent;

import com.qianfanyun.base.entity.event.BaseJsEvent;

/**
 * The page reports the page number of replies it now shows.
 */
public class UpdatePageEvent extends BaseJsEvent {

    private int page;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
