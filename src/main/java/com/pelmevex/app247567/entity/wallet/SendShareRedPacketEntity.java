package com.pelmevex.app247567.entity.wallet;

import com.qianfanyun.base.entity.pai.newpai.PaiNewDetailEntity;

import java.io.Serializable;

/**
 * The answer to ordering a share red packet: the order to pay and the packet it puts on the post.
 */
public class SendShareRedPacketEntity implements Serializable {
    public DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity implements Serializable {
        public int order_id;
        public PaiNewDetailEntity.RedPackage pkg;

        public int getOrder_id() {
            return order_id;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }

        public PaiNewDetailEntity.RedPackage getPkg() {
            return pkg;
        }

        public void setPkg(PaiNewDetailEntity.RedPackage pkg) {
            this.pkg = pkg;
        }
    }
}
