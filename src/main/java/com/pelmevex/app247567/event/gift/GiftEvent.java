package com.pelmevex.app247567.event.gift;

import com.qianfanyun.base.entity.event.gift.GiftResultEvent;
import com.qianfanyun.base.entity.gift.GiftSourceEntity;

/**
 * Posted by GiftDialog when it closes: type 1 a gift was sent, 0 none. Being a GiftResultEvent, it
 * reaches the pages that wait for that too.
 */
public class GiftEvent extends GiftResultEvent {

    private String id;
    private GiftSourceEntity sourceEntity;

    public void setType(int type) {
        setIsSuccess(type);
    }

    /**
     * The order of the sent gift.
     */
    public void setId(int orderId) {
        setOrderId(orderId);
    }

    /**
     * The id the opener gave the dialog.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setSourceEntity(GiftSourceEntity sourceEntity) {
        this.sourceEntity = sourceEntity;
    }
}
