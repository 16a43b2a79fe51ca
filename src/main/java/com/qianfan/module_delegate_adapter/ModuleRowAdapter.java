/*
 * Shows one module as a single text row. At bind time it reads the JSON object given at
 * construction for the first non-empty of four text keys, and for a "direct" link that, when
 * present, makes the row open it through LinkRouter. Each instance adds exactly one item, laid out
 * on its own by a SingleLayoutHelper.
 */
package com.qianfan.module_delegate_adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app247567.util.LinkRouter;
import com.qianfanyun.base.module.base.QfModuleAdapter;

/**
 * The base's own row for a module type no subclass handles: its title (or name, text, desc); a
 * tap opens its link ("direct") through the router.
 */
public class ModuleRowAdapter extends QfModuleAdapter<JSONObject, RecyclerView.ViewHolder> {

    private final Context context;
    private final JSONObject data;

    public ModuleRowAdapter(Context context, JSONObject data) {
        this.context = context;
        this.data = data;
    }

    /** The row of data (a JSONObject or an entity); null when it is not an object. */
    public static ModuleRowAdapter of(Context context, Object data) {
        // Non-JSONObject data is converted with JSON.toJSON; null, or a value that converts to
        // something other than an object (a string or an array), gives null.
        Object json = data instanceof JSONObject ? data : (data == null ? null : JSON.toJSON(data));
        return json instanceof JSONObject ? new ModuleRowAdapter(context, (JSONObject) json) : null;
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
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // One view type for every row of this class, kept apart from the footer's 1100.
        return 1300;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView tv = new TextView(context);
        // 12 dp in pixels: at density 2.0 this is 24 px on each side.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(tv) {
        };
    }

    @Override
    public void onBindData(RecyclerView.ViewHolder holder, int position, int offsetTotal) {
        String text = "";
        // Keys are tried in this order: with title empty and name "A", the row shows "A"; when
        // none is set, it shows an empty string.
        for (String key : new String[]{"title", "name", "text", "desc"}) {
            if (data.getString(key) != null && !data.getString(key).isEmpty()) {
                text = data.getString(key);
                break;
            }
        }
        ((TextView) holder.itemView).setText(text);
        final String direct = data.getString("direct");
        // A null listener when there is no link, so a recycled view does not keep the previous
        // row's tap target.
        holder.itemView.setOnClickListener(direct == null || direct.isEmpty() ? null
                : v -> LinkRouter.openUrl(context, direct, false));
    }
}
