/*
 * Builds a dating home page as a chain of module adapters from a DataEntity. bindData clears the
 * existing adapters, remembers the ext item, parses the first top item into topHeaderEntity and
 * hands every top item to addSingleData. It then appends a synthetic type 0 item and installs the
 * collected adapters. addExtraSingleData turns a type 154 item into a header adapter and the type
 * 0 item into an info adapter. Both share headerEntity and extItem, so the info adapter only sees
 * a header parsed before it.
 */
package com.pelmevex.app247567.activity.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app247567.entity.home.DataEntity;
import com.pelmevex.app247567.entity.home.DatingHomeHeaderEntity;
import com.pelmevex.app247567.entity.home.ExtItemEntity;
import com.qianfan.module_delegate_adapter.BaseQfDelegateAdapter;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;

import java.util.List;

public class DatingHomeAdapter extends BaseQfDelegateAdapter {
    public DatingHomeHeaderEntity headerEntity;
    public DatingHomeHeaderEntity topHeaderEntity;
    public ExtItemEntity extItem;

    public DatingHomeAdapter(Context context, RecyclerView.RecycledViewPool pool, VirtualLayoutManager layoutManager) {
        super(context, pool, layoutManager);
    }

    @Override
    public void addExtraSingleData(List<QfModuleAdapter> moduleAdapters, ModuleItemEntity moduleItemEntity) {
        // Any other type falls to default and adds nothing here.
        switch (moduleItemEntity.getType()) {
            case 0:
                // type 0 is the ext info item added in bindData
                if (extItem != null) {
                    // The info adapter gets the header parsed from an earlier type 154 item, or
                    // null if none came first.
                    moduleAdapters.add(new DatingHomeInfoAdapter(mContext, extItem, headerEntity, getRecycledViewPool()));
                }
                break;
            case 154:
                // Each type 154 item overwrites headerEntity, so with several items the last one
                // wins. When parsing yields null, no header adapter is added.
                headerEntity = (DatingHomeHeaderEntity) BaseQfDelegateAdapter.getInfoFlowEntity(moduleItemEntity.getData(), DatingHomeHeaderEntity.class);
                if (headerEntity != null) {
                    // Raises the recycled pool's cap for view type 1048 to 10 held views before
                    // the header adapter is added.
                    getRecycledViewPool().setMaxRecycledViews(1048, 10);
                    moduleAdapters.add(new DatingHomeHeaderAdapter(mContext, headerEntity, extItem, getRecycledViewPool()));
                }
                break;
            default:
                break;
        }
    }


    public void bindData(DataEntity entity) {
        // Clearing first makes bindData replace the modules rather than append to them, so calling
        // it again for a refresh does not duplicate them.
        getAdapters().clear();
        // extItem is set before the top items are handled, so a header adapter built from them
        // already receives it.
        this.extItem = entity.getExt();
        List<ModuleItemEntity> top = entity.getTop();
        if (top != null && !top.isEmpty()) {
            // Only the first top item feeds topHeaderEntity. An empty top list is skipped.
            ModuleItemEntity moduleItemEntity = top.get(0);
            topHeaderEntity = (DatingHomeHeaderEntity) BaseQfDelegateAdapter.getInfoFlowEntity(moduleItemEntity.getData(), DatingHomeHeaderEntity.class);
            for (int i = 0; i < top.size(); i++) {
                ModuleItemEntity topItemEntity = top.get(i);
                addSingleData(topItemEntity);
            }
        }
        entity.getHead();
        ModuleItemEntity itemEntity = new ModuleItemEntity();
        itemEntity.setData(extItem);
        // Type 0 marks this synthetic item, which addExtraSingleData turns into the info adapter
        // when extItem is not null. It is added last, after the top items.
        itemEntity.setType(0);
        addSingleData(itemEntity);
        // The collected adapters are installed and the whole list is redrawn.
        setQfAdapters(getAdapters());
        notifyDataSetChanged();
    }

    public DatingHomeHeaderEntity getTopHeaderEntity() {
        return topHeaderEntity;
    }
}
