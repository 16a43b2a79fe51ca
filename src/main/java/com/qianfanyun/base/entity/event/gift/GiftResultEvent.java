package com.qianfanyun.base.entity.event.gift;

import com.pelmevex.app247567.entity.gift.GiftDisplayEntity;

/**
 * Posted after a gift was given (as GiftEvent by GiftDialog): isSuccess 1 when it was sent, with
 * the order, what the toast showed and the tag of the page that opened the dialog.
 */
public class GiftResultEvent  {

    public int isSuccess;
    public String tag;
    public int orderId;
    public GiftDisplayEntity displayEntity;

    public int getIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(int isSuccess) {
        this.isSuccess = isSuccess;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public GiftDisplayEntity getDisplayEntity() {
        return displayEntity;
    }

    public void setDisplayEntity(GiftDisplayEntity displayEntity) {
        this.displayEntity = displayEntity;
    }

    /** The web page's JS function that gets the result of the gift. */
    public String jsCallbackName;

    public String getJsCallbackName() {
        return jsCallbackName;
    }

    public void setJsCallbackName(String jsCallbackName) {
        this.jsCallbackName = jsCallbackName;
    }
}
