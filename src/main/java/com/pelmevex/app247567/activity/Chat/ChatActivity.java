package com.pelmevex.app247567.activity.Chat;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app247567.MyApplication;
import com.pelmevex.app247567.R;
import com.pelmevex.app247567.activity.Chat.adapter.ChatActivityAdapter;
import com.pelmevex.app247567.util.MessageTextUtil;
import com.qianfan.qfim.core.ImClient;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.event.chat.RefreshChatEvent;

import account.LoginManager;
import config.AppConfig;

/**
 * One-to-one chat with a user. Extras: "uid" (the other user's id, as text), "nickname",
 * "headimagename" (their avatar), "isShowMeetTips" (opened from a dating match: the meeting
 * tips show) and "chat_type" (1 single, the default; 2 group, "uid" then the group's id).
 * The messages come from the IM store through ChatActivityAdapter; a typed text goes out through
 * the IM client, and new messages of this chat show as they arrive. A message quoted from its
 * long-press menu shows above the input and goes with the next text sent (its "reference_message").
 */
public class ChatActivity extends BaseActivity {

    /**
     * Id of the user chatted with in the chat open now (as text); the chat's message list reads it.
     */
    public static String toUserUid = "";

    public String uid;
    public String nickname;
    public String headImageName;
    public boolean isShowMeetTips;
    public int chatType;

    public ChatActivityAdapter adapter;
    public RecyclerView recyclerView;
    public EditText contentText;
    private TextView quoteView;

    /** The message quoted from the list, sent with the next text; null when none. */
    private QfMessage quotedMessage;

    /** The message list's layout manager (the adapter scrolls through it). */
    public LinearLayoutManager listLayoutManager;

    public LinearLayoutManager getListView() {
        return listLayoutManager;
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        uid = getIntent().getStringExtra("uid");
        nickname = getIntent().getStringExtra("nickname");
        headImageName = getIntent().getStringExtra("headimagename");
        isShowMeetTips = getIntent().getBooleanExtra("isShowMeetTips", false);
        chatType = getIntent().getIntExtra("chat_type", QfMessage.CHAT_SINGLE);
        toUserUid = uid == null ? "" : uid;
        setTitle(nickname == null ? "" : nickname);
        setContentView(R.layout.activity_chat);
        ((TextView) findViewById(R.id.tv_chat_title)).setText(nickname == null ? toUserUid : nickname);
        recyclerView = findViewById(R.id.rv_chat);
        contentText = findViewById(R.id.et_chat_content);
        listLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(listLayoutManager);
        adapter = new ChatActivityAdapter(this, toUserUid, toUserUid, nickname, headImageName,
                LoginManager.getInstance().getAvatar(), chatType, "", new Handler(Looper.getMainLooper()), null,
                isShowMeetTips);
        recyclerView.setAdapter(adapter);
        findViewById(R.id.btn_chat_send).setOnClickListener(v -> sendText());
        quoteView = findViewById(R.id.tv_chat_quote);
        adapter.setQuoteListener(message -> {
            quotedMessage = message;
            quoteView.setText(senderName(message) + "：" + MessageTextUtil.getDisplayText(message));
            quoteView.setVisibility(View.VISIBLE);
            contentText.requestFocus();
        });
    }

    @Override
    protected void onInitData() {
        MyApplication.getBus().register(this);
        refreshList();
    }

    /**
     * Sends the typed text (an empty one is not sent) and shows it in the list.
     */
    public void sendText() {
        String text = contentText.getText().toString();
        if (TextUtils.isEmpty(text.trim())) {
            Toast.makeText(this, "不能发送空白消息", Toast.LENGTH_SHORT).show();
            return;
        }
        QfMessage message = QfMessage.createTextMessage(LoginManager.getInstance().getImUsername(), toUserUid, text);
        message.setAttribute("to_nickname", nickname);
        message.setAttribute("to_avatar", headImageName);
        if (quotedMessage != null) {
            QfMessage reference = JSON.parseObject(JSON.toJSONString(quotedMessage), QfMessage.class);
            reference.setAttribute("from_nickname", senderName(quotedMessage));
            message.setAttribute("reference_message", JSON.toJSONString(reference));
            quotedMessage = null;
            quoteView.setVisibility(View.GONE);
        }
        ImClient.INSTANCE.sendTextMessage(chatType, message, adapter.messageStatusListener);
        contentText.setText("");
        refreshList();
    }

    /** The name of a message's sender as the chat shows it. */
    private String senderName(QfMessage message) {
        return message.getDirect() == QfMessage.DIRECT_SEND ? LoginManager.getInstance().getUserName() : nickname;
    }

    /** Rebuilds the list from the conversation and scrolls to its end. */
    public void refreshList() {
        adapter.uiHandler.sendEmptyMessage(ChatActivityAdapter.MSG_RELOAD);
        adapter.uiHandler.sendEmptyMessage(ChatActivityAdapter.MSG_SCROLL_TO_BOTTOM);
    }

    /** A message arrived: shown when it belongs to this chat. */
    public void onEvent(RefreshChatEvent event) {
        if (event.getChatId() == null || event.getChatId().equals(toUserUid)) {
            refreshList();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        toUserUid = uid == null ? "" : uid;
        AppConfig.getInstance().setCurrentChatUserId(toUserUid);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AppConfig.getInstance().setCurrentChatUserId("");
    }

    @Override
    protected void onDestroy() {
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }
}
