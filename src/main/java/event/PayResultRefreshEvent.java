package event;

/**
 * Posted on the bus when balances may have changed after a payment, so wallet screens reload.
 */
public class PayResultRefreshEvent {
}
