package com.qianfanyun.base.entity.wallet;

import java.io.Serializable;

/**
 * An order the server made for a payment (recharge, gold purchase), to pay in PayActivity.
 */
public class PayOrderEntity implements Serializable {

    private int order_id;

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }
}
