package com.qianfanyun.base.util;

/**
 * Registers subscribers with the app's event bus (through EventBusHelper).
 */
public class EventBusUtils {

    public static void register(Object subscriber) {
        EventBusHelper.INSTANCE.register(subscriber);
    }

    public static void unregister(Object subscriber) {
        EventBusHelper.INSTANCE.unregister(subscriber);
    }

    public static void post(Object event) {
        EventBusHelper.INSTANCE.post(event);
    }
}
