/*
 * Lists the user's dating footprints from meet/footprint, one page at a time. The adapter is given
 * a main-thread Handler, and every message it sends calls loadPage(), so the adapter triggers its
 * own page loads. page only advances after a non-empty page arrives, so a failed request is
 * retried with the same page number. Between onInitData and onDestroy, the screen also listens on
 * the app's event bus so it can send a greeting chosen from the list.
 */
package com.pelmevex.app247567.activity.My;

import android.os.Bundle;

import com.qianfanyun.base.base.BaseActivity;

/**
 * The dating footprints (who visited, whom the user visited). Extra: "type", which list (a string,
 * may be null).
 */
public class DatingFootprintActivity extends BaseActivity {
    /**
     * Sent to the server unchanged; Retrofit leaves a null value out of the query.
     */
    public String type;

    /** The footprints (meet/footprint), page by page: the footer's "more" (1104) and retry (1106) load the next one. */
    public com.pelmevex.app247567.fragment.adapter.DatingFootprintAdapter adapter;
    /**
     * The next page to request. It starts at 1 and rises by one after each non-empty page.
     */
    public int page = 1;

    public interface Api {
        @retrofit2.http.GET("meet/footprint")
        retrofit2.Call<com.qianfanyun.base.entity.BaseEntity<java.util.List<com.pelmevex.app247567.entity.MeetRecordListEntity>>> footprint(
                @retrofit2.http.Query("type") String type, @retrofit2.http.Query("page") int page);
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        type = getIntent().getStringExtra("type");
        setTitle("足迹");
        androidx.recyclerview.widget.RecyclerView list = new androidx.recyclerview.widget.RecyclerView(this);
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(this));
        // Only "1" gives list type 1; any other value, null included, gives 0.
        int listType = "1".equals(type) ? 1 : 0;
        adapter = new com.pelmevex.app247567.fragment.adapter.DatingFootprintAdapter(this, listType,
                new android.os.Handler(android.os.Looper.getMainLooper(), msg -> {
                    loadPage();
                    return true;
                }));
        list.setAdapter(adapter);
        setContentView(list);
    }

    @Override
    protected void onInitData() {
        // Registered here and unregistered in onDestroy, so greeting events are only handled while
        // the screen exists.
        com.pelmevex.app247567.MyApplication.getBus().register(this);
        loadPage();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        com.pelmevex.app247567.MyApplication.getBus().unregister(this);
    }

    /** A greeting chosen in the list's greeting dialog is sent. */
    public void onEvent(com.qianfanyun.base.entity.event.pai.PaiGreetEvent event) {
        // Events carrying any other tag are ignored.
        if ("DatingFootprintActivity".equals(event.getTag())) {
            com.pelmevex.app247567.util.DatingHiUtil.INSTANCE.sayHiDating(event.getUid(), event.getNotifytext_id());
        }
    }

    public void loadPage() {
        network.ApiClient.getInstance().create(Api.class).footprint(type, page).enqueue(
                new callback.ApiCallback<com.qianfanyun.base.entity.BaseEntity<java.util.List<com.pelmevex.app247567.entity.MeetRecordListEntity>>>() {
                    @Override
                    public void onAfter() {
                    }

                    @Override
                    public void onFail(retrofit2.Call<com.qianfanyun.base.entity.BaseEntity<java.util.List<com.pelmevex.app247567.entity.MeetRecordListEntity>>> call,
                                       Throwable throwable, int ret) {
                        // A failure only changes the footer. page stays as it was, so a retry asks
                        // for the same page.
                        adapter.setFooterState(1106);
                    }

                    @Override
                    public void onOtherRet(com.qianfanyun.base.entity.BaseEntity<java.util.List<com.pelmevex.app247567.entity.MeetRecordListEntity>> entity, int ret) {
                        adapter.setFooterState(1106);
                    }

                    @Override
                    public void onSuc(com.qianfanyun.base.entity.BaseEntity<java.util.List<com.pelmevex.app247567.entity.MeetRecordListEntity>> entity) {
                        java.util.List<com.pelmevex.app247567.entity.MeetRecordListEntity> data = entity.getData();
                        // Page 1 replaces the list with a new list (an empty one when data is
                        // null); later pages append to it.
                        if (page == 1) {
                            adapter.setData(data == null ? new java.util.ArrayList<>() : new java.util.ArrayList<>(data));
                        } else if (data != null) {
                            adapter.addData(data);
                        }
                        // Non-empty data moves page on and sets footer 1104; null or empty data
                        // sets 1105 and keeps page. For example, after pages 1 and 2 both return
                        // rows, page is 3.
                        boolean more = data != null && !data.isEmpty();
                        if (more) {
                            page++;
                        }
                        adapter.setFooterState(more ? 1104 : 1105);
                    }
                });
    }
}
