package com.qianfanyun.base.entity;

import java.util.List;

/**
 * One page of the user's coupons (coupon/list): the state filters to choose from (order) and the
 * coupons (list).
 */
public class CouponEntity {

    private List<OrderEntity> order;
    private List<CouponItem> list;

    public List<OrderEntity> getOrder() {
        return order;
    }

    public void setOrder(List<OrderEntity> order) {
        this.order = order;
    }

    public List<CouponItem> getList() {
        return list;
    }

    public void setList(List<CouponItem> list) {
        this.list = list;
    }

    /**
     * A state filter: its name and the state it asks for (sent back as status).
     */
    public static class OrderEntity {
        private String name;
        private Integer type;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Integer getType() {
            return type;
        }

        public void setType(Integer type) {
            this.type = type;
        }
    }

    /**
     * A coupon of the user: its id (user_coupon_id), value, name and validity.
     */
    public static class CouponItem {
        private int user_coupon_id;
        private String cash;
        private String name;
        private String expire_text;

        public int getUser_coupon_id() {
            return user_coupon_id;
        }

        public void setUser_coupon_id(int user_coupon_id) {
            this.user_coupon_id = user_coupon_id;
        }

        public String getCash() {
            return cash;
        }

        public void setCash(String cash) {
            this.cash = cash;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getExpire_text() {
            return expire_text;
        }

        public void setExpire_text(String expire_text) {
            this.expire_text = expire_text;
        }
    }
}
