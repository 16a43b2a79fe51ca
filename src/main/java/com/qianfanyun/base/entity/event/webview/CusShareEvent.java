package com.qianfanyun.base.entity.event.webview;

import com.qianfanyun.base.entity.CusShareEntity;
import com.qianfanyun.base.entity.event.BaseJsEvent;

/**
 * Custom share entries that a page sets for its share menu.
 */
public class CusShareEvent extends BaseJsEvent {

    private java.util.List<CusShareEntity> list;

    public java.util.List<CusShareEntity> getList() {
        return list;
    }

    public void setList(java.util.List<CusShareEntity> list) {
        this.list = list;
    }
}
