package com.qianfanyun.base.entity.event.pai;

/**
 * A moment (id) was deleted.
 */
public class PaiDeleteEvent {
    public int id;

    public PaiDeleteEvent(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
