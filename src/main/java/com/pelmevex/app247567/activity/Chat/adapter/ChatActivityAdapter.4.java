package com.pelmevex.app247567.activity.Chat.adapter;

import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app247567.activity.Pai.MapPickerLauncher;
import com.pelmevex.app247567.util.LatLng;
import com.pelmevex.app247567.util.LinkRouter;
import com.qianfan.qfim.core.QfIm;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfLocationMessageContent;
import com.qianfanyidong.bury_point.BuryPointManager;
import com.qianfanyun.base.entity.MapAddressResultData;
import com.qianfanyun.base.entity.chat.ServicePushMixedEntity;
import com.qianfanyun.base.util.ImageDisplayUtil;
import com.qianfanyun.base.wedgit.ChatLongClickPopupWindow;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.base.wedgit.freecopy.FreeCopyHelper;
import com.wangjing.utilslibrary.ClickUtil;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.Logger;
import com.wangjing.utilslibrary.StringUtils;

import callback.DataCallback;
import config.AppConfig;
import imageloader.ImageLoader;
import imageloader.ImageOptions;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import login.LoginManager;
import org.json.JSONObject;

/**
 * 聊天适配器主类
 * 负责聊天消息列表的显示和交互处理
 */
public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final String TAG = "ChatActivityAdapter";
    public final LayoutInflater inflater;
    /**
     * View type ids. The values are not contiguous, so a new type must take a number none of these
     * already use.
     */
    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_TEXT = 2;
    public static final int TYPE_LOCATION_RECEIVED = 8;
    public static final int TYPE_LOCATION_SENT = 9;
    public static final int DEFAULT_COUNT = 10;
    public static final int TYPE_ENCOUNTER_RECEIVED = 11;
    public static final int TYPE_ENCOUNTER_SENT = 12;
    public static final int TYPE_ENCOUNTER_SELF = 13;
    public static final int TYPE_VOICE_RECEIVED = 14;
    public static final int TYPE_VOICE_SENT = 15;
    public static final int TYPE_IMAGE2 = 16;
    public static final int TYPE_CLASSIFY2 = 22;
    public static final int TYPE_CARD2 = 31;
    public static final int TYPE_CUSTOM = 32;
    public final String chatType;
    public final String chatKey;
    public final String avatarUrl;
    public final String selfAvatar;
    public final String chatName;
    public final AppCompatActivity activity;
    public final ClipboardManager clipboardManager;
    /**
     * -1 means no item is selected.
     */
    public int selectedPosition = -1;
    public String draftText;
    public int lastPosition;
    public final Handler handler;
    /**
     * Hashtable synchronizes every call, so a timer can be put or removed from another thread
     * without extra locking.
     */
    public final Map<String, Timer> timers = new Hashtable<>();
    public final List<String> pendingMessageIds = new ArrayList<>();
    public final List<String> failedMessageIds = new ArrayList<>();
    public boolean isLoading;
    public String chatTargetId;
    public MessageListener quoteListener;
    public ItemActionListener itemActionListener;
    public MediaListener actionListener;
    public Custom2btnDialog confirmDialog;
    public ProgressDialog progressDialog;
    public Map<String, MediaDownloadTask> callbacks = new HashMap<>();
    public Map<String, ItemVoice_ReceivedViewHolder> voiceHolders = new HashMap<>();
    /**
     * Static, so every adapter instance shares it and it outlives any one of them.
     */
    public static Context appContext;
    public String currentQuote = "";

    public interface MessageListener {
        void onQuote(QfMessage message);
    }

    public interface MediaListener {
        void onAction(String first, String second);
    }

    public class LocationClickListener implements View.OnClickListener {
        public LatLng latLng;
        public String address;

        public LocationClickListener(LatLng latLng, String address) {
            this.latLng = latLng;
            this.address = address;
        }

        @Override
        public void onClick(View v) {
            // Ignores rapid repeat taps so the map picker is not launched twice for one tap burst.
            if (ClickUtil.isFastClick()) {
                return;
            }
            // Latitude and longitude are passed as strings built by concatenation.
            MapPickerLauncher.launch(
                    getAppContext(),
                    "" + latLng.latitude,
                    "" + latLng.longitude,
                    address, true, "聊天发送位置信息",
                    new DataCallback<MapAddressResultData>() {
                        @Override
                        public void getData(MapAddressResultData data) {

                        }
                    }
            );
        }
    }


    public class CopyMenuItem implements ChatLongClickPopupWindow.MenuItem {
        @Override
        @androidx.annotation.NonNull
        public String getText() {
            return "复制";
        }

        @Override
        @androidx.annotation.NonNull
        public View.OnClickListener getOnClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ChatActivityAdapter.copyText(ChatActivityAdapter.this);
                }
            };
        }
    }


    /**
     * 为文本消息设置可选择复制的文本及长按菜单
     *
     * @param message  消息对象
     * @param textView 文本视图
     * @param isSender 是否为发送方
     */
    public void showTextContextMenu(final QfMessage message,
                             final TextView textView, final int highLocation, final boolean isSender) {
        // Any failure while setting up selection is caught and printed, so one message cannot stop
        // the rest of the list from binding.
        try {
            final FreeCopyHelper.Builder mDialogBuilder =
                    new FreeCopyHelper.Builder(textView);
            mDialogBuilder.setCursorHandleColor(ContextCompat.getColor(appContext, com.pelmevex.app247567.R.color.color_ff5964))
                    .setCursorHandleSizeInDp(12f)
                    .setSelectedColor(ContextCompat.getColor(appContext, com.pelmevex.app247567.R.color.label_unselected))

                    .setSelectAll(true)
                    .setScrollShow(false)
                    .setSelectedAllNoPop(false)
                    .setMagnifierShow(false)
                    .setPopSpanCount(2)
                    .build()
                    .setSelectListener(new FreeCopyHelper.OnSelectListener() {
                        @Override
                        public void onShowCustomPop() {
                            // Style 2 is used for the sender and 1 for the receiver. Only the
                            // sender's menu gets the recall item.
                            ChatLongClickPopupWindow window = ChatLongClickPopupWindow.create(getAppContext())
                                    .setStyle(isSender ? 2 : 1)
                                    .addItem(new CopyMenuItem())
                                    .addItem(new QuoteMenuItem(message))
                                    .addItem(new CopyMenuItem2(message));
                            if (isSender) {
                                window.addItem(new RecallMenuItem(message));
                            }
                            window.show(textView);
                        }
                        @Override
                        public void onDismissCustomPop() {
                            Logger.debug("====", "onDismissCustomPop--" + getFreeCopyItems().size());
                        }

                        @Override
                        public void onClickUrl(@Nullable String url) {
                            Logger.debug("====", "onClickUrl--" + getFreeCopyItems().size());
                        }

                        @Override
                        public void onTextSelected(@Nullable String text) {
                            // Concatenating with "" passes a null selection on as the text "null"
                            // rather than null.
                            handleFreeCopyLink(ChatActivityAdapter.this, "" + text);
                        }
                        @Override
                        public void onSelectAllShowCustomPop() {
                            Logger.debug("====", "onSelectAllShowCustomPop--" + getFreeCopyItems().size());
                        }

                        @Override
                        public void onLongClick(@Nullable View view, FreeCopyHelper item) {
                            Logger.debug("====", "onLongClick--" + getFreeCopyItems().size());
                            // Helpers are collected on each long press and all dropped together in
                            // onReset.
                            getFreeCopyItems().add(item);
                        }

                        @Override
                        public void onScrolling() {
                            Logger.debug("====", "onScrolling--" + getFreeCopyItems().size());
                        }

                        @Override
                        public void onReset() {
                            Logger.debug("====", "onReset--" + getFreeCopyItems().size());
                            getFreeCopyItems().clear();
                        }

                        @Override
                        public void onClick(@Nullable View view, @Nullable String url) {
                            Logger.debug("====", "onClick--" + getFreeCopyItems().size());
                        }

                        @Override
                        public void onDismiss() {
                            Logger.debug("====", "onDismiss--" + getFreeCopyItems().size());
                        }

                    });

        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public class RecallMenuItem implements ChatLongClickPopupWindow.MenuItem {
        public final QfMessage message;

        public RecallMenuItem(QfMessage msg) {
            message = msg;
        }

        @Override
        @androidx.annotation.NonNull
        public String getText() {
            return "撤回";
        }

        @Override
        @androidx.annotation.NonNull
        public View.OnClickListener getOnClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Without a conversation there is nothing to recall, so the tap does nothing.
                    if(getConversation(ChatActivityAdapter.this)==null)
                        return;
                    // Conversation type 1 uses the one-to-one recall. Every other type uses the
                    // group recall.
                    if (getConversation(ChatActivityAdapter.this).getType() == 1) {
                        QfIm.INSTANCE.recallChatMessage(message);
                    } else {
                        QfIm.INSTANCE.recallGroupMessage(message);
                    }
                }
            };
        }
    }

    public class QuoteMenuItem implements ChatLongClickPopupWindow.MenuItem {
        public final QfMessage message;

        public QuoteMenuItem(QfMessage msg) {
            message = msg;
        }

        @Override
        @androidx.annotation.NonNull
        public String getText() {
            return "引用";
        }

        @Override
        @androidx.annotation.NonNull
        public View.OnClickListener getOnClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The old quote is cleared before the listener gets the new one, so at most
                    // one quote is pending. The listener is optional.
                    clearCurrentQuote();
                    if (getQuoteListener(ChatActivityAdapter.this) != null) {
                        getQuoteListener(ChatActivityAdapter.this).onQuote(message);
                    }
                }
            };
        }
    }

    public static class LocationReceiveHolder extends RecyclerView.ViewHolder {
        public ImageView avatar;
        public TextView timeView;
        public TextView nameView;
        public TextView locationText;
        public RelativeLayout locationLayout;

        public LocationReceiveHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(com.pelmevex.app247567.R.id.tv_receive_name);
            timeView = (TextView) itemView.findViewById(com.pelmevex.app247567.R.id.timestamp);
            avatar = (ImageView) itemView.findViewById(com.pelmevex.app247567.R.id.iv_userhead);
            locationText = (TextView) itemView.findViewById(com.pelmevex.app247567.R.id.tv_location);
            locationLayout = (RelativeLayout) itemView.findViewById(com.pelmevex.app247567.R.id.rel_location);
        }
    }

    public final void bindLocationReceived(
            final RecyclerView.ViewHolder holder,
            final int position,
            final QfMessage message
    ) {
        LocationReceiveHolder viewHolder = (LocationReceiveHolder) holder;
        bindTimestamp(viewHolder.timeView, position);
        bindAvatar(message, viewHolder.avatar);
        bindReceiveName(message, viewHolder.nameView);
        QfLocationMessageContent locationMessageContent =
                (QfLocationMessageContent) message.getContentObject();
        String address = locationMessageContent.getAddress();
        double lng = locationMessageContent.getLng();
        double lat = locationMessageContent.getLat();
        viewHolder.locationText.setText(address);
        LatLng latLng = new LatLng(lat, lng);
        viewHolder.locationLayout.setOnClickListener(new LocationClickListener(latLng, address));
        viewHolder.locationLayout.setOnLongClickListener(new android.view.View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Received locations offer quote and copy only, with no recall.
                ChatLongClickPopupWindow.create(getAppContext())
                        .setStyle(1)
                        .addItem(new QuoteMenuItem(message))
                        .addItem(new CopyMenuItem2(message))
                        .show(viewHolder.locationLayout);
                // Returning true consumes the long press, so the click listener does not also open
                // the map.
                return true;
            }
        });
    }

    public final void bindLocationSent(
            final RecyclerView.ViewHolder holder,
            final int position,
            final QfMessage message
    ) {

        LocationSentViewHolder viewHolder = (LocationSentViewHolder) holder;
        bindTimestamp(viewHolder.time, position);
        bindSelfAvatar(viewHolder.headImage);
        // Send status views are set first, then upload progress for the same position.
        bindSendStatus(viewHolder.ackText, viewHolder.deliveredText, message);
        QfLocationMessageContent locationMessageContent =
                (QfLocationMessageContent) message.getContentObject();
        String address = locationMessageContent.getAddress();
        double lng = locationMessageContent.getLng();
        double lat = locationMessageContent.getLat();
        viewHolder.location.setText(address);
        LatLng latLng = new LatLng(lat, lng);
        viewHolder.locationLayout.setOnClickListener(new LocationClickListener(latLng, address));
        viewHolder.locationLayout.setOnLongClickListener(
                new android.view.View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        // Sent locations add recall after quote and copy.
                        ChatLongClickPopupWindow.create(getAppContext())
                                .setStyle(2)
                                .addItem(new QuoteMenuItem(message))
                                .addItem(new CopyMenuItem2(message))
                                .addItem(new RecallMenuItem(message))
                                .show(viewHolder.locationLayout);
                        return true;
                    }
                });
        bindUploadProgress(position, viewHolder.progress, viewHolder.statusIcon);
    }

    /**
     * 按时长设置条的宽度
     * @param duration 时长
     * @param locationLength 要设置宽度的布局
     */
    public final void setLocationBarWidth(int duration, RelativeLayout locationLength) {
        RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) locationLength.getLayoutParams();
        int minVoiceLength = DensityUtil.dp2px(appContext, 60.0F);
        int duraionLength = DensityUtil.dp2px(appContext, 2.0F);
        // The width is a 60dp floor plus 2dp per unit, capped at 180dp. For example, 30 gives 60 +
        // 30*2 = 120dp, 60 gives exactly 180dp, and anything up to 2 stays at 60dp. The bar length
        // therefore has no jump at either threshold.
        if (duration > 2) {
            minVoiceLength = duration > 60
                    ? DensityUtil.dp2px(appContext, 180.0F)
                    : minVoiceLength + duration * duraionLength;
        }
        params2.width = minVoiceLength;
        locationLength.setLayoutParams(params2);
    }

    public final void bindUploadProgress(final int position, final ProgressBar progressBar, final ImageView statusIcon) {
        // Only delegates. Callers bind through this name.
        updateSendStatus(position, progressBar, statusIcon);
    }


    public void setTextClickListener(ItemActionListener listener){
        this.itemActionListener =listener;
    }


    public interface ItemActionListener{
        void onTextAction(String content);
    }


    // 绑定服务推送消息
    public final void bindServicePush(
            final RecyclerView.ViewHolder holder,
            final int position,
            final QfMessage message
    ) {
        TopMixedViewHolder viewHolder = (TopMixedViewHolder) holder;
        final List<ServicePushMixedEntity> showData = JSON.parseArray(
                message.getStringExt("showData"),
                ServicePushMixedEntity
                        .class
        );
        bindTimestamp(viewHolder.timestamp, position);
        String serviceMessageId = message.getStringExt("service_message_id");
        // Each entry gets this push's service message id, so the click tracking below can report
        // it.
        for (ServicePushMixedEntity showDatum : showData) {
            showDatum.setService_message_id(serviceMessageId);
        }
        // With an empty list only the timestamp is bound.
        if (showData.size() > 0) {
            // The first entry is always the top card. The rest, if any, go to the nested list.
            final ServicePushMixedEntity topShowData = showData.get(0);
            ImageLoader.INSTANCE.loadImage(
                    viewHolder.topImage,
                    topShowData.getIcon(),
                    ImageOptions
                            .Companion
                            .newBuilder()
                            .setPlaceholder(com.pelmevex.app247567.R.color.color_c3c3c3)
                            .setError(com.pelmevex.app247567.R.color.color_c3c3c3)
                            .setCenterCrop(true)
                            .build()
            );
            viewHolder.topImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the top entry captured at bind time, not whatever the holder shows
                    // later.
                    BuryPointManager.getInstance().toutiaoClick(topShowData.getId(), "" + topShowData.getService_message_id());
                    LinkRouter.open(getAppContext(), topShowData.getDirect(), false);
                }
            });
            // Both titles and the nested list get an explicit visibility in each branch, because
            // holders are reused between pushes with different entry counts.
            if (showData.size() == 1) {
                viewHolder.topInnerTitle.setVisibility(View.GONE);
                viewHolder.topOuterTitle.setVisibility(View.VISIBLE);
                viewHolder.topOuterTitle.setText(topShowData.getTitle());
                viewHolder.topOuterTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        BuryPointManager.getInstance().toutiaoClick(topShowData.getId(), "" + topShowData.getService_message_id());
                        LinkRouter.open(getAppContext(), topShowData.getDirect(), false);
                    }
                });
                viewHolder.recyclerView.setVisibility(View.GONE);
            } else {
                viewHolder.topOuterTitle.setVisibility(View.GONE);
                viewHolder.topInnerTitle.setVisibility(View.VISIBLE);
                viewHolder.topInnerTitle.setText(topShowData.getTitle());
                viewHolder.recyclerView.setVisibility(View.VISIBLE);
                // subList(1, size) is a view of showData holding entries 2 to n. For example,
                // three entries give the nested list two.
                viewHolder.getMixedAdapter().setData(showData.subList(1, showData.size()));
            }
        }
    }
    /**
     * 设置监听器
     * @param listener 监听器
     */
    public void setSelectionListener(MediaListener listener) {
        this.actionListener = listener;
    }

    /**
     * 绑定收到的互相喜欢消息
     * @param holder 视图持有者
     * @param position 位置
     * @param message 消息数据
     */
    public final void bindEncounterReceived(
            final RecyclerView.ViewHolder holder,
            final int position,
            final QfMessage message
    ) {
        // The chat name and the message's from_avatar ext are the defaults. The encounter's
        // from_nickname and from_avatar replace them when present.
        String nickName = chatName;
        String from_avatar = "";

        try {
            ReceivedPairViewHolder viewHolder = (ReceivedPairViewHolder) holder;
            bindTimestamp(viewHolder.timestamp, position);

            JSONObject encounter = message.getJsonObjectExt("encounter");
            from_avatar = message.getStringExt("from_avatar");

            String ageText = "";
            String heightText = "";
            String redirectUrl="";


            // org.json getString throws when a key is missing, so age, distance and height must
            // all be present. Otherwise the outer catch skips the rest of the binding, and the
            // labels keep what they showed before.
            if (encounter != null) {
                ageText = encounter.getString("age");
                encounter.getString("distance");
                heightText = encounter.getString("height");
                if (encounter.has("from_nickname")) {
                    nickName = encounter.getString("from_nickname");
                }
                if (encounter.has("from_avatar")) {
                    from_avatar = encounter.getString("from_avatar");
                }
                if(encounter.has("redirect_url")){
                    redirectUrl = encounter.getString("redirect_url");
                }
                if (null == ageText) {
                    ageText = "";
                }
                if (null == heightText) {
                    heightText = "";
                }
            }
            // Concatenating with "" hands Uri.parse the text "null" instead of null, which it
            // would reject.
            ImageDisplayUtil.INSTANCE.displayUri(viewHolder.userHead, Uri.parse("" + selfAvatar));
            ImageDisplayUtil.INSTANCE.displayUri(viewHolder.myHeader, Uri.parse("" + from_avatar));
            ImageDisplayUtil.INSTANCE.displayUri(viewHolder.heHeader, Uri.parse("" + avatarUrl));

            viewHolder.heHeader.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    android.content.Intent intent = new android.content.Intent(
                            getAppContext(),
                            com.pelmevex.app247567.activity.My.PersonHomeActivity.class
                    );
                    // Concatenating with "" makes the uid extra a String even when the target id
                    // is null.
                    intent.putExtra("uid", "" + getChatTargetId(ChatActivityAdapter.this));
                    getAppContext().startActivity(intent);
                }
            });


            // Copied into a final local so the click listener can capture it.
            final String fRedirectUrl = redirectUrl;
            viewHolder.picRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // With no redirect URL the tap opens the other user's profile with
                        // enter_type set. Otherwise the URL is routed.
                        if(StringUtils.isEmpty(fRedirectUrl)){
                            android.content.Intent intent = new android.content.Intent(
                                    getAppContext(),
                                    com.pelmevex.app247567.activity.My.PersonHomeActivity.class
                            );
                            intent.putExtra("uid",getChatTargetId(ChatActivityAdapter.this));
                            intent.putExtra("enter_type", "enter_jiayou");
                            getAppContext().startActivity(intent);
                        }else{
                            LinkRouter.open(getAppContext(), fRedirectUrl,false);
                        }
                    }catch(Exception se){
                    se.printStackTrace();
                    }
                }
            });


            // An age of "0岁" is treated like no age, and both the age label and its separator line
            // are hidden.
            if (("0岁".equals(ageText) || StringUtils.isEmpty(ageText))) {
                viewHolder.age.setVisibility(View.GONE);
                viewHolder.line.setVisibility(View.GONE);
            } else {
                viewHolder.age.setVisibility(View.VISIBLE);
                viewHolder.line.setVisibility(View.VISIBLE);
                viewHolder.age.setText(ageText);
            }
            // The name is HTML-escaped before Html.fromHtml, so characters such as < or & in a
            // nickname show literally instead of being parsed as markup. A null name shows as
            // "null".
            Spanned html = Html.fromHtml(
                    "你和 " + "<b><font>" + TextUtils.htmlEncode(String.valueOf(nickName)) + "</font></b>" + " " + "互相喜欢了对方");
            viewHolder.pairDesc.setText(html);
            viewHolder.height.setText(heightText);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置互相喜欢消息的监听器
     * @param listener 监听器
     */
    public void setQuoteListener(MessageListener listener) {
        this.quoteListener = listener;
    }

    /**
     * 绑定发送的互相喜欢消息
     * @param holder 视图持有者
     * @param position 位置
     * @param message 消息数据
     */
    public final void bindEncounterSent(
            final RecyclerView.ViewHolder holder,
            final int position,
            final QfMessage message
    ) {
        // Any exception while binding, including a missing encounter key, is caught and printed,
        // leaving the remaining views as they were.
        try {
            SentPairViewHolder viewHolder = (SentPairViewHolder) holder;
            bindTimestamp(viewHolder.timestamp, position);
            bindSendStatus(viewHolder.ackText, viewHolder.deliveredText, message);
            bindUploadProgress(position, viewHolder.progress, viewHolder.statusIcon);
            JSONObject encounter = message.getJsonObjectExt("encounter");

            String ageText = "";
            String heightText = "";
            String redirectUrl="";
            // The same getString rule applies here: age, distance and height must all exist, or
            // binding stops at this point.
            if (encounter != null) {
                ageText = encounter.getString("age");
                encounter.getString("distance");
                heightText = encounter.getString("height");
                if(encounter.has("redirect_url")){
                    redirectUrl = encounter.getString("redirect_url");
                }
                if (null == ageText) {
                    ageText = "";
                }
                if (null == heightText) {
                    heightText = "";
                }
            }
            // The message's to_avatar ext is used as is. A null value is shown through the "null"
            // text below.
            String to_avatar = message.getStringExt("to_avatar");
            ImageDisplayUtil.INSTANCE.displayUri(viewHolder.myHeader, Uri.parse("" + selfAvatar));
            ImageDisplayUtil.INSTANCE.displayUri(viewHolder.heHeader, Uri.parse("" + selfAvatar));
            ImageDisplayUtil.INSTANCE.displayUri(viewHolder.userHead, Uri.parse("" + to_avatar));
            viewHolder.myHeader.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    android.content.Intent intent = new android.content.Intent(
                            getAppContext(),
                            com.pelmevex.app247567.activity.My.PersonHomeActivity.class
                    );
                    // Tapping your own avatar opens your profile, using the logged-in uid.
                    intent.putExtra("uid",""+ LoginManager.getInstance().getUid());
                    getAppContext().startActivity(intent);
                }
            });
            final String fRedirectUrl = redirectUrl;
            viewHolder.picRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if(StringUtils.isEmpty(fRedirectUrl)){
                            android.content.Intent intent = new android.content.Intent(
                                    getAppContext(),
                                    com.pelmevex.app247567.activity.My.PersonHomeActivity.class
                            );
                            intent.putExtra("uid",getChatTargetId(ChatActivityAdapter.this));
                            intent.putExtra("enter_type", "enter_jiayou");
                            getAppContext().startActivity(intent);
                        }else{
                            LinkRouter.open(getAppContext(), fRedirectUrl,false);
                        }
                    }catch(Exception se){
                        se.printStackTrace();
                    }
                }
            });


            // As on the received side, "0岁" or an empty age hides both the age label and the
            // separator line.
            if (("0岁".equals(ageText) || StringUtils.isEmpty(ageText))) {
                viewHolder.age.setVisibility(View.GONE);
                viewHolder.line.setVisibility(View.GONE);
            } else {
                viewHolder.age.setVisibility(View.VISIBLE);
                viewHolder.line.setVisibility(View.VISIBLE);
                viewHolder.age.setText(ageText);
            }
            // Unlike the received side, the name here always comes from chatName and is escaped
            // the same way.
            Spanned html = Html.fromHtml(
                    "你和 " + "<b><font>" + TextUtils.htmlEncode(String.valueOf(chatName)) + "</font></b>" + " " + "互相喜欢了对方");
            viewHolder.pairDesc.setText(html);
            viewHolder.height.setText(heightText);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }





    /**
     * 设置草稿文本
     * @param draftText 草稿文本
     */
    public void setDraftText(String draftText) {
        this.draftText = draftText;
    }

    /**
     * 设置发送状态
     * @param ackView 确认视图
     * @param delivery 送达视图
     * @param message 消息对象
     */
    public final void updateSendStatusViews(TextView ackView, TextView delivery, QfMessage message) {
        // Indicators appear only when read-status mode is 1, chat type is 1 and send status is 2.
        // Every other combination hides both. Either view may be null and is then skipped.
        // INVISIBLE rather than GONE keeps the bubble from shifting.
        if (AppConfig.getInstance().getReadStatusMode() == 1) {
            if (message.getChat_type() == 1 && message.getSend_status() == 2) {
                // Status 1 shows the delivery view and any other status shows the ack view, so
                // exactly one of the two is visible in this branch.
                if (message.getStatus() != 1) {
                    if (null != delivery) {
                        delivery.setVisibility(View.INVISIBLE);
                    }
                    if (null != ackView) {
                        ackView.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (null != ackView) {
                        ackView.setVisibility(View.INVISIBLE);
                    }
                    if (null != delivery) {
                        delivery.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                if (null != ackView) {
                    ackView.setVisibility(View.INVISIBLE);
                }
                if (null != delivery) {
                    delivery.setVisibility(View.INVISIBLE);
                }
            }
        } else {
            if (null != ackView) {
                ackView.setVisibility(View.INVISIBLE);
            }
            if (null != delivery) {
                delivery.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * 设置选中位置
     * @param position 位置
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

}
