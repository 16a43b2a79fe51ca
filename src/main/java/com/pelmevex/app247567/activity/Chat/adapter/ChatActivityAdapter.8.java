package com.pelmevex.app247567.activity.Chat.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app247567.R;
import com.pelmevex.app247567.activity.Chat.ServiceDetailActivity;
import com.pelmevex.app247567.activity.My.PersonHomeActivity;
import com.pelmevex.app247567.entity.chat.ChatAdminDirectEntity;
import com.pelmevex.app247567.util.SmileUtils;
import com.pelmevex.app247567.util.LinkRouter;
import com.qianfan.qfim.core.QfImManager;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfTextMessageContent;
import com.qianfanyun.base.entity.chat.ServicePushTemplateEntity;
import com.qianfanyun.base.entity.chat.ServicePushTextEntity;
import com.qianfanyun.base.util.ImageDisplayUtil;
import com.qianfanyun.base.util.NumberUtils;
import com.qianfanyun.base.wedgit.ChatLongClickPopupWindow;
import com.wangjing.utilslibrary.ResUtils;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import compat.MessageSupport;
import image.ImageLoader;
import image.ImageOptions;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_IMAGE = 2;
    public static final int DEFAULT_COUNT = 10;

    public static final int TYPE_IMAGE2 = 16;
    public static final int TYPE_CARD = 21;
    public static final int TYPE_CLASSIFY2 = 22;
    public static final int TYPE_FILE = 26;
    public static final int TYPE_MAP = 28;
    public static final int TYPE_PICTURE = 29;
    public static final int TYPE_VOICE = 30;
    public static final int TYPE_CARD2 = 31;
    public static final int TYPE_CUSTOM = 32;
    public static Context appContext;
    public final LayoutInflater inflater;
    public final String chatType;
    public final AppCompatActivity activity;
    public final String selfAvatar;
    public final String chatKey;

    public boolean isLoading;

    public final Handler handler;
    public final String avatarUrl;
    public final String chatName;

    public static class CardViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatarView;
        public TextView timeView;
        public ImageView shareAvatarView;
        public TextView nameView;
        public LinearLayout picRow;
        public TextView msgView;
        public TextView userNameView;

        public CardViewHolder(View view) {
            super(view);
            avatarView = (ImageView) view.findViewById(R.ResourceIds.iv_userhead);
            timeView = (TextView) view.findViewById(R.ResourceIds.timestamp);
            shareAvatarView = (ImageView) view.findViewById(R.ResourceIds.smv_avatar);
            nameView = (TextView) view.findViewById(R.ResourceIds.tv_receive_name);
            userNameView = (TextView) view.findViewById(R.ResourceIds.tv_user_name);
            picRow = (LinearLayout) view.findViewById(R.ResourceIds.row_recv_pic);
            msgView = (TextView) view.findViewById(R.ResourceIds.tv_msg);
        }

    }

    public final Map<String, Timer> timers = new Hashtable<String, Timer>();
    public final List<String> pendingMessageIds = new ArrayList<String>();
    public final List<String> failedMessageIds = new ArrayList<String>();
    public ProgressDialog progressDialog;
    public int selectedPosition = -1;

    public class RecallMenuItem implements ChatLongClickPopupWindow.MenuItem {
        public final QfMessage message;

        public RecallMenuItem(QfMessage message) {
            this.message = message;
        }

        @NonNull
        @Override
        public String getText() {
            return "撤回";
        }

        @NonNull
        @Override
        public View.OnClickListener getOnClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Does nothing when no conversation is set. Conversation type 1 is recalled as
                    // a private message, every other type as a group message.
                    if (ChatActivityAdapter.getConversation(ChatActivityAdapter.this) != null) {
                        if (ChatActivityAdapter.getConversation(ChatActivityAdapter.this).getType() == 1) {
                            QfImManager.INSTANCE.recallPrivateMessage(message);
                        } else {
                            QfImManager.INSTANCE.recallGroupMessage(message);
                        }
                    }
                }
            };
        }
    }

    public class QuoteMenuItem implements ChatLongClickPopupWindow.MenuItem {
        public final QfMessage message;

        public QuoteMenuItem(QfMessage message) {
            this.message = message;
        }

        @NonNull
        @Override
        public String getText() {
            return "引用";
        }

        @NonNull
        @Override
        public View.OnClickListener getOnClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The popup is dismissed before the listener is told, so it closes even when
                    // no listener is set.
                    ChatActivityAdapter.this.dismissPopupWindow();
                    if (ChatActivityAdapter.getMessageListener(ChatActivityAdapter.this) != null) {
                        ChatActivityAdapter.getMessageListener(ChatActivityAdapter.this).onQuote(message);
                    }
                }
            };
        }
    }
    public final void bindCardMessage2(final RecyclerView.ViewHolder holder, int position, final QfMessage message) {
        // A holder that is not a CardViewHolder throws ClassCastException here, which the outer
        // catch swallows, leaving the row unbound.
        try{
            final CardViewHolder cardHolder = (CardViewHolder)holder;
            bindTimestamp(cardHolder.timeView, position);
            bindAvatar(message, cardHolder.avatarView);
            bindSenderName(message, cardHolder.nameView);

            try {
                if (message.containsKey("shareInfo")) {
                    JSONObject packetInfo = message.getJsonObjectExt("shareInfo");
                    String shareTitle = "";
                    String shareDirect = "";
                    String packet_image = "";
                    if (packetInfo != null) {
                        if (packetInfo.has("shareTitle")) {
                            shareTitle = packetInfo.getString("shareTitle");
                        }
                        if (packetInfo.has("shareImageURL")) {
                            packet_image = packetInfo.getString("shareImageURL");
                        }
                        // A missing "is_user" key or a value of 1 shows a personal card; any other
                        // value, such as 0 or 2, shows an enterprise card.
                        if (packetInfo.has("is_user") && packetInfo.getInt("is_user") != 1) {
                            cardHolder.msgView.setText("企业名片");
                        } else {
                            cardHolder.msgView.setText("个人名片");
                        }
                        if (packetInfo.has("shareDirect")) {
                            shareDirect = packetInfo.getString("shareDirect");
                        }
                        cardHolder.userNameView.setText(shareTitle);
                        // With no "shareImageURL" the launcher icon is shown instead of leaving
                        // the previous row's image.
                        if (!TextUtils.isEmpty(packet_image)) {
                            ImageLoader.INSTANCE.loadUrl(cardHolder.shareAvatarView, packet_image, ImageOptions.Companion
                                    .newBuilder().placeholder(R.color.color_c3c3c3).errorImage(R.color.color_c3c3c3).build());
                        } else {
                            ImageLoader.INSTANCE.loadResource(cardHolder.shareAvatarView, R.mipmap.ic_launcher, ImageOptions.Companion
                                    .newBuilder().placeholder(R.color.color_c3c3c3).errorImage(R.color.color_c3c3c3).build());
                        }

                        // Copied into a final local so the click listener can capture it; it stays
                        // "" when the packet has no "shareDirect".
                        final String finalShareDirect = shareDirect;
                        cardHolder.picRow.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                LinkRouter.open(getContext(), finalShareDirect, false);
                            }
                        });
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The long-press menu is set even when the message carries no "shareInfo". Received
            // cards get quote and copy only, with no recall item.
            cardHolder.picRow.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ChatLongClickPopupWindow.with(getContext()).setStyle(1).addItem(new QuoteMenuItem(message)).addItem(new CopyMenuItem2(message)).show(cardHolder.picRow);
                    return true;
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public final void bindShareMessage(final RecyclerView.ViewHolder holder, int position, final QfMessage message) {
        try{
            final GroupSentMessageHolder senderHolder = (GroupSentMessageHolder)holder;
            bindTimestamp(senderHolder.timeView, position);
            bindSelfAvatar(senderHolder.avatarView);
            bindUploadProgress(position, senderHolder.progressBar, senderHolder.statusView);
            try {
                if (message.containsKey("shareInfo")) {
                    JSONObject packetInfo = message.getJsonObjectExt("shareInfo");
                    String shareTitle = "";
                    String shareDirect = "";
                    String packet_image = "";
                    if (packetInfo.has("shareTitle")) {
                        shareTitle = packetInfo.getString("shareTitle");
                    }
                    if (packetInfo.has("shareImageURL")) {
                        packet_image = packetInfo.getString("shareImageURL");
                    }
                    // Same rule as the received card: only a missing "is_user" or a value of 1
                    // gives a personal card.
                    if (packetInfo.has("is_user") && packetInfo.getInt("is_user") != 1) {
                        senderHolder.msgView.setText("企业名片");
                    } else {
                        senderHolder.msgView.setText("个人名片");
                    }
                    if (packetInfo.has("shareDirect")) {
                        shareDirect = packetInfo.getString("shareDirect");
                    }
                    senderHolder.userNameView.setText(shareTitle);
                    if (!TextUtils.isEmpty(packet_image)) {
                        ImageLoader.INSTANCE.loadUrl(senderHolder.avatarImage, packet_image, ImageOptions.Companion
                                .newBuilder().errorImage(R.color.color_c3c3c3).placeholder(R.color.color_c3c3c3).build());
                    } else {
                        ImageLoader.INSTANCE.loadResource(senderHolder.avatarImage, R.mipmap.ic_launcher, ImageOptions.Companion
                                .newBuilder().errorImage(R.color.color_c3c3c3).placeholder(R.color.color_c3c3c3).build());
                    }

                    final String finalShareDirect = shareDirect;
                    senderHolder.pictureLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            LinkRouter.open(getContext(), finalShareDirect, false);
                        }
                    });
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            senderHolder.pictureLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Sent cards use style 2 and add recall, unlike the received card menu.
                    ChatLongClickPopupWindow.with(getContext()).setStyle(2).addItem(new QuoteMenuItem(message)).addItem(new CopyMenuItem2(message)).addItem(new RecallMenuItem(message)).show(senderHolder.pictureLayout);
                    return true;
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public final void bindTemplateMessage(final RecyclerView.ViewHolder holder, int position, final QfMessage message) {
        // This bind has no try/catch, so a wrong holder type or a failed parse of "showData"
        // propagates to the caller.
        final TemplateViewHolder templateHolder = (TemplateViewHolder) holder;
        bindTimestamp(templateHolder.timestamp, position);
        final ServicePushTemplateEntity template = JSON.parseObject(message.getStringExt("showData"), ServicePushTemplateEntity.class);
        templateHolder.title.setText(template.getTitle());
        templateHolder.date.setText(template.getDate());

        // The divider is shown only when the setting list has at least one entry.
        if (template.getSetting() != null && template.getSetting().size() > 0) {
            templateHolder.divider.setVisibility(View.VISIBLE);
            templateHolder.getTemplateAdapter().setData(template.getSetting());
        } else {
            templateHolder.divider.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(template.getContent())) {
            templateHolder.content.setVisibility(View.VISIBLE);
            templateHolder.content.setText(template.getContent());
            LinearLayout.LayoutParams contentLp = (LinearLayout.LayoutParams) templateHolder.content.getLayoutParams();
            // The content top margin depends on the divider state set above, so this must run
            // after it: zero when the divider is gone, the template margin otherwise.
            if (templateHolder.divider.getVisibility() == View.GONE) {
                contentLp.topMargin = 0;
            } else {
                contentLp.topMargin = (int) ResUtils.getDimension(R.dimen.template_content_margin_top);
            }
        } else {
            templateHolder.content.setVisibility(View.GONE);
        }

        // The detail row and the item click exist only when the template has a URL.
        if (!TextUtils.isEmpty(template.getUrl())) {
            templateHolder.detailLayout.setVisibility(View.VISIBLE);
            templateHolder.recyclerView.setVisibility(View.VISIBLE);
            templateHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LinkRouter.open(getContext(), template.getUrl(), false);
                }
            });
        } else {
            templateHolder.detailLayout.setVisibility(View.GONE);
            templateHolder.recyclerView.setVisibility(View.GONE);
        }

    }

    public final void bindTextMessage(final RecyclerView.ViewHolder holder, int position, final QfMessage message) {
        try{
            final ReceiveTextHolder textHolder = (ReceiveTextHolder)holder;
            bindTimestamp(textHolder.timeView, position);
            bindAvatar(message, textHolder.avatarView);
            bindSenderName(message, textHolder.nameView);

            SpannableStringBuilder text = new SpannableStringBuilder();
            String content = "";
            // View type 0 reads the plain text content; any other type reads "showData" as a
            // service push entity. A type 0 message whose content is not text keeps "".
            if (getItemViewType(position) == 0) {
                if (message.getContentObject() instanceof QfTextMessageContent){
                    content = ((QfTextMessageContent) message.getContentObject()).getMessageText();
                }
            }else{
                ServicePushTextEntity textEntity = JSON.parseObject(message.getStringExt("showData"), ServicePushTextEntity.class);
                content = textEntity.getContent();
            }

            // Unsupported messages show their "limitedStr", or a fixed fallback when it is null or
            // empty, instead of the content.
            if (MessageSupport.isUnsupported(message)) {
                String msgStr = message.getStringExt("limitedStr");
                if (TextUtils.isEmpty(msgStr)) msgStr = "暂不支持此类型消息";
                text = SmileUtils.getSmiledText(appContext, msgStr);
            } else {
                text = SmileUtils.getSmiledText(appContext, content, textHolder.contentView, R.color.color_15bfff);
            }
            // Turn the redirect entries of the message into links inside the text
            try {
                JSONArray jsonArray = null;
                    // A failure reading the redirect array is swallowed so the text is still set
                    // below without links.
                    try{
                        jsonArray =  message.getJsonArrayExt("redirct");
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                if (jsonArray != null){
                    List<ChatAdminDirectEntity> chatAdminDirectEntities = JSON.parseArray(jsonArray.toString(), ChatAdminDirectEntity.class);
                    // Each entry is applied to the same builder, so every redirect name in the
                    // list becomes a link in one text.
                    for (ChatAdminDirectEntity chatAdminDirectEntity : chatAdminDirectEntities) {
                        NumberUtils.applyRedirectLink(appContext, textHolder.contentView, text, chatAdminDirectEntity.getRedirect_name(),
                                chatAdminDirectEntity.getRedirct_url(), R.color.color_15bfff);
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            // SPANNABLE keeps the link spans added above so they stay clickable.
            textHolder.contentView.setText(text, TextView.BufferType.SPANNABLE);
            bindLinkClick(message, textHolder.contentView, position, false);

            bindReference(textHolder.referenceLayout, message);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public final void bindNoticeMessage(final RecyclerView.ViewHolder holder, int position, final QfMessage message) {
        try{
            final NoticeViewHolder textHolder = (NoticeViewHolder)holder;
            bindTimestamp(textHolder.timeView, position);
            bindSelfAvatar(textHolder.avatarView);
            bindReadStatus(textHolder.ackView, textHolder.deliveredView, message);
            bindUploadProgress(position, textHolder.progressBar, textHolder.failView);

            bindReference(textHolder.referenceLayout, message);
            // A message whose content is not text throws ClassCastException here; the outer catch
            // then leaves the content view unset.
            String content = ((QfTextMessageContent) message.getContentObject()).getMessageText();
            SpannableStringBuilder text;
            // matches() treats the resource string as a regex that must cover the whole content,
            // while replace() below swaps it literally. The first matching placeholder wins.
            if (content.matches(appContext.getResources().getString(R.string.chat_file))) { // 文件
                String msgStr = content.replace(appContext.getResources().getString(R.string.chat_file), appContext.getResources().getString(R.string.replace_chat_error));
                text = SmileUtils.getSmiledText(appContext, msgStr);
            } else if (content.matches(appContext.getResources().getString(R.string.chat_map))) { // 地图消息
                String msgStr = content.replace(appContext.getResources().getString(R.string.chat_map), appContext.getResources().getString(R.string.replace_chat_error));
                text = SmileUtils.getSmiledText(appContext, msgStr);
            } else if (content.matches(appContext.getResources().getString(R.string.chat_picture))) { // 图片消息
                String msgStr = content.replace(appContext.getResources().getString(R.string.chat_picture), appContext.getResources().getString(R.string.replace_chat_error));
                text = SmileUtils.getSmiledText(appContext, msgStr);
            } else if (content.matches(appContext.getResources().getString(R.string.chat_voice))) { // 语音消息
                String msgStr = content.replace(appContext.getResources().getString(R.string.chat_voice), appContext.getResources().getString(R.string.replace_chat_error));
                text = SmileUtils.getSmiledText(appContext, msgStr);
            } else if (content.matches(appContext.getResources().getString(R.string.chat_video))) { // 视频消息
                String msgStr = content.replace(appContext.getResources().getString(R.string.chat_video), appContext.getResources().getString(R.string.replace_chat_error));
                text = SmileUtils.getSmiledText(appContext, msgStr);
            }else {

                // The unsupported check runs only when none of the placeholder patterns matched.
                if (MessageSupport.isUnsupported(message)) {
                    String msgStr = message.getStringExt("limitedStr");
                    if (TextUtils.isEmpty(msgStr)) msgStr = "暂不支持此类型消息";
                    text = SmileUtils.getSmiledText(appContext, msgStr);
                } else {
                    // Same as the received text path but with a different highlight color.
                    text = SmileUtils.getSmiledText(appContext, content, textHolder.contentView, R.color.color_b0edff);
                }
            }

            // 设置内容
            textHolder.contentView.setText(text, TextView.BufferType.SPANNABLE);

            bindLinkClick(message, textHolder.contentView, position, true);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public final void bindAvatar(final QfMessage message, final ImageView imageView) {
        final String from_avatar = message.getStringExt("from_avatar");
        // For chat type 1 with a non-empty avatarUrl the fixed chat avatar is used; otherwise the
        // sender's "from_avatar" from the message.
        if (!TextUtils.isEmpty(avatarUrl) && message.getChat_type() == 1) {
            // Concatenating with "" turns a null into the text "null", so Uri.parse never gets
            // null.
            ImageDisplayUtil.INSTANCE.loadImage(imageView, Uri.parse("" + avatarUrl));
        } else {
            ImageDisplayUtil.INSTANCE.loadImage(imageView, Uri.parse("" + from_avatar));
        }
        imageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A negative service id opens the sender's profile by "from_uid"; zero or more
                // opens the service detail page.
                if (ChatActivityAdapter.getServiceId(ChatActivityAdapter.this) < 0) {
                    Intent intent = new Intent(getContext(), PersonHomeActivity.class);
                    intent.putExtra("uid", message.getStringExt("from_uid"));
                    getContext().startActivity(intent);
                }else{
                    Intent intent = new Intent(getContext(), ServiceDetailActivity.class);
                    intent.putExtra("service_id", ChatActivityAdapter.getServiceId(ChatActivityAdapter.this));
                    getContext().startActivity(intent);
                }
            }
        });
        imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The long press is always consumed, but only messages whose chat type is not 1
                // pass the sender's uid and nickname on, and only when a listener is set.
                if (message.getChat_type() != 1) {
                    String from_nickname = message.getStringExt("from_nickname");
                    String from_uid = message.getStringExt("from_uid");
                    if (ChatActivityAdapter.getMediaListener(ChatActivityAdapter.this) != null) {
                        ChatActivityAdapter.getMediaListener(ChatActivityAdapter.this).onMediaAction(from_uid, from_nickname);
                    }
                }
                return true;
            }
        });
    }

    /**
     * Kept as a wrapper so every bind path sets the timestamp the same way.
     */
    public final void bindTimestamp(TextView timeView, int position) {
        setTimestampText(timeView, position);
    }
}
