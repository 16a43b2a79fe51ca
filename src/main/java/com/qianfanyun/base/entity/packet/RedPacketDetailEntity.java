package com.qianfanyun.base.entity.packet;

/**
 * The server's redpacket/detail answer: one red packet (its sender, money, counts and state, as a
 * row of the red packet list has them), its wishes (msg) and who received it (receive: the total
 * received and one row per receiver).
 */
public class RedPacketDetailEntity extends RedPacketShareEntity.ListBean {

    private String msg;
    private RedPacketShareEntity.DataBean receive;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public RedPacketShareEntity.DataBean getReceive() {
        return receive;
    }

    public void setReceive(RedPacketShareEntity.DataBean receive) {
        this.receive = receive;
    }
}
