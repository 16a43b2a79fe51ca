package com.pelmevex.app247567.activity.Chat.adapter;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app247567.R;
import com.pelmevex.app247567.activity.My.PersonHomeActivity;
import com.pelmevex.app247567.util.LinkRouter;
import com.qianfan.qfim.core.ImClient;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfanyun.base.BaseView;
import com.qianfanyun.base.wedgit.ChatLongClickPopupWindow;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import id.LoginManager;
import image.ImageLoader;
import image.ImageOptions;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import org.json.JSONException;
import org.json.JSONObject;

public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final String TAG = "ChatActivityAdapter";
    public static final int TYPE_DEFAULT = 0;//接收文字消息
    public static final int TYPE_IMAGE = 1;//发送文字消息
    public static final int TYPE_IMAGE_SENT = 2;
    public static final int TYPE_GROUP_NOTICE = 3;
    public static final int TYPE_IMAGE_RECEIVE = 4;
    public static final int TYPE_IMAGE_SEND = 5;
    public static final int TYPE_KEYWORD_REPLY = 6;
    public static final int TYPE_CLASSIFY = 7;
    public static final int TYPE_LOCATION_RECEIVED = 8;
    public static final int TYPE_LOCATION_SENT = 9;
    /**
     * Despite its name, this value is used as view type 10 in onCreateViewHolder.
     */
    public static final int DEFAULT_COUNT = 10;
    public static final int TYPE_ENCOUNTER_RECEIVED = 11;
    public static final int TYPE_ENCOUNTER_SENT = 12;
    public static final int TYPE_ENCOUNTER_SELF = 13;
    public static final int VIEW_TYPE_17 = 17;
    public static final int VIEW_TYPE_18 = 18;//收到邂逅
    public static final int VIEW_TYPE_19 = 19;//发送邂逅
    public static final int TYPE_RED_PACKET = 20;
    public static final int TYPE_CLASSIFY2 = 22;
    public static final int TYPE_SENSITIVE = 23;
    public static final int TYPE_GIFT_SENT = 24;
    public static final int TYPE_PACKET_RECEIVED = 25;//紅包--接收
    public static final int TYPE_FILE = 26;
    public static final int TYPE_MAP = 28;
    public static final int TYPE_PICTURE = 29;
    public static final int TYPE_VOICE = 30;
    public static final int TYPE_CARD2 = 31;
    public static final int TYPE_CUSTOM = 32;
    public final static int TYPE_VOICE_SENT2 = 33;
    public final static int TYPE_TIPS_HINT = 34;
    public final static int TYPE_TIPS_RECALL = 35;
    public final static int TYPE_TIPS_TEXT = 36;


    public Custom2btnDialog confirmDialog;

    public ProgressDialog progressDialog;

    public static class TipViewHolder extends BaseView {

        public TextView textView;

        public TipViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_tips1);
        }
    }

    public static class HintViewHolder extends BaseView {

        public TextView titleView;
        public TextView contentView;

        public HintViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_hint_title);
            contentView = itemView.findViewById(R.id.tv_hint_content);
        }
    }

    /**
     * Unlike the other holders this one is not static, so each instance keeps a reference to the
     * enclosing adapter and can only be created through it.
     */
    public class RecallTipViewHolder extends BaseView {

        public TextView timeView;
        public TextView recallView;

        public RecallTipViewHolder(@NonNull View itemView) {
            super(itemView);
            timeView = itemView.findViewById(R.id.tv_time);
            recallView = itemView.findViewById(R.id.tv_recall);
        }
    }

    public static class ReceiveShareHolder extends RecyclerView.ViewHolder {

        public TextView timestamp;
        public ImageView avatar;
        public TextView receiveName;
        public LinearLayout contentLayout;
        public TextView shareTitle;
        public TextView shareContent;
        public ImageView shareImage;

        public ReceiveShareHolder(View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);
            avatar = itemView.findViewById(R.id.iv_userhead);
            receiveName = itemView.findViewById(R.id.tv_receive_name);
            contentLayout = itemView.findViewById(R.id.row_rec_pic);
            shareTitle = itemView.findViewById(R.id.tv_share_title);
            shareContent = itemView.findViewById(R.id.tv_share_content);
            shareImage = itemView.findViewById(R.id.smv_image);
        }
    }

    /**
     * Hashtable is synchronized and rejects null keys and values, so every entry needs a non-null
     * key and a non-null Timer.
     */
    public final Map<String, Timer> timers = new Hashtable<String, Timer>();

    public final Handler handler;
    public final LayoutInflater inflater;
    public final AppCompatActivity activity;
    public final String chatType;
    public final String chatKey;
    public final String chatName;
    public final String selfAvatar;
    public final String avatarUrl;

    public final List<String> pendingMessageIds = new ArrayList<String>();
    public final List<String> failedMessageIds = new ArrayList<String>();

    public boolean isLoading;

    public MediaListener actionListener;

    public List<QfMessage> messages = new ArrayList<>();

    public String currentQuote = "";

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
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Nothing is recalled when there is no conversation. Conversation type 1 uses
                    // the private recall, and every other type value uses the group recall.
                    if(getConversation(ChatActivityAdapter.this) != null) {
                        if (getConversation(ChatActivityAdapter.this).getType() == 1) {
                            ImClient.INSTANCE.recallPrivateMessage(message);
                        } else {
                            ImClient.INSTANCE.recallGroupMessage(message);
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
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // freeCopyItems runs before the listener check, so it happens even when no
                    // message listener is set.
                    freeCopyItems();
                    if(getMessageListener(ChatActivityAdapter.this) != null) {
                        getMessageListener(ChatActivityAdapter.this).onQuote(message);
                    }
                }
            };
        }
    }

    /**
     * Binds a received share card: timestamp, sender avatar and name, then the title, content and
     * image from the message's shareInfo JSON. Tapping the card routes to the shared link, and a
     * long press offers quote and copy.
     */
    public final void bindReceiveShare(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        // Any exception while binding is caught and printed, leaving the row partly bound. That
        // includes a ClassCastException from a holder of another type.
        try {
            final ReceiveShareHolder shareHolder = (ReceiveShareHolder) holder;
            showTimestamp(shareHolder.timestamp, position);
            loadAvatar(message, shareHolder.avatar);
            setReceiverName(message, shareHolder.receiveName);
            try {
                // With no shareInfo, or a null one, the text, image and click listener are not set
                // here. The long-press listener below is still attached.
                if (message.containsKey("shareInfo")) {
                    JSONObject shareInfo = message.getJsonObjectExt("shareInfo");
                    if (shareInfo != null) {
                        // Every shareInfo field is optional, and a missing key yields an empty
                        // string rather than an exception.
                        String title = shareInfo.has("shareTitle") ? shareInfo.getString("shareTitle") : "";
                        String content = shareInfo.has("shareContent") ? shareInfo.getString("shareContent") : "";
                        String imageUrl = shareInfo.has("shareImageURL") ? shareInfo.getString("shareImageURL") : "";
                        // direct and url are final because the click listener below captures them.
                        final String direct = shareInfo.has("shareDirect") ? shareInfo.getString("shareDirect") : "";
                        final String url = shareInfo.has("shareURL") ? shareInfo.getString("shareURL") : "";
                        // Empty or missing content is replaced by "点击查看详情", so the content line is
                        // never blank. The title may still be empty.
                        String shownContent = TextUtils.isEmpty(content) ? "点击查看详情" : content;
                        shareHolder.shareTitle.setText(title);
                        shareHolder.shareContent.setText(shownContent);
                        // Without an image URL the launcher icon is shown instead. The grey colour
                        // serves as both placeholder and error image.
                        if (!TextUtils.isEmpty(imageUrl)) {
                            ImageLoader.INSTANCE.loadImage(shareHolder.shareImage, imageUrl,
                                    ImageOptions.Companion.builder().placeholder(R.color.color_c3c3c3)
                                            .errorImage(R.color.color_c3c3c3).build());
                        } else {
                            ImageLoader.INSTANCE.loadResource(shareHolder.shareImage, R.mipmap.ic_launcher,
                                    ImageOptions.Companion.builder().placeholder(R.color.color_c3c3c3)
                                            .errorImage(R.color.color_c3c3c3).build());
                        }
                        shareHolder.contentLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Prefer the direct link, fall back to the share URL
                                LinkRouter.route(getContext(), !TextUtils.isEmpty(direct) ? direct : url, false);
                            }
                        });
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            shareHolder.contentLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ChatLongClickPopupWindow.with(getContext()).setDirection(1).addItem(new QuoteMenuItem(message))
                            .addItem(new CopyMenuItem(message)).show(shareHolder.contentLayout);
                    // Returning true consumes the long press, so the content layout's click
                    // listener does not also fire and open the link.
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds a sent share card: timestamp, the user's own avatar, read state and send state, then
     * the same shareInfo fields as the received card. A long press here also offers recall.
     */
    public final void bindSentShare(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        try {
            final SentShareHolder shareHolder = (SentShareHolder) holder;
            showTimestamp(shareHolder.timestamp, position);
            loadSelfAvatar(shareHolder.avatar);
            showReadState(shareHolder.readView, shareHolder.unreadView, message);
            showSendState(position, shareHolder.progressBar, shareHolder.sendFailView);
            try {
                JSONObject shareInfo;
                // With no shareInfo the share fields and click listener are not set. The avatar
                // and long-press listeners below are still attached.
                if (message.containsKey("shareInfo")) {
                    shareInfo = message.getJsonObjectExt("shareInfo");
                } else {
                    shareInfo = null;
                }
                if (shareInfo != null) {
                    String title = shareInfo.has("shareTitle") ? shareInfo.getString("shareTitle") : "";
                    String content = shareInfo.has("shareContent") ? shareInfo.getString("shareContent") : "";
                    String imageUrl = shareInfo.has("shareImageURL") ? shareInfo.getString("shareImageURL") : "";
                    final String direct = shareInfo.has("shareDirect") ? shareInfo.getString("shareDirect") : "";
                    final String url = shareInfo.has("shareURL") ? shareInfo.getString("shareURL") : "";
                    String shownContent = TextUtils.isEmpty(content) ? "点击查看详情" : content;
                    shareHolder.shareTitle.setText(title);
                    shareHolder.shareContent.setText(shownContent);
                    if (!TextUtils.isEmpty(imageUrl)) {
                        ImageLoader.INSTANCE.loadImage(shareHolder.shareImage, imageUrl,
                                ImageOptions.Companion.builder().errorImage(R.color.color_c3c3c3)
                                        .placeholder(R.color.color_c3c3c3).build());
                    } else {
                        ImageLoader.INSTANCE.loadResource(shareHolder.shareImage, R.mipmap.ic_launcher,
                                ImageOptions.Companion.builder().errorImage(R.color.color_c3c3c3)
                                        .placeholder(R.color.color_c3c3c3).build());
                    }
                    shareHolder.shareLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Prefer the direct link, fall back to the share URL
                            LinkRouter.route(getContext(), !TextUtils.isEmpty(direct) ? direct : url, false);
                        }
                    });
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // A sent row is always from the logged-in user, so the avatar opens that user's own
            // home page.
            shareHolder.avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), PersonHomeActivity.class);
                    // Prefixing "" turns the uid into a String before it is put as the "uid"
                    // extra.
                    intent.putExtra("uid", "" + LoginManager.getInstance().getUid());
                    getContext().startActivity(intent);
                }
            });
            shareHolder.shareLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Sent rows use direction 2 and add a recall entry after quote and copy.
                    // Received rows use direction 1 and offer only quote and copy.
                    ChatLongClickPopupWindow.with(getContext()).setDirection(2).addItem(new QuoteMenuItem(message))
                            .addItem(new CopyMenuItem(message)).addItem(new RecallMenuItem(message))
                            .show(shareHolder.shareLayout);
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each view type inflates one row layout and wraps it in the matching holder class.
     * onBindViewHolder later picks the bind method by that holder class, not by the view type.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder holder = null;
        // The row layout is chosen by the numeric view type alone, so changing a constant's value
        // moves it to a different layout. Two constants can share one case, as 0 does with 35 and
        // 3 does with 36. Java rejects duplicate case values, so each value maps to exactly one
        // layout.
        switch (viewType) {
            case TYPE_DEFAULT:
            case TYPE_TIPS_RECALL:
                view = inflater.inflate(R.layout.row_received_message, parent, false);
                holder = new ReceiveReferenceHolder(view);
                break;
            case TYPE_IMAGE:
                view = inflater.inflate(R.layout.row_sent_message, parent, false);
                holder = new NoticeViewHolder(view);
                break;
            case TYPE_IMAGE_SENT:
                view = inflater.inflate(R.layout.row_sent_picture, parent, false);
                holder = new ImageSendViewHolder(view);
                break;
            case TYPE_GROUP_NOTICE:
            case TYPE_TIPS_TEXT:
                view = inflater.inflate(R.layout.row_received_picture, parent, false);
                holder = new ImageReceiveViewHolder(view);
                break;
            case TYPE_IMAGE_RECEIVE:
                view = inflater.inflate(R.layout.row_sent_location, parent, false);
                holder = new SentLocationViewHolder(view);
                break;
            case TYPE_IMAGE_SEND:
                view = inflater.inflate(R.layout.row_received_location, parent, false);
                holder = new LocationReceiveHolder(view);
                break;
            case 6:
                view = inflater.inflate(R.layout.row_sent_voice, parent, false);
                holder = new SentVoiceViewHolder(view);
                break;
            case 7:
                view = inflater.inflate(R.layout.row_received_voice, parent, false);
                holder = new ItemVoice_ReceivedViewHolder(view);
                break;
            case TYPE_LOCATION_RECEIVED:
                view = inflater.inflate(R.layout.row_sent_video, parent, false);
                holder = new SentImageViewHolder(view);
                break;
            case TYPE_LOCATION_SENT:
                view = inflater.inflate(R.layout.row_received_video, parent, false);
                holder = new ReceivedImageViewHolder(view);
                break;
            case DEFAULT_COUNT:
                view = inflater.inflate(R.layout.row_sent_file, parent, false);
                holder = new SentFileViewHolder(view);
                break;
            case TYPE_ENCOUNTER_RECEIVED:
                view = inflater.inflate(R.layout.row_received_file, parent, false);
                holder = new ReceivedFileViewHolder(view);
                break;
            case TYPE_ENCOUNTER_SENT:
                view = inflater.inflate(R.layout.row_sent_voice_call, parent, false);
                holder = new SentTextStatusHolder(view);
                break;
            case TYPE_ENCOUNTER_SELF:
                view = inflater.inflate(R.layout.row_received_voice_call, parent, false);
                holder = new ReceiveTextSimpleHolder(view);
                break;
            case 14:
                view = inflater.inflate(R.layout.row_sent_video_call, parent, false);
                holder = new SentTextHolder(view);
                break;
            case 15:
                view = inflater.inflate(R.layout.row_received_video_call, parent, false);
                holder = new ReceiveTextHolder(view);
                break;
            case 18:
                view = inflater.inflate(R.layout.row_received_cmd_pair, parent, false);
                holder = new ReceivedPairViewHolder(view);
                break;
            case 19:
                view = inflater.inflate(R.layout.row_sent_cmd_pair, parent, false);
                holder = new SentPairViewHolder(view);
                break;
            case 20:
                view = inflater.inflate(R.layout.row_received_cmd_greet, parent, false);
                holder = new ReceivedPictureViewHolder(view);
                break;
            case 21:
                view = inflater.inflate(R.layout.row_sent_cmd_greet, parent, false);
                holder = new SayHiViewHolder(view);
                break;
            case 22:
                view = inflater.inflate(R.layout.row_group_hint, parent, false);
                holder = new GroupNoticeSimpleHolder(view);
                break;
            case 23:
                view = inflater.inflate(R.layout.row_received_gift, parent, false);
                holder = new ReceiveGiftHolder(view);
                break;
            case 24:
                view = inflater.inflate(R.layout.row_sent_gift, parent, false);
                holder = new SentGiftHolder(view);
                break;
            case 25:
                view = inflater.inflate(R.layout.row_received_packet, parent, false);
                holder = new ReceivePacketHolder(view);
                break;
            case 26:
                view = inflater.inflate(R.layout.row_sent_packet, parent, false);
                holder = new SentPacketHolder(view);
                break;
            case 27:
                view = inflater.inflate(R.layout.row_hint_red_packet, parent, false);
                holder = new GroupNoticeHolder(view);
                break;
            case 28:
                view = inflater.inflate(R.layout.row_received_chat_share, parent, false);
                holder = new ReceiveShareHolder(view);
                break;
            case 29:
                view = inflater.inflate(R.layout.row_sent_chat_share, parent, false);
                holder = new SentShareHolder(view);
                break;
            case 30:
                view = inflater.inflate(R.layout.row_received_chat_share_user, parent, false);
                holder = new CardViewHolder(view);
                break;
            case 31:
                view = inflater.inflate(R.layout.row_sent_chat_share_user, parent, false);
                holder = new GroupSentMessageHolder(view);
                break;
            case TYPE_CUSTOM:
                view = inflater.inflate(R.layout.row_send_classify_item, parent, false);
                holder = new SentClassifyViewHolder(view);
                break;
            case 33:
                view = inflater.inflate(R.layout.row_recv_classify_item, parent, false);
                holder = new ClassifyRecvViewHolder(view);
                break;
            case 34:
                view = inflater.inflate(R.layout.raw_local_classify_info, parent, false);
                holder = new ClassifyViewHolder(view);
                break;
            case 37:
                view = inflater.inflate(R.layout.row_push_template, parent, false);
                holder = new TemplateViewHolder(view);
                break;
            case 38:
                view = inflater.inflate(R.layout.row_mixed_push, parent, false);
                holder = new TopMixedViewHolder(view);
                break;
            case 39:
                view = inflater.inflate(R.layout.row_keyword_reply, parent, false);
                holder = new KeywordReplyViewHolder(view);
                break;
            case 40:
                view = inflater.inflate(R.layout.row_recall, parent, false);
                holder = new RecallTipViewHolder(view);
                break;
            case 41:
                view = inflater.inflate(R.layout.row_meet_tips, parent, false);
                holder = new TipViewHolder(view);
                break;
            case 42:
                view = inflater.inflate(R.layout.row_sensitive_hint, parent, false);
                holder = new HintViewHolder(view);
                break;
        }
        // A view type with no case here, such as 16 or 17, leaves holder null, and that null is
        // what gets returned.
        return holder;
    }

    /**
     * Binding is chosen by holder class, so two view types that share a holder class are bound the
     * same way.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // position must lie within messages, otherwise get throws IndexOutOfBoundsException. The
        // message is read before the holder type is known, even for holders that never use it.
        QfMessage message = messages.get(position);
        // This check stands outside the else-if chain below, so a tip holder gets its fixed text
        // here and the chain is still evaluated afterwards.
        if (holder instanceof TipViewHolder) {
            TipViewHolder tipViewHolder = (TipViewHolder) holder;
            // The text is fixed HTML and does not depend on the message. Grey font is used for the
            // surrounding text and red for the highlighted phrase.
            Spanned spanned = Html.fromHtml("<font color='#666666'>在交友过程中，需注意</font><font color='#FF3939'>资金财产安全</font><font color='#666666'>。若对方引导你参与网络设置、赌博、炒币等，并承诺带你赚大钱，那就是诈骗！请务必谨慎！</font>");
            tipViewHolder.textView.setText(spanned);
        }
        if (holder instanceof NoticeViewHolder) {
            bindNoticeMessage(holder, position, message);
        } else if (holder instanceof ReceiveReferenceHolder) {
            bindTextMessage(holder, position, message);
            // resendMessage runs after the bind call, so the row is already filled when it is
            // called. Only the branches that call it here do so; the voice and video rows and all
            // sent-style rows skip it.
            resendMessage(message);
        } else if (holder instanceof ImageSendViewHolder) {
            bindImageSendHolder(holder, position, message);
        } else if (holder instanceof ImageReceiveViewHolder) {
            bindImageReceiveHolder(holder, position, message);
            resendMessage(message);
        } else if (holder instanceof SentVoiceViewHolder) {
            bindVoiceSentHolder(holder, position, message);
        } else if (holder instanceof ItemVoice_ReceivedViewHolder) {
            bindVoiceReceivedHolder(holder, position, message);
        } else if (holder instanceof SentImageViewHolder) {
            bindVideoReceivedHolder(holder, position, message);
        } else if (holder instanceof ReceivedImageViewHolder) {
            bindVideoSentHolder(holder, position, message);
        } else if (holder instanceof SentLocationViewHolder) {
            bindLocationSent(holder, position, message);
        } else if (holder instanceof LocationReceiveHolder) {
            bindLocationReceived(holder, position, message);
            resendMessage(message);
        } else if (holder instanceof RecallTipViewHolder) {
            bindRecallViewHolder(holder, position, message);
        } else if (holder instanceof ReceivePacketHolder) {
            bindRedPacketViewHolder(holder, position, message);
            resendMessage(message);
        }else if (holder instanceof SentPacketHolder) {
            bindRedPacket(holder,position,message);
        }else if (holder instanceof ReceivedPictureViewHolder) {
            bindSayHiMessage(holder, position, message);
            resendMessage(message);
        } else if (holder instanceof SayHiViewHolder) {
            bindSayHiHolder(holder, position, message);
        } else if (holder instanceof ReceivedPairViewHolder) {
            bindEncounterReceived(holder, position, message);
            resendMessage(message);
        } else if (holder instanceof SentPairViewHolder) {
            bindEncounterSent(holder, position, message);
        } else if (holder instanceof GroupNoticeSimpleHolder) {
            bindGroupNoticeHolder(holder, position, message);
        } else if (holder instanceof GroupNoticeHolder) {
            bindGroupNoticeViewHolder(holder, position, message);
        } else if (holder instanceof ReceiveGiftHolder) {
            bindCardMessage(holder, position, message);
            resendMessage(message);
        } else if (holder instanceof SentGiftHolder) {
            bindLinkCard(holder, position, message);
        } else if (holder instanceof ReceiveShareHolder) {
            bindReceiveShare(holder, position, message);
            resendMessage(message);
        } else if (holder instanceof SentShareHolder) {
            bindSentShare(holder, position, message);
        } else if (holder instanceof CardViewHolder) {
            bindCardMessage2(holder, position, message);
            resendMessage(message);
        } else if (holder instanceof GroupSentMessageHolder) {
            bindShareMessage(holder, position, message);
        } else if (holder instanceof ClassifyViewHolder) {
            bindClassifyHolder(holder, position, message);
        } else if (holder instanceof ClassifyRecvViewHolder) {
            bindClassifyRecv(holder, position, message);
            resendMessage(message);
        } else if (holder instanceof SentClassifyViewHolder) {
            bindClassifySelf(holder, position, message);
        }else if (holder instanceof TemplateViewHolder) {
            bindTemplateMessage(holder,position,message);
        }else if (holder instanceof TopMixedViewHolder) {
            bindServicePush(holder,position,message);
        } else if (holder instanceof KeywordReplyViewHolder) {
            bindKeywordReplyHolder(holder, position, message);
        } else if (holder instanceof HintViewHolder){
            bindSensitiveHint(holder, position, message);
        }
    }

}
