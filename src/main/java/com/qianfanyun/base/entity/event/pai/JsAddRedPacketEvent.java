/*
 * Carries a red packet added from a page as three plain values, each written and read only through
 * its own setter and getter, with nothing checked or derived.
 */
package com.qianfanyun.base.entity.event.pai;


/**
 * A red packet added from a page.
 */
public class JsAddRedPacketEvent {

    /**
     * Reads 0 until setOrder_id is called, as package_id does until setPackage_id.
     */
    private int order_id;

    private int package_id;

    private String funcationName;

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public int getPackage_id() {
        return package_id;
    }

    public void setPackage_id(int package_id) {
        this.package_id = package_id;
    }

    public String getFuncationName() {
        return funcationName;
    }

    public void setFuncationName(String funcationName) {
        this.funcationName = funcationName;
    }
}
