package com.pelmevex.app247567.event;

import com.pelmevex.app247567.MyApplication;
import com.qianfanyun.base.entity.event.pai.PaiDeleteEvent;

/**
 * What is done to a moment that the other moment screens must follow.
 */
public class PaiActions {

    /** The moment id was deleted: the lists drop it. */
    public static void notifyDeleted(int id) {
        MyApplication.getBus().post(new PaiDeleteEvent(id));
    }
}
