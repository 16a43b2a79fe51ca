package com.qianfanyun.base;

import android.view.View;

import com.qianfanyun.qfui.recycleview.adapter.BaseViewHolder;

/**
 * The holder of one row of a BaseQuickAdapter list (its views by id).
 */
public class BaseView extends BaseViewHolder {

    public BaseView(View itemView) {
        super(itemView);
    }
}
