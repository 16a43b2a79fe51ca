package com.pelmevex.app247567.activity.Chat.adapter;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import api.ExpressionService;
import audio.AudioRouteHelper;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app247567.R;
import com.pelmevex.app247567.activity.My.PersonHomeActivity;
import com.pelmevex.app247567.activity.Pai.MapPickerLauncher;
import com.pelmevex.app247567.activity.Pai.VideoPlayActivity;
import com.pelmevex.app247567.activity.photo.PhotoSeeAndSaveChatActivity;
import com.pelmevex.app247567.util.LinkRouter;
import com.pelmevex.app247567.util.MessageTextUtil;
import com.pelmevex.app247567.util.SmileUtils;
import com.pelmevex.app247567.wedgit.dialog.DisplayTextDialog;
import com.qianfan.qfim.core.ImCore;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfImageMessageContent;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfLocationMessageContent;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfVideoMessageContent;
import com.qianfanyun.base.BaseView;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.MapAddressResultData;
import com.qianfanyun.base.entity.photo.PhotoPreviewEntity;
import com.qianfanyun.base.util.ImageDisplayUtil;
import com.qianfanyun.base.util.ImageSaveUtil;
import com.qianfanyun.base.wedgit.ChatLongClickPopupWindow;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.base.wedgit.expression.entity.EveryBigSmileExpression;
import com.qianfanyun.base.wedgit.expression.entity.ExpressionCollectionState;
import com.wangjing.utilslibrary.AppActivityManager;
import com.wangjing.utilslibrary.Logger;

import download.DownloadCallback;
import download.MediaDownloader;
import http.ApiCallback;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import listener.DataCallback;
import login.LoginManager;
import network.ApiClient;
import org.json.JSONException;
import org.json.JSONObject;
import retrofit2.Call;

/**
 * RecyclerView adapter for a chat screen. The TYPE_ constants are view-type ids, and chatKey,
 * chatName and chatType identify the conversation.
 */
public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Static, so every adapter instance shares one value. The red-packet tints, reference text and
     * resend dialog read it.
     */
    public static Context appContext;
    public static final int TYPE_IMAGE = 2;
    public static final int DEFAULT_COUNT = 10;
    public static final int TYPE_RED_PACKET = 20;
    public static final int TYPE_CARD = 21;
    public static final int TYPE_CLASSIFY2 = 22;
    public static final int TYPE_SENSITIVE = 23;
    public static final int TYPE_CARD2 = 31;
    public final LayoutInflater inflater;
    public final AppCompatActivity activity;
    public final String chatKey;
    public final String chatName;
    public final String chatType;
    public final String selfAvatar;
    public final String avatarUrl;
    /**
     * Hashtable is synchronized and rejects null keys and values.
     */
    public final Map<String, Timer> timers = new Hashtable<>();
    public final Handler handler;
    public final List<String> pendingMessageIds = new ArrayList<>();
    public final List<String> failedMessageIds = new ArrayList<>();
    public Custom2btnDialog confirmDialog;
    public final ClipboardManager clipboardManager;
    public final String baseUrl;
    public boolean isLoading;
    /**
     * Keyed by message id. bindReference looks here to reuse an existing media task for a quoted
     * audio message.
     */
    public Map<String, MediaDownloadTask> callbacks = new HashMap<>();
    public final float density;
    /**
     * Loaded once per adapter from the application context.
     */
    public final Drawable placeholderDrawable = AppActivityManager.getContext()
            .getDrawable(R.drawable.corner_3_c3c3c3);

    /**
     * The long-press menu opens only after the server reports the collect state. If the request
     * fails, returns another code or has no data, no menu appears.
     */
    public final void showExpressionMenu(View view, String url, QfMessage message) {
        ApiClient.getInstance().create(ExpressionService.class)
                .checkCollectState(url)
                .enqueue(new ApiCallback<BaseEntity<ExpressionCollectionState>>() {
                    @Override
                    public void onAfter() {

                    }

                    @Override
                    public void onSuc(BaseEntity<ExpressionCollectionState> baseEntity) {
                        List<String> menu = new ArrayList<>();
                        if (baseEntity.getData() != null) {
                            // Status 0 means the emoticon is not yet collected, so "add to
                            // emoticons" goes first. Any other status omits it and keeps quote,
                            // save and copy.
                            if (baseEntity.getData().getStatus() == 0) {
                                ChatLongClickPopupWindow
                                        .with(currentContext())
                                        .setMode(1)
                                        .addItem(new AddEmojiMenuItem(url))
                                        .addItem(new QuoteMenuItem(message))
                                        .addItem(new SaveImageMenuItem(url))
                                        .addItem(new CopyMenuItem(message))
                                        .show(view);

                            } else {
                                //收藏了
                                ChatLongClickPopupWindow
                                        .with(currentContext())
                                        .setMode(1)
                                        .addItem(new QuoteMenuItem(message))
                                        .addItem(new SaveImageMenuItem(url))
                                        .addItem(new CopyMenuItem(message))
                                        .show(view);


                            }
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ExpressionCollectionState>> call, Throwable t, int code) {

                    }

                    @Override
                    public void onOtherRet(BaseEntity<ExpressionCollectionState> result, int code) {

                    }
                });


    }

    /**
     * Holder for sensitive-content hint rows, with a title line and a description line.
     */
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
     * Binds a sent red-packet row. The whole body is inside a catch-all, so a holder of another
     * type or any failure while binding is swallowed and does not stop the list.
     */
    public final void bindRedPacket(RecyclerView.ViewHolder holder, final int position, final QfMessage message) {

        try {
            final SentPacketHolder sentPacketHolder = (SentPacketHolder) holder;
            bindTimestamp(sentPacketHolder.timeView, position);
            bindAvatar(sentPacketHolder.avatarView);
            bindUploadProgress(position, sentPacketHolder.progressBar, sentPacketHolder.statusView);
            // With these defaults, a message without red_packet data, or without its keys, shows
            // empty text and the "查看红包" state in full colour.
            String msg = "";
            int status = 0;
            try {
                JSONObject redPacket = message.containsKey("red_packet") ? message.getJsonObjectExt("red_packet") : null;
                if (redPacket.has("red_packet_msg")) {
                    msg = redPacket.getString("red_packet_msg");
                }
                if (redPacket.has("red_packet_status")) {
                    status = redPacket.getInt("red_packet_status");
                }
                Logger.debug("绑定红包状态 -->" + redPacket.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            sentPacketHolder.msgView.setText(msg);

            // Only 2, 3 and 4 get the dimmed tint color_cf3a3f_40. Any other value, including the
            // default 0, gets the full colour.
            if(status == 2 || status == 3 || status == 4){//2已领取，3已领完，4已失效
                switch (status) {
                    case 2:
                        sentPacketHolder.statusTextView.setText("已领取");
                        sentPacketHolder.pictureLayout.setBackgroundTintList(ColorStateList.valueOf(appContext.getResources()
                                .getColor(R.color.color_cf3a3f_40)));
                        break;
                    case 3:
                        sentPacketHolder.statusTextView.setText("红包已领完");
                        sentPacketHolder.pictureLayout.setBackgroundTintList(ColorStateList.valueOf(appContext.getResources()
                                .getColor(R.color.color_cf3a3f_40)));
                        break;
                    case 4:
                        sentPacketHolder.statusTextView.setText("红包已失效");
                        sentPacketHolder.pictureLayout.setBackgroundTintList(ColorStateList.valueOf(appContext.getResources()
                                .getColor(R.color.color_cf3a3f_40)));
                        break;
                }

            }else{
                sentPacketHolder.statusTextView.setText("查看红包");
                sentPacketHolder.pictureLayout.setBackgroundTintList(ColorStateList.valueOf(appContext.getResources()
                        .getColor(R.color.color_cf3a3f)));
            }
            // Listeners are set again on every bind, so a recycled holder always acts on the
            // message now bound to it.
            sentPacketHolder.pictureLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openRedPacket(ChatActivityAdapter.this,message);
                }
            });

            sentPacketHolder.pictureLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Mode 2 menu for sent red packets: copy and recall only.
                    ChatLongClickPopupWindow
                            .with(currentContext())
                            .setMode(2)
                            .addItem(new CopyMenuItem(message))
                            .addItem(new RecallMenuItem(message))
                            .show(sentPacketHolder.pictureLayout);

                    return true;
                }
            });

        } catch (Exception e) {
        }


    }

    /**
     * One dialog is created lazily and reused. Both button listeners are replaced on each call, so
     * OK resends only the message and position from the latest call.
     */
    public final void showResendDialog(final QfMessage message, final int position) {
        if (confirmDialog == null) {
            confirmDialog = new Custom2btnDialog(appContext);
        }
        confirmDialog.showInfo("重发该消息？", "重发", "取消");
        confirmDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
                resendMessage(ChatActivityAdapter.this,message, position);
            }
        });
        confirmDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
            }
        });

    }

    /**
     * Recall goes through the private path when the conversation type is 1 and the group path for
     * any other type. Nothing happens when there is no conversation.
     */
    public class RecallMenuItem implements ChatLongClickPopupWindow.MenuItem {
        public final QfMessage message;

        public RecallMenuItem(QfMessage message) {
            this.message = message;
        }

        @NonNull
        @Override
        public View.OnClickListener getOnClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getConversation(ChatActivityAdapter.this) != null) {
                        if (getConversation(ChatActivityAdapter.this).getType() == 1) {
                            ImCore.INSTANCE.recallPrivateMessage(message);
                        } else {
                            ImCore.INSTANCE.recallGroupMessage(message);
                        }
                    }
                }
            };
        }

        @NonNull
        @Override
        public String getText() {
            return "撤回";
        }
    }

    public class QuoteMenuItem implements ChatLongClickPopupWindow.MenuItem {
        public final QfMessage message;

        public QuoteMenuItem(QfMessage message) {
            this.message = message;
        }

        @NonNull
        @Override
        public View.OnClickListener getOnClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The menu is dismissed before the quote is handed on. The quote is dropped
                    // when no message listener is set.
                    dismissMenu();
                    if (ChatActivityAdapter.this.getMessageListener(ChatActivityAdapter.this) != null) {
                        ChatActivityAdapter.this.getMessageListener(ChatActivityAdapter.this).onQuote(message);
                    }
                }
            };
        }

        @NonNull
        @Override
        public String getText() {
            return "引用";
        }
    }

    public class SaveImageMenuItem implements ChatLongClickPopupWindow.MenuItem {

        public final String content;

        public SaveImageMenuItem(String content) {

            this.content = content;
        }

        @NonNull
        @Override
        public View.OnClickListener getOnClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    saveChatImage(ChatActivityAdapter.this,content);
                }
            };
        }

        @NonNull
        @Override
        public String getText() {
            return "保存";
        }
    }


    public class AddEmojiMenuItem implements ChatLongClickPopupWindow.MenuItem {

        public final String content;

        public AddEmojiMenuItem(String content) {

            this.content = content;
        }

        @NonNull
        @Override
        public View.OnClickListener getOnClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addToEmoticons(ChatActivityAdapter.this,content);
                }
            };
        }

        @NonNull
        @Override
        public String getText() {
            return "添加到表情";
        }
    }

    /**
     * Shows the quoted message bar when the message carries reference_message and hides it
     * otherwise. Hiding matters because holders are recycled and may still show an earlier quote.
     */
    public final void bindReference(ViewGroup group, QfMessage message) {
        if (message.containsKey("reference_message")) {
            // The reference is parsed from the JSON string on every bind, and the click listener
            // captures this parsed copy.
            final QfMessage reference = JSON.parseObject(message.getStringExt("reference_message"), QfMessage.class);
            group.setVisibility(View.VISIBLE);
            TextView referenceView = group.findViewById(R.id.tv_reference);
            String text = reference.getStringExt("from_nickname") + "：" + MessageTextUtil.getDisplayText(reference);
            referenceView.setText(SmileUtils.getSmiledText(appContext, text, referenceView, R.color.color_15bfff));
            group.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Click actions by reference type: 1 opens a classify link, a share link or
                    // the plain content; 2 previews the image; 3 plays audio; 4 plays the video; 5
                    // opens the map. Other types do nothing.
                    int type = reference.getType();
                    if (type == 1) {
                        if (reference.containsKey("classify_info")) {
                            JSONObject classifyInfo = reference.getJsonObjectExt("classify_info");
                            if (classifyInfo != null) {
                                try {
                                    if (classifyInfo.has("classify_info_content")) {
                                        classifyInfo.getString("classify_info_content");
                                    }
                                    if (classifyInfo.has("classify_info_image")) {
                                        classifyInfo.getString("classify_info_image");
                                    }
                                    // A missing classify_info_direct passes an empty string to
                                    // LinkRouter.
                                    String direct = classifyInfo.has("classify_info_direct")
                                            ? classifyInfo.getString("classify_info_direct") : "";
                                    LinkRouter.open(currentContext(), direct, false);
                                } catch (JSONException e) {
                                    throw new RuntimeException(e);
                                }
                            }
                        } else if (reference.containsKey("shareInfo")) {
                            // Share type 5 opens only shareDirect. Other share types fall back to
                            // shareURL when shareDirect is empty.
                            if (reference.getFastJsonObjectExt("shareInfo").getInteger("shareType").intValue() == 5) {
                                JSONObject shareInfo = reference.getJsonObjectExt("shareInfo");
                                try {
                                    String direct = shareInfo.has("shareDirect") ? shareInfo.getString("shareDirect") : "";
                                    LinkRouter.open(currentContext(), direct, false);
                                } catch (JSONException e) {
                                    // JSON errors are rethrown unchecked, so they reach the click
                                    // handler instead of being ignored.
                                    throw new RuntimeException(e);
                                }
                            } else {
                                JSONObject shareInfo = reference.getJsonObjectExt("shareInfo");
                                if (shareInfo != null) {
                                    try {
                                        if (shareInfo.has("shareTitle")) {
                                            shareInfo.getString("shareTitle");
                                        }
                                        String content = shareInfo.has("shareContent") ? shareInfo.getString("shareContent") : "";
                                        if (shareInfo.has("shareImageURL")) {
                                            shareInfo.getString("shareImageURL");
                                        }
                                        String direct = shareInfo.has("shareDirect") ? shareInfo.getString("shareDirect") : "";
                                        String url = shareInfo.has("shareURL") ? shareInfo.getString("shareURL") : "";
                                        TextUtils.isEmpty(content);
                                        // the direct link wins over the share url
                                        LinkRouter.open(currentContext(), TextUtils.isEmpty(direct) ? url : direct, false);
                                    } catch (JSONException e) {
                                        throw new RuntimeException(e);
                                    }
                                }
                            }
                        } else {
                            DisplayTextDialog dialog = new DisplayTextDialog();
                            dialog.setContent(reference.getContent());
                            dialog.show(getActivity(ChatActivityAdapter.this).getSupportFragmentManager(), "");
                        }
                    } else if (type == 2) {
                        String url = ((QfImageMessageContent) reference.getContentObject()).getUrl();
                        List<PhotoPreviewEntity> list = new ArrayList<>();
                        PhotoPreviewEntity entity = new PhotoPreviewEntity();
                        entity.src = url;
                        list.add(entity);
                        PhotoSeeAndSaveChatActivity.navToActivity(currentContext(), list, 0, true);
                    } else if (type == 3) {
                        // A download task already registered for this reference id is reused and
                        // set to autoplay instead of downloading again.
                        if (callbacks.containsKey(reference.getId())) {
                            MediaDownloadTask task = callbacks.get(reference.getId());
                            task.setAutoPlay(Boolean.TRUE);
                            task.start();
                        } else {
                            MediaDownloader.INSTANCE.download(reference, new DownloadCallback() {
                                @Override
                                public void onFailure(@NonNull String error) {

                                }

                                @Override
                                public void onProgress(int progress) {

                                }

                                @Override
                                public void onStart() {

                                }

                                @Override
                                public void onSuccess(@NonNull String path) {
                                    // The audio route is prepared before the player is created.
                                    // Each successful download gets its own player, which releases
                                    // itself when playback completes.
                                    AudioRouteHelper.INSTANCE.prepare(AppActivityManager.getTopActivity());
                                    final MediaPlayer player = new MediaPlayer();
                                    try {
                                        player.setDataSource(path);
                                        // prepare() is synchronous. It works here because the path
                                        // is a local file returned by the download.
                                        player.prepare();
                                        player.start();
                                        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                            @Override
                                            public void onCompletion(MediaPlayer mp) {
                                                player.release();
                                            }
                                        });
                                    } catch (IOException e) {
                                        throw new RuntimeException(e);
                                    }
                                }
                            });
                        }
                    } else if (type == 4) {
                        QfVideoMessageContent video = (QfVideoMessageContent) reference.getContentObject();
                        Intent intent = new Intent(getActivity(ChatActivityAdapter.this), VideoPlayActivity.class);
                        intent.putExtra("video_path", video.getUrl());
                        intent.putExtra("show_long_click_dialog", false);
                        intent.putExtra("cover_url", video.getCover());
                        intent.putExtra("width", video.getWidth());
                        intent.putExtra("height", video.getHeight());
                        // The video opens with the long-press dialog off and no_loop false.
                        intent.putExtra("no_loop", false);
                        getActivity(ChatActivityAdapter.this).startActivity(intent);
                    } else if (type == 5) {
                        QfLocationMessageContent location = (QfLocationMessageContent) reference.getContentObject();
                        String address = location.getAddress();
                        double lng = location.getLng();
                        double lat = location.getLat();
                        // Coordinates are passed as strings built by concatenation, e.g. lat 39.9
                        // becomes "39.9". The returned address is ignored.
                        MapPickerLauncher.launch(currentContext(), "" + lat, "" + lng, address, true,
                                "聊天发送位置信息", new DataCallback<MapAddressResultData>() {
                                    @Override
                                    public void getData(MapAddressResultData data) {

                                    }
                                });
                    }
                }
            });
        } else {
            group.setVisibility(View.GONE);
        }
    }

    /**
     * Sorts ascending by send time. Collections.sort is stable, so messages with the same send
     * time keep their order in the list.
     */
    public void sortMessages(List<QfMessage> list) {
        // oldest message first
        Collections.sort(list, new Comparator<QfMessage>() {
            @Override
            public int compare(QfMessage first, QfMessage second) {
                if (first.getSend_time() > second.getSend_time()) {
                    return 1;
                }
                if (first.getSend_time() == second.getSend_time()) {
                    return 0;
                }
                return -1;
            }
        });
    }

    /**
     * Only success is reported to the user. A failure or other return code stays silent.
     */
    public final void collectEmoticon(String url) {
        ApiClient.getInstance().create(ExpressionService.class)
                .collect(url)
                .enqueue(new ApiCallback<BaseEntity<EveryBigSmileExpression>>() {
                    @Override
                    public void onAfter() {

                    }

                    @Override
                    public void onSuc(BaseEntity<EveryBigSmileExpression> baseEntity) {
                        Toast.makeText(currentContext(), "收藏成功", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFail(Call<BaseEntity<EveryBigSmileExpression>> call, Throwable t, int code) {

                    }

                    @Override
                    public void onOtherRet(BaseEntity<EveryBigSmileExpression> result, int code) {

                    }
                });
    }


    /**
     * The avatar and the click target always belong to the logged-in user, not to the sender of
     * the bound message, so this is for sent rows only. Concatenating with an empty string turns a
     * null selfAvatar into the text "null", so Uri.parse never receives null.
     */
    public final void bindAvatar(ImageView image) {
        ImageDisplayUtil.INSTANCE.loadImage(image, Uri.parse("" + selfAvatar));
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(currentContext(), PersonHomeActivity.class);
                intent.putExtra("uid", LoginManager.getInstance().getUid() + "");
                currentContext().startActivity(intent);
            }
        });
    }


    /**
     * sensitive_hint holds a JSON object whose "title" and "des" fill the two hint lines.
     */
    public final void bindSensitiveHint(RecyclerView.ViewHolder holder, int position, QfMessage item) {
        HintViewHolder myViewHolder = (HintViewHolder) holder;
        com.alibaba.fastjson.JSONObject hint = JSON.parseObject(item.getStringExt("sensitive_hint"));
        myViewHolder.titleView.setText(hint.getString("title"));
        myViewHolder.contentView.setText(hint.getString("des"));
    }

    /**
     * Both the error text and the success notice use long toasts on the current context.
     */
    public final void saveImage(String url) {

        ImageSaveUtil.saveImage(url, new ImageSaveUtil.SaveCallback() {
            @Override
            public void onError(String error) {
                Toast.makeText(currentContext(), error, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onSuccess(String path) {
                Toast.makeText(currentContext(), "保存成功", Toast.LENGTH_LONG).show();
            }
        });

    }

}
