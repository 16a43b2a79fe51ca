package com.pelmevex.app247567.activity.infoflowmodule.delegateadapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.qianfan.module_delegate_adapter.BaseQfDelegateAdapter;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;

import java.util.List;

/**
 * The top part of a forum board page (its pinned modules), made through the base library's
 * TopDelegateRegistry: a module that names a thread or has a title is shown as a row of that
 * text (a thread row opens the thread); any other gets the base's own module row.
 */
public class ForumPlateTopDelegateAdapter extends BaseQfDelegateAdapter {

    public ForumPlateTopDelegateAdapter(Context context, RecyclerView.RecycledViewPool pool,
                                        VirtualLayoutManager layoutManager) {
        super(context, pool, layoutManager);
    }

    @Override
    public void addExtraSingleData(List<QfModuleAdapter> moduleAdapters, ModuleItemEntity moduleItemEntity) {
        com.alibaba.fastjson.JSONObject data = ForumPlateHeadDelegateAdapter.toJson(moduleItemEntity.getData());
        if (data == null || ForumPlateHeadDelegateAdapter.textOf(data).isEmpty()) {
            return;
        }
        moduleAdapters.add(new ForumPlateHeadDelegateAdapter.RowAdapter(mContext, data).withLine(moduleItemEntity.getLine()));
    }
}
