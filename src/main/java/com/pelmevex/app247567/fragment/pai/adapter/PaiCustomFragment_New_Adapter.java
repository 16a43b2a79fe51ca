/*
 * Fetches the rows of side/custom once, when the adapter is built, and shows each row's title in a
 * padded TextView. The response's feed items are turned into fastjson objects and kept in rows; a
 * tap reads the row's "direct" value and hands it to LinkRouter. Failed or other-ret responses
 * leave the list empty, with no retry.
 */
package com.pelmevex.app247567.fragment.pai.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app247567.util.LinkRouter;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;

import java.util.ArrayList;
import java.util.List;

import callback.ApiCallback;
import network.ApiClient;
import retrofit2.Call;
import retrofit2.http.GET;

/**
 * The custom moments tab: loads its rows (side/custom) when made and shows each row's title; a tap
 * opens the row's link ("direct").
 */
public class PaiCustomFragment_New_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface Api {
        @GET("side/custom")
        Call<BaseEntity<ModuleDataEntity.DataEntity>> getCustom();
    }

    public final Context context;
    public final List<com.alibaba.fastjson.JSONObject> rows = new ArrayList<>();

    /**
     * The request starts inside the constructor, so the context must be ready when the adapter is
     * built, and rows fill in only when the response arrives.
     */
    public PaiCustomFragment_New_Adapter(Context context) {
        this.context = context;
        ApiClient.getInstance().create(Api.class).getCustom().enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onAfter() {
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable throwable, int ret) {
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> entity, int ret) {
            }

            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> entity) {
                // Without data or feed nothing is added and no redraw happens.
                if (entity.getData() != null && entity.getData().getFeed() != null) {
                    for (ModuleItemEntity item : entity.getData().getFeed()) {
                        // toJSON turns the item's data into a fastjson tree; only objects are
                        // kept, so arrays, plain values or null data are skipped.
                        Object json = com.alibaba.fastjson.JSON.toJSON(item.getData());
                        if (json instanceof com.alibaba.fastjson.JSONObject) {
                            rows.add((com.alibaba.fastjson.JSONObject) json);
                        }
                    }
                    // One full redraw after all items are added, not one per row.
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView textView = new TextView(context);
        // 12 dp turned into pixels with the screen density: at density 2.0 this is 24 px on each
        // side.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        return new RecyclerView.ViewHolder(textView) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final com.alibaba.fastjson.JSONObject row = rows.get(position);
        ((TextView) holder.itemView).setText(row.getString("title"));
        // The click listener is set on every bind because the holder is reused for other rows; row
        // is the one bound now.
        holder.itemView.setOnClickListener(v -> {
            // "direct" is read at tap time; a row without it does nothing when tapped.
            if (row.getString("direct") != null) {
                LinkRouter.openUrl(context, row.getString("direct"), false);
            }
        });
    }
}
