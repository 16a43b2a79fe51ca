package com.qianfanyun.base.entity.packet;

import java.io.Serializable;

/**
 * The server's answer to a sent red packet (redpacket/send): the order to pay for it.
 */
public class RedPacketOrderEntity implements Serializable {

    private int order_id;

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }
}
