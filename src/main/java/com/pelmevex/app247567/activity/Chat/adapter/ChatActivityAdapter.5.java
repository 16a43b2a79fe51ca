package com.pelmevex.app247567.activity.Chat.adapter;
import android.content.ClipData;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import account.LoginManager;

import chatdb.ChatMessageDao;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app247567.R;
import com.pelmevex.app247567.activity.Chat.ChatActivity;
import com.pelmevex.app247567.entity.chat.ChatAdminDirectEntity;
import com.pelmevex.app247567.util.SmileUtils;
import com.pelmevex.app247567.util.TimeFormatUtil;
import com.qianfan.qfim.core.QfImClient;
import com.qianfan.qfim.db.dbhelper.model.im.QfConversation;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfVideoMessageContent;
import com.qianfanyun.base.BaseView;
import com.qianfanyun.base.entity.chat.ChatRedPacketEntity;
import com.qianfanyun.base.entity.packet.SendPacketEntity;
import com.qianfanyun.base.util.NumberUtils;
import com.qianfanyun.base.util.RedPacketHelper;
import com.qianfanyun.base.wedgit.ChatLongClickPopupWindow;
import com.qianfanyun.base.wedgit.freecopy.FreeCopyHelper;
import com.wangjing.utilslibrary.StringUtils;
import com.wangjing.utilslibrary.ClickUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import listener.NoDoubleClickListener;

import msgtype.MessageTypeUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timeutil.DateUtil;

public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_VOICE_SENT = 15;
    public static final int TYPE_IMAGE2 = 16;
    public static final int VIEW_TYPE_17 = 17;
    public static final int VIEW_TYPE_18 = 18;
    public static final int VIEW_TYPE_19 = 19;
    /**
     * Same value as the sent share card with shareType 5 in getItemViewType.
     */
    public static final int TYPE_CARD2 = 31;
    /**
     * Returned for sent messages that carry "classify_info".
     */
    public static final int TYPE_CUSTOM = 32;
    public static final int VIEW_TYPE_2 = 2;

    /**
     * Static and reassigned by each new adapter, so only the latest one's context is kept.
     */
    public static Context appContext;
    public final LayoutInflater inflater;
    public final AppCompatActivity activity;
    public final String chatType;
    public final String baseUrl;
    public final String chatKey;
    public final String chatName;
    public final String avatarUrl;
    public final String selfAvatar;
    public List<QfMessage> messages = new ArrayList<>();
    public final QfConversation conversation;
    /**
     * Static, so this list is shared by every adapter instance and outlives this one.
     */
    public static List<FreeCopyHelper> freeCopyItems = new ArrayList<>();

    public final float density;
    public final float maxBubbleWidth;
    public final float avatarSize;
    public final float bubblePadding;

    /**
     * Hashtable is synchronized, so timers can be added or removed from other threads.
     */
    public final Map<String, Timer> timers = new Hashtable<>();

    public final List<String> pendingMessageIds = new ArrayList<>();
    public final List<String> failedMessageIds = new ArrayList<>();

    public MediaDownloadTask callback = null;
    public Map<String, MediaDownloadTask> callbacks = new HashMap<>();
    public Map<String, ItemVoice_ReceivedViewHolder> voiceHolders = new HashMap<>();
    public final Handler handler;

    public boolean isLoading;


    /**
     * Only own messages (direct 1) show a send state. Status 2 hides both views, status 3 shows
     * the retry icon, and any other status shows progress.
     */
    public final void updateSendStatus(final int position, final ProgressBar progressBar, ImageView imageView) {
        final QfMessage message = messages.get(position);
        // 只有自己发送的消息才显示发送状态
        if (1 == message.getDirect()) {
            int sendStatus = message.getSend_status();
            if (sendStatus != 2) {
                if (sendStatus != 3) {
                    progressBar.setVisibility(View.VISIBLE);
                    imageView.setVisibility(View.GONE);
                } else {
                    // 显示重试图标，点击重发
                    progressBar.setVisibility(View.GONE);
                    imageView.setVisibility(View.VISIBLE);
                    // The listener keeps the position from bind time. Resend uses that index even
                    // if items have shifted since.
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            resendMessage(ChatActivityAdapter.this, message, position);
                        }
                    });
                }
            } else {
                progressBar.setVisibility(View.GONE);
                imageView.setVisibility(View.GONE);
            }
        }
    }

    public void setCallback(MediaDownloadTask callback) {
        this.callback = callback;

    }

    /**
     * The first item always shows its time. Later items hide it when their send time is within
     * DateUtil's interval of the previous item's time. A null previous item always shows the time.
     */
    public final void setTimestampText(TextView timestamp, int position) {
        long s = messages.get(position).getSend_time();
        if (position == 0) {
            timestamp.setText(TimeFormatUtil.formatChatTime(new Date(s)));
            timestamp.setVisibility(View.VISIBLE);
        } else {
            // 获取当前QfMessage的上一条QfMessage
            QfMessage preMessage = messages.get(position - 1);
            if (preMessage != null && DateUtil.isWithinInterval(s, preMessage.getSend_time())) {
                timestamp.setVisibility(View.GONE);
            } else {
                timestamp.setText(TimeFormatUtil.formatChatTime(new Date(s)));
                timestamp.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Posts what = 2 to the adapter's own handler.
     */
    public final void sendRefreshMessage() {
        handler.sendEmptyMessage(2);
    }

    public static class GroupNoticeHolder extends RecyclerView.ViewHolder {
        public TextView timeView;
        public TextView groupNoticeView;

        public GroupNoticeHolder(View view) {
            super(view);
            timeView = (TextView) view.findViewById(R.id.timestamp);
            groupNoticeView = (TextView) view.findViewById(R.id.tv_group_notice);
        }
    }


    /**
     * Own recalled messages show the fixed "you recalled" string. For others, the message content
     * is shown as the recall text.
     */
    public final void bindRecallViewHolder(RecyclerView.ViewHolder holder, final int position, final QfMessage message) {
        final RecallTipViewHolder viewHolder = (RecallTipViewHolder) holder;
        bindTimestamp(viewHolder.timeView, position);
        if (message.getDirect() == 1) {
            viewHolder.recallView.setText(appContext.getString(R.string.send_recall));
        } else {
            String text = message.getContent();
            viewHolder.recallView.setText(text);
        }
    }

    /**
     * Everything is wrapped so that a malformed notice leaves the row as it is instead of crashing
     * the bind.
     */
    public final void bindGroupNoticeViewHolder(RecyclerView.ViewHolder holder, final int position, final QfMessage message) {
        try {
            final GroupNoticeHolder viewHolder = (GroupNoticeHolder) holder;
            bindTimestamp(viewHolder.timeView, position);
            String text = message.getContent();
            // If parsing "sys_msg" fails, type stays 0 and no icon is drawn.
            int type = 0;
            try {
                if (message.containsKey("sys_msg")) {
                    JSONObject sys_msg = message.getJsonObjectExt("sys_msg");
                    type = sys_msg.getInt("type");
                    text = sys_msg.getString("text");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (type == 0) { // 普通文案
                viewHolder.groupNoticeView.setCompoundDrawables(null, null, null, null);
            } else if (type == 1) { // 红包icon
                // setCompoundDrawables uses the drawable's bounds, so they must be set first or
                // the icon takes no space.
                Drawable drawable = appContext.getResources()
                        .getDrawable(R.mipmap.icon_chat_red_packet);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                        drawable.getMinimumHeight());
                viewHolder.groupNoticeView.setCompoundDrawables(drawable, null, null, null);
                viewHolder.groupNoticeView.setCompoundDrawablePadding(14);
            }

            // Link spans are added to this builder before setText. Adding them after setText would
            // not affect the displayed text.
            SpannableStringBuilder sendData = SmileUtils.getSmiledText(appContext, text,
                    viewHolder.groupNoticeView, R.color.color_15bfff);

            JSONArray redirct = null;
            if (message.containsKey("redirct")) {
                try {
                    redirct = message.getJsonArrayExt("redirct");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (redirct != null) {
                List<ChatAdminDirectEntity> redirctArray = JSON
                        .parseArray(redirct.toString(), ChatAdminDirectEntity.class);
                for (ChatAdminDirectEntity entity : redirctArray) {
                    NumberUtils.addLinkSpan(appContext, viewHolder.groupNoticeView,
                            sendData, entity.getRedirect_name(),
                            entity.getRedirct_url(), R.color.color_15bfff);

                }
            }

            viewHolder.groupNoticeView.setText(sendData);

        } catch (Exception e) {
        }
    }

    public final void reportRedPacket(QfMessage message) {
        // Message 4 goes out before the fast-click check, so it is sent even for taps that are
        // then ignored.
        handler.sendEmptyMessage(4);
        if (ClickUtil.isFastClick()) {
            return;
        }
        try {
            JSONObject red_packet = null;
            if (message.containsKey("red_packet")) {
                red_packet = message.getJsonObjectExt("red_packet");
            }
            if (red_packet == null) {
                return;
            }

            // A missing field keeps its default: pid 0, empty msg, status 0, empty failure text.
            int pid = 0;
            if (red_packet.has("red_packet_id")) {
                pid = red_packet.getInt("red_packet_id");
            }

            String msg = "";
            if (red_packet.has("red_packet_msg")) {
                msg = red_packet.getString("red_packet_msg");
            }

            int status = 0;
            if (red_packet.has("red_packet_status")) {
                status = red_packet.getInt("red_packet_status");
            }

            String failureMsg = "";
            if (red_packet.has("red_packet_failure_msg")) {
                failureMsg = red_packet.getString("red_packet_failure_msg");
            }

            ChatRedPacketEntity entity = new ChatRedPacketEntity();
            entity.setEmMessageId(message.getId());
            entity.setEid(baseUrl);
            // chat_type 1 is a one-to-one chat; everything else is treated as a group. Own
            // messages (direct 1) always use the logged-in user's identity.
            if (message.getChat_type() == 1) {
                entity.setTargetType(SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_CHAT);
                if (message.getDirect() == 1) {
                    entity.setUid(LoginManager.getInstance().getUid());
                    entity.setUserName(LoginManager.getInstance().getUserName());
                    entity.setUserAvatar(selfAvatar);
                } else {
                    // A non-numeric peer uid throws NumberFormatException. It is caught below, so
                    // the packet is not opened.
                    entity.setUid(Integer.parseInt(ChatActivity.toUserUid));
                    entity.setUserName(chatType);
                    entity.setUserAvatar(avatarUrl);
                }
            } else {
                entity.setTargetType(SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_GROUP);
                if (message.getDirect() == 1) {
                    entity.setUid(LoginManager.getInstance().getUid());
                    entity.setUserName(LoginManager.getInstance().getUserName());
                    entity.setUserAvatar(selfAvatar);
                } else {
                    // Incoming group packets take the sender's details from the message extras,
                    // not from the adapter.
                    entity.setUid(Integer.parseInt(message.getStringExt("from_uid")));
                    entity.setUserName(message.getStringExt("from_nickname"));
                    entity.setUserAvatar(message.getStringExt("from_avatar"));
                }
            }
            entity.setPid(pid);
            entity.setStatus(status);
            entity.setMsg(msg);
            entity.setFailureMsg(failureMsg);
            RedPacketHelper.openRedPacket(entity);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Any open free-copy selection is closed first so two popups never show at once.
     */
    public final void showMessagePopup(View anchor, final String text, int type, final int position) {
        dismissFreeCopy();
        final QfMessage message = messages.get(position);
        View view = LayoutInflater.from(appContext)
                .inflate(R.layout.chat_popwindow_choose, null);
        final TextView copy = (TextView) view.findViewById(R.id.tv_copy);
        TextView delete = (TextView) view.findViewById(R.id.tv_delete);
        final TextView addSmile = (TextView) view.findViewById(R.id.tv_add_smile);
        final View addSmileDivier = view.findViewById(R.id.add_smile_divier);
        addSmile.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {

            }
        });
        final View divier = view.findViewById(R.id.divier);
        final PopupWindow popupWindow = new PopupWindow(view,
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // A transparent background lets the layout draw its own background and lets outside
        // touches dismiss the popup.
        ColorDrawable dw = new ColorDrawable(0);
        popupWindow.setBackgroundDrawable(dw);
        int location_chat[] = new int[2];
        anchor.getLocationOnScreen(location_chat);

        // An unknown type falls into case 0 and gets only the cancel action. Types 5 and 6 hide
        // the first action entirely.
        switch (type) {
            default:
            case 0:
                copy.setVisibility(View.VISIBLE);
                divier.setVisibility(View.VISIBLE);
                copy.setText("取消");
                copy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                    }
                });
                break;

            case 1:
                copy.setVisibility(View.VISIBLE);
                divier.setVisibility(View.VISIBLE);
                copy.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (getClipboard(ChatActivityAdapter.this) != null) {
                            try {
                                if (message != null) {
                                    String copy_string = "" + message.getContent();
                                    getClipboard(ChatActivityAdapter.this)
                                            .setPrimaryClip(ClipData.newPlainText(null, copy_string));
                                    Toast.makeText(copy.getContext(), "复制成功", Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        popupWindow.dismiss();
                    }
                });
                break;
            case 2:
                copy.setVisibility(View.VISIBLE);
                divier.setVisibility(View.VISIBLE);
                copy.setText("取消");
                copy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                    }
                });
                break;
            case 3:
                // Image text containing "bigface" is a large sticker that can be added to the
                // smiles. Any other image is offered for saving.
                if (text.contains("bigface")) {
                    copy.setVisibility(View.VISIBLE);
                    divier.setVisibility(View.VISIBLE);
                    copy.setText("添加到表情");
                    copy.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            addToSmiles(ChatActivityAdapter.this, text);
                            popupWindow.dismiss();
                        }
                    });
                } else {
                    copy.setVisibility(View.VISIBLE);
                    divier.setVisibility(View.VISIBLE);
                    copy.setText("保存");
                    copy.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            saveImage(ChatActivityAdapter.this, text);
                            popupWindow.dismiss();
                        }
                    });
                }
                break;
            case 4: // 视频
                copy.setVisibility(View.VISIBLE);
                divier.setVisibility(View.VISIBLE);
                copy.setText("保存");
                copy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                        // Assumes a type 4 popup is only opened on video messages, because of this
                        // cast.
                        String videoUrl = ((QfVideoMessageContent) message.getContentObject()).getUrl();
                        // Using the current millis as the name keeps repeated saves from
                        // overwriting each other.
                        String name = "qf_im_video_" + System.currentTimeMillis();
                        saveFile(ChatActivityAdapter.this, videoUrl, name);
                    }
                });
                break;
            case 5:
                copy.setVisibility(View.GONE);
                divier.setVisibility(View.GONE);
                break;
            case 6:
                copy.setVisibility(View.GONE);
                divier.setVisibility(View.GONE);
                break;
        }

        // 撤回
        final View divier_recall = view.findViewById(R.id.divier_recall);
        final TextView recall = (TextView) view.findViewById(R.id.tv_recall);
        // Only messages this user sent can be recalled. Conversation type 1 uses the chat recall,
        // and any other type uses the group recall.
        if (message.getDirect() == 1) {
            // 发送的消息显示撤回
            divier_recall.setVisibility(View.VISIBLE);
            recall.setVisibility(View.VISIBLE);
            recall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getConversation(ChatActivityAdapter.this).getType() == 1) {
                        QfImClient.INSTANCE.recallChatMessage(message);
                    } else {
                        QfImClient.INSTANCE.recallGroupMessage(message);
                    }
                    popupWindow.dismiss();
                }
            });
        } else {
            divier_recall.setVisibility(View.GONE);
            recall.setVisibility(View.GONE);
        }

        //删除
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (message != null) {
                        // Removes by the position captured when the popup opened, from the
                        // conversation's list. If the list changed in between, this index may
                        // point at another message.
                        getConversation(ChatActivityAdapter.this).getMessageList().remove(position);
                        ChatMessageDao.INSTANCE.deleteMessage(message);
                    }
                    mainHandler.sendEmptyMessage(0);
                    Message msg = mainHandler.obtainMessage(2);
                    // Read after the removal, so with 10 items left this sends arg1 = 9.
                    msg.arg1 = getItemCount() - 1;
                    mainHandler.sendMessage(msg);
                    popupWindow.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        /**
         * 设置popupwindow显示的位置，参数依次是参照View，对齐方式，x轴的偏移量，y轴的偏移量
         **/
        popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY,
                location_chat[0],
                location_chat[1] - popupWindow.getHeight());
    }

    public Context getContext() {
        return appContext;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return messages == null ? 0 : messages.size();
    }

    @Override
    public int getItemViewType(int position) {
        QfMessage message = messages.get(position);
        if (message == null) {
            return -1;
        }

        try {
            if (!StringUtils.isEmpty(message.getStringExt("meet_tips"))) {
                return 41; // 提示的样式
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        if (MessageTypeUtil.shouldShowAsText(message)) {
            if (message.getDirect() == 0) {
                return 0;
            }
            return 1;
        }

        // Type 0 with "sys_msg" is a notice (27). Type 0 without it leaves this chain and falls
        // through to the extension-field checks below, like type 1. Any other unlisted type goes
        // straight to plain text.
        if (message.getType() == -1) {
            return 40;
        } else if (message.getType() == 0) {
            if (message.containsKey("sys_msg")) {
                return 27;
            }
        } else if (message.getType() == 2) {
            if (message.getDirect() == 0) {
                return 3;
            } else {
                return 2;
            }
        } else if (message.getType() == 5) {
            if (message.getDirect() == 0) {
                return 5;
            } else {
                return 4;
            }
        } else if (message.getType() == 3) {
            if (message.getDirect() == 0) {
                return 7;
            } else {
                return 6;
            }
        } else if (message.getType() == 4) {
            if (message.getDirect() == 0) {
                return 9;
            } else {
                return 8;
            }
        } else if (message.getType() != 1) {
            if (message.getDirect() == 0) {
                return 0;
            }
            return 1;
        }

        // 类型0和1的消息再按扩展字段区分样式
        if (message.containsKey("sensitive_hint")) {
            return 42;
        }
        if (message.containsKey("red_packet")) {
            if (message.getDirect() == 0) {
                return 25;
            }
            return 26;
        }
        if (message.containsKey("card")) {
            if (message.getDirect() == 0) {
                return 23;
            }
            return 24;
        }
        if (message.containsKey("sayHi") && !TextUtils.isEmpty(message.getStringExt("sayHi"))) {
            if (message.getDirect() == 0) {
                return 20;
            }
            return 21;
        }
        if (message.containsKey("encounter") && message.getJsonObjectExt("encounter") != null
                && message.getJsonObjectExt("encounter").length() > 0) {
            if (message.getDirect() == 0) {
                return VIEW_TYPE_18;
            }
            return VIEW_TYPE_19;
        }
        if (message.containsKey("sys_msg")) {
            return 27;
        }
        // In a group chat (chat_type 2), a message with no "from_uid" has no sender to show, so it
        // uses the notice layout (22).
        if (message.getChat_type() == 2 && TextUtils.isEmpty(message.getStringExt("from_uid"))) {
            return 22;
        }
        // Only showType 100, 101, 200, 201 and 300 get their own layouts. Any other value, or a
        // missing key, keeps falling through.
        if (message.containsKey("showType")) {
            int showType = message.getIntExt("showType");
            if (showType == 100) {
                return 35;
            } else if (showType == 101) {
                return 37;
            } else if (showType == 200) {
                return 36;
            } else if (showType == 201) {
                return 38;
            } else if (showType == 300) {
                return 39;
            }
        }
        if (message.containsKey("classify_temp")) {
            return 34;
        }
        if (message.containsKey("classify_info")) {
            if (message.getDirect() == 0) {
                return 33;
            }
            return TYPE_CUSTOM;
        }
        if (message.containsKey("shareInfo")) {
            com.alibaba.fastjson.JSONObject shareInfo = message.getFastJsonObjectExt("shareInfo");
            // shareType 5 maps to 30 (received) or 31 (sent, equal to TYPE_CARD2). Every other
            // share type maps to 28 or 29.
            if (shareInfo.getInteger("shareType") == 5) {
                if (message.getDirect() == 0) {
                    return 30;
                }
                return 31;
            } else {
                if (message.getDirect() == 0) {
                    return 28;
                }
                return 29;
            }
        }
        if (message.getChat_type() == 2 && message.getIntExt("group_notice") == 1) {
            return 22;
        }

        // Direct 0 means received and anything else means sent, so an unknown message still gets a
        // text bubble.
        if (message.getDirect() == 0) {
            return 0;
        }

        return 1;
    }

    public final void bindRedPacketViewHolder(RecyclerView.ViewHolder holder, int position, final QfMessage message) {
        try {
            final ReceivePacketHolder viewHolder = (ReceivePacketHolder) holder;
            bindTimestamp(viewHolder.timeView, position);
            bindAvatar(message, viewHolder.avatarView);
            bindUserName(message, viewHolder.nameView);
            com.alibaba.fastjson.JSONObject red_packet = message.getFastJsonObjectExt("red_packet");
            String msg = red_packet.getString("red_packet_msg");
            int status;
            if (red_packet.containsKey("red_packet_status")) {
                status = red_packet.getIntValue("red_packet_status");
            } else {
                status = 0;
            }
            viewHolder.msgView.setText(msg);
            // Status 2 is claimed, 3 is all taken and 4 is expired, and these are drawn dimmed.
            // Any other value, including a missing status (0), shows the active "view packet"
            // state.
            if (status != 2) {
                if (status != 3) {
                    if (status != 4) {
                        viewHolder.statusView.setText("查看红包");
                        viewHolder.packetLayout.setBackgroundTintList(ColorStateList.valueOf(appContext.getResources()
                                .getColor(R.color.color_cf3a3f)));
                    } else {
                        viewHolder.statusView.setText("红包已失效");
                        viewHolder.packetLayout.setBackgroundTintList(ColorStateList.valueOf(appContext.getResources()
                                .getColor(R.color.color_cf3a3f_40)));
                    }
                } else {
                    viewHolder.statusView.setText("红包已领完");
                    viewHolder.packetLayout.setBackgroundTintList(ColorStateList.valueOf(appContext.getResources()
                            .getColor(R.color.color_cf3a3f_40)));
                }
            } else {
                viewHolder.statusView.setText("已领取");
                viewHolder.packetLayout.setBackgroundTintList(ColorStateList.valueOf(appContext.getResources()
                        .getColor(R.color.color_cf3a3f_40)));
            }
            viewHolder.packetLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRedPacketClick(ChatActivityAdapter.this, message);
                }
            });
            viewHolder.packetLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ChatLongClickPopupWindow.with(getAppContext()).setType(1)
                            .addItem(new CopyMenuItem2(message)).show(viewHolder.packetLayout);
                    // Returning true consumes the long press, so the click listener does not also
                    // open the packet.
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Non-static inner class, so each holder keeps a reference to this adapter.
     */
    public class RecallTipViewHolder extends BaseView {
        public TextView timeView;
        public TextView recallView;

        public RecallTipViewHolder(@NonNull View itemView) {
            super(itemView);
            timeView = (TextView) itemView.findViewById(R.id.tv_time);
            recallView = (TextView) itemView.findViewById(R.id.tv_recall);
        }
    }
}
