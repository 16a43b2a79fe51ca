/*
 * Pages through the @-mention notices by cursor, not by page number: each request sends the id of
 * the last notice already shown, or 0 on the first load. The adapter holds the notices and the
 * footer state, and it is given this screen's handler so that its footer can ask for another page.
 * Each answer either appends notices and sets the footer back to load-more, or sets the footer to
 * retry.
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
import com.pelmevex.app247567.activity.Chat.adapter.MessageAtAdapter;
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
 * The notices where someone @-mentioned the user, older pages after the last one shown
 * (message/at-list with last_id); the footer loads more or retries.
 */
public class MessageAtActivity extends BaseActivity {

    /**
     * Owns the loaded notices and the footer state; loadPage reads its list to choose the cursor.
     */
    public MessageAtAdapter adapter;

    /**
     * Bound to the main looper and passed to the adapter; a message whose what equals the footer's
     * load-more or loading state starts loadPage, and any other what is ignored.
     */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MessageAtAdapter.STATE_LOAD_MORE || msg.what == MessageAtAdapter.STATE_LOADING) {
                loadPage();
            }
        }
    };

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_message_list);
        ((TextView) findViewById(R.id.tv_message_list_title)).setText("@我的");
        RecyclerView list = findViewById(R.id.rv_message_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MessageAtAdapter(this, new ArrayList<>(), handler);
        list.setAdapter(adapter);
    }

    @Override
    protected void onInitData() {
        loadPage();
    }

    public void loadPage() {
        // An empty list means the first load, so the cursor is 0; otherwise it is the last
        // notice's id, e.g. after a page ending with id 512 the next request sends last_id 512.
        int lastId = adapter.messages.isEmpty() ? 0 : adapter.getLastMessageId();
        // The footer shows loading before the request goes out.
        adapter.setFooterState(MessageAtAdapter.STATE_LOADING);
        ApiClient.getInstance().create(ChatApi.class).getAtList(lastId)
                .enqueue(new ApiCallback<BaseEntity<List<ChatMessageEntity.ChatMessageData>>>() {
                    @Override
                    public void onAfter() {
                    }

                    @Override
                    public void onFail(Call<BaseEntity<List<ChatMessageEntity.ChatMessageData>>> call, Throwable t, int ret) {
                        // A network failure and a non-success return code both end here; the list
                        // is unchanged, so a retry sends the same cursor again.
                        adapter.setFooterState(MessageAtAdapter.STATE_RETRY);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<List<ChatMessageEntity.ChatMessageData>> entity, int ret) {
                        adapter.setFooterState(MessageAtAdapter.STATE_RETRY);
                    }

                    @Override
                    public void onSuc(BaseEntity<List<ChatMessageEntity.ChatMessageData>> entity) {
                        // A null data field counts as an empty page; the footer is set back to
                        // load-more only when the page had notices.
                        List<ChatMessageEntity.ChatMessageData> data = entity.getData() == null ? new ArrayList<>() : entity.getData();
                        if (!data.isEmpty()) {
                            adapter.setFooterState(MessageAtAdapter.STATE_LOAD_MORE);
                        }
                        // Appended even when empty; after a non-empty page its last notice becomes
                        // the cursor for the next loadPage.
                        adapter.addData(data);
                    }
                });
    }
}
