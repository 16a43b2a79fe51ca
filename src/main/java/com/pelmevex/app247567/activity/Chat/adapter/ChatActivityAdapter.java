package com.pelmevex.app247567.activity.Chat.adapter;

import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app247567.R;
import com.pelmevex.app247567.activity.Chat.ChatActivity;
import com.qianfan.qfim.core.ImEvents;
import com.qianfan.qfim.db.dbhelper.model.im.QfConversation;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfImageMessageContent;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfVoiceMessageContent;
import com.qianfanyun.base.entity.chat.ServicePushImageEntity;
import com.qianfanyun.base.util.VideoSaver;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.base.wedgit.freecopy.FreeCopyPopup;
import com.wangjing.utilslibrary.AppActivityManager;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.video.VideoUtils;

import config.AppPaths;
import dialog.DialogUtils;
import download.FileDownloadListener;
import download.FileDownloader;
import media.MediaLoadCallback;
import media.MediaLoader;
import store.MessageStore;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import okhttp3.Call;

public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface MessageListener {
        void onMessage(QfMessage message);
    }

    public interface MediaListener {
        void onMedia(String first, String second);
    }

    public class ImageSize {
        public float width;
        public float height;
    }

    public interface ItemActionListener {
        void onItemAction(String value);
    }

    public static final int MAX_SELECT_COUNT = 37;
    public static final int VIEW_TYPE_38 = 38;
    public static final int VIEW_TYPE_39 = 39;
    public static final int VIEW_TYPE_40 = 40;
    public static final int TYPE_RECEIVED_KEYWORD = 41;
    public static final int VIEW_TYPE_42 = 42;
    public static final int MSG_RELOAD = 0;
    public static final int MSG_SCROLL_TO_BOTTOM = 1;
    public static final int MSG_SCROLL_TO_POSITION = 2;
    public static final String TAG = "ChatActivityAdapter";
    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_IMAGE = 1;
    public static final int VIEW_TYPE_2 = 2;
    public static final int TYPE_GROUP_NOTICE = 3;
    public static final int TYPE_IMAGE_RECEIVE = 4;
    public static final int TYPE_IMAGE_SEND = 5;
    public static final int TYPE_KEYWORD_REPLY = 6;
    public static final int TYPE_CLASSIFY = 7;
    public static final int TYPE_LOCATION_RECEIVED = 8;
    public static final int TYPE_LOCATION_SENT = 9;
    public static final int DEFAULT_COUNT = 10;
    public static final int TYPE_ENCOUNTER_RECEIVED = 11;
    public static final int TYPE_ENCOUNTER_SENT = 12;
    public static final int TYPE_ENCOUNTER_SELF = 13;
    public static final int TYPE_VOICE_RECEIVED = 14;
    public static final int TYPE_VOICE_SENT = 15;
    public static final int TYPE_IMAGE2 = 16;
    public static final int VIEW_TYPE_17 = 17;
    public static final int VIEW_TYPE_18 = 18;
    public static final int VIEW_TYPE_19 = 19;
    public static final int TYPE_RED_PACKET = 20;
    public static final int TYPE_CARD = 21;
    public static final int TYPE_CLASSIFY2 = 22;
    public static final int TYPE_SENSITIVE = 23;
    public static final int VIEW_TYPE_24 = 24;
    public static final int VIEW_TYPE_25 = 25;
    public static final int TYPE_FILE = 26;
    public static final int VIEW_TYPE_27 = 27;
    public static final int TYPE_MAP = 28;
    public static final int TYPE_PICTURE = 29;
    public static final int TYPE_VOICE = 30;
    public static final int TYPE_CARD2 = 31;
    public static final int TYPE_CUSTOM = 32;
    public static final int TYPE_VOICE_SENT2 = 33;
    public static final int TYPE_TIPS_HINT = 34;
    public static final int TYPE_TIPS_RECALL = 35;
    public static final int TYPE_TIPS_TEXT = 36;
    public static Context appContext;
    public static List<FreeCopyPopup> freeCopyItems = new ArrayList<>();
    public final String avatarUrl;
    public final String selfAvatar;
    public final String chatType;
    public final float avatarSize;
    public final float bubblePadding;
    public int lastPosition;
    public final float density;
    public final float maxImageWidth;
    public final float maxBubbleWidth;
    public final Drawable placeholderDrawable = AppActivityManager.getContext().getDrawable(R.drawable.corner_3_c3c3c3);
    public final ColorDrawable transparentDrawable = new ColorDrawable(Color.parseColor("#00000000"));
    public final LayoutInflater inflater;
    public final AppCompatActivity activity;
    public final String chatName;
    public final String chatKey;
    public final String baseUrl;
    public final Handler handler;
    public final QfConversation conversation;
    public final ImEvents.Listener listener;
    public final ClipboardManager clipboardManager;
    public final Map<String, Timer> timers = new Hashtable<>();
    public final List<String> pendingMessageIds = new ArrayList<>();
    public final List<String> failedMessageIds = new ArrayList<>();
    /**
     * Handler() binds to the looper of the thread that builds the adapter. The what codes match
     * MSG_RELOAD, MSG_SCROLL_TO_BOTTOM and MSG_SCROLL_TO_POSITION.
     */
    public Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    reloadMessages();
                    break;
                case 1:
                    try {
                        if (activity instanceof ChatActivity) {
                            LinearLayoutManager listView = ((ChatActivity) activity).getListView();
                            int size = messages.size();
                            // Scrolling is skipped on an empty list, because size - 1 would be -1.
                            if (size > 0) {
                                listView.scrollToPositionWithOffset(size - 1,0);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    try {
                        // For MSG_SCROLL_TO_POSITION the target adapter position travels in arg1.
                        int position = msg.arg1;
                        if (activity instanceof ChatActivity) {
                            LinearLayoutManager listView = ((ChatActivity) activity).getListView();
                            listView.scrollToPosition(position);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        // Rebuilds the adapter's list from the conversation and resets the image and voice
        // indexes. This must run on the handler's thread because it ends with
        // notifyDataSetChanged. If the conversation is null, the previous messages list is kept
        // and only the indexes are rebuilt.
        public final void reloadMessages() {
            try {
                pendingMessageIds.clear();
                failedMessageIds.clear();
                // A new list is assigned rather than clearing the old one, so anyone holding the
                // previous list keeps its old contents.
                unlistenedVoiceMessages = new ArrayList<>();
                if (conversation != null) {
                    messages = conversation.getMessageList();
                    // Sorting comes before insertMeetTips so the tips marker lands at lastPosition
                    // in the sorted order.
                    sortMessages(messages);
                    // Marking read is skipped once the activity is destroyed.
                    if (!activity.isDestroyed()) {
                        conversation.markAllMessageRead(MessageStore.INSTANCE.getUid());
                    }

                }
                insertMeetTips(messages);
                // failedMessageIds ends up as the ordered list of image sources, and each image
                // message stores its own index into it via setImagePosition.
                for (QfMessage message : messages) {
                    if (message.getType() == 2) {
                        QfImageMessageContent content = (QfImageMessageContent) message.getContentObject();
                        // Received images (direct 0), and sent ones with send_status 2, use the
                        // remote URL. Other sent images use the local path.
                        if (message.getDirect() == 0 || (message.getDirect() == 1 && message.getSend_status() == 2)) {
                            failedMessageIds.add(content.getUrl());
                        } else {
                            failedMessageIds.add(content.getLocal_path());
                        }
                        message.setImagePosition(failedMessageIds.size() - 1);
                    }
                    if (message.getType() == 1) {
                        if (message.containsKey("showType") && message.getIntExt("showType") == 200) {
                            ServicePushImageEntity data = JSON.parseObject(message.getStringExt("showData"), ServicePushImageEntity.class);
                            failedMessageIds.add(data.getIcon());
                        }
                        message.setImagePosition(failedMessageIds.size() - 1);
                    }
                    // Only received voice messages with listened == false are collected. The
                    // continue is safe because the voice check is last in the loop.
                    if (message.getType() == 3) {
                        // only received voice messages can be unlistened
                        if (message.getDirect() != 0) {
                            continue;
                        }
                        QfVoiceMessageContent content = (QfVoiceMessageContent) message.getContentObject();
                        if (!content.getListened()) {
                            unlistenedVoiceMessages.add(message);
                        }
                    }
                }
                notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    };
    public List<QfMessage> unlistenedVoiceMessages;
    public boolean isLoading;
    public String draftText;
    public MessageListener quoteListener;
    public MediaListener actionListener;
    public ItemActionListener itemActionListener;
    public Custom2btnDialog confirmDialog;
    public ProgressDialog progressDialog;
    public int selectedPosition = -1;
    public String currentQuote = "";
    public boolean isSelecting = false;
    public MediaDownloadTask callback = null;
    public Map<String, MediaDownloadTask> callbacks = new HashMap<>();
    public Map<String, ItemVoice_ReceivedViewHolder> voiceHolders = new HashMap<>();
    public String chatTargetId;
    public List<QfMessage> messages = new ArrayList<QfMessage>();

    public ChatActivityAdapter(Context context, String name, final String id, final String chatType, String avatarUrl, String selfAvatar, final int chat_type,
                               final String baseUrl, Handler handler, ImEvents.Listener itemClickListener, boolean isLoading) {
        inflater = LayoutInflater.from(context);
        // The context is static, so the most recently created adapter's context is the one all
        // instances use.
        appContext = context;
        activity = (AppCompatActivity) context;
        chatName = name;
        chatKey = id;
        this.avatarUrl = avatarUrl;
        this.selfAvatar = selfAvatar;
        this.handler = handler;
        this.chatType = chatType;
        this.baseUrl = baseUrl;
        conversation = com.qianfan.qfim.core.ConversationManager.INSTANCE.getConversation(name, chat_type);
        this.isLoading = isLoading;
        if (conversation != null) {
            conversation.markAllMessageRead(MessageStore.INSTANCE.getUid());
        }
        listener = itemClickListener;
        clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // All image bounds derive from 145 dp. For example, 435 px gives maxImageWidth ≈ 475.9,
        // maxBubbleWidth ≈ 543.8, avatarSize ≈ 190.4 and bubblePadding ≈ 217.5.
        final float textBaseSize = 145;
        final float textSize = DensityUtil.dp2px(context, textBaseSize);
        density = textSize;
        maxImageWidth = textSize * 1.094f;
        maxBubbleWidth = textSize * 1.25F;
        avatarSize = maxImageWidth / 2.5f;
        bubblePadding = maxBubbleWidth / 2.5f;
        List<QfMessage> messageList = conversation.getMessageList();
        if (messageList == null) {
            messageList = new ArrayList<>();
            // lastPosition records where the tips marker is inserted, which is after the messages
            // present at construction.
            lastPosition = 0;
        } else {
            lastPosition = messageList.size();
        }
        insertMeetTips(messageList);
    }

    public void clearFreeCopyItems() {
        if (!freeCopyItems.isEmpty()) {
            freeCopyItems.clear();
        }
    }

    /**
     * Locks both the adapter and the list, because reloads and the constructor can both pass lists
     * here. Nothing is inserted unless isLoading is set.
     */
    public final synchronized void insertMeetTips(List<QfMessage> messages) {
        synchronized (messages) {
            try {
                if (this.isLoading) {
                    QfMessage message = new QfMessage();
                    message.putExt("meet_tips", "tips");
                    // Any equal marker is removed before inserting, so repeated reloads keep a
                    // single tips entry as far as QfMessage equality matches markers.
                    if (messages.contains(message)) {
                        messages.remove(message);
                    }
                    // lastPosition is the message count taken at construction. If the list is now
                    // shorter, add throws and the exception is only printed.
                    messages.add(lastPosition, message);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void copyCurrentQuote() {
        if (clipboardManager != null) {
            ClipData clipData = ClipData.newPlainText(null, currentQuote + "");
            clipboardManager.setPrimaryClip(clipData);
            Toast.makeText(appContext, "内容已复制", Toast.LENGTH_SHORT).show();
        }
        refreshFreeCopyItems();
    }

    /**
     * Here i indexes the conversation's message list, not necessarily the adapter position.
     */
    public final void removeMessage(QfMessage message, int i) {
        try {
            if (message != null) {
                conversation.getMessageList().remove(i);
                MessageStore.INSTANCE.deleteMessage(message);
            }
            // The scroll message is queued after the reload, so the reload runs first on the same
            // handler. Its target, however, is taken from getItemCount before the reload.
            uiHandler.sendEmptyMessage(0);
            Message message1 = uiHandler.obtainMessage(2);
            message1.arg1 = getItemCount() - 1;
            uiHandler.sendMessage(message1);
            refreshFreeCopyItems();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void saveVideo(String url, String name) {
        String path = AppPaths.DOWNLOAD_DIR + name + ".mp4";
        File file = new File(path);
        // An existing file with this name is treated as already saved, and no download starts.
        if (file.exists()) {
            Toast.makeText(appContext, "保存成功", Toast.LENGTH_SHORT).show();
            return;
        }
        // One progress dialog is created lazily and reused across downloads.
        if (null == progressDialog) {
            progressDialog = DialogUtils.createProgressDialog(appContext);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        progressDialog.setMessage("正在下载中0%");
        FileDownloader.getInstance().download(url, new FileDownloadListener() {
            @Override
            public void onDownloadSuccess(String savePath) {
                // Listener callbacks post to the UI thread before touching the dialog or showing
                // toasts.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        VideoSaver.saveToAlbum(appContext, savePath, new VideoUtils.SaveCallback() {
                            @Override
                            public void onSuccess() {
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                                Toast.makeText(appContext, "保存成功", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onFail() {
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                                Toast.makeText(appContext, "保存失败", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                });
            }

            @Override
            public void onStartDownload(final Call call) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The dialog is not shown while the activity is finishing.
                        if (!activity.isFinishing()) {
                            progressDialog.show();
                        }
                    }
                });
            }

            @Override
            public void onDownloadFailure(String errorMessage) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        Toast.makeText(appContext, "保存失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onDownloadProgress(final long progress, final long totalSize, boolean isDownloading) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // For example, 512 of 2048 bytes gives 25. If totalSize is 0, the float
                        // result is NaN or Infinity, which casts to 0 or Integer.MAX_VALUE.
                        int p = (int) (progress * 1.0f / totalSize * 100);
                        progressDialog.setMessage("正在下载中" + p + "%");
                    }
                });
            }
        });
    }

    public final void refreshItemAfterLoad(final QfMessage message, final int position) {
        MediaLoader.INSTANCE.load(message, new MediaLoadCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onSuccess(@wl.d_2 String localPath) {
                // The position is the one captured at call time. Only success refreshes the row.
                ChatActivityAdapter.this.notifyItemChanged(position);
            }

            @Override
            public void onFailure(@wl.d_2 String message) {

            }
        });

    }

    public QfMessage getFirstMessage() {
        // This throws if messages is empty.
        return messages.get(0);
    }

    public String getDraftText() {
        return draftText;
    }

    public QfConversation getConversation() {
        return conversation;
    }

    /**
     * Scales an image's bubble size into the chat's bounds and writes the result back into the
     * same ImageSize, which is also returned. A zero width or height is replaced by the base size
     * (density) first, so the ratio never divides by zero. Example with density 435 px:
     * maxImageWidth ≈ 475.9 and avatarSize ≈ 190.4. A 1000×300 image has a ratio of about 3.33, so
     * w = 475.9 and h ≈ 142.8, which is raised to the 190.4 floor.
     */
    public ImageSize fitImageSize(ImageSize imageSize) {
        float h, w;

        float imageWidth = imageSize.width;
        float imageHeight = imageSize.height;
        if (imageWidth == 0) {
            imageWidth = density;
        }
        if (imageHeight == 0) {
            imageHeight = density;
        }

        if (imageWidth > imageHeight) {
            float rate = imageWidth / imageHeight;
            // Landscape switches to the wide branch only when the ratio is strictly above 2.
            // Portrait below uses >= 2, so a square image always takes the portrait branch.
            if (rate > 2) {
                w = maxImageWidth;
                h = w / rate;
                if (h < avatarSize) {
                    h = avatarSize;
                }
            } else {
                w = density;
                h = w / rate;
            }

        } else {
            float rate = imageHeight / imageWidth;
            // Very tall images are capped at maxBubbleWidth in height, and their width is floored
            // at bubblePadding so they don't become a sliver.
            if (rate >= 2) {
                h = maxBubbleWidth;
                w = h / rate;
                if (w < bubblePadding) {
                    w = bubblePadding;
                }
            } else {
                h = density;
                w = h / rate;
            }
        }

        imageSize.height = h;
        imageSize.width = w;
        return imageSize;
    }

    public MediaDownloadTask getCallback() {
        return callback;
    }

    public final void setSendStatusViews(@Nullable TextView sendingTextView, @Nullable TextView sendSuccessView, QfMessage message) {
        updateSendStatusViews(sendingTextView, sendSuccessView, message);
    }

    /**
     * Dismisses every shared copy popup but leaves them in the static list. clearFreeCopyItems
     * empties it.
     */
    public void refreshFreeCopyItems() {
        try {
            if (!freeCopyItems.isEmpty()) {
                if (freeCopyItems.size() > 0) {
                    for (FreeCopyPopup item : freeCopyItems) {
                        item.dismiss();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void setNickname(QfMessage message, TextView view) {
        // When chat_type is 1 the nickname is hidden. A null message leaves the view unchanged.
        if (message != null && message.getChat_type() == 1) {
            view.setVisibility(View.GONE);
        } else if (message != null) {
            view.setVisibility(View.VISIBLE);
            view.setText(message.getStringExt("from_nickname"));
        }
    }
}
