package com.qianfanyun.base.util;

/**
 * The base library's event bus, handed on to the bus the application sets (setAdapter) at start.
 * Before that, posts go nowhere.
 */
public class EventBusHelper {

    public static final EventBusHelper INSTANCE = new EventBusHelper();

    public interface Adapter {
        void register(Object any);

        void postSticky(Object event);

        void post(Object event);

        void unregister(Object any);
    }

    private Adapter adapter;

    public static EventBusHelper getInstance() {
        return INSTANCE;
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
    }

    public void register(Object any) {
        if (adapter != null) {
            adapter.register(any);
        }
    }

    public void unregister(Object any) {
        if (adapter != null) {
            adapter.unregister(any);
        }
    }

    public void post(Object event) {
        if (adapter != null) {
            adapter.post(event);
        }
    }

    public void postSticky(Object event) {
        if (adapter != null) {
            adapter.postSticky(event);
        }
    }
}
