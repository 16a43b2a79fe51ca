package com.qianfan.module.adapter.a_131;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.qianfan.module_delegate_adapter.ModuleRowAdapter;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowSearchEntity;

/**
 * The search bar row (type 131): its hint; a tap opens the search page's link.
 */
public class InfoFlowSearchAdapter extends ModuleRowAdapter {

    public InfoFlowSearchAdapter(Context context, InfoFlowSearchEntity entity) {
        super(context, (JSONObject) JSON.toJSON(entity));
    }
}
