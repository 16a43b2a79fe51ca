package com.pelmevex.app247567.activity.Chat.adapter;

import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app247567.MyApplication;
import com.pelmevex.app247567.R;
import com.pelmevex.app247567.activity.My.PersonHomeActivity;
import com.pelmevex.app247567.util.LinkRouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.qianfan.qfim.core.QfImManager;
import com.qianfan.qfim.db.dbhelper.model.im.QfConversation;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfImageMessageContent;
import com.qianfanyun.base.entity.chat.KeyWordReplyEntity;
import com.qianfanyun.base.entity.chat.ServicePushImageEntity;
import com.qianfanyun.base.entity.event.chat.SendClassifyEvent;
import com.qianfanyun.base.util.ImageDisplayUtil;
import com.qianfanyun.base.wedgit.ChatLongClickPopupWindow;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.utilslibrary.ClickUtil;
import com.wangjing.utilslibrary.ContextHolder;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.Logger;
import com.wangjing.utilslibrary.StringUtils;

import fileuri.FileUriHelper;

import id.LoginManager;

import imageload.ImageLoader;
import imageload.ImageOptions;

import imageurl.ImageUrlHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import org.json.JSONObject;

public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_TEXT = 2;
    public static final int TYPE_GROUP_NOTICE = 3;
    public static final int TYPE_IMAGE_RECEIVE = 4;
    public static final int TYPE_IMAGE_SEND = 5;
    /**
     * Shares the value 2 with TYPE_TEXT but belongs to a different set of codes, so the two are
     * not compared with each other.
     */
    public static final int SOURCE_TYPE_CAMERA = 2;
    public static final int TYPE_KEYWORD_REPLY = 6;
    public static final int TYPE_CLASSIFY = 7;
    public static final int TYPE_CLASSIFY2 = 22;
    public static final int TYPE_CARD2 = 31;
    public static final int TYPE_CUSTOM = 32;
    public Custom2btnDialog confirmDialog;
    public static Context appContext;
    public static final int MAX_SELECT_COUNT = 37;
    public static final int DEFAULT_COUNT = 10;

    public String pendingText;
    public final LayoutInflater inflater;
    public final float maxImageWidth;
    public final float avatarSize;
    public final String baseUrl;
    public final AppCompatActivity activity;
    public final ClipboardManager clipboardManager;
    public final String selfAvatar;
    public final QfConversation conversation;
    public final String chatType;
    public final String chatTargetId;
    public final String selfNickname;
    public final String selfUid;
    public final QfImManager.SendCallback messageStatusListener;
    public boolean isLoading;

    /**
     * Hashtable is synchronized, so timers can be touched from timer threads and the UI thread
     * without extra locking.
     */
    public final Map<String, Timer> timers = new Hashtable<>();

    public final List<String> pendingMessageIds = new ArrayList<>();
    public final List<String> failedMessageIds = new ArrayList<>();
    public List<QfMessage> messages = new ArrayList<>();

    /**
     * One placeholder drawable is shared by every image load in this adapter.
     */
    public final Drawable placeholderDrawable = ContextHolder.getContext().getDrawable(R.drawable.corner_3_c3c3c3);
    /**
     * Fully transparent, so the say-hi picture shows nothing while loading.
     */
    public final ColorDrawable transparentDrawable = new ColorDrawable(Color.parseColor("#00000000"));

    public ProgressDialog progressDialog;

    public final Handler mainHandler;

    public final void onMessageTap(QfMessage message) {
    }


    public static class GroupNoticeSimpleHolder extends RecyclerView.ViewHolder {
        public TextView timeView;
        public TextView noticeView;

        public GroupNoticeSimpleHolder(View view) {
            super(view);
            timeView = view.findViewById(R.id.timestamp);
            noticeView = view.findViewById(R.id.tv_group_notice);
        }
    }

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

    public final void bindSayHiHolder(final RecyclerView.ViewHolder viewHolder, int position, final QfMessage message) {
        SayHiViewHolder holder = (SayHiViewHolder) viewHolder;
        // Any exception while binding is printed and the rest of the bind is skipped, so the
        // holder keeps whatever was already set.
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

            // The sayHi ext is read with org.json getString, which throws when a key is missing.
            // The five keys are therefore required, and a missing one aborts the rest of this bind
            // through the outer catch, including both click listeners. Only redirect_url is
            // optional.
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
                        // With no redirect link, the top picture opens the current user's home
                        // page with the enter_jiayou entry type. Otherwise the link is routed.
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
                    // The avatar always opens the current user's own home page, matching the self
                    // avatar shown.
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
        // Coalesces refresh requests: while a message 0 is still queued, further calls add
        // nothing, so many calls before the handler runs produce one refresh.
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
        final ImageReceiveViewHolder holder = (ImageReceiveViewHolder) viewHolder;
        try {
            bindTimestamp(holder.timeView, position);
            bindAvatar(message, holder.avatarView);
            bindNameView(message, holder.nameView);

            // Records the adapter position on the progress bar.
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
                // Without a cover, the full image URL is also used as the preview.
                if (StringUtils.isEmpty(image)) {
                    image = url;
                }
            } else {
                // Pushed images carry their data as JSON in the showData ext. The icon serves as
                // both preview and full image. If showData is absent, fastjson returns null and
                // the catch below ends the bind.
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
            imageSize = scaleImageSize(imageSize);
            // RelativeLayout params here and LinearLayout params in the send holder; each must
            // match the type of the picture view's parent in that item layout. The float sizes are
            // truncated to whole pixels.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) imageSize.width, (int) imageSize.height);
            holder.pictureView.setLayoutParams(layoutParams);

            final String picUrl = url;
            // Same "" prefix as for the avatar: a null image becomes the text "null" rather than a
            // null argument.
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
                    // URLs containing "bigface" get their own long-press handling instead of the
                    // save, quote and copy menu.
                    if (picUrl.contains("bigface")) {
                        ChatActivityAdapter.showBigFace(ChatActivityAdapter.this, holder.pictureView, picUrl, message);
                    } else {
                        ChatLongClickPopupWindow.create(getContext()).setDirection(1).addItem(new SaveImageMenuItem(picUrl)).addItem(new QuoteMenuItem(message)).addItem(new CopyMenuItem(message)).showAt(holder.pictureView);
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
        // Unlike scheduleRefresh, this posts message 0 even if one is already queued. Both
        // messages go to the same handler in order, so the general refresh is handled before
        // message 2, which carries the item position in arg1.
        handler.sendMessage(handler.obtainMessage(0));
        Message message = handler.obtainMessage(2);
        message.arg1 = updateItem;
        handler.sendMessage(message);
    }

    /**
     * 绑定消息发送方图片
     */
    public final void bindImageSendHolder(final RecyclerView.ViewHolder viewHolder, int position, final QfMessage message) {
        try {
            final ImageSendViewHolder holder = (ImageSendViewHolder) viewHolder;
            bindTimestamp(holder.timeView, position);
            bindSelfAvatar(holder.avatarView);

            bindDeliveryStatus(holder.ackView, holder.deliveredView, message);

            QfImageMessageContent content = (QfImageMessageContent) message.getContentObject();
            // 本地路径
            final String local_path = content.getLocal_path();
            // A local file that still exists takes priority over the remote copy, so a picture
            // just sent shows from disk with its measured size.
            if (local_path != null && new File(local_path).exists()) {
                Logger.e("图片", "文件存在");
                String filePath = local_path;
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Decodes only the bounds, so the file's pixel size is read without allocating a
                // bitmap.
                options.inJustDecodeBounds = true;

                BitmapFactory.decodeFile(filePath, options);
                ImageSize imageSize = new ImageSize();
                imageSize.width = Float.valueOf(options.outWidth);
                imageSize.height = Float.valueOf(options.outHeight);
                Logger.e("bitmap", "bitmapWidth==>" + imageSize.width);
                Logger.e("bitmap", "bitmapHeight==>" + imageSize.height);
                // If the file cannot be decoded, BitmapFactory reports -1 for both sizes, so a
                // fixed 200 by 200 box is used instead of scaling a negative size.
                if (options.outWidth <= 0 || options.outHeight <= 0) {
                    imageSize.width = 200f;
                    imageSize.height = 200f;
                } else {
                    imageSize = scaleImageSize(imageSize);
                }

                // Own images are aligned to the right edge of their row.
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
                // The cover is preferred for the thumbnail, but tapping always opens the full URL.
                final String picUrl = content.getUrl();
                String cover = content.getCover();
                String loadUrl = StringUtils.isEmpty(cover) ? picUrl : cover;

                ImageSize imageSize = new ImageSize();
                imageSize.width = content.getWidth();
                imageSize.height = content.getHeight();
                scaleImageSize(imageSize);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) imageSize.width, (int) imageSize.height);
                holder.pictureView.setLayoutParams(layoutParams);

                Glide.with(holder.pictureView).load(Uri.parse(loadUrl)).placeholder(placeholderDrawable).error(R.color.color_c3c3c3)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                // Returning false leaves failure handling to Glide, so the error
                                // colour set above is shown.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                // The delivery status views are refreshed only once the picture
                                // has loaded. Returning false lets Glide still put the drawable
                                // into the view.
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

                    // Own images offer copy, quote and recall.
                    ChatLongClickPopupWindow.create(getContext()).addItem(new CopyMenuItem(message)).addItem(new QuoteMenuItem(message)).addItem(new RecallMenuItem(message)).setDirection(2).showAt(holder.pictureView);

                    return true;
                }
            });
            bindUploadProgress(position, holder.progressBar, holder.statusView);
            // Status 1 means the upload is in progress, so the percentage starts at 0% and follows
            // the listener's progress values.
            if (message.getSend_status() == 1) {
                holder.percentageView.setVisibility(View.VISIBLE);
                holder.percentageView.setText("0%");
                // Each bind replaces the message's listener with one tied to this holder. Every
                // callback posts to the UI thread before touching views.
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
                // For any other status the percentage view is hidden, so a recycled holder does
                // not keep a stale value.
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
        // Drops any pending refresh messages 0 and 1 and posts both again 50 ms out, so a burst of
        // calls keeps pushing the refresh back and only the last call in the burst takes effect.
        handler.removeMessages(0);
        handler.removeMessages(1);
        handler.sendEmptyMessageDelayed(0, 50L);
        handler.sendEmptyMessageDelayed(1, 50L);
    }

    /**
     * 绑定自动回复
     */
    public final void bindKeywordReplyHolder(final RecyclerView.ViewHolder viewHolder, int position, final QfMessage message) {
        KeywordReplyViewHolder holder = (KeywordReplyViewHolder) viewHolder;

        String media = "";

        media = message.getStringExt("showData");

        List<KeyWordReplyEntity> keywordReplyEntityList = JSON.parseArray(media, KeyWordReplyEntity.class);

        bindTimestamp(holder.timestampView, position);
        bindAvatar(message, holder.avatarView);
        bindNameView(message, holder.nameView);
        // Only a non-empty parsed list replaces the inner adapter's data and sets its click
        // listener.
        if (keywordReplyEntityList != null && keywordReplyEntityList.size() > 0) {
            holder.keywordAdapter.setData(keywordReplyEntityList);
            // Tapping a keyword passes its text on to the text listener.
            holder.keywordAdapter.setOnKeywordClickListener(text -> notifyTextListener(text));
        }
    }

    /**
     * 移除相遇提示消息
     */
    public void removeMeetTips() {
        // Does nothing unless isLoading is set.
        if (!isLoading) {
            return;
        }
        // contains and remove go through QfMessage.equals, so only an entry that compares equal to
        // this probe, carrying the meet_tips ext, is removed.
        QfMessage lastMessage = new QfMessage();
        lastMessage.putExt("meet_tips", "tips");
        if (messages != null && messages.contains(lastMessage)) {
            messages.remove(lastMessage);
        }
    }

    //分类信息引导
    public final void bindClassifyHolder(final RecyclerView.ViewHolder viewHolder, int position, final QfMessage message) {
        ClassifyViewHolder holder = (ClassifyViewHolder) viewHolder;
        JSONObject object = null;
        bindTimestamp(holder.timestamp, position);
        try {
            // Without the classify_temp ext, only the timestamp is bound. Each field inside is
            // optional, and a missing content or image falls back to an empty string.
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
                holder.sendButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The fast-click guard stops a double tap from posting SendClassifyEvent
                        // twice.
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
        // Marks the message as in progress before dispatch; the image bind code treats status 1 as
        // uploading and shows the percentage view. A type outside 1 to 5 is sent nowhere but still
        // gets status 1 and the item refresh below.
        message.setSend_status(1);
        switch (message.getType()) {
            case 1:
                QfImManager.Companion.getInstance().sendTextMessage(conversation.getType(), message, messageStatusListener);
                break;
            case 2:
                QfImManager.Companion.getInstance().sendImageMessage(conversation.getType(), message, messageStatusListener);
                break;
            case 3:
                QfImManager.Companion.getInstance().sendCmdMessage(conversation.getType(), message, messageStatusListener);
                break;
            case 4:
                QfImManager.Companion.getInstance().sendLocationMessage(conversation.getType(), message, messageStatusListener);
                break;
            case 5:
                QfImManager.Companion.getInstance().sendVoiceMessage(conversation.getType(), message, messageStatusListener);
                break;
        }

        // The item is refreshed after dispatch so the new in-progress status is drawn.
        notifyItemUpdate(pos);
    }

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

    public class QuoteMenuItem implements ChatLongClickPopupWindow.MenuItem {

        public final QfMessage message;

        public QuoteMenuItem(QfMessage message) {
            this.message = message;
        }

        @Override
        @NonNull
        public String getText() {
            return "引用";
        }

        @NonNull
        @Override
        public View.OnClickListener getOnClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The menu is closed first. The quote callback is skipped when no message
                    // listener is set.
                    ChatActivityAdapter.this.dismissMenu();
                    if (ChatActivityAdapter.getMessageListener(ChatActivityAdapter.this) != null) {
                        ChatActivityAdapter.getMessageListener(ChatActivityAdapter.this).onQuote(message);
                    }
                }
            };
        }
    }

    public class RecallMenuItem implements ChatLongClickPopupWindow.MenuItem {
        public final QfMessage message;

        public RecallMenuItem(QfMessage message) {
            this.message = message;
        }

        @Override
        @NonNull
        public String getText() {
            return "撤回";
        }

        @NonNull
        @Override
        public View.OnClickListener getOnClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Conversation type 1 recalls through the group path, and every other type
                    // through the private path. Without a conversation, nothing happens.
                    if (ChatActivityAdapter.getConversation(ChatActivityAdapter.this) != null) {
                        if (ChatActivityAdapter.getConversation(ChatActivityAdapter.this).getType() == 1) {
                            QfImManager.Companion.recallGroupMessage(message);
                        } else {
                            QfImManager.Companion.recallPrivateMessage(message);
                        }
                    }
                }
            };
        }
    }

    /**
     * Width and height in pixels, used as input to scaleImageSize and its result.
     */
    public class ImageSize {
        public float width;
        public float height;
    }

}
