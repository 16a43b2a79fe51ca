package com.pelmevex.app247567.activity.infoflowmodule.delegateadapter;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSONObject;
import com.qianfan.module_delegate_adapter.BaseQfDelegateAdapter;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;

import java.util.Iterator;
import java.util.List;

/**
 * A list of moments: each feed row is the base's module row (a tap opens the moment's link); likes,
 * replies and deletions are applied to the row whose "id" is the moment's.
 */
public class PaiDelegateAdapter extends BaseQfDelegateAdapter {

    public final FragmentManager fragmentManager;

    public PaiDelegateAdapter(Context context, RecyclerView.RecycledViewPool pool, VirtualLayoutManager layoutManager,
                              FragmentManager fragmentManager) {
        super(context, pool, layoutManager);
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void addExtraSingleData(List<QfModuleAdapter> moduleAdapters, ModuleItemEntity moduleItemEntity) {
    }

    private JSONObject rowOf(QfModuleAdapter adapter, int sideId) {
        Object info = adapter.getInfo();
        return info instanceof JSONObject && ((JSONObject) info).getIntValue("id") == sideId ? (JSONObject) info : null;
    }

    /** Sets the moment's is_liked and like_num. */
    public void updateLikeState(int sideId, boolean like) {
        for (QfModuleAdapter adapter : getAdapters()) {
            JSONObject row = rowOf(adapter, sideId);
            if (row != null) {
                row.put("is_liked", like ? 1 : 0);
                row.put("like_num", Math.max(0, row.getIntValue("like_num") + (like ? 1 : -1)));
            }
        }
        notifyDataSetChanged();
    }

    /** Counts one more reply on the moment. */
    public void addReply(int sideId, Object reply) {
        for (QfModuleAdapter adapter : getAdapters()) {
            JSONObject row = rowOf(adapter, sideId);
            if (row != null) {
                row.put("reply_num", row.getIntValue("reply_num") + 1);
            }
        }
        notifyDataSetChanged();
    }

    /** Takes the moment's row out of the list. */
    public void deletePai(int id) {
        Iterator<QfModuleAdapter> iterator = getAdapters().iterator();
        while (iterator.hasNext()) {
            if (rowOf(iterator.next(), id) != null) {
                iterator.remove();
            }
        }
        update();
    }
}
