/*
 * Builds a channel page's module list on top of a shared delegate adapter, adding handlers for two
 * extra module types. It also acts as the callback handed to those module adapters.
 * addExtraSingleData turns a module entry into a module adapter and appends it to the list.
 * deletePai and deleteUserWithId remove entries from that list and refresh the display.
 */
package com.pelmevex.app247567.fragment.adapter.column;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.qianfan.module.adapter.a_121.InfoFlowPaiAdapter;
import com.qianfan.module.adapter.a_131.InfoFlowSearchAdapter;
import com.qianfan.module_delegate_adapter.BaseQfDelegateAdapter;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowPaiEntity;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowSearchEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;

import delegate.DelegateAdapterCallback;

import java.util.List;

public class ChannelChildDelegateAdapter extends BaseQfDelegateAdapter implements DelegateAdapterCallback {

    /**
     * Passed to each post-module adapter; it stays null when the three-argument constructor is
     * used.
     */
    public FragmentManager fragmentManager;

    public ChannelChildDelegateAdapter(Context context, RecyclerView.RecycledViewPool pool, VirtualLayoutManager virtualLayoutManager) {
        super(context, pool, virtualLayoutManager);
    }

    public ChannelChildDelegateAdapter(Context context, RecyclerView.RecycledViewPool pool, VirtualLayoutManager virtualLayoutManager, FragmentManager fragmentManager) {
        super(context, pool, virtualLayoutManager);
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void addExtraSingleData(List<QfModuleAdapter> adapters, ModuleItemEntity moduleItemEntity) {
        // Only types 121 and 131 are handled here; any other type adds nothing in this method.
        switch (moduleItemEntity.getType()) {
            case 121:
                // Raw module data is converted to the typed entity, and a null result skips the
                // module.
                InfoFlowPaiEntity infoFlowPaiEntity = (InfoFlowPaiEntity) BaseQfDelegateAdapter.getInfoFlowEntity(moduleItemEntity.getData(), InfoFlowPaiEntity.class);
                if (null != infoFlowPaiEntity) {
                    // The new adapter receives this object as its DelegateAdapterCallback, and
                    // withLine applies the module's line setting.
                    adapters.add(new InfoFlowPaiAdapter(getContext(), infoFlowPaiEntity, fragmentManager,this).withLine(moduleItemEntity.getLine()));
                }
                break;
            case 131:
                InfoFlowSearchEntity infoFlowSearchEntity = (InfoFlowSearchEntity) BaseQfDelegateAdapter.getInfoFlowEntity(moduleItemEntity.getData(),
                        InfoFlowSearchEntity.class);
                if (null != infoFlowSearchEntity) {
                    adapters.add(new InfoFlowSearchAdapter(this.mContext, infoFlowSearchEntity).withLine(moduleItemEntity.getLine()));
                }
                break;
        }
    }

    @Override
    public void deletePai(int position) {
        InfoFlowPaiAdapter adapter = findPaiAdapterBySideId(this, position);
        // The adapter found for the position is removed, and the list is set again through
        // setQfAdapters before the redraw.
        getAdapters().remove(adapter);
        setQfAdapters(getAdapters());
        notifyDataSetChanged();
    }

    @Override
    public void deleteUserWithId(int id) {
        // Removes the adapters tied to the user id, then update() refreshes the view.
        deleteWithUserId(getAdapters(), id);
        update();
    }

    @Override
    public void delegateNotifyDataSetChanged() {
        notifyDataSetChanged();
    }
}
