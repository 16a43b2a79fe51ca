/*
 * Shows the user's meet records of one kind in a plain RecyclerView. onCreateContent reads the
 * "type" extra and builds the list and its adapter. onInitData registers on the app bus and makes
 * the first request. loadPage fetches meet/record-list with the type and page fields and hands the
 * result to the adapter. Greeting events tagged for this screen are sent through DatingHiUtil, and
 * the bus registration made in onInitData is dropped in onDestroy.
 */
package com.pelmevex.app247567.activity.My;

import android.os.Bundle;

import com.qianfanyun.base.base.BaseActivity;

/**
 * The user's meets (liked, liked by, matched). Extra: "type", which list (a string, may be null).
 */
public class MyMeetActivity extends BaseActivity {
    /**
     * Raw "type" extra, sent as the query exactly as given; null when the extra is absent.
     */
    public String type;

    /** The list of meet records (meet/record-list), a greeting button on each. */
    public com.pelmevex.app247567.fragment.adapter.MyMeetFragmentAdapter adapter;
    public int page = 1;

    public interface Api {
        @retrofit2.http.GET("meet/record-list")
        retrofit2.Call<com.qianfanyun.base.entity.BaseEntity<java.util.List<com.pelmevex.app247567.entity.MeetRecordListUserEntity>>> recordList(
                @retrofit2.http.Query("type") String type, @retrofit2.http.Query("page") int page);
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        type = getIntent().getStringExtra("type");
        setTitle("我的交友");
        androidx.recyclerview.widget.RecyclerView list = new androidx.recyclerview.widget.RecyclerView(this);
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(this));
        // The footer's retry (message 1106) loads the page again.
        adapter = new com.pelmevex.app247567.fragment.adapter.MyMeetFragmentAdapter(this,
                new android.os.Handler(android.os.Looper.getMainLooper(), msg -> {
                    // The callback ignores msg.what, so any message the adapter sends to this
                    // handler reloads the page.
                    loadPage();
                    return true;
                }), 1);
        list.setAdapter(adapter);
        setContentView(list);
    }

    @Override
    protected void onInitData() {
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
        // Only events tagged "MyMeetActivity" are acted on; greetings posted with another screen's
        // tag are ignored here.
        if ("MyMeetActivity".equals(event.getTag())) {
            com.pelmevex.app247567.util.DatingHiUtil.INSTANCE.sayHiDating(event.getUid(), event.getNotifytext_id());
        }
    }

    public void loadPage() {
        network.ApiClient.getInstance().create(Api.class).recordList(type, page).enqueue(
                new callback.ApiCallback<com.qianfanyun.base.entity.BaseEntity<java.util.List<com.pelmevex.app247567.entity.MeetRecordListUserEntity>>>() {
                    @Override
                    public void onAfter() {
                    }

                    @Override
                    public void onFail(retrofit2.Call<com.qianfanyun.base.entity.BaseEntity<java.util.List<com.pelmevex.app247567.entity.MeetRecordListUserEntity>>> call,
                                       Throwable throwable, int ret) {
                        // A network failure here and a non-success ret below both set the same
                        // footer state, so the user gets one retry path either way.
                        adapter.setFooterState(1106);
                    }

                    @Override
                    public void onOtherRet(com.qianfanyun.base.entity.BaseEntity<java.util.List<com.pelmevex.app247567.entity.MeetRecordListUserEntity>> entity, int ret) {
                        adapter.setFooterState(1106);
                    }

                    @Override
                    public void onSuc(com.qianfanyun.base.entity.BaseEntity<java.util.List<com.pelmevex.app247567.entity.MeetRecordListUserEntity>> entity) {
                        int meetType = 0;
                        try {
                            // The adapter needs the type as a number: "2" gives 2, while a null or
                            // non-numeric type throws NumberFormatException, which is caught below
                            // and leaves 0.
                            meetType = Integer.parseInt(type);
                        } catch (Exception ignored) {
                        }
                        // setData gets the whole returned list together with the numeric type, and
                        // the footer then moves to state 1105.
                        adapter.setData(entity.getData(), meetType);
                        adapter.setFooterState(1105);
                    }
                });
    }
}
