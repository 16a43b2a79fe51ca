/*
 * addExtraSingleData turns each module item into one RowAdapter. toJson converts the item's data
 * to a fastjson JSONObject, and an item whose data can't be converted adds no row. textOf picks
 * the text to show, and RowAdapter's onBindData shows it and, when a tid is present, opens
 * SystemPostActivity with it. toJson and textOf are static so ForumPlateTopDelegateAdapter can
 * reuse them.
 */
package com.pelmevex.app247567.activity.infoflowmodule.delegateadapter;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app247567.activity.Forum.SystemPostActivity;
import com.qianfan.module_delegate_adapter.BaseQfDelegateAdapter;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;

import java.util.List;

/**
 * The head of a forum board (and the thread rows of its tabs): every module row is shown as one
 * line of its title (or name, text, desc); a row that names a thread (tid) opens it.
 */
public class ForumPlateHeadDelegateAdapter extends BaseQfDelegateAdapter {

    public ForumPlateHeadDelegateAdapter(Context context, RecyclerView.RecycledViewPool pool, VirtualLayoutManager layoutManager) {
        super(context, pool, layoutManager);
    }

    /** Replaces nothing: appends the rows (callers clean first). */
    public void setData(List<ModuleItemEntity> items) {
        addData(items);
    }

    @Override
    public void addExtraSingleData(List<QfModuleAdapter> moduleAdapters, ModuleItemEntity moduleItemEntity) {
        JSONObject data = toJson(moduleItemEntity.getData());
        if (data == null) {
            return;
        }
        moduleAdapters.add(new RowAdapter(mContext, data).withLine(moduleItemEntity.getLine()));
    }

    /**
     * Returns the object as it is when it is already a JSONObject. Otherwise JSON.toJSON converts
     * it, and a result that is not an object, or a throw, gives null; a bean with a title field
     * becomes an object with that key, while a List becomes a JSONArray and gives null.
     */
    static JSONObject toJson(Object data) {
        if (data == null) {
            return null;
        }
        if (data instanceof JSONObject) {
            return (JSONObject) data;
        }
        try {
            Object parsed = JSON.toJSON(data);
            return parsed instanceof JSONObject ? (JSONObject) parsed : null;
        } catch (Exception e) {
            return null;
        }
    }

    /** The text a row shows. */
    public static String textOf(JSONObject data) {
        // The order sets priority: a row with both title and name shows the title, and title ""
        // with name "Rules" shows "Rules".
        for (String key : new String[]{"title", "name", "text", "desc"}) {
            String v = data.getString(key);
            if (v != null && !v.isEmpty()) {
                return v;
            }
        }
        // Here a row with none of the four keys is still added and shows empty text; the top
        // adapter checks for this and skips such rows.
        return "";
    }

    /** One module row: its text; a click on a thread row opens the thread. */
    public static class RowAdapter extends QfModuleAdapter<JSONObject, RecyclerView.ViewHolder> {

        private final Context context;
        private final JSONObject data;

        public RowAdapter(Context context, JSONObject data) {
            this.context = context;
            this.data = data;
        }

        @Override
        public JSONObject getInfo() {
            return data;
        }

        @Override
        public LayoutHelper onCreateLayoutHelper() {
            return new SingleLayoutHelper();
        }

        @Override
        public int getItemCount() {
            // Each RowAdapter holds exactly one row.
            return 1;
        }

        @Override
        public int getItemViewType(int position) {
            // Every row uses the same fixed view type, so the shared RecycledViewPool can reuse
            // their holders across RowAdapters.
            return 1301;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView tv = new TextView(context);
            // 12dp in pixels by screen density; at density 3.0 that is 36px.
            int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
            tv.setPadding(pad, pad, pad, pad);
            tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(tv) {
            };
        }

        @Override
        public void onBindData(RecyclerView.ViewHolder holder, int position, int offsetTotal) {
            ((TextView) holder.itemView).setText(textOf(data));
            final String tid = data.getString("tid");
            if (tid != null && !tid.isEmpty()) {
                holder.itemView.setOnClickListener(v -> {
                    Intent intent = new Intent(context, SystemPostActivity.class);
                    intent.putExtra("tid", tid);
                    context.startActivity(intent);
                });
            } else {
                // Cleared on rows without a tid because the holder may come back from a thread row
                // and would otherwise keep that row's listener.
                holder.itemView.setOnClickListener(null);
            }
        }
    }
}
