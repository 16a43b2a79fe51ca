/*
 * Drives the chat screen's RecyclerView. getItemViewType turns each QfMessage into a row type
 * number from its message type, its direction (0 received, anything else sent) and its extension
 * keys. onCreateViewHolder inflates the layout for that number, and onBindViewHolder picks a bind
 * method by the holder's class. uiHandler's MSG_RELOAD rebuilds the list from the conversation: it
 * sorts by send time, marks messages read, reinserts the tip row and indexes images for the
 * gallery. Long-press menus quote, copy, recall, delete, save or collect. Sends go through
 * ImClient with a callback that posts another reload, and copy actions share the currentQuote
 * text.
 */
package com.pelmevex.app247567.activity.Chat.adapter;

import account.LoginManager;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import api.ExpressionService;
import audio.AudioRouteHelper;
import callback.DataCallback;
import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.pelmevex.app247567.MyApplication;
import com.pelmevex.app247567.R;
import com.pelmevex.app247567.activity.Chat.ChatActivity;
import com.pelmevex.app247567.activity.Chat.ServiceDetailActivity;
import com.pelmevex.app247567.activity.My.PersonHomeActivity;
import com.pelmevex.app247567.activity.Pai.MapPickerLauncher;
import com.pelmevex.app247567.activity.Pai.VideoPlayActivity;
import com.pelmevex.app247567.activity.photo.PhotoSeeAndSaveChatActivity;
import com.pelmevex.app247567.entity.chat.ChatAdminDirectEntity;
import com.pelmevex.app247567.util.LatLng;
import com.pelmevex.app247567.util.LinkRouter;
import com.pelmevex.app247567.util.MessageTextUtil;
import com.pelmevex.app247567.util.SmileUtils;
import com.pelmevex.app247567.util.TimeFormatUtil;
import com.pelmevex.app247567.wedgit.FullyLinearLayoutManager;
import com.pelmevex.app247567.wedgit.MaxWidthRecyclerView;
import com.pelmevex.app247567.wedgit.dialog.DisplayTextDialog;
import com.qianfan.qfim.core.ConversationManager;
import com.qianfan.qfim.core.ImClient;
import com.qianfan.qfim.db.QfMessageStore;
import com.qianfan.qfim.db.dbhelper.model.im.QfConversation;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfImageMessageContent;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfLocationMessageContent;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfTextMessageContent;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfVideoMessageContent;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfVoiceMessageContent;
import com.qianfanyidong.bury_point.BuryPointManager;
import com.qianfanyun.base.BaseView;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.MapAddressResultData;
import com.qianfanyun.base.entity.chat.ChatRedPacketEntity;
import com.qianfanyun.base.entity.chat.KeyWordReplyEntity;
import com.qianfanyun.base.entity.chat.ServicePushImageEntity;
import com.qianfanyun.base.entity.chat.ServicePushMixedEntity;
import com.qianfanyun.base.entity.chat.ServicePushTemplateEntity;
import com.qianfanyun.base.entity.chat.ServicePushTextEntity;
import com.qianfanyun.base.entity.event.chat.SendClassifyEvent;
import com.qianfanyun.base.entity.packet.SendPacketEntity;
import com.qianfanyun.base.entity.photo.PhotoPreviewEntity;
import com.qianfanyun.base.util.ImageDisplayUtil;
import com.qianfanyun.base.util.ImageSaveUtil;
import com.qianfanyun.base.util.NumberUtils;
import com.qianfanyun.base.util.RedPacketHelper;
import com.qianfanyun.base.util.VideoSaver;
import com.qianfanyun.base.wedgit.ChatLongClickPopupWindow;
import com.qianfanyun.base.wedgit.button.VariableStateButton;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.base.wedgit.expression.entity.EveryBigSmileExpression;
import com.qianfanyun.base.wedgit.expression.entity.ExpressionCollectionState;
import com.qianfanyun.base.wedgit.freecopy.FreeCopyHelper;
import com.wangjing.utilslibrary.AppActivityManager;
import com.wangjing.utilslibrary.ApplicationUtils;
import com.wangjing.utilslibrary.ClickUtil;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.Logger;
import com.wangjing.utilslibrary.ResUtils;
import com.wangjing.utilslibrary.StringUtils;
import com.wangjing.utilslibrary.video.VideoUtils;
import compat.MessageSupport;
import config.AppConfig;
import config.AppPaths;
import dialog.DialogUtils;
import downloader.DownloadCallback;
import download.FileDownloadListener;
import download.FileDownloader;
import download.MediaDownloader;
import fileuri.FileUriHelper;
import callback.ApiCallback;
import image.ImageLoader;
import image.ImageOptions;
import imageurl.ImageUrlHelper;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import listener.NoDoubleClickListener;
import media.MediaLoadCallback;
import media.MediaLoader;
import msgtype.MessageTypeUtil;
import network.ApiClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import pathutil.PathUtil;
import retrofit2.Call;
import format.FileSizeUtils;
import timeutil.DateUtil;

/**
 * Rows are plain RecyclerView.ViewHolder objects, so every bind method casts to the holder class
 * that onCreateViewHolder made for the row's type. A cast to the wrong class throws
 * ClassCastException, which most bind methods catch and print. Many members near the end only
 * forward to one shared implementation: bindAvatar, updateSendStatusViews, updateSendStatus,
 * setNickname, fitImageSize or reportRedPacket. A change in behaviour therefore belongs in that
 * target method and not in the alias, or the other aliases will still show the old behaviour.
 */
public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Callback for the quote action. QuoteMenuItem first clears currentQuote and then passes the
     * long-pressed message to onQuote. The listener is stored by setQuoteListener and read through
     * getMessageListener. When no listener is set, the menu item does nothing beyond clearing the
     * quote text.
     */
    public interface MessageListener {
        void onQuote(QfMessage message);
    }


    /**
     * Stored by setSelectionListener. Its caller in this class is the avatar long press in
     * bindAvatar(QfMessage, ImageView). In chats whose chat type isn't 1, that long press passes
     * the sender's from_uid as first and from_nickname as second. In single chats it is never
     * called.
     */
    public interface MediaListener {
        void onAction(String first, String second);
    }


    /**
     * Mutable width and height in pixels, held as floats. fitImageSize overwrites both fields of
     * the object it receives and returns that same object, so callers may ignore the return value.
     * The floats are cast to int when they become layout params, which drops any fraction.
     */
    public class ImageSize {
        public float width;
        public float height;
    }



    /**
     * Stored by setTextClickListener. notifyTextListener forwards text to onTextAction, and
     * bindKeywordReplyHolder wires the keyword list's clicks to it, so a tapped keyword's text
     * reaches the screen. With no listener set, the tap is dropped quietly.
     */
    public interface ItemActionListener{
        void onTextAction(String content);
    }


    /**
     * The integer constants below are row type numbers and handler codes. onCreateViewHolder
     * decides which layout a value gets, and its case labels mix several of these names with plain
     * numbers. getItemViewType decides which value a message gets. To change a row, follow its
     * number through both methods rather than the constant's name.
     */
    public static final int MAX_SELECT_COUNT = 37;

    public static final int VIEW_TYPE_38 = 38;

    public static final int VIEW_TYPE_39 = 39;

    public static final int VIEW_TYPE_40 = 40;

    public static final int TYPE_RECEIVED_KEYWORD = 41;

    public static final int VIEW_TYPE_42 = 42;

    /**
     * Codes handled by uiHandler. MSG_RELOAD rebuilds the list, MSG_SCROLL_TO_BOTTOM scrolls to
     * the last row, and MSG_SCROLL_TO_POSITION scrolls to msg.arg1. The same numbers can also be
     * sent to the constructor's handler field, but that is a different Handler whose owner handles
     * them.
     */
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

    /**
     * Static, so all instances share it, and each constructor overwrites it with its own context.
     * Static helpers such as getAppContext, handleCardButtonClick and markVideoPlayed read it, so
     * they act with the context of whichever adapter was built most recently.
     */
    public static Context appContext;

    /**
     * Shared across instances. The onLongClick callback in showTextContextMenu adds text selection
     * helpers to this list, and onReset clears it. refreshFreeCopyItems dismisses the helpers but
     * keeps them in the list. clearFreeCopyItems empties the list without dismissing anything.
     */
    public static List<FreeCopyHelper> freeCopyItems = new ArrayList<>();

    /**
     * The other party's avatar as given to the constructor. In single-chat rows (chat type 1),
     * bindAvatar(QfMessage, ImageView) shows it when it is non-empty; otherwise it falls back to
     * the message's from_avatar ext. The received pair row and reportRedPacket also use it
     * directly.
     */
    public final String avatarUrl;

    public final String selfAvatar;

    /**
     * Copied from the constructor's chatType argument. reportRedPacket passes it as the user name
     * for a packet received in a single chat, and the constructor also copies it into otherName.
     */
    public final String chatType;

    /**
     * The minimum height, in pixels, that fitImageSize gives a wide image whose aspect ratio
     * exceeds 2. It equals maxImageWidth / 2.5, which is about 0.4376 of density.
     */
    public final float avatarSize;

    /**
     * The minimum width, in pixels, that fitImageSize gives a tall image whose ratio is 2 or more.
     * It equals maxBubbleWidth / 2.5, which is exactly half of density.
     */
    public final float bubblePadding;

    /**
     * The index at which insertMeetTips places the tip row. It holds the conversation's message
     * count when the adapter was built, or 0 when that list was null. reloadMessages doesn't
     * change it, so the tip keeps this index on every reload.
     */
    public int lastPosition;

    /**
     * 145dp converted to pixels by DensityUtil.dp2px. fitImageSize uses it in place of a zero
     * width or height, and as the edge length of images whose ratio stays under 2. The other size
     * fields are fixed multiples of it.
     */
    public final float density;

    /**
     * Equal to 1.094 × density: the width fitImageSize gives wide images whose ratio exceeds 2.
     */
    public final float maxImageWidth;

    /**
     * Equal to 1.25 × density: the height fitImageSize gives tall images whose ratio is 2 or more.
     * The constructor also copies it into maxImageHeight.
     */
    public final float maxBubbleWidth;

    /**
     * Field initializers run before the constructor body, so this drawable comes from
     * AppActivityManager.getContext() rather than from the context passed in. Picture rows use it
     * as their placeholder, and video covers use it as both placeholder and error image.
     */
    public final Drawable placeholderDrawable = AppActivityManager.getContext().getDrawable(R.drawable.corner_3_c3c3c3);

    /**
     * A fully transparent placeholder for greeting pictures, so the row shows nothing in that spot
     * until the image arrives.
     */
    public final ColorDrawable transparentDrawable = new ColorDrawable(Color.parseColor("#00000000"));

    /**
     * Created from the constructor's context. onCreateViewHolder inflates every row layout against
     * the parent with attachToRoot false, so the RecyclerView does the attaching.
     */
    public final LayoutInflater inflater;

    /**
     * The constructor casts its context to this type, so passing an application or service context
     * throws ClassCastException. Video playback, dialogs, the fragment manager and the
     * runOnUiThread calls all go through this activity.
     */
    public final AppCompatActivity activity;

    /**
     * The constructor's name argument. Together with chat_type it is the key for
     * ConversationManager.getConversation, and it is copied into otherUid and chatTargetId. It is
     * the name in the sent pair sentence and the default name in the received one.
     */
    public final String chatName;

    public final String chatKey;

    /**
     * Passed to ChatRedPacketEntity.setEid in reportRedPacket.
     */
    public final String baseUrl;

    /**
     * The Handler supplied by the caller, separate from uiHandler. scheduleRefresh,
     * restartRefresh, notifyItemUpdate, sendRefreshMessage and reportRedPacket post codes 0, 1, 2
     * or 4 to it. What those codes do is decided by the Handler's owner.
     */
    public final Handler handler;

    /**
     * Looked up once, in the constructor. It owns the message list that reloads read and that
     * delete actions remove from. Its type picks chat or group for recall calls and is passed to
     * every ImClient send call.
     */
    public final QfConversation conversation;

    /**
     * The constructor's itemClickListener; the constructor also stores it as imListener.
     */
    public final ImClient.Listener listener;

    /**
     * The system clipboard service. copyCurrentQuote and the popup's copy action write plain-text
     * clips to it, and both skip the write when it is null.
     */
    public final ClipboardManager clipboardManager;

    /**
     * A Hashtable, so each of its individual operations is synchronized.
     */
    public final Map<String, Timer> timers = new Hashtable<>();

    /**
     * Emptied at the start of every reload.
     */
    public final List<String> pendingMessageIds = new ArrayList<>();

    /**
     * The ordered gallery sources that reloadMessages rebuilds. Image messages store their index
     * into this list through setImagePosition, and showImagePreview opens the full list at that
     * index. A stored index therefore holds only until the next reload rebuilds the list.
     */
    public final List<String> imageUrls = new ArrayList<>();

    /**
     * Handler() binds to the looper of the thread that builds the adapter.
     */
    public Handler uiHandler = new Handler() {
        // Runs on the looper noted above, so rebuilding the list and calling notifyDataSetChanged
        // happen on that thread. Codes not listed in this switch are ignored.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_RELOAD:
                    reloadMessages();
                    break;
                case MSG_SCROLL_TO_BOTTOM:
                    // Scrolls so the last row's start sits at the top with no offset. An empty
                    // list is skipped. Hosts other than ChatActivity are ignored, since
                    // getListView is reached through that class. Exceptions from the layout
                    // manager are printed, not rethrown.
                    try {
                        if (activity instanceof ChatActivity) {
                            LinearLayoutManager listView = ((ChatActivity) activity).getListView();
                            int size = messages.size();
                            if (size > 0) {
                                listView.scrollToPositionWithOffset(size - 1,0);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case MSG_SCROLL_TO_POSITION:
                    try {
                        // The target row arrives in msg.arg1. Delete actions set it to
                        // getItemCount() - 1 at the moment they post.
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

        // Rebuilds the adapter's state from the conversation, in this order: clear the derived
        // lists, take and sort the conversation's messages, mark them read, and insert the tip. It
        // then walks the list once to rebuild imageUrls and the unlistened voice list, and finally
        // redraws every row. An exception is printed and leaves whatever state had been built up
        // to that point.
        public final void reloadMessages() {
            try {
                // The derived lists are rebuilt from scratch, so image indices restart at 0 and no
                // message from an earlier pass is counted twice.
                pendingMessageIds.clear();
                imageUrls.clear();
                unlistenedVoiceMessages = new ArrayList<>();
                // With a null conversation, messages keeps its previous list, and the tip
                // insertion and the indexing below still run on it.
                if (conversation != null) {
                    messages = conversation.getMessageList();
                    sortMessages(messages);
                    // Skipped once the activity is destroyed, so a reload arriving after the
                    // screen has closed doesn't mark messages read.
                    if (!activity.isDestroyed()) {
                        conversation.markAllMessageRead(String.valueOf(LoginManager.getInstance().getUid()));
                    }

                }
                // Runs after sorting, so the tip lands at index lastPosition whatever its send
                // time is.
                insertMeetTips(messages);
                // imageUrls ends up as the ordered list of image sources, and each image
                // message stores its own index into it via setImagePosition.
                for (QfMessage message : messages) {
                    // Type 2 images: a received image (direct 0), or a sent one whose send_status
                    // is 2, contributes its remote URL. Any other sent image, such as one still
                    // uploading, contributes its local file path. For example, [received A,
                    // uploading B] gives imageUrls [A.url, B.local_path], with positions 0 and 1.
                    if (message.getType() == 2) {
                        QfImageMessageContent content = (QfImageMessageContent) message.getContentObject();
                        if (message.getDirect() == 0 || (message.getDirect() == 1 && message.getSend_status() == 2)) {
                            imageUrls.add(content.getUrl());
                        } else {
                            imageUrls.add(content.getLocal_path());
                        }
                        message.setImagePosition(imageUrls.size() - 1);
                    }
                    // Type 1 messages: a showType 200 push adds its icon URL, and then every type
                    // 1 message records imageUrls.size() - 1. A push therefore records its own
                    // icon's index. A plain text records the index of the latest image before it,
                    // or -1 when there is none yet, and showImagePreview refuses negative
                    // positions.
                    if (message.getType() == 1) {
                        if (message.containsKey("showType") && message.getIntExt("showType") == 200) {
                            ServicePushImageEntity data = JSON.parseObject(message.getStringExt("showData"), ServicePushImageEntity.class);
                            imageUrls.add(data.getIcon());
                        }
                        message.setImagePosition(imageUrls.size() - 1);
                    }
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
                // Redraws every row rather than diffing. This also refreshes timestamps, which
                // depend on the row before them.
                notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    };

    /**
     * Received voice messages not yet listened to, in list order. Each reload replaces it with a
     * new list.
     */
    public List<QfMessage> unlistenedVoiceMessages;

    /**
     * Set by the constructor. While it is false, insertMeetTips and removeMeetTips do nothing, so
     * no tip row appears.
     */
    public boolean isLoading;

    /**
     * Set by setDraftText. hasReplyText reports true for any non-null value, including an empty
     * string.
     */
    public String draftText;

    public MessageListener quoteListener;

    public MediaListener actionListener;

    public ItemActionListener itemActionListener;

    /**
     * Created on first use by showResendDialog and reused after that, so its button listeners are
     * replaced each time it is shown.
     */
    public Custom2btnDialog confirmDialog;

    /**
     * Created on first use by saveVideo and reused across downloads. Its message text is reset to
     * 0% at the start of each download.
     */
    public ProgressDialog progressDialog;

    public int selectedPosition = -1;

    /**
     * The text that the copy action copies. A text selection writes the selected text here,
     * CopyMenuItem2 writes the whole message content, and QuoteMenuItem clears it through
     * clearQuote before quoting.
     */
    public String currentQuote = "";

    public boolean isSelecting = false;

    public MediaDownloadTask callback = null;

    /**
     * Voice click tasks keyed by message id. Each voice bind stores a fresh task for its message,
     * replacing the earlier one. Tapping a quoted voice message starts the stored task with
     * autoplay instead of downloading the file again.
     */
    public Map<String, MediaDownloadTask> callbacks = new HashMap<>();

    /**
     * Received voice holders keyed by message id, written by bindVoiceReceivedHolder.
     */
    public Map<String, ItemVoice_ReceivedViewHolder> voiceHolders = new HashMap<>();

    /**
     * Equal to the constructor's name argument. Profile links for the other party, in the greeting
     * and pair rows, pass it as the uid extra.
     */
    public String chatTargetId;

    /**
     * The backing list for every position-based method. It starts empty. After the first
     * MSG_RELOAD it holds whatever conversation.getMessageList() returned, plus the tip row.
     * getItemCount treats null as empty.
     */
    public List<QfMessage> messages = new ArrayList<QfMessage>();


    /**
     * All sizes derive from one base, 145dp in pixels. If dp2px gives 435px (3 px per dp), then
     * density is 435, maxImageWidth is about 475.9, maxBubbleWidth is 543.75, avatarSize is about
     * 190.4 and bubblePadding is 217.5. The messages field isn't filled here; rows appear after
     * the first MSG_RELOAD reaches uiHandler.
     */
    public ChatActivityAdapter(Context context, String name, final String id, final String chatType, String avatarUrl, String selfAvatar, final int chat_type,
                               final String baseUrl, Handler handler, ImClient.Listener itemClickListener, boolean isLoading) {
        inflater = LayoutInflater.from(context);
        appContext = context;
        activity = (AppCompatActivity) context;
        chatName = name;
        chatKey = id;
        this.avatarUrl = avatarUrl;
        this.selfAvatar = selfAvatar;
        this.handler = handler;
        this.chatType = chatType;
        this.baseUrl = baseUrl;
        // Fetched once, by name and chat type. Later reloads reuse this same object.
        conversation = ConversationManager.INSTANCE.getConversation(name, chat_type);
        this.isLoading = isLoading;
        // Opening the adapter marks the conversation read for the logged-in user's id.
        if (conversation != null) {
            conversation.markAllMessageRead(String.valueOf(LoginManager.getInstance().getUid()));
        }
        listener = itemClickListener;
        clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        final float textBaseSize = 145;
        final float textSize = DensityUtil.dp2px(context, textBaseSize);
        density = textSize;
        maxImageWidth = textSize * 1.094f;
        maxBubbleWidth = textSize * 1.25F;
        avatarSize = maxImageWidth / 2.5f;
        bubblePadding = maxBubbleWidth / 2.5f;
        List<QfMessage> messageList = conversation.getMessageList();
        // A null list is replaced by a fresh local list and lastPosition becomes 0. Otherwise
        // lastPosition is the current message count.
        if (messageList == null) {
            messageList = new ArrayList<>();
            lastPosition = 0;
        } else {
            lastPosition = messageList.size();
        }
        // The tip goes into the list that getMessageList returned, at its end, because
        // lastPosition equals its size. When that list was null, the fresh local list receives the
        // tip instead, and it isn't stored anywhere.
        insertMeetTips(messageList);
        // The same values under the names other parts of this class read them by.
        String uid = String.valueOf(LoginManager.getInstance().getUid());
        selfUid = uid;
        myUid = uid;
        selfNickname = LoginManager.getInstance().getUserName();
        myName = selfNickname;
        myAvatar = selfAvatar;
        otherUid = name;
        otherName = chatType;
        otherAvatar = avatarUrl;
        chatTargetId = name;
        imListener = itemClickListener;
        maxImageHeight = maxBubbleWidth;
        mainHandler = uiHandler;
        // A send's result shows when the list is rebuilt from the conversation.
        messageStatusListener = new ImClient.SendCallback() {
            @Override
            public void onSuccess(QfMessage qfMessage) {
                uiHandler.sendEmptyMessage(MSG_RELOAD);
            }

            @Override
            public void onFailure(QfMessage qfMessage, int code, String text) {
                uiHandler.sendEmptyMessage(MSG_RELOAD);
            }
        };
    }


    /**
     * Empties the shared list without dismissing the helpers in it. refreshFreeCopyItems is the
     * method that dismisses them.
     */
    public void clearFreeCopyItems() {
        if (!freeCopyItems.isEmpty()) {
            freeCopyItems.clear();
        }
    }


    /**
     * Locks both the adapter and the list, so two calls of this method can't interleave their
     * remove and add on the same list.
     */
    public final synchronized void insertMeetTips(List<QfMessage> messages) {
        synchronized (messages) {
            try {
                // The tip is an otherwise empty QfMessage with its meet_tips ext set.
                // getItemViewType recognises it by that ext and returns 41 for it.
                if (this.isLoading) {
                    QfMessage message = new QfMessage();
                    message.putExt("meet_tips", "tips");
                    // An existing element equal to the new tip is removed first. Repeated calls
                    // therefore leave a single tip, provided QfMessage's equality treats two tip
                    // messages as equal.
                    if (messages.contains(message)) {
                        messages.remove(message);
                    }
                    // If the list has shrunk below lastPosition, add throws
                    // IndexOutOfBoundsException. The catch prints it, and the list is left without
                    // a tip.
                    messages.add(lastPosition, message);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Copies currentQuote as a plain-text clip with a null label and shows a toast. It then
     * dismisses the selection helpers so the selection handles disappear after copying. Without a
     * clipboard, only the dismissal happens.
     */
    public final void copyCurrentQuote() {
        if (clipboardManager != null) {
            ClipData clipData = ClipData.newPlainText(null, currentQuote + "");
            clipboardManager.setPrimaryClip(clipData);
            Toast.makeText(appContext, "内容已复制", Toast.LENGTH_SHORT).show();
        }
        refreshFreeCopyItems();
    }


    /**
     * Here index is into the conversation's message list, not necessarily the adapter position.
     */
    public final void removeMessage(QfMessage message, int index) {
        // Removes the message by index from the conversation's list and deletes its stored row by
        // message id; a null message skips both but still reloads. Both messages go to uiHandler
        // with no delay, so the queue handles the reload before the scroll.
        try {
            if (message != null) {
                conversation.getMessageList().remove(index);
                QfMessageStore.getInstance(appContext).delete(message.getId());
            }
            uiHandler.sendEmptyMessage(MSG_RELOAD);
            Message message1 = uiHandler.obtainMessage(MSG_SCROLL_TO_POSITION);
            // arg1 is computed now, from the item count before the queued reload has run.
            message1.arg1 = getItemCount() - 1;
            uiHandler.sendMessage(message1);
            refreshFreeCopyItems();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Downloads a video with FileDownloader and then saves it to the album, showing a progress
     * dialog. The expected file is name + .mp4 under AppPaths.DOWNLOAD_DIR. When that file already
     * exists, the method only shows the success toast and returns. Callers in this class build the
     * name from System.currentTimeMillis(), so that shortcut applies only when a caller repeats a
     * name.
     */
    public final void saveVideo(String url, String name) {
        String path = AppPaths.DOWNLOAD_DIR + name + ".mp4";
        File file = new File(path);
        if (file.exists()) {
            Toast.makeText(appContext, "保存成功", Toast.LENGTH_SHORT).show();
            return;
        }
        // The dialog is created once and then reused. It is shown from onStartDownload rather than
        // here, and both the success path and the failure path dismiss it if it is showing.
        if (null == progressDialog) {
            progressDialog = DialogUtils.createProgressDialog(appContext);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        progressDialog.setMessage("正在下载中0%");
        // Each listener callback hops to the UI thread with runOnUiThread before it touches the
        // dialog or shows a toast, so the downloader may call them on any thread. onCancel does
        // nothing.
        FileDownloader.getInstance().download(url, new FileDownloadListener() {
            @Override
            public void onDownloadSuccess(String savePath) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The download only fetches the file. VideoSaver then copies it into the
                        // album, and the success toast waits for that second step.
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
            public void onStartDownload(final okhttp3.Call call) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A finishing activity skips show(), so no dialog is attached to a window
                        // that is going away.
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
                        // The percentage is an int, truncated toward zero. For example, 3 MB of 12
                        // MB gives 3 / 12 × 100 = 25, shown as 25%.
                        int p = (int) (progress * 1.0f / totalSize * 100);
                        progressDialog.setMessage("正在下载中" + p + "%");
                    }
                });
            }
        });
    }


    /**
     * Asks MediaLoader to fetch the message's media and redraws the row at position once the fetch
     * succeeds. Start, progress and failure are ignored, so a failed fetch leaves the row as it
     * was. The position is captured at call time, so if the list changes meanwhile, whatever row
     * sits there is redrawn.
     */
    public final void refreshItemAfterLoad(final QfMessage message, final int position) {
        MediaLoader.INSTANCE.load(message, new MediaLoadCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onSuccess(@NonNull String localPath) {
                ChatActivityAdapter.this.notifyItemChanged(position);
            }

            @Override
            public void onFailure(@NonNull String message) {

            }
        });

    }


    /**
     * Returns messages.get(0), so an empty list throws IndexOutOfBoundsException. When the tip
     * sits at index 0, the tip is what comes back.
     */
    public QfMessage getFirstMessage() {
        return messages.get(0);
    }


    public String getDraftText() {
        return draftText;
    }


    public QfConversation getConversation() {
        return conversation;
    }


    /**
     * Picks an on-screen size from the image's pixel size; write density as D. A wide image (width
     * > height) with ratio over 2 gets width 1.094D and height width/ratio, at least 0.4376D. A
     * milder wide image gets width D. Other images use height/width instead: ratio 2 or more gives
     * height 1.25D and width at least 0.5D, and below 2 gives height D. Zero sides become D first,
     * so 0×0 ends up D×D.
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

        // Wide examples: 1000×200 has ratio 5, so w = 1.094D, and h = w/5 = 0.2188D is raised to
        // the floor 0.4376D. 400×300 has ratio 1.33, so w = D and h = 0.75D.
        if (imageWidth > imageHeight) {
            float rate = imageWidth / imageHeight;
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
            // Square images land here, with ratio 1. Tall examples: 300×900 has ratio 3, so h =
            // 1.25D, and w = h/3 ≈ 0.417D is raised to the floor 0.5D. 300×400 has ratio 1.33, so
            // h = D and w = 0.75D.
            float rate = imageHeight / imageWidth;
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

        // Writes into the object passed in and returns it, so callers that drop the return value
        // still see the new size.
        imageSize.height = h;
        imageSize.width = w;
        return imageSize;
    }


    public MediaDownloadTask getCallback() {
        return callback;
    }


    /**
     * Forwards to updateSendStatusViews with the ack view first and the delivered view second.
     * Either view may be null, and a null view is skipped.
     */
    public final void setSendStatusViews(@Nullable TextView sendingTextView, @Nullable TextView sendSuccessView, QfMessage message) {
        updateSendStatusViews(sendingTextView, sendSuccessView, message);
    }


    /**
     * Dismisses each registered selection helper but leaves it in the list; a helper's onReset
     * callback is what clears the list. An exception thrown by one dismiss is printed and stops
     * the loop, so later helpers stay shown.
     */
    public void refreshFreeCopyItems() {
        try {
            if (!freeCopyItems.isEmpty()) {
                if (freeCopyItems.size() > 0) {
                    for (FreeCopyHelper item : freeCopyItems) {
                        item.dismiss();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Hides the sender name in single chats (chat type 1) and shows the from_nickname ext in other
     * chats. A null message leaves the view untouched, including whatever a recycled row showed
     * before.
     */
    public final void setNickname(QfMessage message, TextView view) {
        if (message != null && message.getChat_type() == 1) {
            view.setVisibility(View.GONE);
        } else if (message != null) {
            view.setVisibility(View.VISIBLE);
            view.setText(message.getStringExt("from_nickname"));
        }
    }

    public static final int TYPE_TEXT = 2;


    /**
     * True only when the app config's feature switch is exactly 1.
     */
    public final boolean isFeatureEnabled() {
        return AppConfig.getInstance().getFeatureSwitch() == 1;
    }

    /**
     * Binds a received classify row (type 33). Text, picture and click target come from the
     * classify_info JSON ext, and a missing key becomes an empty string. A JSONException skips the
     * remaining fields, but the long-press menu is still attached after it.
     */
    public final void bindClassifyRecv(final RecyclerView.ViewHolder holder, int position, final QfMessage message) {
        try {
            final ClassifyRecvViewHolder recvHolder = (ClassifyRecvViewHolder) holder;
            showTimestamp(recvHolder.timestamp, position);
            loadSenderAvatar(message, recvHolder.userHead);
            try {
                JSONObject jSONObject = null;
                if (message.containsKey("classify_info")) {
                    jSONObject = message.getJsonObjectExt("classify_info");
                }
                if (jSONObject != null) {
                    String content = jSONObject.has("classify_info_content") ? jSONObject.getString("classify_info_content") : "";
                    String imageUrl = jSONObject.has("classify_info_image") ? jSONObject.getString("classify_info_image") : "";
                    String linkUrl = jSONObject.has("classify_info_direct") ? jSONObject.getString("classify_info_direct") : "";
                    recvHolder.content.setText(content);
                    // With no picture URL, the row shows the bundled no-image picture. Both
                    // branches use the grey colour as placeholder and as error image.
                    if (TextUtils.isEmpty(imageUrl)) {
                        ImageLoader.INSTANCE.loadResource(recvHolder.classifyImage, R.mipmap.bg_classify_noimage, ImageOptions.Companion.builder().placeholderRes(R.color.color_c3c3c3).errorRes(R.color.color_c3c3c3).build());

                    } else {
                        ImageLoader.INSTANCE.loadUrl(recvHolder.classifyImage, imageUrl, ImageOptions.Companion.builder().placeholderRes(R.color.color_c3c3c3).errorRes(R.color.color_c3c3c3).build());
                    }
                    // The click opens classify_info_direct through LinkRouter. Without a
                    // classify_info ext, this bind sets no click listener.
                    recvHolder.classifyRow.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            LinkRouter.open(getContext(), linkUrl, false);
                        }
                    });
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Direction 1 gives the received-side menu style. Received rows offer quote and copy
            // but no recall.
            recvHolder.classifyRow.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    ChatLongClickPopupWindow.with(getContext()).setDirection(1).addItem(new QuoteMenuItem(message)).addItem(new CopyMenuItem2(message)).show(recvHolder.classifyRow);
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The sent counterpart of bindClassifyRecv, for type 32. It adds the read marks and the
     * sending progress or retry icon, and its menu adds recall.
     */
    public final void bindClassifySelf(final RecyclerView.ViewHolder holder, int position, final QfMessage message) {
        try {
            final SentClassifyViewHolder selfHolder = (SentClassifyViewHolder) holder;
            showTimestamp(selfHolder.timestamp, position);
            loadSelfAvatar(selfHolder.userhead);
            showAckStatus(selfHolder.ackText, selfHolder.deliveredText, message);
            showSendStatus(position, selfHolder.progressBar, selfHolder.statusIcon);
            try {
                JSONObject jSONObject = null;
                if (message.containsKey("classify_info")) {
                    jSONObject = message.getJsonObjectExt("classify_info");
                }
                if (jSONObject != null) {
                    String content = jSONObject.has("classify_info_content") ? jSONObject.getString("classify_info_content") : "";
                    String imageUrl = jSONObject.has("classify_info_image") ? jSONObject.getString("classify_info_image") : "";
                    String linkUrl = jSONObject.has("classify_info_direct") ? jSONObject.getString("classify_info_direct") : "";
                    selfHolder.content.setText(content);
                    if (TextUtils.isEmpty(imageUrl)) {
                        ImageLoader.INSTANCE.loadResource(selfHolder.classifyImage, R.mipmap.bg_classify_noimage, ImageOptions.Companion.builder().errorRes(R.color.color_c3c3c3).placeholderRes(R.color.color_c3c3c3).build());
                    } else {
                        ImageLoader.INSTANCE.loadUrl(selfHolder.classifyImage, imageUrl, ImageOptions.Companion.builder().errorRes(R.color.color_c3c3c3).placeholderRes(R.color.color_c3c3c3).build());
                    }
                    selfHolder.classifyRow.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            LinkRouter.open(getContext(), linkUrl, false);
                        }
                    });
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The own avatar opens the logged-in user's profile.
            selfHolder.userhead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getContext(), PersonHomeActivity.class);
                    intent.putExtra("uid", "" + LoginManager.getInstance().getUid());
                    getContext().startActivity(intent);
                }
            });
            selfHolder.classifyRow.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    ChatLongClickPopupWindow.with(getContext()).setDirection(2).addItem(new QuoteMenuItem(message)).addItem(new CopyMenuItem2(message)).addItem(new RecallMenuItem(message)).show(selfHolder.classifyRow);
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * True for any non-null draft, including an empty string.
     */
    public boolean hasReplyText() {
        if (draftText != null) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Binds a received card row (type 23) from the card JSON ext. Missing keys leave empty
     * strings. A JSONException keeps the values read before it and leaves type at 0. An empty
     * bottom text hides both the detail text and its divider line. Only type 1 shows the buy
     * button, and tapping it shows a hint toast.
     */
    public final void bindCardMessage(final RecyclerView.ViewHolder holder, int position, final QfMessage message) {
        try {
            final ReceiveGiftHolder cardHolder = (ReceiveGiftHolder) holder;
            showTimestamp(cardHolder.timeView, position);
            String str = "";
            loadSenderAvatar(message, cardHolder.avatarView);
            String iconUrl = str;
            String title = str;
            String desc = str;
            String rightText = str;
            String bottomText = str;
            String url = str;
            int type = 0;
            // Fields parsed before a malformed one are still shown; the type falls back to 0.
            try {
                JSONObject card = message.getJsonObjectExt("card");
                iconUrl = card.has("icon") ? card.getString("icon") : str;
                title = card.has("title") ? card.getString("title") : str;
                desc = card.has("desc") ? card.getString("desc") : str;
                rightText = card.has("right") ? card.getString("right") : str;
                bottomText = card.has("bottom") ? card.getString("bottom") : str;
                url = card.has("url") ? card.getString("url") : str;
                type = card.has("type") ? card.getInt("type") : 0;
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ImageLoader.INSTANCE.loadUrl(cardHolder.pictureView, iconUrl, ImageOptions.Companion.builder().placeholderRes(R.color.color_c3c3c3).errorRes(R.color.color_c3c3c3).build());
            cardHolder.giftNameView.setText(title);
            cardHolder.giftHotView.setText(desc);
            cardHolder.giftValueView.setText(rightText);
            if (!TextUtils.isEmpty(bottomText)) {
                cardHolder.detailView.setVisibility(View.VISIBLE);
                cardHolder.detailView.setText(bottomText);
                cardHolder.detailLine.setVisibility(View.VISIBLE);
            } else {
                cardHolder.detailView.setVisibility(View.GONE);
                cardHolder.detailLine.setVisibility(View.GONE);
            }
            final String linkUrl = url;
            cardHolder.pictureLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LinkRouter.open(getContext(), linkUrl, false);
                }
            });
            if (type == 1) {
                cardHolder.buyGiftLayout.setVisibility(View.VISIBLE);
                cardHolder.buyGiftView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        handleCardButtonClick(ChatActivityAdapter.this);
                    }
                });
            } else {
                cardHolder.buyGiftLayout.setVisibility(View.GONE);
            }
            cardHolder.pictureLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    ChatLongClickPopupWindow.with(getContext()).setDirection(1).addItem(new CopyMenuItem2(message)).show(cardHolder.pictureLayout);
                    return true;
                }
            });
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }


    /**
     * Opens the photo viewer over the whole imageUrls list, starting at the message's stored
     * index, so the user can swipe through the chat's images. Nothing opens when imageUrls is
     * empty or the stored index is negative.
     */
    public final void showImagePreview(String str, QfMessage message) {
        if (this.imageUrls.size() > 0 && message.getImagePosition() >= 0) {
            ArrayList arrayList = new ArrayList();
            for (int i = 0; i < this.imageUrls.size(); i++) {
                PhotoPreviewEntity photoPreviewEntity = new PhotoPreviewEntity();
                photoPreviewEntity.src = this.imageUrls.get(i);
                arrayList.add(photoPreviewEntity);
            }
            if (arrayList.size() > 0) {
                PhotoSeeAndSaveChatActivity.navToActivity(appContext, arrayList, message.getImagePosition(), true);
            }
        }
    }


    /**
     * The sent counterpart of bindCardMessage, for type 24. It shows the self avatar and the
     * sending progress, and its menu offers copy and recall. It has no buy button, so the card's
     * type value doesn't change what is shown.
     */
    public final void bindLinkCard(final RecyclerView.ViewHolder holder, int position, final QfMessage message) {
        try {
            final SentGiftHolder cardHolder = (SentGiftHolder) holder;
            showTimestamp(cardHolder.timeView, position);
            loadSelfAvatar(cardHolder.avatarView);
            showSendStatus(position, cardHolder.progressBar, cardHolder.statusView);
            String str = "";
            String iconUrl = str;
            String title = str;
            String desc = str;
            String rightText = str;
            String bottomText = str;
            String url = str;
            // Fields parsed before a malformed one are still shown.
            try {
                JSONObject card = message.getJsonObjectExt("card");
                iconUrl = card.has("icon") ? card.getString("icon") : str;
                title = card.has("title") ? card.getString("title") : str;
                desc = card.has("desc") ? card.getString("desc") : str;
                rightText = card.has("right") ? card.getString("right") : str;
                bottomText = card.has("bottom") ? card.getString("bottom") : str;
                url = card.has("url") ? card.getString("url") : str;
                if (card.has("type")) {
                    card.getInt("type");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ImageLoader.INSTANCE.loadUrl(cardHolder.pictureView, iconUrl, ImageOptions.Companion.builder().errorRes(R.color.color_c3c3c3).placeholderRes(R.color.color_c3c3c3).build());
            cardHolder.giftNameView.setText(title);
            cardHolder.giftHotView.setText(desc);
            cardHolder.giftValueView.setText(rightText);
            if (!TextUtils.isEmpty(bottomText)) {
                cardHolder.sendMoreView.setVisibility(View.VISIBLE);
                cardHolder.detailLine.setVisibility(View.VISIBLE);
                cardHolder.sendMoreView.setText(bottomText);
            } else {
                cardHolder.sendMoreView.setVisibility(View.GONE);
                cardHolder.detailLine.setVisibility(View.GONE);
            }
            final String linkUrl = url;
            cardHolder.pictureLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LinkRouter.open(getContext(), linkUrl, false);
                }
            });
            cardHolder.pictureLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    ChatLongClickPopupWindow.with(getContext()).setDirection(2).addItem(new CopyMenuItem2(message)).addItem(new RecallMenuItem(message)).show(cardHolder.pictureLayout);
                    return true;
                }
            });
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }


    /**
     * Null-safe forward of a keyword's text to itemActionListener.
     */
    public final void notifyTextListener(String str) {
        if (itemActionListener != null) {
            itemActionListener.onTextAction(str);
        }
    }


    /**
     * Binds a received greeting row (type 20) from the sayHi JSON ext. The picture loads the
     * formatted image URL over a transparent placeholder, and the name view shows the greeting's
     * msg text. When redirect_url is empty, a picture tap opens the other user's profile with
     * enter_type enter_jiayou; otherwise the tap goes through LinkRouter.
     */
    public final void bindSayHiMessage(RecyclerView.ViewHolder holder, int position, final QfMessage message) {
        final ReceivedPictureViewHolder sayHiHolder = (ReceivedPictureViewHolder) holder;
        try {
            showTimestamp(sayHiHolder.timestamp, position);
            loadSenderAvatar(message, sayHiHolder.userHead);
            JSONObject jSONObject = message.getJsonObjectExt("sayHi");
            message.getStringExt("from_nickname");
            String text = "";
            String imageUrl = "";
            String redirectUrl = "";
            if (jSONObject != null) {
                // Read but unused; a missing key still aborts the binding.
                jSONObject.getString("age");
                jSONObject.getString("distance");
                jSONObject.getString("height");
                imageUrl = jSONObject.getString("image");
                text = jSONObject.getString("msg");
                redirectUrl = jSONObject.has("redirect_url") ? jSONObject.getString("redirect_url") : "";
                if (imageUrl == null) {
                    imageUrl = "";
                }
                if (text == null) {
                    text = "";
                }
            }
            ImageLoader.INSTANCE.loadUrl(sayHiHolder.picture, ImageUrlHelper.format(imageUrl), ImageOptions.Companion.builder().placeholderDrawable(this.transparentDrawable).errorRes(R.mipmap.icon_pai_friend_failure).build());
            final String linkUrl = redirectUrl;
            sayHiHolder.picRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (StringUtils.isEmpty(linkUrl)) {
                            Intent intent = new Intent(getContext(), PersonHomeActivity.class);
                            intent.putExtra("uid", getChatTargetId(ChatActivityAdapter.this));
                            intent.putExtra("enter_type", "enter_jiayou");
                            getContext().startActivity(intent);
                            return;
                        }
                        LinkRouter.open(getContext(), linkUrl, false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            sayHiHolder.userHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getContext(), PersonHomeActivity.class);
                    intent.putExtra("uid", "" + getChatTargetId(ChatActivityAdapter.this));
                    getContext().startActivity(intent);
                }
            });
            // The row position is kept as a tag on the content view.
            sayHiHolder.content.setTag(Integer.valueOf(position));
            sayHiHolder.name.setText(text);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Resends through ImClient only single-chat messages (chat type 1) whose status isn't 2. A
     * null message, status 2 or any other chat type does nothing. onBindViewHolder calls this
     * after binding most received-side rows.
     */
    public final void resendMessage(QfMessage message) {
        if (message != null && message.getStatus() != 2) {
            if (message.getChat_type() != 1) {
                return;
            }
            ImClient.INSTANCE.resendMessage(message);
        }
    }


    /**
     * Holder for view type 33, the received classify row, filled by bindClassifyRecv.
     */
    public static class ClassifyRecvViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public ImageView userHead;
        public LinearLayout classifyRow;
        public ImageView classifyImage;
        public TextView content;

        public ClassifyRecvViewHolder(View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);
            userHead = itemView.findViewById(R.id.iv_userhead);
            classifyImage = itemView.findViewById(R.id.sdv_classify);
            content = itemView.findViewById(R.id.tv_content);
            classifyRow = itemView.findViewById(R.id.row_recv_classify);

        }
    }


    /**
     * Menu item that hands a message to the quote listener. The message is captured when the menu
     * is built, not when the item is tapped.
     */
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
                public void onClick(View v) {
                    clearQuote();
                    if (getMessageListener(ChatActivityAdapter.this) != null) {
                        getMessageListener(ChatActivityAdapter.this).onQuote(message);
                    }
                }
            };
        }
    }


    /**
     * Menu item that recalls the captured message: a chat recall when the conversation's type is
     * 1, a group recall otherwise. With no conversation it does nothing.
     */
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
                    if (getConversation(ChatActivityAdapter.this) != null) {
                        if (getConversation(ChatActivityAdapter.this).getType() == 1) {
                            ImClient.INSTANCE.recallChatMessage(message);
                        } else {
                            ImClient.INSTANCE.recallGroupMessage(message);
                        }
                    }
                }
            };
        }
    }

    public static final int SOURCE_TYPE_CAMERA = 2;


    public String pendingText;

    /**
     * The logged-in user's name at construction time. The constructor also copies it into myName.
     */
    public final String selfNickname;

    public final String selfUid;

    /**
     * The send result callback given to every ImClient send in sendMessageWithStatus. Success and
     * failure both post MSG_RELOAD, so the row's new state appears once the list is rebuilt.
     */
    public final ImClient.SendCallback messageStatusListener;


    /**
     * The same Handler object as uiHandler. The popup's delete action posts its reload and scroll
     * here.
     */
    public final Handler mainHandler;


    public final void onMessageTap(QfMessage message) {
    }



    /**
     * Holder for view type 22, the group hint rows, filled by bindGroupNoticeHolder.
     */
    public static class GroupNoticeSimpleHolder extends RecyclerView.ViewHolder {
        public TextView timeView;
        public TextView noticeView;

        public GroupNoticeSimpleHolder(View view) {
            super(view);
            timeView = view.findViewById(R.id.timestamp);
            noticeView = view.findViewById(R.id.tv_group_notice);
        }
    }


    /**
     * Holder for view types 3 (received image message) and 36 (showType 200 image push).
     * bindImageReceiveHolder tells the two apart by their view type.
     */
    public static class ImageReceiveViewHolder extends RecyclerView.ViewHolder {
        public TextView timeView;
        public TextView nameView;
        public ImageView avatarView;
        public ImageView pictureView;
        public ProgressBar progressBar;
        public TextView percentageView;

        public ImageReceiveViewHolder(View view) {
            super(view);
            timeView = view.findViewById(R.id.timestamp);
            nameView = view.findViewById(R.id.tv_receive_name);
            avatarView = view.findViewById(R.id.iv_userhead);
            pictureView = view.findViewById(R.id.iv_receive_Picture);
            progressBar = view.findViewById(R.id.progressBar);
            percentageView = view.findViewById(R.id.percentage);
        }
    }


    /**
     * Binds a sent greeting row (type 21). age, distance, height, image and msg are read with
     * getString, which throws when a key is missing. Such a message therefore stops binding after
     * the timestamp, progress and read marks are set. The avatar tap, and a picture tap with an
     * empty redirect, both open the logged-in user's own profile.
     */
    public final void bindSayHiHolder(final RecyclerView.ViewHolder viewHolder, int position, final QfMessage message) {
        SayHiViewHolder holder = (SayHiViewHolder) viewHolder;
        try {
            bindTimestamp(holder.timestamp, position);
            bindUploadProgress(position, holder.progress, holder.statusIcon);
            bindDeliveryStatus(holder.ackText, holder.deliveredText, message);

            String age = "";
            String height = "";
            String distance = "";
            String image = "";
            String msg = "";
            String red = "";

            JSONObject object = message.getJsonObjectExt("sayHi");

            if (object != null) {
                age = object.getString("age");
                distance = object.getString("distance");
                height = object.getString("height");
                image = object.getString("image");
                msg = object.getString("msg");
                if (object.has("redirect_url")) {
                    red = object.getString("redirect_url");
                }
                if (image == null) {
                    image = "";
                }
            }
            //头像
            ImageDisplayUtil.INSTANCE.loadAvatar(holder.userHead, Uri.parse("" + selfAvatar));
            //顶部图片
            ImageLoader.INSTANCE.displayUrl(holder.picture, ImageUrlHelper.format(image), ImageOptions.Companion.newBuilder().placeholder(transparentDrawable).error(R.mipmap.icon_pai_friend_failure).build());
            final String finalRed = red;
            holder.picRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (StringUtils.isEmpty(finalRed)) {
                            Intent intent = new Intent(getContext(), PersonHomeActivity.class);
                            intent.putExtra("uid", LoginManager.getInstance().getUid() + "");
                            intent.putExtra("enter_type", "enter_jiayou");
                            getContext().startActivity(intent);
                        } else {
                            LinkRouter.open(getContext(), finalRed, false);

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            });
            //交友头像跳个人主页
            holder.userHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), PersonHomeActivity.class);
                    intent.putExtra("uid", LoginManager.getInstance().getUid() + "");
                    getContext().startActivity(intent);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * 绑定群公告
     */
    public final void bindGroupNoticeHolder(final RecyclerView.ViewHolder viewHolder, int position, final QfMessage message) {
        // Type 22 rows show the message content as plain text, with no smileys or links.
        try {
            GroupNoticeSimpleHolder holder = (GroupNoticeSimpleHolder) viewHolder;
            bindTimestamp(holder.timeView, position);
            String content = message.getContent();
            holder.noticeView.setText(content);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 队列中没有消息0时，发送一条消息0
     */
    public void scheduleRefresh() {
        // Posts code 0 to the caller's handler only when none is already queued. A burst of calls,
        // such as voice send status callbacks, therefore collapses into one pending message.
        if (handler.hasMessages(0)) {
            return;
        }
        Message message = handler.obtainMessage(0);
        handler.sendMessage(message);
    }



    /**
     * 绑定消息接收方图片
     */
    public final void bindImageReceiveHolder(final RecyclerView.ViewHolder viewHolder, int position, final QfMessage message) {
        // Binds received images (type 3) and image pushes (type 36). Size and image sources come
        // from the image content or from the showData JSON. The view is sized by scaleImageSize
        // before loading, so the row keeps its final height while the picture loads.
        final ImageReceiveViewHolder holder = (ImageReceiveViewHolder) viewHolder;
        try {
            bindTimestamp(holder.timeView, position);
            bindAvatar(message, holder.avatarView);
            bindNameView(message, holder.nameView);

            holder.progressBar.setTag(Integer.valueOf(position));

            int width = 0;
            int height = 0;
            String image = "";
            String url = "";
            if (getItemViewType(position) == 3) {//图片接收
                QfImageMessageContent messageContent = (QfImageMessageContent) message.getContentObject();
                width = messageContent.getWidth();
                height = messageContent.getHeight();
                image = messageContent.getCover();
                url = messageContent.getUrl();
                // Without a cover image, the bubble loads the full image URL.
                if (StringUtils.isEmpty(image)) {
                    image = url;
                }
            } else {
                String media = message.getStringExt("showData");
                ServicePushImageEntity servicePushImageEntity = JSON.parseObject(media, ServicePushImageEntity.class);
                width = servicePushImageEntity.getWidth();
                height = servicePushImageEntity.getHeight();
                image = servicePushImageEntity.getIcon();
                url = servicePushImageEntity.getIcon();
            }

            ImageSize imageSize = new ImageSize();
            imageSize.width = width;
            imageSize.height = height;
            // Example with D = density: a 1200×400 image has ratio 3, so the view becomes 1.094D
            // wide. Its height, 1.094D / 3 ≈ 0.365D, is below the 0.4376D floor, so it becomes
            // 0.4376D.
            imageSize = scaleImageSize(imageSize);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) imageSize.width, (int) imageSize.height);
            holder.pictureView.setLayoutParams(layoutParams);

            final String picUrl = url;
            Uri uri = Uri.parse("" + image);
            ImageLoader.INSTANCE.displayUri(holder.pictureView, uri, ImageOptions.Companion.newBuilder().cornerRadius(3).placeholder(placeholderDrawable).error(R.color.color_c3c3c3).build());

            holder.pictureView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ChatActivityAdapter.openImage(ChatActivityAdapter.this, picUrl, message);
                }
            });

            holder.pictureView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    Logger.e("setOnLongClickListener", "iv_receive_Picture");
                    // A URL containing bigface opens the menu from showExpressionMenu, which first
                    // checks whether the URL is already collected. Other images get save, quote
                    // and copy.
                    if (picUrl.contains("bigface")) {
                        ChatActivityAdapter.showBigFace(ChatActivityAdapter.this, holder.pictureView, picUrl, message);
                    } else {
                        ChatLongClickPopupWindow.create(getContext()).setDirection(1).addItem(new SaveImageMenuItem(picUrl)).addItem(new QuoteMenuItem(message)).addItem(new CopyMenuItem2(message)).showAt(holder.pictureView);
                    }
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * 发送消息0，并发送带有位置的消息2
     */
    public void notifyItemUpdate(int updateItem) {
        // Both messages go to the caller's handler with no delay: code 0 first, then code 2
        // carrying the position in arg1.
        handler.sendMessage(handler.obtainMessage(0));
        Message message = handler.obtainMessage(2);
        message.arg1 = updateItem;
        handler.sendMessage(message);
    }


    /**
     * 绑定消息发送方图片
     */
    public final void bindImageSendHolder(final RecyclerView.ViewHolder viewHolder, int position, final QfMessage message) {
        // Binds a sent image (type 2). A local file that still exists is shown from disk, sized
        // from its decoded bounds. Otherwise the remote cover or URL is loaded with Glide, sized
        // from the content's stored width and height. While send_status is 1, a percentage label
        // follows the upload.
        try {
            final ImageSendViewHolder holder = (ImageSendViewHolder) viewHolder;
            bindTimestamp(holder.timeView, position);
            bindSelfAvatar(holder.avatarView);

            bindDeliveryStatus(holder.ackView, holder.deliveredView, message);

            QfImageMessageContent content = (QfImageMessageContent) message.getContentObject();
            // 本地路径
            final String local_path = content.getLocal_path();
            if (local_path != null && new File(local_path).exists()) {
                Logger.e("图片", "文件存在");
                String filePath = local_path;
                BitmapFactory.Options options = new BitmapFactory.Options();
                // inJustDecodeBounds makes decodeFile fill only outWidth and outHeight without
                // allocating pixels, so measuring a large photo costs no bitmap memory.
                options.inJustDecodeBounds = true;

                BitmapFactory.decodeFile(filePath, options);
                ImageSize imageSize = new ImageSize();
                imageSize.width = Float.valueOf(options.outWidth);
                imageSize.height = Float.valueOf(options.outHeight);
                Logger.e("bitmap", "bitmapWidth==>" + imageSize.width);
                Logger.e("bitmap", "bitmapHeight==>" + imageSize.height);
                // Unreadable bounds (0 or -1) fall back to a fixed 200×200 px instead of being
                // scaled.
                if (options.outWidth <= 0 || options.outHeight <= 0) {
                    imageSize.width = 200f;
                    imageSize.height = 200f;
                } else {
                    imageSize = scaleImageSize(imageSize);
                }

                holder.pictureLayout.setGravity(Gravity.RIGHT);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) imageSize.width, (int) imageSize.height);
                holder.pictureView.setLayoutParams(params);

                Uri uri = FileUriHelper.fromPath(appContext, filePath);
                ImageLoader.INSTANCE.displayUri(holder.pictureView, uri, ImageOptions.Companion.newBuilder().error(R.color.color_c3c3c3).cornerRadius(3).placeholder(placeholderDrawable).build());

                holder.pictureView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ChatActivityAdapter.openImage(ChatActivityAdapter.this, local_path, message);
                    }
                });

                bindDeliveryStatus(holder.ackView, holder.deliveredView, message);

            } else {
                // Remote branch: the cover is preferred when it is present. Tapping the picture
                // opens the gallery at this message's stored index.
                final String picUrl = content.getUrl();
                String cover = content.getCover();
                String loadUrl = StringUtils.isEmpty(cover) ? picUrl : cover;

                ImageSize imageSize = new ImageSize();
                imageSize.width = content.getWidth();
                imageSize.height = content.getHeight();
                scaleImageSize(imageSize);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) imageSize.width, (int) imageSize.height);
                holder.pictureView.setLayoutParams(layoutParams);

                // CenterCrop, then RoundedCorners of 3dp, fill the sized view and round its
                // corners. The listener returns false so that Glide still sets the image on the
                // view, and onResourceReady also refreshes the read marks.
                Glide.with(holder.pictureView).load(Uri.parse(loadUrl)).placeholder(placeholderDrawable).error(R.color.color_c3c3c3)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                ChatActivityAdapter.updateStatusViews(ChatActivityAdapter.this, holder.ackView, holder.deliveredView, message);
                                return false;
                            }
                        }).transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(DensityUtil.dp2px(appContext, 3f))))
                        .into(holder.pictureView);

                holder.pictureView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ChatActivityAdapter.openImage(ChatActivityAdapter.this, picUrl, message);
                    }
                });
            }

            holder.pictureView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {

                    ChatLongClickPopupWindow.create(getContext()).addItem(new CopyMenuItem2(message)).addItem(new QuoteMenuItem(message)).addItem(new RecallMenuItem(message)).setDirection(2).showAt(holder.pictureView);

                    return true;
                }
            });
            bindUploadProgress(position, holder.progressBar, holder.statusView);
            // While uploading (send_status 1), the label starts at 0% and the message's status
            // listener updates it. Each callback hops to the UI thread. Success or error hides the
            // bar and the label, and an error also shows the retry icon.
            if (message.getSend_status() == 1) {
                holder.percentageView.setVisibility(View.VISIBLE);
                holder.percentageView.setText("0%");
                message.setMessageSendStatusListener(new QfMessage.MessageSendStatusListener() {
                    @Override
                    public void onProgress(final int progress) {
                        ChatActivityAdapter.getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                holder.percentageView.setText(progress + "%");
                            }
                        });

                    }

                    @Override
                    public void onSuccess() {
                        ChatActivityAdapter.getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                holder.progressBar.setVisibility(View.GONE);
                                holder.percentageView.setVisibility(View.GONE);
                            }
                        });
                    }

                    @Override
                    public void onError(int code, String desc) {
                        ChatActivityAdapter.getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                holder.progressBar.setVisibility(View.GONE);
                                holder.percentageView.setVisibility(View.GONE);
                                holder.statusView.setVisibility(View.VISIBLE);
                            }
                        });
                    }
                });
            } else {
                holder.percentageView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * 开始重新计时
     */
    public void restartRefresh() {
        // Cancels pending codes 0 and 1 on the caller's handler and posts both again 50 ms later.
        // Repeated calls within 50 ms therefore produce one delivery of each code.
        handler.removeMessages(0);
        handler.removeMessages(1);
        handler.sendEmptyMessageDelayed(0, 50L);
        handler.sendEmptyMessageDelayed(1, 50L);
    }


    /**
     * 绑定自动回复
     */
    public final void bindKeywordReplyHolder(final RecyclerView.ViewHolder viewHolder, int position, final QfMessage message) {
        // Binds keyword reply rows (type 39) from the showData JSON array. With a null or empty
        // list, the nested adapter keeps the data it already had, which for a recycled row is an
        // earlier message's keywords.
        KeywordReplyViewHolder holder = (KeywordReplyViewHolder) viewHolder;

        String media = "";

        media = message.getStringExt("showData");

        List<KeyWordReplyEntity> keywordReplyEntityList = JSON.parseArray(media, KeyWordReplyEntity.class);

        bindTimestamp(holder.timestampView, position);
        bindAvatar(message, holder.avatarView);
        bindNameView(message, holder.nameView);
        if (keywordReplyEntityList != null && keywordReplyEntityList.size() > 0) {
            holder.keywordAdapter.setData(keywordReplyEntityList);
            holder.keywordAdapter.setOnKeywordClickListener(text -> notifyTextListener(text));
        }
    }


    /**
     * 移除相遇提示消息
     */
    public void removeMeetTips() {
        // Removes the tip from messages, and only while isLoading is true. It doesn't notify the
        // adapter, so the row stays on screen until the next notify or reload. The tip is found by
        // equality with a fresh tip message.
        if (!isLoading) {
            return;
        }
        QfMessage lastMessage = new QfMessage();
        lastMessage.putExt("meet_tips", "tips");
        if (messages != null && messages.contains(lastMessage)) {
            messages.remove(lastMessage);
        }
    }


    //分类信息引导
    public final void bindClassifyHolder(final RecyclerView.ViewHolder viewHolder, int position, final QfMessage message) {
        // Binds the local classify prompt (type 34) from the classify_temp ext. Its button posts
        // SendClassifyEvent on the app bus, and ClickUtil.isFastClick drops repeated taps.
        ClassifyViewHolder holder = (ClassifyViewHolder) viewHolder;
        JSONObject object = null;
        bindTimestamp(holder.timestamp, position);
        try {
            if (!message.containsKey("classify_temp")) {
                object = null;
            } else {
                object = message.getJsonObjectExt("classify_temp");
            }
            if (object != null) {
                String content = "";
                String image = "";
                if (object.has("classify_info_content")) {
                    content = object.getString("classify_info_content");
                }
                if (object.has("classify_info_image")) {
                    image = object.getString("classify_info_image");
                }
                String directEntry = null;
                if (object.has("classify_info_direct")) {
                    directEntry = object.getString("classify_info_direct");
                }

                holder.content.setText("" + content);
                ImageLoader.INSTANCE.displayUrl(holder.image, image,
                        ImageOptions.Companion.placeholder(R.mipmap.bg_classify_noimage).error(R.mipmap.bg_classify_noimage).centerCrop().build());
                holder.btn_send.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!ClickUtil.isFastClick()) {
                            MyApplication.getBus().post(new SendClassifyEvent());
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }



    /**
     * 按消息类型发送消息
     */
    public final void sendMessageWithStatus(QfMessage message, int pos) {
        // Marks the message as sending (send_status 1) and sends it by type: 1 text, 2 image, 3
        // voice, 4 video, 5 location. Each send passes the conversation's type and
        // messageStatusListener. Other types are not sent but still get status 1, and either way
        // the caller's handler is told through notifyItemUpdate.
        message.setSend_status(1);
        switch (message.getType()) {
            case 1:
                ImClient.INSTANCE.sendTextMessage(conversation.getType(), message, messageStatusListener);
                break;
            case 2:
                ImClient.INSTANCE.sendImageMessage(conversation.getType(), message, messageStatusListener);
                break;
            case 3:
                ImClient.INSTANCE.sendVoiceMessage(conversation.getType(), message, messageStatusListener);
                break;
            case 4:
                ImClient.INSTANCE.sendVideoMessage(conversation.getType(), message, messageStatusListener);
                break;
            case 5:
                ImClient.INSTANCE.sendLocationMessage(conversation.getType(), message, messageStatusListener);
                break;
        }

        notifyItemUpdate(pos);
    }


    /**
     * Menu item that saves the image at the captured URL through ImageSaveUtil.
     */
    public class SaveImageMenuItem implements ChatLongClickPopupWindow.MenuItem {
        public final String content;

        public SaveImageMenuItem(String content) {
            this.content = content;
        }

        @Override
        @NonNull
        public String getText() {
            return "保存";
        }

        @NonNull
        @Override
        public View.OnClickListener getOnClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ChatActivityAdapter.saveImage(ChatActivityAdapter.this, content);
                }
            };
        }
    }


    /**
     * Click listener for location bubbles. It opens the map picker at the stored point and
     * address, and drops fast repeated taps. The picker's result callback does nothing.
     */
    public class LocationClickListener implements View.OnClickListener {
        public LatLng latLng;
        public String address;

        public LocationClickListener(LatLng latLng, String address) {
            this.latLng = latLng;
            this.address = address;
        }

        @Override
        public void onClick(View v) {
            if (ClickUtil.isFastClick()) {
                return;
            }
            // Latitude and longitude reach the picker as decimal strings built by string
            // concatenation.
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



    /**
     * Copy item for a text selection. It copies currentQuote, which holds the selected text,
     * whereas CopyMenuItem2 copies the whole message.
     */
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
        // Attaches a FreeCopyHelper to the text view for selectable text, starting with everything
        // selected. When the helper asks for its menu, a ChatLongClickPopupWindow offers copy (the
        // selection), quote and copy-all, plus recall on the sender side. Selected text is stored
        // in currentQuote. Helpers register in freeCopyItems on long press, and the list is
        // cleared on reset. The other callbacks only log.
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
                            // Stores the selection as currentQuote, so the copy item copies
                            // exactly what is selected.
                            handleFreeCopyLink(ChatActivityAdapter.this, "" + text);
                        }
                        @Override
                        public void onSelectAllShowCustomPop() {
                            Logger.debug("====", "onSelectAllShowCustomPop--" + getFreeCopyItems().size());
                        }

                        @Override
                        public void onLongClick(@Nullable View view, FreeCopyHelper item) {
                            Logger.debug("====", "onLongClick--" + getFreeCopyItems().size());
                            // Registering the helper lets refreshFreeCopyItems dismiss it later,
                            // for example when a copy finishes or the popup menu opens.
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


    /**
     * Holder for view type 5, received locations.
     */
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


    /**
     * Binds a received location: the address text, a tap that opens the map picker, and a
     * long-press menu with quote and copy.
     */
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
                ChatLongClickPopupWindow.create(getAppContext())
                        .setStyle(1)
                        .addItem(new QuoteMenuItem(message))
                        .addItem(new CopyMenuItem2(message))
                        .show(viewHolder.locationLayout);
                return true;
            }
        });
    }


    /**
     * Binds a sent location (type 4). bindSendStatus gets the tv_ack view first, matching the
     * order updateSendStatusViews expects. The pb_sending bar and the msg_status icon then show
     * progress and retry.
     */
    public final void bindLocationSent(
            final RecyclerView.ViewHolder holder,
            final int position,
            final QfMessage message
    ) {

        SentLocationViewHolder viewHolder = (SentLocationViewHolder) holder;
        bindTimestamp(viewHolder.time, position);
        bindSelfAvatar(viewHolder.headImage);
        bindSendStatus(viewHolder.readLayout, viewHolder.sendingLayout, message);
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
                        ChatLongClickPopupWindow.create(getAppContext())
                                .setStyle(2)
                                .addItem(new QuoteMenuItem(message))
                                .addItem(new CopyMenuItem2(message))
                                .addItem(new RecallMenuItem(message))
                                .show(viewHolder.locationLayout);
                        return true;
                    }
                });
        bindUploadProgress(position, viewHolder.sendFailed, viewHolder.sendState);
    }


    /**
     * 按时长设置条的宽度
     * @param duration 时长
     * @param locationLength 要设置宽度的布局
     */
    public final void setLocationBarWidth(int duration, RelativeLayout locationLength) {
        // Sizes the voice bubble by duration in seconds. Up to 2 s it is 60dp; from 3 to 60 s it
        // is 60dp plus 2dp per second; over 60 s it is 180dp. So 10 s gives 80dp, 60 s gives
        // 180dp, and 90 s also gives 180dp.
        RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) locationLength.getLayoutParams();
        int minVoiceLength = DensityUtil.dp2px(appContext, 60.0F);
        int duraionLength = DensityUtil.dp2px(appContext, 2.0F);
        if (duration > 2) {
            minVoiceLength = duration > 60
                    ? DensityUtil.dp2px(appContext, 180.0F)
                    : minVoiceLength + duration * duraionLength;
        }
        params2.width = minVoiceLength;
        locationLength.setLayoutParams(params2);
    }


    /**
     * Forwards to updateSendStatus, which looks up the message at this position in messages.
     */
    public final void bindUploadProgress(final int position, final ProgressBar progressBar, final ImageView statusIcon) {
        updateSendStatus(position, progressBar, statusIcon);
    }



    public void setTextClickListener(ItemActionListener listener){
        this.itemActionListener =listener;
    }



    // 绑定服务推送消息
    public final void bindServicePush(
            final RecyclerView.ViewHolder holder,
            final int position,
            final QfMessage message
    ) {
        // Binds a mixed push (type 38) from the showData JSON array. The first entry becomes the
        // large top image. With one entry, its title shows outside the image and the list is
        // hidden; with two or more, the title shows over the image and the rest are listed below.
        // An empty array leaves the views as they were.
        TopMixedViewHolder viewHolder = (TopMixedViewHolder) holder;
        final List<ServicePushMixedEntity> showData = JSON.parseArray(
                message.getStringExt("showData"),
                ServicePushMixedEntity
                        .class
        );
        bindTimestamp(viewHolder.timestamp, position);
        String serviceMessageId = message.getStringExt("service_message_id");
        // Every entry gets the message's service_message_id, so click reports can include it.
        for (ServicePushMixedEntity showDatum : showData) {
            showDatum.setService_message_id(serviceMessageId);
        }
        if (showData.size() > 0) {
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
                    BuryPointManager.getInstance().toutiaoClick(topShowData.getId(), "" + topShowData.getService_message_id());
                    LinkRouter.open(getAppContext(), topShowData.getDirect(), false);
                }
            });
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
                // subList is a view over showData starting at index 1, so the nested list shows
                // the second entry onward.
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
        // Binds a received pair row (type 18) from the encounter JSON ext. age, distance and
        // height are required keys. from_nickname, from_avatar and redirect_url are optional, and
        // a from_avatar inside the ext wins over the message's own ext. The sentence uses the
        // nickname, which defaults to chatName.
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
            // userHead shows the own avatar, myHeader shows from_avatar and heHeader shows the
            // other party's avatar. Tapping heHeader opens the other party's profile.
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
                    intent.putExtra("uid", "" + getChatTargetId(ChatActivityAdapter.this));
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


            // The age and its separator line hide together when the age text is empty or exactly
            // "0岁".
            if (("0岁".equals(ageText) || StringUtils.isEmpty(ageText))) {
                viewHolder.age.setVisibility(View.GONE);
                viewHolder.line.setVisibility(View.GONE);
            } else {
                viewHolder.age.setVisibility(View.VISIBLE);
                viewHolder.line.setVisibility(View.VISIBLE);
                viewHolder.age.setText(ageText);
            }
            // htmlEncode escapes the nickname, so characters such as < or & show as text instead
            // of being read as markup. Only the nickname is bold.
            Spanned html = Html.fromHtml(
                    "你和 " + "<b><font>" + TextUtils.htmlEncode(String.valueOf(nickName)) + "</font></b>" + " " + "互相喜欢了对方");
            viewHolder.pairDes.setText(html);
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
        // Sent pair row (type 19). It follows the same layout rules as the received one and adds
        // read marks and sending state. Both small avatars show the own avatar, userHead shows the
        // to_avatar ext, and the sentence names chatName.
        try {
            SentPairViewHolder viewHolder = (SentPairViewHolder) holder;
            bindTimestamp(viewHolder.timestamp, position);
            bindSendStatus(viewHolder.ackText, viewHolder.deliveredText, message);
            bindUploadProgress(position, viewHolder.progress, viewHolder.statusIcon);
            JSONObject encounter = message.getJsonObjectExt("encounter");

            String ageText = "";
            String heightText = "";
            String redirectUrl="";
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


            if (("0岁".equals(ageText) || StringUtils.isEmpty(ageText))) {
                viewHolder.age.setVisibility(View.GONE);
                viewHolder.line.setVisibility(View.GONE);
            } else {
                viewHolder.age.setVisibility(View.VISIBLE);
                viewHolder.line.setVisibility(View.VISIBLE);
                viewHolder.age.setText(ageText);
            }
            Spanned html = Html.fromHtml(
                    "你和 " + "<b><font>" + TextUtils.htmlEncode(String.valueOf(chatName)) + "</font></b>" + " " + "互相喜欢了对方");
            viewHolder.pairDes.setText(html);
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
        // Read marks show only when the config's read status mode is 1, the chat is single (chat
        // type 1) and the message was sent (send_status 2). In that case status 1 shows the
        // delivered view, and any other status shows the ack view. Every other case hides both.
        // INVISIBLE rather than GONE keeps the space the marks occupy.
        if (AppConfig.getInstance().getReadStatusMode() == 1) {
            if (message.getChat_type() == 1 && message.getSend_status() == 2) {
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



    public final void updateSendStatus(final int position, final ProgressBar progressBar, ImageView imageView) {
        // Only sent rows (direct 1) are touched; received rows keep their views unchanged.
        // send_status 2 hides both views, 3 shows the retry icon, and any other value, such as 1
        // while sending, shows the progress bar.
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
                    // A retry tap resends at once through sendMessageWithStatus, without the
                    // confirmation that showResendDialog asks for.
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


    public final void setTimestampText(TextView timestamp, int position) {
        // The first row always shows its time. A later row hides its time when
        // DateUtil.isWithinInterval reports its send time close to the previous row's, so a run of
        // quick messages shows one time above the first of them.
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
     * Posts code 2 to the caller's handler, with arg1 left at 0.
     */
    public final void sendRefreshMessage() {
        handler.sendEmptyMessage(2);
    }


    /**
     * Holder for view type 27, the system hint rows, filled by bindGroupNoticeViewHolder.
     */
    public static class GroupNoticeHolder extends RecyclerView.ViewHolder {
        public TextView timeView;
        public TextView groupNoticeView;

        public GroupNoticeHolder(View view) {
            super(view);
            timeView = (TextView) view.findViewById(R.id.timestamp);
            groupNoticeView = (TextView) view.findViewById(R.id.tv_group_notice);
        }
    }



    public final void bindRecallViewHolder(RecyclerView.ViewHolder holder, final int position, final QfMessage message) {
        // Recall tip (type 40). An own recalled message shows the send_recall string; any other
        // message shows its content.
        final RecallTipViewHolder viewHolder = (RecallTipViewHolder) holder;
        bindTimestamp(viewHolder.timeView, position);
        if (message.getDirect() == 1) {
            viewHolder.recallView.setText(appContext.getString(R.string.send_recall));
        } else {
            String text = message.getContent();
            viewHolder.recallView.setText(text);
        }
    }


    public final void bindGroupNoticeViewHolder(RecyclerView.ViewHolder holder, final int position, final QfMessage message) {
        // Binds system hints (type 27). A sys_msg ext, when present, replaces the text and sets
        // the type: 0 for plain text and 1 for text with a red packet icon. Smileys are applied
        // first, then each redirct entry turns its name into a link. Exceptions are swallowed,
        // leaving the row partly bound.
        try {
            final GroupNoticeHolder viewHolder = (GroupNoticeHolder) holder;
            bindTimestamp(viewHolder.timeView, position);
            String text = message.getContent();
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
                // setCompoundDrawables draws the drawable within its own bounds, so the bounds are
                // set to its minimum size first.
                Drawable drawable = appContext.getResources()
                        .getDrawable(R.mipmap.icon_chat_red_packet);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                        drawable.getMinimumHeight());
                viewHolder.groupNoticeView.setCompoundDrawables(drawable, null, null, null);
                viewHolder.groupNoticeView.setCompoundDrawablePadding(14);
            }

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
        // Posts code 4 to the caller's handler before the fast-click check, so a dropped double
        // tap still sends it. The packet's id, text, status and failure text come from the
        // red_packet ext, and a missing ext ends the method. The owner fields depend on chat type
        // and direction, and the finished entity goes to RedPacketHelper.openRedPacket.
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
            // Own packets use the logged-in user in both kinds of chat. A received single-chat
            // packet uses ChatActivity.toUserUid, chatType and avatarUrl; a received group packet
            // uses the from_uid, from_nickname and from_avatar exts. A non-numeric uid throws
            // NumberFormatException, which is caught below, so nothing opens.
            if (message.getChat_type() == 1) {
                entity.setTargetType(SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_CHAT);
                if (message.getDirect() == 1) {
                    entity.setUid(LoginManager.getInstance().getUid());
                    entity.setUserName(LoginManager.getInstance().getUserName());
                    entity.setUserAvatar(selfAvatar);
                } else {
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
     * A popup menu anchored on a row. The type argument sets the first button: 0, 2 and unknown
     * values cancel, 1 copies the content, 3 adds a bigface URL to emoticons or saves an image, 4
     * saves the video, and 5 and 6 hide the button. Sent messages also get recall, and every
     * message gets delete.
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
        ColorDrawable dw = new ColorDrawable(0);
        popupWindow.setBackgroundDrawable(dw);
        int location_chat[] = new int[2];
        anchor.getLocationOnScreen(location_chat);

        // default sits together with case 0, so unknown types get the cancel button.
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
                // A URL containing bigface gets the add-to-emoticons action; any other URL is
                // saved as an image.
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
                        // The file name contains the current time, so each save makes a new file
                        // and saveVideo's existing-file shortcut does not apply.
                        String videoUrl = ((QfVideoMessageContent) message.getContentObject()).getUrl();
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
        if (message.getDirect() == 1) {
            // 发送的消息显示撤回
            divier_recall.setVisibility(View.VISIBLE);
            recall.setVisibility(View.VISIBLE);
            recall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getConversation(ChatActivityAdapter.this).getType() == 1) {
                        ImClient.INSTANCE.recallChatMessage(message);
                    } else {
                        ImClient.INSTANCE.recallGroupMessage(message);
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
                        // Deletes by the adapter position from the conversation's list, then
                        // reloads and scrolls to the last row through mainHandler, in that order.
                        getConversation(ChatActivityAdapter.this).getMessageList().remove(position);
                        QfMessageStore.getInstance(appContext).delete(message.getId());
                    }
                    mainHandler.sendEmptyMessage(MSG_RELOAD);
                    Message msg = mainHandler.obtainMessage(MSG_SCROLL_TO_POSITION);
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


    /**
     * A null list counts as empty.
     */
    @Override
    public int getItemCount() {
        return messages == null ? 0 : messages.size();
    }


    /**
     * Maps a message to a row type, and the order of the checks settles ties. A null message gives
     * -1 and the tip gives 41. Text-like messages per MessageTypeUtil give 0 received or 1 sent.
     * By message type: -1 gives recall 40, 2 image 3/2, 5 location 5/4, 3 voice 7/6, 4 video 9/8,
     * and other types besides 0 and 1 give text 0/1. Types 0 and 1 continue to the ext checks,
     * except a type 0 carrying sys_msg, which gives 27.
     */
    @Override
    public int getItemViewType(int position) {
        QfMessage message = messages.get(position);
        if (message == null) {
            return -1;
        }

        try {
            // The tip row is recognised first, by a non-empty meet_tips ext; a failure while
            // reading that ext is printed and the later checks still run.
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
                return TYPE_IMAGE_SENT;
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
            // Sensitive hints outrank every other ext. The checks then run in this order, received
            // value first: red_packet 25/26, card 23/24, non-empty sayHi 20/21, a non-empty
            // encounter object 18/19, sys_msg 27, a group message without from_uid 22, showType,
            // classify_temp 34, classify_info 33/32, shareInfo, group_notice 22, and finally text
            // 0/1. For example, a received message carrying both card and sayHi becomes 23.
            return 42;
        }
        if (message.containsKey("red_packet")) {
            if (message.getDirect() == 0) {
                return TYPE_PACKET_RECEIVED;
            }
            return 26;
        }
        if (message.containsKey("card")) {
            if (message.getDirect() == 0) {
                return 23;
            }
            return TYPE_GIFT_SENT;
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
        if (message.getChat_type() == 2 && TextUtils.isEmpty(message.getStringExt("from_uid"))) {
            return 22;
        }
        // showType 100 gives 35, 101 gives 37, 200 gives 36, 201 gives 38 and 300 gives 39. Any
        // other showType falls through to the later checks.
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
        // shareType 5 gives 30 when received and 31 when sent; any other shareType gives 28 or 29.
        if (message.containsKey("shareInfo")) {
            com.alibaba.fastjson.JSONObject shareInfo = message.getFastJsonObjectExt("shareInfo");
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

        if (message.getDirect() == 0) {
            return 0;
        }

        return 1;
    }


    /**
     * Binds a received red packet (type 25) from the red_packet ext. Statuses 2, 3 and 4 get their
     * own label with the faded _40 tint. Any other status, including a missing one (0), gets the
     * open label with the full colour. A tap goes to reportRedPacket.
     */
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
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Holder for view type 40, the recall tips.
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


    /**
     * Builds the long-press menu for a bigface image after asking the server whether it is already
     * collected. Status 0 includes the add-to-emoticons item; other statuses leave it out. Null
     * data, failures and other results show no menu, and the menu appears only once the request
     * returns.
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
                            if (baseEntity.getData().getStatus() == 0) {
                                ChatLongClickPopupWindow
                                        .with(currentContext())
                                        .setMode(1)
                                        .addItem(new AddEmojiMenuItem(url))
                                        .addItem(new QuoteMenuItem(message))
                                        .addItem(new SaveImageMenuItem(url))
                                        .addItem(new CopyMenuItem2(message))
                                        .show(view);

                            } else {
                                //收藏了
                                ChatLongClickPopupWindow
                                        .with(currentContext())
                                        .setMode(1)
                                        .addItem(new QuoteMenuItem(message))
                                        .addItem(new SaveImageMenuItem(url))
                                        .addItem(new CopyMenuItem2(message))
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
     * Holder for view type 42, the sensitive hints.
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
     * Binds a sent red packet (type 26). It uses the same status labels and tints as the received
     * row, adds the sending state, and offers copy and recall on long press. Exceptions are
     * swallowed without being printed.
     */
    public final void bindRedPacket(RecyclerView.ViewHolder holder, final int position, final QfMessage message) {

        try {
            final SentPacketHolder sentPacketHolder = (SentPacketHolder) holder;
            bindTimestamp(sentPacketHolder.timeView, position);
            bindAvatar(sentPacketHolder.avatarView);
            bindUploadProgress(position, sentPacketHolder.progressBar, sentPacketHolder.statusView);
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
            sentPacketHolder.pictureLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openRedPacket(ChatActivityAdapter.this,message);
                }
            });

            sentPacketHolder.pictureLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ChatLongClickPopupWindow
                            .with(currentContext())
                            .setMode(2)
                            .addItem(new CopyMenuItem2(message))
                            .addItem(new RecallMenuItem(message))
                            .show(sentPacketHolder.pictureLayout);

                    return true;
                }
            });

        } catch (Exception e) {
        }


    }


    /**
     * Asks before resending. The dialog is reused, so its button listeners are replaced on each
     * call. OK dismisses the dialog and then sends through sendMessageWithStatus at the given
     * position.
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
     * Menu item that adds the captured bigface URL to the user's collected emoticons.
     */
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
     * Shows the quoted message above a text row when the reference_message ext holds a serialized
     * QfMessage, and hides the box otherwise. The preview reads from_nickname, a full-width colon
     * and the reference's display text with smileys. A tap reopens the quoted content according to
     * its type.
     */
    public final void bindReference(ViewGroup group, QfMessage message) {
        if (message.containsKey("reference_message")) {
            final QfMessage reference = JSON.parseObject(message.getStringExt("reference_message"), QfMessage.class);
            group.setVisibility(View.VISIBLE);
            TextView referenceView = group.findViewById(R.id.tv_reference);
            String text = reference.getStringExt("from_nickname") + "：" + MessageTextUtil.getDisplayText(reference);
            referenceView.setText(SmileUtils.getSmiledText(appContext, text, referenceView, R.color.color_15bfff));
            group.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reference types: 1 is text-like (a classify link, a share link, or the full
                    // text in a dialog), 2 is an image in a one-photo gallery, 3 is voice played
                    // again, 4 is video in the player, and 5 is a location in the map picker.
                    // Other types do nothing.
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
                                    String direct = classifyInfo.has("classify_info_direct")
                                            ? classifyInfo.getString("classify_info_direct") : "";
                                    LinkRouter.open(currentContext(), direct, false);
                                } catch (JSONException e) {
                                    // A JSONException here is rethrown as a RuntimeException,
                                    // unlike the bind methods, which print and continue.
                                    throw new RuntimeException(e);
                                }
                            }
                        } else if (reference.containsKey("shareInfo")) {
                            // shareType 5 opens shareDirect. Other share types prefer shareDirect
                            // and fall back to shareURL.
                            if (reference.getFastJsonObjectExt("shareInfo").getInteger("shareType").intValue() == 5) {
                                JSONObject shareInfo = reference.getJsonObjectExt("shareInfo");
                                try {
                                    String direct = shareInfo.has("shareDirect") ? shareInfo.getString("shareDirect") : "";
                                    LinkRouter.open(currentContext(), direct, false);
                                } catch (JSONException e) {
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
                            // A plain text reference opens a DisplayTextDialog that shows the full
                            // content.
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
                        // A voice task already stored by a bind is reused with autoplay. Otherwise
                        // the file is downloaded and played once with a new MediaPlayer, with no
                        // progress or error shown to the user.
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
                                    // itself when playback completes or the file can't be played.
                                    AudioRouteHelper.INSTANCE.prepare(AppActivityManager.getTopActivity());
                                    final MediaPlayer player = new MediaPlayer();
                                    try {
                                        player.setDataSource(path);
                                        player.prepare();
                                        player.start();
                                        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                            @Override
                                            public void onCompletion(MediaPlayer mp) {
                                                player.release();
                                            }
                                        });
                                    } catch (IOException e) {
                                        player.release();
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }
                    } else if (type == 4) {
                        // Opens the player with the same extras bindVideoReceivedHolder uses,
                        // taking the remote URL and cover rather than any local files.
                        QfVideoMessageContent video = (QfVideoMessageContent) reference.getContentObject();
                        Intent intent = new Intent(getActivity(ChatActivityAdapter.this), VideoPlayActivity.class);
                        intent.putExtra("video_path", video.getUrl());
                        intent.putExtra("show_long_click_dialog", false);
                        intent.putExtra("cover_url", video.getCover());
                        intent.putExtra("width", video.getWidth());
                        intent.putExtra("height", video.getHeight());
                        intent.putExtra("no_loop", false);
                        getActivity(ChatActivityAdapter.this).startActivity(intent);
                    } else if (type == 5) {
                        QfLocationMessageContent location = (QfLocationMessageContent) reference.getContentObject();
                        String address = location.getAddress();
                        double lng = location.getLng();
                        double lat = location.getLat();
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
            // A recycled row that showed a reference box hides it when this message has no
            // reference.
            group.setVisibility(View.GONE);
        }
    }


    /**
     * Collections.sort is stable, so messages with equal send times keep their previous relative
     * order.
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
     * Adds a URL to the user's collected emoticons on the server. Success shows a toast; failures
     * and other results are silent.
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
     * Shows the own avatar and opens the own profile on tap; sent rows use this.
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
     * Sensitive hint (type 42). The title and description come from the sensitive_hint ext, parsed
     * with fastjson.
     */
    public final void bindSensitiveHint(RecyclerView.ViewHolder holder, int position, QfMessage item) {
        HintViewHolder myViewHolder = (HintViewHolder) holder;
        com.alibaba.fastjson.JSONObject hint = JSON.parseObject(item.getStringExt("sensitive_hint"));
        myViewHolder.titleView.setText(hint.getString("title"));
        myViewHolder.contentView.setText(hint.getString("des"));
    }


    /**
     * Saves an image URL through ImageSaveUtil. An error shows the error text from the callback
     * and success shows a fixed message, both as long toasts.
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

//发送文字消息
    public static final int TYPE_IMAGE_SENT = 2;

    /**
     * Row type for a sent card. getItemViewType returns it, and onCreateViewHolder inflates the
     * sent gift layout for it.
     */
    public static final int TYPE_GIFT_SENT = 24;

    public static final int TYPE_PACKET_RECEIVED = 25;


    /**
     * Holder for view type 41, the tip row. onBindViewHolder fills it with fixed warning HTML.
     */
    public static class TipViewHolder extends BaseView {

        public TextView textView;

        public TipViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_tips1);
        }
    }


    /**
     * Holder for view type 28, the received share cards.
     */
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
     * Binds a received share card from the shareInfo ext. It shows the title, the content (or a
     * default prompt when empty) and the image (or the app icon when missing), and a tap prefers
     * shareDirect over shareURL. Missing keys become empty strings, and the long-press menu is
     * attached even when parsing fails.
     */
    public final void bindReceiveShare(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        try {
            final ReceiveShareHolder shareHolder = (ReceiveShareHolder) holder;
            showTimestamp(shareHolder.timestamp, position);
            loadAvatar(message, shareHolder.avatar);
            setReceiverName(message, shareHolder.receiveName);
            try {
                if (message.containsKey("shareInfo")) {
                    JSONObject shareInfo = message.getJsonObjectExt("shareInfo");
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
                            .addItem(new CopyMenuItem2(message)).show(shareHolder.contentLayout);
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sent share card (type 29). It shows the same fields as the received card and adds read
     * marks, sending state, an own-profile avatar and a recall menu item.
     */
    public final void bindSentShare(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        try {
            final SentShareHolder shareHolder = (SentShareHolder) holder;
            showTimestamp(shareHolder.timeView, position);
            loadSelfAvatar(shareHolder.avatarView);
            showReadState(shareHolder.ackView, shareHolder.deliveredView, message);
            showSendState(position, shareHolder.progressBar, shareHolder.statusView);
            try {
                JSONObject shareInfo;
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
                    shareHolder.shareTitleView.setText(title);
                    shareHolder.shareContentView.setText(shownContent);
                    if (!TextUtils.isEmpty(imageUrl)) {
                        ImageLoader.INSTANCE.loadImage(shareHolder.shareImageView, imageUrl,
                                ImageOptions.Companion.builder().errorImage(R.color.color_c3c3c3)
                                        .placeholder(R.color.color_c3c3c3).build());
                    } else {
                        ImageLoader.INSTANCE.loadResource(shareHolder.shareImageView, R.mipmap.ic_launcher,
                                ImageOptions.Companion.builder().errorImage(R.color.color_c3c3c3)
                                        .placeholder(R.color.color_c3c3c3).build());
                    }
                    shareHolder.pictureLayout.setOnClickListener(new View.OnClickListener() {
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
            shareHolder.avatarView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), PersonHomeActivity.class);
                    intent.putExtra("uid", "" + LoginManager.getInstance().getUid());
                    getContext().startActivity(intent);
                }
            });
            shareHolder.pictureLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ChatLongClickPopupWindow.with(getContext()).setDirection(2).addItem(new QuoteMenuItem(message))
                            .addItem(new CopyMenuItem2(message)).addItem(new RecallMenuItem(message))
                            .show(shareHolder.pictureLayout);
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Inflates the layout for a row type against the parent, with attachToRoot false. Some values
     * share a holder because one bind method handles both: 0 and 35 share the received text
     * holder, and 3 and 36 share the received picture holder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder holder = null;
        // Values to layouts: 0/35 received text, 1 sent text, 2 sent picture, 3/36 received
        // picture, 4 sent and 5 received location, 6 sent and 7 received voice, 8 sent and 9
        // received video, 10/11 files, 12 to 15 call rows, 18/19 pair, 20/21 greeting, 22 group
        // hint, 23/24 gift, 25/26 packet, 27 hint, 28/29 share, 30/31 share user, 32/33 classify,
        // 34 local classify, 37 template, 38 mixed push, 39 keywords, 40 recall, 41 tip and 42
        // sensitive hint.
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
            case TYPE_GIFT_SENT:
                view = inflater.inflate(R.layout.row_sent_gift, parent, false);
                holder = new SentGiftHolder(view);
                break;
            case TYPE_PACKET_RECEIVED:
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
        return holder;
    }


    /**
     * Binds a row by its holder's class. The tip row gets fixed HTML text, and other holders go to
     * their bind method. After most received-side binds, resendMessage(message) also runs, which
     * resends only single-chat messages whose status isn't 2. Holder classes without a branch
     * here, such as the file and call holders, keep their inflated state.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        QfMessage message = messages.get(position);
        if (holder instanceof TipViewHolder) {
            TipViewHolder tipViewHolder = (TipViewHolder) holder;
            Spanned spanned = Html.fromHtml("<font color='#666666'>在交友过程中，需注意</font><font color='#FF3939'>资金财产安全</font><font color='#666666'>。若对方引导你参与网络设置、赌博、炒币等，并承诺带你赚大钱，那就是诈骗！请务必谨慎！</font>");
            tipViewHolder.textView.setText(spanned);
        }
        if (holder instanceof NoticeViewHolder) {
            bindNoticeMessage(holder, position, message);
        } else if (holder instanceof ReceiveReferenceHolder) {
            bindTextMessage(holder, position, message);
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
            bindVideoSentHolder(holder, position, message);
        } else if (holder instanceof ReceivedImageViewHolder) {
            bindVideoReceivedHolder(holder, position, message);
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


    /**
     * Holder for view type 30, the received share-user cards, filled by bindCardMessage2.
     */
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
            avatarView = (ImageView) view.findViewById(R.id.iv_userhead);
            timeView = (TextView) view.findViewById(R.id.timestamp);
            shareAvatarView = (ImageView) view.findViewById(R.id.smv_avatar);
            nameView = (TextView) view.findViewById(R.id.tv_receive_name);
            userNameView = (TextView) view.findViewById(R.id.tv_user_name);
            picRow = (LinearLayout) view.findViewById(R.id.row_recv_pic);
            msgView = (TextView) view.findViewById(R.id.tv_msg);
        }

    }

    /**
     * Binds a received share-user card from shareInfo: the title as the name, the image or the app
     * icon, a label chosen by is_user, and a tap that opens shareDirect. An is_user other than 1
     * shows the company-card label; a missing is_user or 1 shows the personal-card label.
     */
    public final void bindCardMessage2(final RecyclerView.ViewHolder holder, int position, final QfMessage message) {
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
                        if (packetInfo.has("is_user") && packetInfo.getInt("is_user") != 1) {
                            cardHolder.msgView.setText("企业名片");
                        } else {
                            cardHolder.msgView.setText("个人名片");
                        }
                        if (packetInfo.has("shareDirect")) {
                            shareDirect = packetInfo.getString("shareDirect");
                        }
                        cardHolder.userNameView.setText(shareTitle);
                        if (!TextUtils.isEmpty(packet_image)) {
                            ImageLoader.INSTANCE.loadUrl(cardHolder.shareAvatarView, packet_image, ImageOptions.Companion
                                    .newBuilder().placeholder(R.color.color_c3c3c3).errorImage(R.color.color_c3c3c3).build());
                        } else {
                            ImageLoader.INSTANCE.loadResource(cardHolder.shareAvatarView, R.mipmap.ic_launcher, ImageOptions.Companion
                                    .newBuilder().placeholder(R.color.color_c3c3c3).errorImage(R.color.color_c3c3c3).build());
                        }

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


    /**
     * Sent share-user card (type 31). It works like bindCardMessage2 but shows the own avatar and
     * the sending state, and adds recall to the menu.
     */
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
                    ChatLongClickPopupWindow.with(getContext()).setStyle(2).addItem(new QuoteMenuItem(message)).addItem(new CopyMenuItem2(message)).addItem(new RecallMenuItem(message)).show(senderHolder.pictureLayout);
                    return true;
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Binds a template push (type 37) from showData. Setting rows show together with the divider.
     * Content shows, and gets its top margin only while the divider is visible. A non-empty url
     * shows the detail row and the list and makes the whole item open that url.
     */
    public final void bindTemplateMessage(final RecyclerView.ViewHolder holder, int position, final QfMessage message) {
        final TemplateViewHolder templateHolder = (TemplateViewHolder) holder;
        bindTimestamp(templateHolder.timestamp, position);
        final ServicePushTemplateEntity template = JSON.parseObject(message.getStringExt("showData"), ServicePushTemplateEntity.class);
        templateHolder.title.setText(template.getTitle());
        templateHolder.date.setText(template.getDate());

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
            if (templateHolder.divider.getVisibility() == View.GONE) {
                contentLp.topMargin = 0;
            } else {
                contentLp.topMargin = (int) ResUtils.getDimension(R.dimen.template_content_margin_top);
            }
        } else {
            templateHolder.content.setVisibility(View.GONE);
        }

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


    /**
     * Binds received text (type 0) and text pushes (type 35). Type 0 reads QfTextMessageContent;
     * type 35 reads the showData JSON. Unsupported messages show limitedStr or a default notice
     * instead. Smileys and redirect links go onto one SpannableStringBuilder before it is set, and
     * then selection and the quote box are attached.
     */
    public final void bindTextMessage(final RecyclerView.ViewHolder holder, int position, final QfMessage message) {
        try{
            final ReceiveReferenceHolder textHolder = (ReceiveReferenceHolder)holder;
            bindTimestamp(textHolder.timeView, position);
            bindAvatar(message, textHolder.avatarView);
            bindSenderName(message, textHolder.nameView);

            SpannableStringBuilder text = new SpannableStringBuilder();
            String content = "";
            if (getItemViewType(position) == 0) {
                if (message.getContentObject() instanceof QfTextMessageContent){
                    content = ((QfTextMessageContent) message.getContentObject()).getMessageText();
                }
            }else{
                ServicePushTextEntity textEntity = JSON.parseObject(message.getStringExt("showData"), ServicePushTextEntity.class);
                content = textEntity.getContent();
            }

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
                    try{
                        jsonArray =  message.getJsonArrayExt("redirct");
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                if (jsonArray != null){
                    List<ChatAdminDirectEntity> chatAdminDirectEntities = JSON.parseArray(jsonArray.toString(), ChatAdminDirectEntity.class);
                    for (ChatAdminDirectEntity chatAdminDirectEntity : chatAdminDirectEntities) {
                        NumberUtils.applyRedirectLink(appContext, textHolder.contentView, text, chatAdminDirectEntity.getRedirect_name(),
                                chatAdminDirectEntity.getRedirct_url(), R.color.color_15bfff);
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            // BufferType.SPANNABLE keeps the text as a Spannable, so later span changes, such as
            // selection highlights, apply to the shown text.
            textHolder.contentView.setText(text, TextView.BufferType.SPANNABLE);
            bindLinkClick(message, textHolder.contentView, position, false);

            bindReference(textHolder.referenceLayout, message);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Binds sent text (type 1). Read marks, progress and the quote box are set first. If the
     * content matches the chat_file, chat_map, chat_picture, chat_voice or chat_video resource
     * pattern, that text is replaced by replace_chat_error. Otherwise unsupported messages show
     * limitedStr, and normal text gets smileys with the sent-side link colour.
     */
    public final void bindNoticeMessage(final RecyclerView.ViewHolder holder, int position, final QfMessage message) {
        try{
            final NoticeViewHolder textHolder = (NoticeViewHolder)holder;
            bindTimestamp(textHolder.timeView, position);
            bindSelfAvatar(textHolder.avatarView);
            bindReadStatus(textHolder.ackView, textHolder.deliveredView, message);
            bindUploadProgress(position, textHolder.progressBar, textHolder.failView);

            bindReference(textHolder.referenceLayout, message);
            String content = ((QfTextMessageContent) message.getContentObject()).getMessageText();
            SpannableStringBuilder text;
            // String.matches treats the resource string as a regular expression that must match
            // the whole content, while replace swaps it as literal text.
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

                if (MessageSupport.isUnsupported(message)) {
                    String msgStr = message.getStringExt("limitedStr");
                    if (TextUtils.isEmpty(msgStr)) msgStr = "暂不支持此类型消息";
                    text = SmileUtils.getSmiledText(appContext, msgStr);
                } else {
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


    /**
     * Loads the sender's avatar: in single chats (chat type 1) the conversation avatar when it is
     * non-empty, otherwise the message's from_avatar. A tap opens the sender's profile, or the
     * service detail page when serviceId is not negative. A long press in other chats reports the
     * sender to actionListener. The long press is consumed in every case.
     */
    public final void bindAvatar(final QfMessage message, final ImageView imageView) {
        final String from_avatar = message.getStringExt("from_avatar");
        if (!TextUtils.isEmpty(avatarUrl) && message.getChat_type() == 1) {
            ImageDisplayUtil.INSTANCE.loadImage(imageView, Uri.parse("" + avatarUrl));
        } else {
            ImageDisplayUtil.INSTANCE.loadImage(imageView, Uri.parse("" + from_avatar));
        }
        imageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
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
                if (message.getChat_type() != 1) {
                    String from_nickname = message.getStringExt("from_nickname");
                    String from_uid = message.getStringExt("from_uid");
                    if (ChatActivityAdapter.getMediaListener(ChatActivityAdapter.this) != null) {
                        ChatActivityAdapter.getMediaListener(ChatActivityAdapter.this).onAction(from_uid, from_nickname);
                    }
                }
                return true;
            }
        });
    }


    /**
     * Alias used by most bind methods; the logic lives in setTimestampText.
     */
    public final void bindTimestamp(TextView timeView, int position) {
        setTimestampText(timeView, position);
    }

    public static final int TYPE_TIME = 0;

    public String currentText;

    public AdapterListener adapterListener;

    public final List<String> imageIds = new ArrayList<>();

    /**
     * myUid, myName and myAvatar repeat selfUid, selfNickname and selfAvatar. otherUid, otherName
     * and otherAvatar repeat the constructor's name, chatType and avatarUrl.
     */
    public final String myUid;

    public final String myName;

    public final String myAvatar;

    public final String otherUid;

    public final String otherName;

    public final String otherAvatar;

    public boolean isActive;

    public final ImClient.Listener imListener;

    /**
     * Equal to maxBubbleWidth.
     */
    public final float maxImageHeight;


    /**
     * Binds a received video (type 9). It shows the length as a formatted duration and the size,
     * each only when positive, and the remote cover in the cover view. A tap opens
     * VideoPlayActivity with the remote URL and marks the message as played. The long-press menu
     * offers save, quote and delete.
     */
    public final void bindVideoReceivedHolder(RecyclerView.ViewHolder holder, final int position, final QfMessage message) {
        final ReceivedImageViewHolder viewHolder = (ReceivedImageViewHolder) holder;
        bindTimestamp(viewHolder.timestamp, position);
        bindSenderAvatar(message, viewHolder.userhead);
        bindReceiveName(message, viewHolder.receiveanme);
        viewHolder.coverImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ChatLongClickPopupWindow.create(getAppContext()).setType(1).addItem(new SaveVideoMenuItem(message)).addItem(new QuoteMenuItem(message)).addItem(new DeleteMenuItem(message)).showAt(viewHolder.contentImage);
                return true;
            }
        });
        final QfVideoMessageContent content = (QfVideoMessageContent) message.getContentObject();
        // 视频播放地址
        final String local_path = content.getLocal_path();
        final String local_cover = content.getLocal_cover();
        final String url = content.getUrl();
        final String cover = content.getCover();
        final float length = content.getLength(); // 秒
        final long size = content.getSize(); // 字节
        if (length > 0) {
            final String s = DateUtil.formatDuration((int) length);
            viewHolder.lengthText.setText("" + s);
        }
        if (size > 0) {
            final String s = FileSizeUtils.formatSize(size);
            viewHolder.sizeText.setText(s);
        }

        viewHolder.contentImage.setVisibility(View.GONE);
        viewHolder.coverImage.setVisibility(View.VISIBLE);
        final Uri uri = Uri.parse(cover);
        ImageLoader.INSTANCE.load(viewHolder.coverImage, uri, ImageOptions.Companion.errorImage(placeholderDrawable)
                .placeholder(placeholderDrawable).roundCorner(3).build());
        viewHolder.coverImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String path = url;
                String cover_url = cover;
                Intent intent = new Intent(getActivity(ChatActivityAdapter.this), VideoPlayActivity.class);
                intent.putExtra("video_path", path);
                intent.putExtra("show_long_click_dialog", false);
                intent.putExtra("cover_url", cover_url);
                intent.putExtra("width", content.getWidth());
                intent.putExtra("height", content.getHeight());
                intent.putExtra("no_loop", false);
                markVideoPlayed(ChatActivityAdapter.this, message);
                getActivity(ChatActivityAdapter.this).startActivity(intent);
            }
        });
    }


    /**
     * Binds a sent video (type 8). The local cover and file are preferred over the remote ones, so
     * a video that is still uploading can be previewed and played from disk. While send_status is
     * 1, the percentage label follows the upload, as in bindImageSendHolder.
     */
    public final void bindVideoSentHolder(RecyclerView.ViewHolder holder, final int position, final QfMessage message) {
        final SentImageViewHolder viewHolder = (SentImageViewHolder) holder;
        bindTimestamp(viewHolder.time, position);
        bindAvatar(viewHolder.headImage);
        bindReadStatus(viewHolder.sendingLayout, viewHolder.readLayout, message);
        final QfVideoMessageContent content = (QfVideoMessageContent) message.getContentObject();
        // 视频播放地址
        final String local_path = content.getLocal_path();
        final String local_cover = content.getLocal_cover();
        final String url = content.getUrl();
        final String cover = content.getCover();
        final float length = content.getLength(); // 秒
        final long size = content.getSize(); // 字节
        viewHolder.contentImage.setVisibility(View.GONE);
        viewHolder.coverImage.setVisibility(View.VISIBLE);
        final Uri uri;
        if (!TextUtils.isEmpty(local_cover)) {
            String lurl = PathUtil.resolvePath(local_cover);
            uri = Uri.parse("file://" + lurl);
        } else {
            uri = Uri.parse(cover);
        }
        ImageLoader.INSTANCE.load(viewHolder.coverImage, uri, ImageOptions.Companion.placeholder(placeholderDrawable)
                .errorImage(placeholderDrawable).roundCorner(3).build());
        viewHolder.coverImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String path;
                if (!TextUtils.isEmpty(local_path)) {
                    path = local_path;
                } else {
                    path = url;
                }
                String cover_url;
                if (!TextUtils.isEmpty(local_cover)) {
                    cover_url = local_cover;
                } else {
                    cover_url = cover;
                }
                Intent intent = new Intent(getActivity(ChatActivityAdapter.this), VideoPlayActivity.class);
                intent.putExtra("video_path", path);
                intent.putExtra("show_long_click_dialog", false);
                intent.putExtra("cover_url", cover_url);
                intent.putExtra("width", content.getWidth());
                intent.putExtra("height", content.getHeight());
                intent.putExtra("no_loop", false);
                getActivity(ChatActivityAdapter.this).startActivity(intent);
            }
        });
        if (length > 0) {
            final String s = DateUtil.formatDuration((int) length);
            viewHolder.lengthText.setText(s);
        }
        if (size > 0) {
            final String s = FileSizeUtils.formatSize(size);
            viewHolder.sizeText.setText(s);
        }
        viewHolder.coverImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                ChatLongClickPopupWindow.create(getAppContext()).setType(2).addItem(new QuoteMenuItem(message)).addItem(new DeleteMenuItem(message)).addItem(new RecallMenuItem(message)).showAt(viewHolder.contentImage);
                return true;
            }
        });
        bindUploadProgress(position, viewHolder.progressBar, viewHolder.sendState);
        if (message.getSend_status() == 1) {
            viewHolder.percentageView.setVisibility(View.VISIBLE);
            viewHolder.percentageView.setText("0%");
            message.setMessageSendStatusListener(new QfMessage.MessageSendStatusListener() {
                @Override
                public void onError(int code, String error) {
                    getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            viewHolder.progressBar.setVisibility(View.GONE);
                            viewHolder.percentageView.setVisibility(View.GONE);
                            viewHolder.sendState.setVisibility(View.VISIBLE);
                        }
                    });
                }

                @Override
                public void onProgress(final int progress) {
                    getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            viewHolder.percentageView.setText(progress + "%");
                        }
                    });
                }

                @Override
                public void onSuccess() {
                    getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            viewHolder.progressBar.setVisibility(View.GONE);
                            viewHolder.percentageView.setVisibility(View.GONE);
                        }
                    });

                }
            });
        } else {
            viewHolder.percentageView.setVisibility(View.GONE);
        }
    }


    /**
     * Binds a received voice message (type 7). It sets the length, the unread dot, the playing
     * animation and a fresh click task. When the file isn't downloaded yet (status 0 or 3), it
     * starts a download that redraws the row when done; status 1 shows the spinner.
     */
    public final void bindVoiceReceivedHolder(RecyclerView.ViewHolder holder, final int position, final QfMessage message) {
        final ItemVoice_ReceivedViewHolder viewHolder = (ItemVoice_ReceivedViewHolder) holder;
        if (!voiceHolders.containsValue(message.getId())) {
            voiceHolders.put(message.getId(), viewHolder);
        }
        bindTimestamp(viewHolder.timestamp, position);
        bindSenderAvatar(message, viewHolder.userhead);
        bindReceiveName(message, viewHolder.receiveanme);
        if (viewHolder.receiveanme.getVisibility() == View.VISIBLE) {
            ((RelativeLayout.LayoutParams) viewHolder.userhead.getLayoutParams()).topMargin = DensityUtil.dp2px(appContext, 7.0F);
        } else {
            ((RelativeLayout.LayoutParams) viewHolder.userhead.getLayoutParams()).topMargin = DensityUtil.dp2px(appContext, 0.0F);
        }
        QfVoiceMessageContent content = (QfVoiceMessageContent) message.getContentObject();
        int len = content.getLength();
        if (len > 0) {
            viewHolder.length.setText(len + "\"");
            viewHolder.length.setVisibility(View.VISIBLE);
        } else {
            viewHolder.length.setVisibility(View.INVISIBLE);
        }
        boolean has_listened = content.getListened();
        // The task is the bubble's click listener. It is built on every bind with the unread dot,
        // and its last argument is true for an unlistened message. It replaces any task stored
        // earlier for the same message id.
        final MediaDownloadTask task = new MediaDownloadTask(message, viewHolder.voiceImage, viewHolder.ivUnreadVoice, this, !has_listened);
        callbacks.remove(message.getId());
        callbacks.put(message.getId(), task);
        viewHolder.voiceLayout.setOnClickListener(task);
        viewHolder.voiceLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ChatLongClickPopupWindow.create(getAppContext()).setType(1).addItem(new QuoteMenuItem(message)).addItem(new DeleteMenuItem(message)).showAt(viewHolder.voiceLayout);
                return true;
            }
        });
        //gif播放
        if (getPlayingMessageId() != null && getPlayingMessageId().equals(message.getId())) {
            // The row of the message now playing shows the animated drawable and starts it. Other
            // rows show the static frame, so a recycled row doesn't keep animating.
            viewHolder.voiceImage.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable
                    .voice_from_icon));
            ((AnimationDrawable) viewHolder.voiceImage.getDrawable()).start();
        } else {
            viewHolder.voiceImage.setImageResource(R.mipmap.icon_voice_chatfrom_playing_03);
        }
        //播放红点消失
        if (content.getListened()) {
            viewHolder.ivUnreadVoice.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.ivUnreadVoice.setVisibility(View.VISIBLE);
        }
        // Status 0 or 3 starts a download on every bind until MediaLoader succeeds; status 2 means
        // the file is already downloaded.
        int status = content.getDownload_status();
        switch (status) {
            case 0:
            case 3:
                viewHolder.pb_sending.setVisibility(View.GONE);

                downloadVoice(message, position);
                break;
            case 1:
                viewHolder.pb_sending.setVisibility(View.VISIBLE);
                break;
            case 2:
                viewHolder.pb_sending.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * Binds a sent voice message (type 6). It sets the length, the bubble width from
     * setLocationBarWidth, a click task created with false as its last argument, the playing
     * animation and the sending state. While sending, each status callback calls scheduleRefresh,
     * which keeps at most one code 0 pending.
     */
    public final void bindVoiceSentHolder(RecyclerView.ViewHolder holder, final int position, final QfMessage message) {
        final SentVoiceViewHolder viewHolder = (SentVoiceViewHolder) holder;
        bindTimestamp(viewHolder.time, position);
        bindAvatar(viewHolder.headImage);
        bindReadStatus(viewHolder.sendingLayout, viewHolder.readLayout, message);
        QfVoiceMessageContent content = (QfVoiceMessageContent) message.getContentObject();
        int len = content.getLength();
        if (len > 0) {
            viewHolder.length.setText(len + "\"");
            viewHolder.length.setVisibility(View.VISIBLE);
        } else {
            viewHolder.length.setVisibility(View.INVISIBLE);
        }
        setLocationBarWidth(len, viewHolder.voiceLayout);
        final MediaDownloadTask task = new MediaDownloadTask(message, viewHolder.voiceImage, viewHolder.sendState, this, false);
        callbacks.put(message.getId(), task);
        viewHolder.voiceLayout.setOnClickListener(task);
        viewHolder.voiceLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ChatLongClickPopupWindow.create(getAppContext()).setType(2).addItem(new QuoteMenuItem(message)).addItem(new DeleteMenuItem(message)).addItem(new RecallMenuItem(message)).showAt(viewHolder.voiceLayout);
                return true;
            }
        });
        //gif播放
        if (getPlayingMessageId() != null && getPlayingMessageId().equals(message.getId())) {
            viewHolder.voiceImage.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable
                    .voice_to_icon));
            ((AnimationDrawable) viewHolder.voiceImage.getDrawable()).start();
        } else {
            viewHolder.voiceImage.setImageResource(R.mipmap.icon_voice_chatto_playing_03);
        }
        bindUploadProgress(position, viewHolder.sendFailed, viewHolder.sendState);
        if (message.getSend_status() == 1) {
            message.setMessageSendStatusListener(new QfMessage.MessageSendStatusListener() {
                @Override
                public void onError(int code, String error) {
                    scheduleRefresh();
                }

                @Override
                public void onProgress(int progress) {
                    scheduleRefresh();
                }

                @Override
                public void onSuccess() {
                    scheduleRefresh();
                }
            });
        }
    }


    public interface OnQuoteListener {
        void onQuote(QfMessage message);
    }


    /**
     * Menu item that downloads and saves the captured video message under a name built from the
     * current time.
     */
    public class SaveVideoMenuItem implements ChatLongClickPopupWindow.MenuItem {
        public final QfMessage message;

        public SaveVideoMenuItem(QfMessage message) {
            this.message = message;
        }

        @NonNull
        @Override
        public View.OnClickListener getOnClickListener() {
            return new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    QfVideoMessageContent content = (QfVideoMessageContent) message.getContentObject();
                    String url = content.getUrl();
                    String filename = "qf_im_video_" + System.currentTimeMillis();
                    saveVideo(ChatActivityAdapter.this, url, filename);
                }
            };
        }

        @NonNull
        @Override
        public String getText() {
            return "保存";
        }
    }


    /**
     * Menu item that deletes the captured message. It removes the message by object from the
     * conversation's list and deletes it from QfMessageStore. It then queues a reload and a scroll
     * to the last row, which run in that order.
     */
    public class DeleteMenuItem implements ChatLongClickPopupWindow.MenuItem {
        public final QfMessage message;

        public DeleteMenuItem(QfMessage message) {
            this.message = message;
        }

        @NonNull
        @Override
        public View.OnClickListener getOnClickListener() {
            return new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    try {
                        if (message != null) {
                            getConversation(ChatActivityAdapter.this).getMessageList().remove(message);
                            QfMessageStore.getInstance(appContext).delete(message.getId());
                        }
                        uiHandler.sendEmptyMessage(MSG_RELOAD);
                        Message msg = uiHandler.obtainMessage(MSG_SCROLL_TO_POSITION);
                        msg.arg1 = getItemCount() - 1;
                        uiHandler.sendMessage(msg);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            };
        }

        @NonNull
        @Override
        public String getText() {
            return "删除";
        }
    }


    public interface SaveCallback {
        void onSave(String url, String fileName);
    }


    /**
     * A span drawn in the paint's link colour without an underline; clicking it does nothing.
     */
    public class NoUnderlineClickableSpan extends ClickableSpan {
        @Override
        public void onClick(View widget) {

        }

        @Override
        public void updateDrawState(TextPaint ds) {
            //使用链接颜色，且不显示下划线
            ds.setColor(ds.linkColor);
            ds.setUnderlineText(false);
        }
    }


    /**
     * Holder for view type 39. It builds its own vertical list and KeyWordReplyAdapter once per
     * holder, and bindKeywordReplyHolder only swaps the data.
     */
    public class KeywordReplyViewHolder extends BaseView {
        public TextView timestampView; // 时间戳
        public ImageView avatarView; // 用户头像
        public TextView nameView; // 接受人名称
        public RelativeLayout pictureRow; // receive picture row layout
        public LinearLayout messageLayout; // receive message layout
        public MaxWidthRecyclerView keywordList;
        public KeyWordReplyAdapter keywordAdapter;
        public LinearLayoutManager keywordLayoutManager;

        public KeywordReplyViewHolder(@NonNull View itemView) {
            super(itemView);
            timestampView = (TextView) getView(R.id.timestamp);
            avatarView = (ImageView) getView(R.id.iv_userhead);
            nameView = (TextView) getView(R.id.tv_receive_name);
            pictureRow = (RelativeLayout) getView(R.id.row_recv_pic);
            messageLayout = (LinearLayout) getView(R.id.ll_received_message);
            keywordList = (MaxWidthRecyclerView) getView(R.id.rlv_keyword_list);
            keywordLayoutManager = new LinearLayoutManager(ChatActivityAdapter.getAppContext());
            keywordList.setLayoutManager(keywordLayoutManager);
            keywordAdapter = new KeyWordReplyAdapter(ChatActivityAdapter.getAppContext());
            keywordList.setAdapter(keywordAdapter);
        }
    }


    public static final int VIEW_TYPE_TWO = 2;


    /**
     * Holder for view type 10, the sent file layout.
     */
    public static class SentFileViewHolder extends RecyclerView.ViewHolder {

        public SentFileViewHolder(View itemView) {
            super(itemView);
            timestamp = (TextView) itemView.findViewById(R.id.timestamp);
            statusIcon = (ImageView) itemView.findViewById(R.id.msg_status);
            userhead = (ImageView) itemView.findViewById(R.id.iv_userhead);
            ll_file_container = (LinearLayout) itemView.findViewById(R.id.ll_file_container);
            ackView = (TextView) itemView.findViewById(R.id.tv_ack);
            deliveredView = (TextView) itemView.findViewById(R.id.tv_delivered);
            progressBar = (ProgressBar) itemView.findViewById(R.id.pb_sending);
            tvFileName = (TextView) itemView.findViewById(R.id.tv_file_name);
            tvFileSize = (TextView) itemView.findViewById(R.id.tv_file_size);
            tv_file_state = (TextView) itemView.findViewById(R.id.tv_file_state);
            sdv_gif = (ImageView) itemView.findViewById(R.id.sdv_gif);
            fl_gif = (LinearLayout) itemView.findViewById(R.id.fl_gif);
            percentageView = (TextView) itemView.findViewById(R.id.percentage);
        }

        public TextView timestamp;
        public ImageView userhead;
        public LinearLayout ll_file_container;
        public ImageView statusIcon;
        public TextView ackView;
        public TextView deliveredView;
        public ProgressBar progressBar;
        public TextView tvFileName;
        public TextView tvFileSize;
        public TextView tv_file_state;
        public TextView percentageView;
        public LinearLayout fl_gif;
        public ImageView sdv_gif;


    }


    /**
     * Holder for view type 11, the received file layout.
     */
    public static class ReceivedFileViewHolder extends RecyclerView.ViewHolder {

        public ReceivedFileViewHolder(View itemView) {
            super(itemView);
            timestamp = (TextView) itemView.findViewById(R.id.timestamp);
            userhead = (ImageView) itemView.findViewById(R.id.iv_userhead);
            receiveanme = (TextView) itemView.findViewById(R.id.tv_receive_name);
            ll_file_container = (LinearLayout) itemView.findViewById(R.id.ll_file_container);
            tvFileName = (TextView) itemView.findViewById(R.id.tv_file_name);
            tvFileSize = (TextView) itemView.findViewById(R.id.tv_file_size);
            tv_file_state = (TextView) itemView.findViewById(R.id.tv_file_state);
            progressBar = (ProgressBar) itemView.findViewById(R.id.pb_sending);
            sdv_gif = (ImageView) itemView.findViewById(R.id.sdv_gif);
        }

        public TextView timestamp;
        public ImageView userhead;
        public TextView receiveanme;
        public LinearLayout ll_file_container;
        public TextView tvFileName;
        public TextView tvFileSize;
        public TextView tv_file_state;
        public ProgressBar progressBar;
        public ImageView sdv_gif;
    }


    /**
     * Holder for view type 6. sendingLayout is the tv_ack view and readLayout is tv_delivered, and
     * sendFailed is the pb_sending progress bar. The bind methods pass them to the status helpers
     * in that order.
     */
    public static class SentVoiceViewHolder extends RecyclerView.ViewHolder {

        public SentVoiceViewHolder(View itemView) {
            super(itemView);
            time = (TextView) itemView.findViewById(R.id.tv_time);
            headImage = (ImageView) itemView.findViewById(R.id.sdv_head);
            voiceLayout = (RelativeLayout) itemView.findViewById(R.id.ll_voice);
            voiceImage = (ImageView) itemView.findViewById(R.id.iv_voice);
            length = (TextView) itemView.findViewById(R.id.tv_length);
            sendState = (ImageView) itemView.findViewById(R.id.msg_status);
            sendingLayout = (TextView) itemView.findViewById(R.id.tv_ack);
            readLayout = (TextView) itemView.findViewById(R.id.tv_delivered);
            sendFailed = (ProgressBar) itemView.findViewById(R.id.pb_sending);
        }

        public TextView time;
        public ImageView headImage;
        public ImageView sendState;
        public ProgressBar sendFailed;
        public TextView length;
        public ImageView voiceImage;
        public RelativeLayout voiceLayout;
        public TextView readLayout;
        public TextView sendingLayout;
    }


    /**
     * Holder for view type 7, the received voice row.
     */
    public static class ItemVoice_ReceivedViewHolder extends RecyclerView.ViewHolder {

        public ItemVoice_ReceivedViewHolder(View itemView) {
            super(itemView);
            timestamp = (TextView) itemView.findViewById(R.id.timestamp);
            receiveanme = (TextView) itemView.findViewById(R.id.tv_receive_name);
            userhead = (ImageView) itemView.findViewById(R.id.iv_userhead);
            voiceLayout = (RelativeLayout) itemView.findViewById(R.id.ll_voice);
            voiceImage = (ImageView) itemView.findViewById(R.id.iv_voice);
            length = (TextView) itemView.findViewById(R.id.tv_length);
            ivUnreadVoice = (ImageView) itemView.findViewById(R.id.iv_unread_voice);
            pb_sending = (ProgressBar) itemView.findViewById(R.id.pb_sending);

        }

        public TextView timestamp;
        public ImageView userhead;
        public TextView receiveanme;
        public TextView length;
        public ImageView voiceImage;
        public RelativeLayout voiceLayout;
        public ImageView ivUnreadVoice;
        public ProgressBar pb_sending;
    }


    /**
     * Holder for view type 9. bindVideoReceivedHolder hides contentImage and shows coverImage.
     */
    public static class ReceivedImageViewHolder extends RecyclerView.ViewHolder {

        public ReceivedImageViewHolder(View itemView) {
            super(itemView);
            receiveanme = (TextView) itemView.findViewById(R.id.tv_receive_name);
            timestamp = (TextView) itemView.findViewById(R.id.timestamp);
            userhead = (ImageView) itemView.findViewById(R.id.iv_userhead);
            contentImage = (ImageView) itemView.findViewById(R.id.chatting_content_iv);
            sizeText = (TextView) itemView.findViewById(R.id.chatting_size_iv);
            lengthText = (TextView) itemView.findViewById(R.id.chatting_length_iv);
            statuButton = (ImageView) itemView.findViewById(R.id.chatting_status_btn);
            coverImage = (ImageView) itemView.findViewById(R.id.sdv_cover);

        }

        public TextView receiveanme;
        public TextView timestamp;
        public ImageView userhead;
        public ImageView contentImage;
        public TextView sizeText;
        public ImageView statuButton;
        public TextView lengthText;
        public ImageView coverImage;
    }



    /**
     * Holder for view type 21, the sent greeting. It is an inner class, unlike most holders here.
     */
    public class SayHiViewHolder extends RecyclerView.ViewHolder {

        public SayHiViewHolder(View itemView) {
            super(itemView);
            timestamp = (TextView) itemView.findViewById(R.id.timestamp);
            statusIcon = (ImageView) itemView.findViewById(R.id.msg_status);
            userHead = (ImageView) itemView.findViewById(R.id.iv_userhead);
            picture = (ImageView) itemView.findViewById(R.id.iv_send_Picture);
            ackText = (TextView) itemView.findViewById(R.id.tv_ack);
            deliveredText = (TextView) itemView.findViewById(R.id.tv_delivered);
            progress = (ProgressBar) itemView.findViewById(R.id.progressBar);
            percentage = (TextView) itemView.findViewById(R.id.percentage);
            content = (TextView) itemView.findViewById(R.id.tv_content);
            viewButton = (VariableStateButton) itemView.findViewById(R.id.bt_view);
            picRow = (RelativeLayout) itemView.findViewById(R.id.row_sent_pic);

        }

        public TextView timestamp;
        public ImageView userHead;
        public TextView content;
        public ImageView picture;
        public VariableStateButton viewButton;
        public ProgressBar progress;
        public TextView percentage;
        public ImageView statusIcon;
        public RelativeLayout picRow;
        public TextView ackText;
        public TextView deliveredText;

    }


    /**
     * Holder for view type 20, the received greeting.
     */
    public class ReceivedPictureViewHolder extends RecyclerView.ViewHolder {

        public ReceivedPictureViewHolder(View itemView) {
            super(itemView);
            timestamp = (TextView) itemView.findViewById(R.id.timestamp);
            userHead = (ImageView) itemView.findViewById(R.id.iv_userhead);
            picture = (ImageView) itemView.findViewById(R.id.iv_receive_Picture);
            name = (TextView) itemView.findViewById(R.id.tv_name);
            progress = (ProgressBar) itemView.findViewById(R.id.progressBar);
            percentage = (TextView) itemView.findViewById(R.id.percentage);
            content = (TextView) itemView.findViewById(R.id.tv_content);
            viewButton = (VariableStateButton) itemView.findViewById(R.id.bt_view);
            picRow = (RelativeLayout) itemView.findViewById(R.id.row_recv_pic);

        }

        public TextView name;
        public TextView timestamp;
        public ImageView userHead;
        public TextView content;
        public ImageView picture;
        public ProgressBar progress;
        public TextView percentage;
        public VariableStateButton viewButton;
        public RelativeLayout picRow;
    }



    /**
     * Holder for view type 19, the sent pair row.
     */
    public class SentPairViewHolder extends RecyclerView.ViewHolder {

        public SentPairViewHolder(View itemView) {
            super(itemView);
            timestamp = (TextView) itemView.findViewById(R.id.timestamp);
            statusIcon = (ImageView) itemView.findViewById(R.id.msg_status);
            userHead = (ImageView) itemView.findViewById(R.id.iv_userhead);
            myHeader = (ImageView) itemView.findViewById(R.id.smv_my_header);
            heHeader = (ImageView) itemView.findViewById(R.id.smv_he_header);
            ackText = (TextView) itemView.findViewById(R.id.tv_ack);
            deliveredText = (TextView) itemView.findViewById(R.id.tv_delivered);
            progress = (ProgressBar) itemView.findViewById(R.id.pb_sending);
            age = (TextView) itemView.findViewById(R.id.tv_age);
            line = (View) itemView.findViewById(R.id.line1);
            height = (TextView) itemView.findViewById(R.id.tv_height);
            pairDes = (TextView) itemView.findViewById(R.id.tv_pair_des);
            picRow = (RelativeLayout) itemView.findViewById(R.id.row_sent_pic);

        }

        public TextView timestamp;
        public ImageView userHead;
        public ImageView myHeader;
        public ImageView heHeader;
        public TextView age;
        public View line;
        public TextView height;
        public TextView pairDes;
        public ImageView statusIcon;
        public RelativeLayout picRow;
        public TextView ackText;
        public TextView deliveredText;

        public ProgressBar progress;

    }


    /**
     * Holder for view type 18, the received pair row.
     */
    public class ReceivedPairViewHolder extends RecyclerView.ViewHolder {

        public ReceivedPairViewHolder(View itemView) {
            super(itemView);
            timestamp = (TextView) itemView.findViewById(R.id.timestamp);
            userHead = (ImageView) itemView.findViewById(R.id.iv_userhead);
            myHeader = (ImageView) itemView.findViewById(R.id.smv_my_header);
            heHeader = (ImageView) itemView.findViewById(R.id.smv_he_header);
            line = (View) itemView.findViewById(R.id.line1);
            age = (TextView) itemView.findViewById(R.id.tv_age);
            height = (TextView) itemView.findViewById(R.id.tv_height);
            pairDes = (TextView) itemView.findViewById(R.id.tv_pair_des);
            picRow = (RelativeLayout) itemView.findViewById(R.id.row_sent_pic);

        }

        public TextView timestamp;
        public ImageView userHead;
        public ImageView myHeader;
        public ImageView heHeader;
        public TextView age;
        public View line;
        public TextView height;
        public TextView pairDes;
        public RelativeLayout picRow;

    }


    /**
     * Holder for view type 32, the sent classify row.
     */
    public static class SentClassifyViewHolder extends RecyclerView.ViewHolder {

        public SentClassifyViewHolder(View itemView) {
            super(itemView);
            timestamp = (TextView) itemView.findViewById(R.id.timestamp);
            userhead = (ImageView) itemView.findViewById(R.id.iv_userhead);
            classifyRow = (LinearLayout) itemView.findViewById(R.id.row_sent_classify);
            classifyImage = (ImageView) itemView.findViewById(R.id.sdv_classify);
            content = (TextView) itemView.findViewById(R.id.tv_content);
            statusIcon = (ImageView) itemView.findViewById(R.id.msg_status);
            ackText = (TextView) itemView.findViewById(R.id.tv_ack);
            deliveredText = (TextView) itemView.findViewById(R.id.tv_delivered);
            progressBar = (ProgressBar) itemView.findViewById(R.id.pb_sending);

        }

        public TextView content;
        public ImageView classifyImage;
        public LinearLayout classifyRow;
        public TextView timestamp;
        public ImageView userhead;
        public ImageView statusIcon;
        public TextView ackText;
        public TextView deliveredText;
        public ProgressBar progressBar;

    }


    /**
     * Holder for view type 34, the local classify prompt.
     */
    public static class ClassifyViewHolder extends RecyclerView.ViewHolder {

        public ClassifyViewHolder(View itemView) {
            super(itemView);
            timestamp = (TextView) itemView.findViewById(R.id.timestamp);
            statusIcon = (ImageView) itemView.findViewById(R.id.msg_status);
            image = (ImageView) itemView.findViewById(R.id.imageView);
            content = (TextView) itemView.findViewById(R.id.tv_content);
            ackText = (TextView) itemView.findViewById(R.id.tv_ack);
            deliveredText = (TextView) itemView.findViewById(R.id.tv_delivered);
            progress = (ProgressBar) itemView.findViewById(R.id.pb_sending);
            btn_send = (Button) itemView.findViewById(R.id.btn_send);

        }

        public TextView timestamp;
        public ImageView image;
        public ImageView statusIcon;
        public TextView content;
        public TextView ackText;
        public TextView deliveredText;
        public ProgressBar progress;
        public Button btn_send;
    }


    /**
     * Holder for view type 8, the sent video row. sendingLayout is the tv_ack view.
     */
    public static class SentImageViewHolder extends RecyclerView.ViewHolder {

        public SentImageViewHolder(View itemView) {
            super(itemView);
            time = (TextView) itemView.findViewById(R.id.tv_time);
            headImage = (ImageView) itemView.findViewById(R.id.sdv_head);
            contentImage = (ImageView) itemView.findViewById(R.id.chatting_content_iv);
            sizeText = (TextView) itemView.findViewById(R.id.chatting_size_iv);
            lengthText = (TextView) itemView.findViewById(R.id.chatting_length_iv);
            statuButton = (ImageView) itemView.findViewById(R.id.chatting_status_btn);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
            percentageView = (TextView) itemView.findViewById(R.id.percentage);
            sendState = (ImageView) itemView.findViewById(R.id.msg_status);
            sendingLayout = (TextView) itemView.findViewById(R.id.tv_ack);
            readLayout = (TextView) itemView.findViewById(R.id.tv_delivered);
            coverImage = (ImageView) itemView.findViewById(R.id.sdv_cover);
        }

        public TextView time;
        public ImageView headImage;
        public TextView sizeText;
        public ImageView statuButton;
        public ImageView contentImage;
        public TextView lengthText;
        public ProgressBar progressBar;
        public TextView percentageView;
        public ImageView sendState;
        public TextView readLayout;
        public TextView sendingLayout;
        public ImageView coverImage;
    }


    /**
     * Holder for view type 4. Here readLayout is tv_ack, the reverse of the voice and video
     * holders, and bindLocationSent passes readLayout first to match.
     */
    public static class SentLocationViewHolder extends RecyclerView.ViewHolder {

        public SentLocationViewHolder(View itemView) {
            super(itemView);
            time = (TextView) itemView.findViewById(R.id.tv_time);
            headImage = (ImageView) itemView.findViewById(R.id.sdv_head);
            location = (TextView) itemView.findViewById(R.id.tv_location);
            locationLayout = (RelativeLayout) itemView.findViewById(R.id.rel_location);
            sendState = (ImageView) itemView.findViewById(R.id.msg_status);
            readLayout = (TextView) itemView.findViewById(R.id.tv_ack);
            sendingLayout = (TextView) itemView.findViewById(R.id.tv_delivered);
            sendFailed = (ProgressBar) itemView.findViewById(R.id.pb_sending);


        }

        public RelativeLayout locationLayout;
        public TextView time;
        public ImageView headImage;
        public ProgressBar sendFailed;
        public TextView location;
        public ImageView sendState;
        public TextView readLayout;
        public TextView sendingLayout;
    }


    /**
     * Holder for view type 38. As an inner class it can use the adapter's getContext. Its nested
     * list has a divider and nested scrolling turned off.
     */
    public class TopMixedViewHolder extends RecyclerView.ViewHolder {

        public TextView timestamp;
        public ImageView topImage;
        public TextView topInnerTitle;
        public TextView topOuterTitle;
        public RecyclerView recyclerView;
        public MixedItemAdapter mixedAdapter;


        public TopMixedViewHolder(@NonNull View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.tv_timestamp);
            topImage = itemView.findViewById(R.id.sdv_top);
            topInnerTitle = itemView.findViewById(R.id.tv_top_inner_title);
            topOuterTitle = itemView.findViewById(R.id.tv_top_outer_title);
            recyclerView = itemView.findViewById(R.id.recyclerView);
            //创建一个LinearLayoutManager的对象,
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            //recyclerview 展示list的时候纵向展示.
            recyclerView.setLayoutManager(layoutManager);
            mixedAdapter = new MixedItemAdapter(getContext());
            recyclerView.addItemDecoration(new MixedItemAdapter.ItemDivider(getContext()));
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(mixedAdapter);
        }

        public MixedItemAdapter getMixedAdapter() {
            return mixedAdapter;
        }
    }



    /**
     * Holder for view type 37. It uses FullyLinearLayoutManager with nested scrolling turned off.
     */
    public class TemplateViewHolder extends RecyclerView.ViewHolder {

        public TextView timestamp;
        public TextView title;
        public TextView date;
        public RecyclerView recyclerView;
        public TextView content;
        public RelativeLayout detailLayout;
        public View divider;
        public final TemplateItemAdapter templateAdapter;


        public TemplateViewHolder(@NonNull View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.tv_timestamp);
            title = itemView.findViewById(R.id.tv_title);
            date = itemView.findViewById(R.id.tv_date);
            recyclerView = itemView.findViewById(R.id.recyclerView);
            content = itemView.findViewById(R.id.tv_content);
            detailLayout = itemView.findViewById(R.id.rl_detail);
            divider = itemView.findViewById(R.id.divider);
            //创建一个LinearLayoutManager的对象,
            FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(getContext());
            //recyclerview的布局为线性布局
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setNestedScrollingEnabled(false);
            templateAdapter = new TemplateItemAdapter(getContext());
            recyclerView.setAdapter(templateAdapter);
        }

        public TemplateItemAdapter getTemplateAdapter() {
            return templateAdapter;
        }
    }


    /**
     * Holder for view type 14.
     */
    public static class SentTextHolder extends RecyclerView.ViewHolder {
        public TextView timeView;
        public ImageView avatarView;
        public TextView contentView;
        public ImageView statusView;
        public TextView ackView;

        public SentTextHolder(View itemView) {
            super(itemView);
            timeView = itemView.findViewById(R.id.timestamp);
            avatarView = itemView.findViewById(R.id.iv_userhead);
            contentView = itemView.findViewById(R.id.tv_chatcontent);
            statusView = itemView.findViewById(R.id.msg_status);
            ackView = itemView.findViewById(R.id.tv_ack);
        }
    }


    /**
     * Holder for view type 12.
     */
    public static class SentTextStatusHolder extends RecyclerView.ViewHolder {
        public TextView timeView;
        public ImageView avatarView;
        public TextView contentView;
        public ImageView statusView;
        public TextView ackView;

        public SentTextStatusHolder(View itemView) {
            super(itemView);
            timeView = itemView.findViewById(R.id.timestamp);
            avatarView = itemView.findViewById(R.id.iv_userhead);
            contentView = itemView.findViewById(R.id.tv_chatcontent);
            statusView = itemView.findViewById(R.id.msg_status);
            ackView = itemView.findViewById(R.id.tv_ack);
        }
    }


    /**
     * Holder for view type 15.
     */
    public static class ReceiveTextHolder extends RecyclerView.ViewHolder {
        public TextView timeView;
        public ImageView avatarView;
        public TextView contentView;

        public ReceiveTextHolder(View itemView) {
            super(itemView);
            timeView = itemView.findViewById(R.id.timestamp);
            avatarView = itemView.findViewById(R.id.iv_userhead);
            contentView = itemView.findViewById(R.id.tv_chatcontent);
        }
    }


    /**
     * Holder for view type 13.
     */
    public static class ReceiveTextSimpleHolder extends RecyclerView.ViewHolder {
        public TextView timeView;
        public ImageView avatarView;
        public TextView contentView;

        public ReceiveTextSimpleHolder(View itemView) {
            super(itemView);
            timeView = itemView.findViewById(R.id.timestamp);
            avatarView = itemView.findViewById(R.id.iv_userhead);
            contentView = itemView.findViewById(R.id.tv_chatcontent);
        }
    }


    /**
     * Holder for view type 1, sent text, filled by bindNoticeMessage.
     */
    public static class NoticeViewHolder extends RecyclerView.ViewHolder {
        public TextView timeView;
        public ImageView avatarView;
        public TextView contentView;
        public ImageView failView;
        public TextView ackView;
        public TextView deliveredView;
        public ProgressBar progressBar;
        public FrameLayout referenceLayout;

        public NoticeViewHolder(View itemView) {
            super(itemView);
            timeView = itemView.findViewById(R.id.tv_time);
            avatarView = itemView.findViewById(R.id.sdv_head);
            contentView = itemView.findViewById(R.id.tv_chatcontent);
            failView = itemView.findViewById(R.id.imv_send_fail);
            ackView = itemView.findViewById(R.id.tv_ack);
            deliveredView = itemView.findViewById(R.id.tv_delivered);
            progressBar = itemView.findViewById(R.id.pb_sending);
            referenceLayout = itemView.findViewById(R.id.fl_chat_reference);
        }
    }


    /**
     * Holder for view type 2, sent pictures.
     */
    public static class ImageSendViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout messageLayout;
        public TextView timeView;
        public ImageView avatarView;
        public LinearLayout pictureLayout;
        public ImageView pictureView;
        public ProgressBar progressBar;
        public TextView percentageView;
        public ImageView statusView;
        public TextView ackView;
        public TextView deliveredView;

        public ImageSendViewHolder(View itemView) {
            super(itemView);
            messageLayout = itemView.findViewById(R.id.ll_sent_message);
            timeView = itemView.findViewById(R.id.tv_time);
            avatarView = itemView.findViewById(R.id.sdv_head);
            pictureLayout = itemView.findViewById(R.id.rl_picture);
            pictureView = itemView.findViewById(R.id.iv_sendPicture);
            progressBar = itemView.findViewById(R.id.progressBar);
            percentageView = itemView.findViewById(R.id.percentage);
            statusView = itemView.findViewById(R.id.msg_status);
            ackView = itemView.findViewById(R.id.tv_ack);
            deliveredView = itemView.findViewById(R.id.tv_delivered);
        }
    }


    /**
     * Holder for view type 29, sent share cards.
     */
    public static class SentShareHolder extends RecyclerView.ViewHolder {
        public TextView timeView;
        public ImageView avatarView;
        public ImageView statusView;
        public TextView ackView;
        public TextView deliveredView;
        public ProgressBar progressBar;
        public LinearLayout pictureLayout;
        public TextView shareTitleView;
        public TextView shareContentView;
        public ImageView shareImageView;

        public SentShareHolder(View itemView) {
            super(itemView);
            timeView = itemView.findViewById(R.id.timestamp);
            avatarView = itemView.findViewById(R.id.iv_userhead);
            statusView = itemView.findViewById(R.id.msg_status);
            ackView = itemView.findViewById(R.id.tv_ack);
            deliveredView = itemView.findViewById(R.id.tv_delivered);
            progressBar = itemView.findViewById(R.id.pb_sending);
            pictureLayout = itemView.findViewById(R.id.row_sent_pic);
            shareTitleView = itemView.findViewById(R.id.tv_share_title);
            shareContentView = itemView.findViewById(R.id.tv_share_content);
            shareImageView = itemView.findViewById(R.id.smv_image);
        }
    }


    /**
     * Holder for view types 0 and 35, received text and text pushes.
     */
    public static class ReceiveReferenceHolder extends RecyclerView.ViewHolder {
        public TextView timeView;
        public ImageView avatarView;
        public TextView nameView;
        public TextView contentView;
        public RelativeLayout pictureLayout;
        public LinearLayout messageLayout;
        public FrameLayout referenceLayout;

        public ReceiveReferenceHolder(View itemView) {
            super(itemView);
            timeView = itemView.findViewById(R.id.timestamp);
            avatarView = itemView.findViewById(R.id.iv_userhead);
            nameView = itemView.findViewById(R.id.tv_receive_name);
            contentView = itemView.findViewById(R.id.tv_chatcontent);
            pictureLayout = itemView.findViewById(R.id.row_recv_pic);
            messageLayout = itemView.findViewById(R.id.ll_received_message);
            referenceLayout = itemView.findViewById(R.id.fl_chat_reference);
        }
    }


    /**
     * Holder for view type 26, sent red packets.
     */
    public static class SentPacketHolder extends RecyclerView.ViewHolder {
        public TextView timeView;
        public ImageView avatarView;
        public ImageView statusView;
        public TextView ackView;
        public TextView deliveredView;
        public ProgressBar progressBar;
        public TextView msgView;
        public LinearLayout pictureLayout;
        public TextView statusTextView;
        public ConstraintLayout packetLayout;

        public SentPacketHolder(View itemView) {
            super(itemView);
            timeView = itemView.findViewById(R.id.timestamp);
            avatarView = itemView.findViewById(R.id.iv_userhead);
            statusView = itemView.findViewById(R.id.msg_status);
            ackView = itemView.findViewById(R.id.tv_ack);
            deliveredView = itemView.findViewById(R.id.tv_delivered);
            progressBar = itemView.findViewById(R.id.pb_sending);
            msgView = itemView.findViewById(R.id.tv_msg);
            pictureLayout = itemView.findViewById(R.id.row_sent_pic);
            statusTextView = itemView.findViewById(R.id.tv_status);
            packetLayout = itemView.findViewById(R.id.cl_bg_packet);
        }
    }


    /**
     * Holder for view type 25, received red packets.
     */
    public static class ReceivePacketHolder extends RecyclerView.ViewHolder {
        public TextView timeView;
        public TextView nameView;
        public ImageView avatarView;
        public TextView msgView;
        public TextView statusView;
        public LinearLayout pictureLayout;
        public ConstraintLayout packetLayout;

        public ReceivePacketHolder(View itemView) {
            super(itemView);
            timeView = itemView.findViewById(R.id.timestamp);
            avatarView = itemView.findViewById(R.id.iv_userhead);
            nameView = itemView.findViewById(R.id.tv_receive_name);
            msgView = itemView.findViewById(R.id.tv_msg);
            pictureLayout = itemView.findViewById(R.id.row_rec_pic);
            statusView = itemView.findViewById(R.id.tv_status);
            packetLayout = itemView.findViewById(R.id.cl_bg_packet);
        }
    }


    /**
     * Holder for view type 24, sent cards.
     */
    public static class SentGiftHolder extends RecyclerView.ViewHolder {
        public TextView timeView;
        public ImageView avatarView;
        public ImageView statusView;
        public TextView ackView;
        public TextView deliveredView;
        public ProgressBar progressBar;
        public ImageView pictureView;
        public TextView giftNameView;
        public TextView giftHotView;
        public TextView giftValueView;
        public TextView sendMoreView;
        public View detailLine;
        public LinearLayout pictureLayout;

        public SentGiftHolder(View itemView) {
            super(itemView);
            timeView = itemView.findViewById(R.id.timestamp);
            avatarView = itemView.findViewById(R.id.iv_userhead);
            statusView = itemView.findViewById(R.id.msg_status);
            ackView = itemView.findViewById(R.id.tv_ack);
            deliveredView = itemView.findViewById(R.id.tv_delivered);
            progressBar = itemView.findViewById(R.id.pb_sending);
            pictureView = itemView.findViewById(R.id.iv_send_Picture);
            giftNameView = itemView.findViewById(R.id.tv_gift_name);
            giftHotView = itemView.findViewById(R.id.tv_gift_hot);
            giftValueView = itemView.findViewById(R.id.tv_gift_value);
            sendMoreView = itemView.findViewById(R.id.tv_send_more);
            detailLine = itemView.findViewById(R.id.detail_line);
            pictureLayout = itemView.findViewById(R.id.row_sent_pic);
        }
    }


    /**
     * Holder for view type 23, received cards.
     */
    public static class ReceiveGiftHolder extends RecyclerView.ViewHolder {
        public TextView timeView;
        public TextView nameView;
        public ImageView avatarView;
        public TextView msgView;
        public LinearLayout messageLayout;
        public ImageView pictureView;
        public LinearLayout pictureLayout;
        public TextView giftNameView;
        public TextView giftHotView;
        public TextView giftValueView;
        public TextView detailView;
        public TextView buyGiftView;
        public View detailLine;
        public FrameLayout buyGiftLayout;

        public ReceiveGiftHolder(View itemView) {
            super(itemView);
            timeView = itemView.findViewById(R.id.timestamp);
            avatarView = itemView.findViewById(R.id.iv_userhead);
            nameView = itemView.findViewById(R.id.tv_receive_name);
            msgView = itemView.findViewById(R.id.tv_chatcontent);
            messageLayout = itemView.findViewById(R.id.ll_received_message);
            pictureView = itemView.findViewById(R.id.iv_receive_Picture);
            pictureLayout = itemView.findViewById(R.id.row_recv_pic);
            giftNameView = itemView.findViewById(R.id.tv_gift_name);
            giftHotView = itemView.findViewById(R.id.tv_gift_hot);
            giftValueView = itemView.findViewById(R.id.tv_gift_value);
            detailView = itemView.findViewById(R.id.tv_detail);
            buyGiftView = itemView.findViewById(R.id.tv_buy_gift);
            detailLine = itemView.findViewById(R.id.detail_line);
            buyGiftLayout = itemView.findViewById(R.id.fl_buy_gift);
        }
    }


    /**
     * Holder for view type 31, sent share-user cards.
     */
    public static class GroupSentMessageHolder extends RecyclerView.ViewHolder {
        public TextView msgView;
        public TextView timeView;
        public ImageView avatarView;
        public ImageView statusView;
        public TextView ackView;
        public TextView deliveredView;
        public ProgressBar progressBar;
        public LinearLayout pictureLayout;
        public ImageView avatarImage;
        public TextView userNameView;

        public GroupSentMessageHolder(View itemView) {
            super(itemView);
            msgView = itemView.findViewById(R.id.tv_msg);
            timeView = itemView.findViewById(R.id.timestamp);
            avatarView = itemView.findViewById(R.id.iv_userhead);
            statusView = itemView.findViewById(R.id.msg_status);
            ackView = itemView.findViewById(R.id.tv_ack);
            deliveredView = itemView.findViewById(R.id.tv_delivered);
            progressBar = itemView.findViewById(R.id.pb_sending);
            pictureLayout = itemView.findViewById(R.id.row_sent_pic);
            avatarImage = itemView.findViewById(R.id.smv_avatar);
            userNameView = itemView.findViewById(R.id.tv_user_name);
        }
    }

    /** The voice message playing now (its id), or null; MediaDownloadTask keeps it. */
    public static String playingMessageId;

    /** A service account's id in a service chat; negative in chats with users. */
    public int serviceId = -1;

    // The parts of this class name some members in more than one way; these give the other names.

    public String getPlayingMessageId() { return playingMessageId; }

    /**
     * Static, so it returns the shared appContext; currentContext returns this adapter's own
     * activity instead.
     */
    public static Context getAppContext() { return appContext; }

    public final Context currentContext() { return activity; }

    public static List<FreeCopyHelper> getFreeCopyItems() { return freeCopyItems; }

    /**
     * Static accessors that take the adapter, used from inner classes and listeners. They read the
     * field at call time, not at the time the listener was created.
     */
    public static AppCompatActivity getActivity(ChatActivityAdapter adapter) { return adapter.activity; }

    public static String getChatTargetId(ChatActivityAdapter adapter) { return adapter.chatTargetId; }

    public static MessageListener getMessageListener(ChatActivityAdapter adapter) { return adapter.quoteListener; }

    public static MediaListener getMediaListener(ChatActivityAdapter adapter) { return adapter.actionListener; }

    public static ClipboardManager getClipboard(ChatActivityAdapter adapter) { return adapter.clipboardManager; }

    public static int getServiceId(ChatActivityAdapter adapter) { return adapter.serviceId; }

    public static QfConversation getConversation(ChatActivityAdapter adapter) { return adapter.conversation; }

    public final void showTimestamp(TextView view, int position) { bindTimestamp(view, position); }

    public final void loadSenderAvatar(QfMessage message, ImageView view) { bindAvatar(message, view); }

    public final void bindSenderAvatar(QfMessage message, ImageView view) { bindAvatar(message, view); }

    public final void loadAvatar(QfMessage message, ImageView view) { bindAvatar(message, view); }

    public final void loadSelfAvatar(ImageView view) { bindAvatar(view); }

    public final void bindSelfAvatar(ImageView view) { bindAvatar(view); }

    public final void showAckStatus(TextView ack, TextView delivered, QfMessage message) { updateSendStatusViews(ack, delivered, message); }

    public final void bindDeliveryStatus(TextView ack, TextView delivered, QfMessage message) { updateSendStatusViews(ack, delivered, message); }

    public final void bindReadStatus(TextView ack, TextView delivered, QfMessage message) { updateSendStatusViews(ack, delivered, message); }

    public final void bindSendStatus(TextView ack, TextView delivered, QfMessage message) { updateSendStatusViews(ack, delivered, message); }

    public final void showReadState(TextView ack, TextView delivered, QfMessage message) { updateSendStatusViews(ack, delivered, message); }

    public static void updateStatusViews(ChatActivityAdapter adapter, TextView ack, TextView delivered, QfMessage message) {
        adapter.updateSendStatusViews(ack, delivered, message);
    }

    public final void showSendStatus(int position, ProgressBar progressBar, ImageView failIcon) { updateSendStatus(position, progressBar, failIcon); }

    public final void showSendState(int position, ProgressBar progressBar, ImageView failIcon) { updateSendStatus(position, progressBar, failIcon); }

    public final void bindNameView(QfMessage message, TextView view) { setNickname(message, view); }

    public final void bindReceiveName(QfMessage message, TextView view) { setNickname(message, view); }

    public final void bindSenderName(QfMessage message, TextView view) { setNickname(message, view); }

    public final void bindUserName(QfMessage message, TextView view) { setNickname(message, view); }

    public final void setReceiverName(QfMessage message, TextView view) { setNickname(message, view); }

    public final ImageSize scaleImageSize(ImageSize size) { return fitImageSize(size); }

    public static void openImage(ChatActivityAdapter adapter, String url, QfMessage message) { adapter.showImagePreview(url, message); }

    public static void showBigFace(ChatActivityAdapter adapter, ImageView view, String url, QfMessage message) {
        adapter.showExpressionMenu(view, url, message);
    }

    /**
     * The row position is passed in as highLocation.
     */
    public final void bindLinkClick(QfMessage message, TextView view, int position, boolean isSender) {
        showTextContextMenu(message, view, position, isSender);
    }

    public static void copyText(ChatActivityAdapter adapter) { adapter.copyCurrentQuote(); }

    /** The selected text becomes what "copy" copies. */
    public static void handleFreeCopyLink(ChatActivityAdapter adapter, String text) { adapter.currentQuote = text; }

    /**
     * Runs before quoting, so a later copy doesn't reuse an old selection.
     */
    public final void clearQuote() { currentQuote = ""; }

    public final void dismissFreeCopy() { refreshFreeCopyItems(); }

    public static void saveImage(ChatActivityAdapter adapter, String url) { adapter.saveImage(url); }

    public static void saveVideo(ChatActivityAdapter adapter, String url, String name) { adapter.saveVideo(url, name); }

    /**
     * Routes to saveVideo, which always adds .mp4 to the name.
     */
    public static void saveFile(ChatActivityAdapter adapter, String url, String name) { adapter.saveVideo(url, name); }

    public static void addToSmiles(ChatActivityAdapter adapter, String url) { adapter.collectEmoticon(url); }

    public static void addToEmoticons(ChatActivityAdapter adapter, String url) { adapter.collectEmoticon(url); }

    /**
     * Resends at once, without the confirmation that showResendDialog asks for.
     */
    public static void resendMessage(ChatActivityAdapter adapter, QfMessage message, int position) {
        adapter.sendMessageWithStatus(message, position);
    }

    public static void onRedPacketClick(ChatActivityAdapter adapter, QfMessage message) { adapter.reportRedPacket(message); }

    public static void openRedPacket(ChatActivityAdapter adapter, QfMessage message) { adapter.reportRedPacket(message); }

    /** A played video is marked (ext "video_played") and kept so. */
    public static void markVideoPlayed(ChatActivityAdapter adapter, QfMessage message) {
        // Writes the flag on the message object and saves the message under the chat id from
        // ImClient.chatIdOf, using the static appContext.
        message.putExt("video_played", 1);
        QfMessageStore.getInstance(appContext).save(message, ImClient.INSTANCE.chatIdOf(message));
    }

    /** Fetches a voice message's file and shows the row again. */
    public final void downloadVoice(QfMessage message, int position) { refreshItemAfterLoad(message, position); }

    /** The "buy" button of a gift card: gifts are given from the chat's gift panel. */
    public static void handleCardButtonClick(ChatActivityAdapter adapter) {
        Toast.makeText(appContext, "在聊天的礼物面板中可以送出礼物", Toast.LENGTH_SHORT).show();
    }

    /**
     * Copy item for whole messages. It copies the full content, with a null content treated as an
     * empty string, through copyCurrentQuote.
     */
    public class CopyMenuItem2 implements ChatLongClickPopupWindow.MenuItem {
        public final QfMessage message;

        public CopyMenuItem2(QfMessage message) {
            this.message = message;
        }

        @Override
        public String getText() {
            return "复制";
        }

        /** Copies the message's text. */
        @Override
        public View.OnClickListener getOnClickListener() {
            // Sets currentQuote before copying, so the next plain copy also returns this message's
            // text until another selection replaces it.
            return v -> {
                currentQuote = message.getContent() == null ? "" : message.getContent();
                copyCurrentQuote();
            };
        }
    }
}
