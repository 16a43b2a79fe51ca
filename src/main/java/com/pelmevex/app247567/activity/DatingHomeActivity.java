/*
 * Shows one user's dating home page. onCreateContent reads the user_id extra and builds a
 * RecyclerView in code, with a vlayout VirtualLayoutManager and a DatingHomeAdapter that shares
 * the list's view pool. onInitData asks meet/dating-home for that user through the Retrofit Api
 * interface and hands the returned data to the adapter's bindData. Failures, non-success results
 * and missing data only show a toast and leave the list empty.
 */
package com.pelmevex.app247567.activity;

import android.os.Bundle;

import com.qianfanyun.base.base.BaseActivity;

/**
 * A user's dating home page. Extra: "user_id", the user (a string).
 */
public class DatingHomeActivity extends BaseActivity {
    /**
     * Read from the intent, so it is null when the extra is absent. That value is passed to the
     * query as is.
     */
    public String user_id;

    /** The page's rows (meet/dating-home): the user's header and info (DatingHomeAdapter). */
    public com.pelmevex.app247567.activity.adapter.DatingHomeAdapter adapter;

    public interface Api {
        /**
         * GET meet/dating-home with user_id as a query parameter. The response body is a
         * BaseEntity whose data is a DataEntity.
         */
        @retrofit2.http.GET("meet/dating-home")
        retrofit2.Call<com.qianfanyun.base.entity.BaseEntity<com.pelmevex.app247567.entity.home.DataEntity>> datingHome(
                @retrofit2.http.Query("user_id") String userId);
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        user_id = getIntent().getStringExtra("user_id");
        setTitle("交友主页");
        androidx.recyclerview.widget.RecyclerView list = new androidx.recyclerview.widget.RecyclerView(this);
        com.alibaba.android.vlayout.VirtualLayoutManager layoutManager = new com.alibaba.android.vlayout.VirtualLayoutManager(this);
        list.setLayoutManager(layoutManager);
        // The adapter takes this list's recycled view pool and the same layout manager, so it can
        // only be built after both exist.
        adapter = new com.pelmevex.app247567.activity.adapter.DatingHomeAdapter(this, list.getRecycledViewPool(), layoutManager);
        list.setAdapter(adapter);
        setContentView(list);
    }

    @Override
    protected void onInitData() {
        // Uses user_id and adapter, which onCreateContent sets.
        network.ApiClient.getInstance().create(Api.class).datingHome(user_id).enqueue(
                new callback.ApiCallback<com.qianfanyun.base.entity.BaseEntity<com.pelmevex.app247567.entity.home.DataEntity>>() {
                    @Override
                    public void onAfter() {
                    }

                    @Override
                    public void onFail(retrofit2.Call<com.qianfanyun.base.entity.BaseEntity<com.pelmevex.app247567.entity.home.DataEntity>> call,
                                       Throwable throwable, int ret) {
                        // Both failure paths show the same toast with ret, the result code,
                        // appended in parentheses; for example, ret 500 ends the text with
                        // "(500)".
                        android.widget.Toast.makeText(DatingHomeActivity.this, "加载失败(" + ret + ")", android.widget.Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onOtherRet(com.qianfanyun.base.entity.BaseEntity<com.pelmevex.app247567.entity.home.DataEntity> entity, int ret) {
                        android.widget.Toast.makeText(DatingHomeActivity.this, "加载失败(" + ret + ")", android.widget.Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuc(com.qianfanyun.base.entity.BaseEntity<com.pelmevex.app247567.entity.home.DataEntity> entity) {
                        // A success with null data stops here with a toast, so bindData only ever
                        // receives non-null data.
                        if (entity.getData() == null) {
                            android.widget.Toast.makeText(DatingHomeActivity.this, "暂无数据", android.widget.Toast.LENGTH_SHORT).show();
                            return;
                        }
                        adapter.bindData(entity.getData());
                    }
                });
    }
}
