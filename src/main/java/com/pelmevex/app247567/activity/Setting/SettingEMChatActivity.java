/*
 * Shows the message-notice settings list. onCreateContent sets the layout and attaches an empty
 * SettingEMChatAdapter, and onInitData then requests the rows through ForumApi.getIgnoreNoticeList
 * and adds them to that adapter. The adapter must exist before the request, because onSuc writes
 * to it.
 */
package com.pelmevex.app247567.activity.Setting;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app247567.R;
import com.pelmevex.app247567.activity.Setting.adapter.SettingEMChatAdapter;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.my.SettingEMChatEntity;

import java.util.List;

import api.ForumApi;
import callback.ApiCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * Message-notice settings: one row per notice kind (message/ignore-notice-list), each with a
 * toggle that turns its notices on or off on the server (message/set-ignore-notice).
 */
public class SettingEMChatActivity extends BaseActivity {

    /**
     * This is the one adapter shared by the RecyclerView and the network callback, so rows added
     * later appear in the list already on screen.
     */
    public SettingEMChatAdapter adapter;

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_message_list);
        ((TextView) findViewById(R.id.tv_message_list_title)).setText("消息通知设置");
        RecyclerView list = findViewById(R.id.rv_message_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SettingEMChatAdapter(this);
        list.setAdapter(adapter);
    }

    @Override
    protected void onInitData() {
        // enqueue returns at once and the answer arrives later through the callback. The list is
        // therefore empty when the screen first shows, and it fills only when onSuc runs.
        ApiClient.getInstance().create(ForumApi.class).getIgnoreNoticeList()
                .enqueue(new ApiCallback<BaseEntity<List<SettingEMChatEntity.SettingEMChatData>>>() {
                    @Override
                    public void onAfter() {
                    }

                    @Override
                    public void onFail(Call<BaseEntity<List<SettingEMChatEntity.SettingEMChatData>>> call, Throwable t, int ret) {
                        // A failed request leaves the list empty and shows only a generic
                        // network-error toast, with no retry.
                        Toast.makeText(SettingEMChatActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onOtherRet(BaseEntity<List<SettingEMChatEntity.SettingEMChatData>> entity, int ret) {
                        // String.valueOf stops a null text from failing the toast call; in that
                        // case the toast shows the word null.
                        Toast.makeText(SettingEMChatActivity.this, String.valueOf(entity.getText()), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuc(BaseEntity<List<SettingEMChatEntity.SettingEMChatData>> entity) {
                        // The server's list is handed to the adapter as it arrived, in the
                        // server's order.
                        adapter.addData(entity.getData());
                    }
                });
    }
}
