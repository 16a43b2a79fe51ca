/*
 * Row for one moment entity. The base row adapter receives the entity converted to a fastjson
 * JSONObject, so it supplies the tap link. This class keeps the typed entity for the row's text
 * and for the list's lookups by moment id or user id.
 */
package com.qianfan.module.adapter.a_121;

import android.content.Context;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.qianfan.module_delegate_adapter.ModuleRowAdapter;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowPaiEntity;

import delegate.DelegateAdapterCallback;

/**
 * A moment row (type 121): "author: text"; a tap opens the moment's link. The list holding it
 * (callback) removes it when the moment is deleted.
 */
public class InfoFlowPaiAdapter extends ModuleRowAdapter {

    /**
     * Kept typed so that BaseQfDelegateAdapter can match this row by moment id or by user id.
     */
    public InfoFlowPaiEntity entity;
    public FragmentManager fragmentManager;
    public DelegateAdapterCallback callback;

    public InfoFlowPaiAdapter(Context context, InfoFlowPaiEntity entity, FragmentManager fragmentManager, DelegateAdapterCallback callback) {
        super(context, (JSONObject) JSON.toJSON(entity));
        this.entity = entity;
        this.fragmentManager = fragmentManager;
        this.callback = callback;
    }

    @Override
    public void onBindData(RecyclerView.ViewHolder holder, int position, int offsetTotal) {
        // The base binding runs first and sets the tap link; the text set after it replaces the
        // base's title text.
        super.onBindData(holder, position, offsetTotal);
        ((TextView) holder.itemView).setText(entity.getUser_name() + ": " + entity.getContent());
    }
}
