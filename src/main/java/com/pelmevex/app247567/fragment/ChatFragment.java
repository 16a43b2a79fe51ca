/*
 * Builds the conversation list in init. It sets a linear layout, attaches an anonymous adapter
 * that binds each row of the conversations list through bindConversation, registers on the
 * application bus, then loads once. refresh refills the shared list from ImMessageStore and
 * notifies the adapter; the three onEvent handlers and onResume all call it. init must run before
 * any refresh, because refresh uses adapter. The bus registration made in init is undone in
 * onDestroyView.
 */
package com.pelmevex.app247567.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app247567.MyApplication;
import com.pelmevex.app247567.R;
import com.pelmevex.app247567.activity.Chat.ChatActivity;
import com.pelmevex.app247567.util.MessageTextUtil;
import com.pelmevex.app247567.util.TimeFormatUtil;
import com.qianfan.qfim.core.ImClient;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfanyun.base.base.fragment.BaseHomeFragment;
import com.qianfanyun.base.entity.event.chat.RefreshChatEvent;
import com.qianfanyun.base.entity.event.chat.RefreshChatHistoryEvent;
import com.qianfanyun.base.entity.event.chat.UpdateUnreadLabelEvent;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import im.ImMessageStore;

/**
 * The message tab of the main screen (module "message"); type and title are its list and heading.
 * It lists the user's conversations from the IM messages kept (ImMessageStore): the other's name,
 * the last message, its time and the unread count, reloaded when the IM client signs in, when
 * messages or unread counts change and when the page shows again; a tap opens that chat.
 */
public class ChatFragment extends BaseHomeFragment {

    /**
     * Shared by the adapter and refresh. Being final, it stays the same object the adapter reads;
     * refresh changes only its contents.
     */
    private final List<QfMessage> conversations = new ArrayList<>();
    /**
     * Null until init builds it, which is what onResume checks before refreshing.
     */
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    /**
     * Passing type and title as arguments lets the system restore them when it re-creates the
     * fragment.
     */
    public static ChatFragment newInstance(int type, String title) {
        ChatFragment fragment = new ChatFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_chat;
    }

    @Override
    public void init() {
        // getView() returns a view only after the layout is inflated, so init depends on being
        // called after that.
        RecyclerView list = getView().findViewById(R.id.rv_chat_list);
        list.setLayoutManager(new LinearLayoutManager(context));
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // An empty anonymous holder that caches no child views. bindConversation looks
                // each view up by id on every bind.
                return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_chat_conversation, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                bindConversation(holder.itemView, conversations.get(position));
            }

            @Override
            public int getItemCount() {
                return conversations.size();
            }
        };
        list.setAdapter(adapter);
        // Registering before the first refresh means any later bus event triggers a reload. The
        // matching unregister is in onDestroyView.
        MyApplication.getBus().register(this);
        refresh();
    }

    /** Shows one conversation by its latest message; a tap opens its chat. */
    private void bindConversation(View row, final QfMessage message) {
        // This chat id keys the unread count lookup and is passed to ChatActivity as "uid".
        final String chatId = ImClient.INSTANCE.chatIdOf(message);
        // For a message the user sent, the other party's name and avatar come from the to_ extras;
        // for a received message, from the from_ extras.
        boolean sent = message.getDirect() == QfMessage.DIRECT_SEND;
        String name = message.getStringExt(sent ? "to_nickname" : "from_nickname");
        // Falls back to the chat id when the name extra is null or empty, so a row never shows a
        // blank name.
        final String nickname = TextUtils.isEmpty(name) ? chatId : name;
        final String avatar = message.getStringExt(sent ? "to_avatar" : "from_avatar");
        int unread = ImMessageStore.INSTANCE.getUnreadCount(chatId);
        ((TextView) row.findViewById(R.id.tv_name)).setText(nickname);
        ((TextView) row.findViewById(R.id.tv_content)).setText(MessageTextUtil.getDisplayText(message));
        ((TextView) row.findViewById(R.id.tv_time)).setText(TimeFormatUtil.formatChatTime(new Date(message.getSendTime())));
        TextView unreadView = row.findViewById(R.id.tv_unread);
        unreadView.setText(String.valueOf(unread));
        // Example: 3 unread shows "3"; 0 sets GONE, so the badge takes no space.
        unreadView.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
        // The click opens ChatActivity with the same chat id, name and avatar shown in the row,
        // plus the message's chat type.
        row.setOnClickListener(v -> startActivity(new Intent(context, ChatActivity.class).putExtra("uid", chatId)
                .putExtra("nickname", nickname).putExtra("headimagename", avatar)
                .putExtra("chat_type", message.getChat_type())));
    }

    /** Reloads the list from the messages kept. */
    public void refresh() {
        // Clearing and refilling keeps the list object the adapter reads. notifyDataSetChanged
        // then rebinds every row, which also rereads each unread count.
        conversations.clear();
        conversations.addAll(ImMessageStore.INSTANCE.getLastMessages());
        adapter.notifyDataSetChanged();
    }

    /**
     * Each of the three events causes a full reload rather than an update of a single row.
     */
    public void onEvent(RefreshChatHistoryEvent event) {
        refresh();
    }

    public void onEvent(RefreshChatEvent event) {
        refresh();
    }

    public void onEvent(UpdateUnreadLabelEvent event) {
        refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A resume that comes before init finds adapter null and skips the reload.
        if (adapter != null) {
            refresh();
        }
    }

    @Override
    public void onDestroyView() {
        // Matches the register in init, so the fragment stops reloading on bus events once its
        // view is gone.
        MyApplication.getBus().unregister(this);
        super.onDestroyView();
    }
}
