package com.pelmevex.app247567.activity.Chat.adapter;

import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app247567.R;
import com.pelmevex.app247567.activity.Pai.VideoPlayActivity;
import com.pelmevex.app247567.wedgit.MaxWidthRecyclerView;
import com.qianfan.qfim.core.QfImManager;
import com.qianfan.qfim.db.dbhelper.model.im.QfConversation;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfVideoMessageContent;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfVoiceMessageContent;
import com.qianfanyun.base.BaseView;
import com.qianfanyun.base.wedgit.ChatLongClickPopupWindow;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.base.wedgit.freecopy.FreeCopyItem;
import com.wangjing.utilslibrary.ApplicationUtils;
import com.wangjing.utilslibrary.DensityUtil;
import imageloader.ImageLoader;
import imageloader.ImageOptions;
import messagedb.MessageDao;
import pathutil.PathUtil;
import sizeutil.FileSizeUtil;
import timeutil.DateUtil;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;

/**
 * Adapter for the chat screen's message list. Each bind method casts the holder to the row type it
 * expects, so a holder must reach only the method that matches its view type.
 */
public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Static context used for dp conversion and drawables in bind methods and holders. It must be
     * set before the first bind.
     */
    public static Context appContext;
    public static final int TYPE_TIME = 0;
    public static final int TYPE_RECEIVED_KEYWORD = 41;
    public static final int DEFAULT_COUNT = 10;
    public static final int TYPE_TEXT = 2;
    public static final int TYPE_CLASSIFY2 = 22;
    public static final int TYPE_CARD2 = 31;
    public static final int TYPE_CUSTOM = 32;
    public static final int TYPE_VOICE_SENT2 = 33;
    public static final int TYPE_TIPS_HINT = 34;
    public static final int TYPE_TIPS_RECALL = 35;
    public static final int TYPE_TIPS_TEXT = 36;
    /**
     * Static, so this one list is shared by every adapter instance.
     */
    public static List<FreeCopyItem> freeCopyItems = new ArrayList<>();
    public Custom2btnDialog confirmDialog;
    public String currentText;
    public ProgressDialog progressDialog;
    public AdapterListener adapterListener;
    /**
     * Hashtable is synchronized and rejects null keys and values, so every timer needs a non-null
     * message key.
     */
    public final Map<String, Timer> timers = new Hashtable<>();
    public final List<String> imageUrls = new ArrayList<>();
    public final List<String> imageIds = new ArrayList<>();
    public Map<String, MediaDownloadTask> callbacks = new HashMap<>();
    public Map<String, ItemVoice_ReceivedViewHolder> voiceHolders = new HashMap<>();
    public final Drawable placeholderDrawable = ApplicationUtils.getApplication()
            .getDrawable(R.drawable.corner_3_c3c3c3);
    /**
     * Fully transparent: alpha and all colour channels are zero.
     */
    public final ColorDrawable transparentDrawable = new ColorDrawable(Color.parseColor("#00000000"));
    public final LayoutInflater inflater;
    public final AppCompatActivity activity;
    public final String myUid;
    public final String myName;
    public final String myAvatar;
    public final String otherUid;
    public final Handler mainHandler;
    public final String otherName;
    public final String otherAvatar;
    public final QfConversation conversation;
    public boolean isActive;
    public final QfImManager.MessageListener imListener;
    public final ClipboardManager clipboardManager;
    public final float maxImageWidth;
    public final float maxImageHeight;

    public static class TipViewHolder extends BaseView {
        public TextView textView;

        public TipViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.tv_tips1);
        }
    }

    /**
     * Binds a received video into the shared image row. Unlike the sent row, the cover and the
     * player both use only the remote URLs, never local files.
     */
    public final void bindVideoReceivedHolder(RecyclerView.ViewHolder holder, final int position, final QfMessage message) {
        final ReceivedImageViewHolder viewHolder = (ReceivedImageViewHolder) holder;
        bindTimestamp(viewHolder.timestamp, position);
        bindSenderAvatar(message, viewHolder.userHead);
        bindReceiveName(message, viewHolder.receiveName);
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
        // Duration is in seconds and is cut to whole seconds before formatting, e.g. 12.7 becomes
        // 12. Only positive values are written to the view.
        if (length > 0) {
            final String s = DateUtil.formatDuration((int) length);
            viewHolder.lengthText.setText("" + s);
        }
        if (size > 0) {
            final String s = FileSizeUtil.formatSize(size);
            viewHolder.sizeText.setText(s);
        }

        // Image and video rows share one holder type, so each bind switches which of the two views
        // is visible.
        viewHolder.contentImage.setVisibility(View.GONE);
        viewHolder.coverImage.setVisibility(View.VISIBLE);
        // The cover must be non-null, because Uri.parse rejects null. An empty string parses but
        // loads nothing, so the placeholder stays.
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
                // The video is marked as played before the player opens, so the mark is set even
                // if the player is closed at once.
                markVideoPlayed(ChatActivityAdapter.this, message);
                getActivity(ChatActivityAdapter.this).startActivity(intent);
            }
        });
    }

    /**
     * Binds a sent video. Local files are preferred over remote URLs because the sender still has
     * them on the device.
     */
    public final void bindVideoSentHolder(RecyclerView.ViewHolder holder, final int position, final QfMessage message) {
        final SentImageViewHolder viewHolder = (SentImageViewHolder) holder;
        bindTimestamp(viewHolder.time, position);
        bindAvatar(viewHolder.headImage);
        bindReadStatus(viewHolder.ackText, viewHolder.deliveredText, message);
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
                // Playback and cover each fall back to the remote URL on their own, so a local
                // video can open with a remote cover.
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
            final String s = FileSizeUtil.formatSize(size);
            viewHolder.sizeText.setText(s);
        }
        viewHolder.coverImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                ChatLongClickPopupWindow.create(getAppContext()).setType(2).addItem(new QuoteMenuItem(message)).addItem(new DeleteMenuItem(message)).addItem(new RecallMenuItem(message)).showAt(viewHolder.contentImage);
                return true;
            }
        });
        bindUploadProgress(position, viewHolder.progress, viewHolder.statusIcon);
        // A listener is attached and the percentage shown, starting at "0%", only while the send
        // status is 1. Any other status hides the percentage.
        if (message.getSend_status() == 1) {
            viewHolder.percentage.setVisibility(View.VISIBLE);
            viewHolder.percentage.setText("0%");
            message.setMessageSendStatusListener(new QfMessage.MessageSendStatusListener() {
                @Override
                public void onError(int code, String error) {
                    // Every callback posts its view changes through runOnUiThread, so views are
                    // only touched on the UI thread.
                    getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            viewHolder.progress.setVisibility(View.GONE);
                            viewHolder.percentage.setVisibility(View.GONE);
                            // On error the status icon replaces both the progress views, so the
                            // row shows the send as failed.
                            viewHolder.statusIcon.setVisibility(View.VISIBLE);
                        }
                    });
                }

                @Override
                public void onProgress(final int progress) {
                    getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            viewHolder.percentage.setText(progress + "%");
                        }
                    });
                }

                @Override
                public void onSuccess() {
                    getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            viewHolder.progress.setVisibility(View.GONE);
                            viewHolder.percentage.setVisibility(View.GONE);
                        }
                    });

                }
            });
        } else {
            viewHolder.percentage.setVisibility(View.GONE);
        }
    }

    /**
     * Binds a received voice message: duration, unread dot, play animation and download state.
     */
    public final void bindVoiceReceivedHolder(RecyclerView.ViewHolder holder, final int position, final QfMessage message) {
        final ItemVoice_ReceivedViewHolder viewHolder = (ItemVoice_ReceivedViewHolder) holder;
        if (!voiceHolders.containsValue(message.getId())) {
            voiceHolders.put(message.getId(), viewHolder);
        }
        bindTimestamp(viewHolder.timestamp, position);
        bindSenderAvatar(message, viewHolder.userHead);
        bindReceiveName(message, viewHolder.receiveName);
        // The avatar is pushed down 7dp only when the sender name is visible. dp2px scales by
        // screen density, e.g. 7dp at density 3.0 is 21px.
        if (viewHolder.receiveName.getVisibility() == View.VISIBLE) {
            ((RelativeLayout.LayoutParams) viewHolder.userHead.getLayoutParams()).topMargin = DensityUtil.dp2px(appContext, 7.0F);
        } else {
            ((RelativeLayout.LayoutParams) viewHolder.userHead.getLayoutParams()).topMargin = DensityUtil.dp2px(appContext, 0.0F);
        }
        QfVoiceMessageContent content = (QfVoiceMessageContent) message.getContentObject();
        int len = content.getLength();
        if (len > 0) {
            // Length is shown as whole seconds followed by a double quote, e.g. 5 shows 5". A zero
            // or negative length hides the label with INVISIBLE, so its space is kept.
            viewHolder.length.setText(len + "\"");
            viewHolder.length.setVisibility(View.VISIBLE);
        } else {
            viewHolder.length.setVisibility(View.INVISIBLE);
        }
        boolean has_listened = content.getListened();
        // The task is built with the inverse of the listened flag, so only unheard messages are
        // created in the unread state.
        final MediaDownloadTask task = new MediaDownloadTask(message, viewHolder.voiceIcon, viewHolder.unreadIcon, this, !has_listened);
        callbacks.remove(message.getId());
        // One task is kept per message id, and a later bind replaces the earlier task.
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
            viewHolder.voiceIcon.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable
                    .voice_from_icon));
            ((AnimationDrawable) viewHolder.voiceIcon.getDrawable()).start();
        } else {
            viewHolder.voiceIcon.setImageResource(R.mipmap.icon_voice_chatfrom_playing_03);
        }
        //播放红点消失
        if (content.getListened()) {
            viewHolder.unreadIcon.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.unreadIcon.setVisibility(View.VISIBLE);
        }
        // Statuses 0 and 3 start a download from inside bind, so each rebind in those states calls
        // downloadVoice again. Status 1 shows progress. Status 2 hides it. Any other value leaves
        // progress as the recycled view had it.
        int status = content.getDownload_status();
        switch (status) {
            case 0:
            case 3:
                viewHolder.progress.setVisibility(View.GONE);

                downloadVoice(message, position);
                break;
            case 1:
                viewHolder.progress.setVisibility(View.VISIBLE);
                break;
            case 2:
                viewHolder.progress.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Binds a sent voice message. The bubble width follows the length. The task gets the status
     * icon and false, so no unread state is tracked.
     */
    public final void bindVoiceSentHolder(RecyclerView.ViewHolder holder, final int position, final QfMessage message) {
        final SentVoiceViewHolder viewHolder = (SentVoiceViewHolder) holder;
        bindTimestamp(viewHolder.time, position);
        bindAvatar(viewHolder.headImage);
        bindReadStatus(viewHolder.ackText, viewHolder.deliveredText, message);
        QfVoiceMessageContent content = (QfVoiceMessageContent) message.getContentObject();
        int len = content.getLength();
        if (len > 0) {
            viewHolder.length.setText(len + "\"");
            viewHolder.length.setVisibility(View.VISIBLE);
        } else {
            viewHolder.length.setVisibility(View.INVISIBLE);
        }
        setLocationBarWidth(len, viewHolder.voiceLayout);
        final MediaDownloadTask task = new MediaDownloadTask(message, viewHolder.voiceIcon, viewHolder.statusIcon, this, false);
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
            viewHolder.voiceIcon.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable
                    .voice_to_icon));
            ((AnimationDrawable) viewHolder.voiceIcon.getDrawable()).start();
        } else {
            viewHolder.voiceIcon.setImageResource(R.mipmap.icon_voice_chatto_playing_03);
        }
        bindUploadProgress(position, viewHolder.progress, viewHolder.statusIcon);
        // While the send status is 1, every send callback only schedules a refresh and does not
        // change this holder's views.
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
     * Saves the remote video URL, never a local copy. The file name ends with the current time in
     * milliseconds, so two saves a moment apart get different names.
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
                public void onClick(View view) {
                    addToEmoji(ChatActivityAdapter.this, content);
                }
            };
        }

        @NonNull
        @Override
        public String getText() {
            return "添加到表情";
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
                public void onClick(View view) {
                    saveImage(ChatActivityAdapter.this, content);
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
     * Conversation type 1 recalls through the one-to-one call and every other type through the
     * group call. Nothing happens when there is no conversation.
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
                public void onClick(View view) {
                    if (getConversation(ChatActivityAdapter.this) != null) {
                        if (getConversation(ChatActivityAdapter.this).getType() == 1) {
                            QfImManager.INSTANCE.recallMessage(message);
                        } else {
                            QfImManager.INSTANCE.recallGroupMessage(message);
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

    /**
     * prepareQuote always runs. The listener is told only when one is set.
     */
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
                public void onClick(View view) {
                    prepareQuote();
                    if (getQuoteListener(ChatActivityAdapter.this) != null) {
                        getQuoteListener(ChatActivityAdapter.this).onQuote(message);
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

    public class CopyMenuItem implements ChatLongClickPopupWindow.MenuItem {
        @NonNull
        @Override
        public View.OnClickListener getOnClickListener() {
            return new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    copyContent(ChatActivityAdapter.this);
                }
            };
        }

        @NonNull
        @Override
        public String getText() {
            return "复制";
        }
    }

    /**
     * The message is removed from the in-memory list first and from the database second. Handler
     * messages 0 and 2 are sent even when the message is null.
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
                            MessageDao.INSTANCE.delete(message);
                        }
                        messageHandler.sendEmptyMessage(0);
                        Message msg = messageHandler.obtainMessage(2);
                        // arg1 holds the last index at the moment it is read, e.g. 10 items gives
                        // 9.
                        msg.arg1 = getItemCount() - 1;
                        messageHandler.sendMessage(msg);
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

    public class ImageSize {
        public float width;
        public float height;
    }

    /**
     * Clicking does nothing. It only draws the text in the link colour with no underline.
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

    public static class HintViewHolder extends BaseView {
        public TextView titleView;
        public TextView contentView;

        public HintViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_hint_title);
            contentView = (TextView) itemView.findViewById(R.id.tv_hint_content);
        }
    }

    /**
     * An inner class, so each instance keeps a reference to the adapter that created it.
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
     * Every holder builds its own vertical keyword list with its own manager and adapter, created
     * once per holder and not once per bind.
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
}
