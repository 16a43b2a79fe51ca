package com.qianfanyun.base.entity.event.my;

/**
 * Posted on the bus when a payment has finished: resultCode 9000 is success, others a failure or
 * cancel; orderId is the paid order, tag tells which page asked for the payment.
 */
public class PayResultEvent {

    private int resultCode;
    private int orderId;
    private String tag;

    public PayResultEvent() {
    }

    public PayResultEvent(int resultCode, int orderId) {
        this.resultCode = resultCode;
        this.orderId = orderId;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /** The web page's JS function that gets the result, and the result's text (an error). */
    private String functionName;
    private String resultText;

    public String getFunctionName() {
        return functionName;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }

    public String getResultText() {
        return resultText;
    }

    public void setResultText(String resultText) {
        this.resultText = resultText;
    }
}
