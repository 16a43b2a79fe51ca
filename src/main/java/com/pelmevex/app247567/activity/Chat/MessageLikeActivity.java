/*
 * Pages through the like notices by page number, starting at 1. The adapter holds the notices and
 * the footer state, and it is given this screen's handler so that its footer can ask for the next
 * page or a retry. loadPage sends the request; a page with notices is appended and moves the page
 * counter on, and a failed request marks the footer failed.
 */
package com.pelmevex.app247567.activity.Chat;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app247567.R;
import com.pelmevex.app247567.activity.Chat.adapter.MessageLikeAdapter;
import com.pelmevex.app247567.entity.chat.ChatMessageEntity;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;

import java.util.ArrayList;
import java.util.List;

import api.ChatApi;
import callback.ApiCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * Like notices in the message centre, page by page (message/like-list); the footer loads the next
 * page or retries a failed one. The app's router table (QfRouterClass) names this screen.
 */
public class MessageLikeActivity extends BaseActivity {

    public MessageLikeAdapter adapter;
    /**
     * Next page to request; it advances only after a page that had notices, so a failed or empty
     * request asks for the same page again.
     */
    public int page = 1;

    /**
     * Bound to the main looper and passed to the adapter; a message whose what equals the footer's
     * load-more or loading state starts loadPage, and any other what is ignored.
     */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MessageLikeAdapter.STATE_LOAD_MORE || msg.what == MessageLikeAdapter.STATE_LOADING) {
                loadPage();
            }
        }
    };

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_message_list);
        ((TextView) findViewById(R.id.tv_message_list_title)).setText("收到的赞");
        RecyclerView list = findViewById(R.id.rv_message_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MessageLikeAdapter(this, new ArrayList<>(), handler);
        list.setAdapter(adapter);
    }

    @Override
    protected void onInitData() {
        loadPage();
    }

    public void loadPage() {
        // The footer shows loading before the request goes out.
        adapter.setFooterState(MessageLikeAdapter.STATE_LOADING);
        ApiClient.getInstance().create(ChatApi.class).getLikeList(page)
                .enqueue(new ApiCallback<BaseEntity<List<ChatMessageEntity.ChatMessageData>>>() {
                    @Override
                    public void onAfter() {
                    }

                    @Override
                    public void onFail(Call<BaseEntity<List<ChatMessageEntity.ChatMessageData>>> call, Throwable t, int ret) {
                        // A network failure and a non-success return code both mark the footer
                        // failed and leave page unchanged, so a retry fetches the same page.
                        adapter.setFooterState(MessageLikeAdapter.STATE_LOAD_FAILED);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<List<ChatMessageEntity.ChatMessageData>> entity, int ret) {
                        adapter.setFooterState(MessageLikeAdapter.STATE_LOAD_FAILED);
                    }

                    @Override
                    public void onSuc(BaseEntity<List<ChatMessageEntity.ChatMessageData>> entity) {
                        // A null data field counts as an empty page. Example: page 1 returns 20
                        // notices, so page becomes 2 and the footer offers more; if page 2 then
                        // returns none, page stays 2.
                        List<ChatMessageEntity.ChatMessageData> data = entity.getData() == null ? new ArrayList<>() : entity.getData();
                        if (!data.isEmpty()) {
                            page++;
                            adapter.setFooterState(MessageLikeAdapter.STATE_LOAD_MORE);
                        }
                        // Appended even when empty.
                        adapter.addData(data);
                    }
                });
    }
}
