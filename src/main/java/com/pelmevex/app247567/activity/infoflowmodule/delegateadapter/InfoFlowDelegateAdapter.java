package com.pelmevex.app247567.activity.infoflowmodule.delegateadapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.qianfan.module_delegate_adapter.BaseQfDelegateAdapter;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;

import java.util.List;

/**
 * A plain info-flow list: every row is the base's own module row (a tap opens its link).
 */
public class InfoFlowDelegateAdapter extends BaseQfDelegateAdapter {

    public InfoFlowDelegateAdapter(Context context, RecyclerView.RecycledViewPool pool, VirtualLayoutManager layoutManager) {
        super(context, pool, layoutManager);
    }

    @Override
    public void addExtraSingleData(List<QfModuleAdapter> moduleAdapters, ModuleItemEntity moduleItemEntity) {
    }

    /** Whether the footer says more pages can be loaded. */
    public boolean canLoadMore() {
        return getFooterState() == FOOTER_MORE;
    }

    /** Shows only data's rows. */
    public void setData(ModuleDataEntity.DataEntity data) {
        cleanData();
        addData(data);
        notifyDataSetChanged();
    }

    /** Appends a page's top, head and feed rows. */
    public void addData(ModuleDataEntity.DataEntity data) {
        if (data != null) {
            addData(data.getTop());
            addData(data.getHead());
            addData(data.getFeed());
        }
    }
}
