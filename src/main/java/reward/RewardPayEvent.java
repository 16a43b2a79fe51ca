/*
 * Bundles the outcome of a reward payment as a page event: status, pay type, amount, order id, the
 * reward itself, an error text and a callback name. The class assigns none of its fields itself
 * and offers only getters.
 */
package reward;

import com.qianfanyun.base.entity.event.BaseJsEvent;

/**
 * Result of a reward payment started from a page (sourceType 1 = post).
 */
public class RewardPayEvent extends BaseJsEvent {

    private int sourceType;

    private int status;

    private int payType;

    /**
     * Stays null unless the event is filled from outside, so callers should check it before
     * calling getContent.
     */
    private Reward reward;

    private float gold;

    private int orderId;

    private String name;

    private String error;

    private String callbackName;

    public int getSourceType() {
        return sourceType;
    }

    public int getStatus() {
        return status;
    }

    public int getPayType() {
        return payType;
    }

    public Reward getReward() {
        return reward;
    }

    public float getGold() {
        return gold;
    }

    public int getOrderId() {
        return orderId;
    }

    public String getName() {
        return name;
    }

    public String getError() {
        return error;
    }

    public String getCallbackName() {
        return callbackName;
    }

    /**
     * The reward that was paid.
     */
    public static class Reward {
        private String content;

        public String getContent() {
            return content;
        }
    }
}
