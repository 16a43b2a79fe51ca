package com.pelmevex.app247567.activity.Chat.adapter;

import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app247567.R;
import com.pelmevex.app247567.activity.My.PersonHomeActivity;
import com.pelmevex.app247567.activity.photo.PhotoSeeAndSaveChatActivity;
import com.pelmevex.app247567.util.LinkRouter;
import com.qianfan.qfim.core.QfImManager;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfanyun.base.entity.photo.PhotoPreviewEntity;
import com.qianfanyun.base.wedgit.ChatLongClickPopupWindow;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.utilslibrary.StringUtils;
import config.AppConfig;
import id.LoginManager;
import imageloader.ImageLoader;
import imageloader.ImageOptions;
import imageurl.ImageUrlHelper;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adapter for chat message rows. Each bind method casts the holder to the row type it expects and
 * logs any exception, so a bad row leaves the rest of the list bound.
 */
public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final String TAG = "ChatActivityAdapter";
    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_TEXT = 2;
    public static final int DEFAULT_COUNT = 10;
    public static final int TYPE_CLASSIFY2 = 22;
    public static final int TYPE_CARD2 = 31;
    public static final int TYPE_CUSTOM = 32;
    public boolean isLoading;
    public Custom2btnDialog confirmDialog;
    public String chatTargetId;
    public static Context appContext;
    public final AppCompatActivity activity;
    public final LayoutInflater inflater;
    public final ClipboardManager clipboardManager;
    public final Handler handler;
    public final String chatKey;
    public final String chatType;
    public final String chatName;
    public final Map<String, Timer> timers = new Hashtable<>();
    public final List<String> pendingMessageIds = new ArrayList<>();
    public final List<String> imageUrls = new ArrayList<>();
    public final String selfAvatar;
    public final String baseUrl;
    public final ColorDrawable transparentDrawable = new ColorDrawable(Color.parseColor("#00000000"));
    public ItemActionListener itemActionListener;
    public MediaListener actionListener;
    public String draftText;
    public String currentQuote = "";
    public ProgressDialog progressDialog;
    public final String avatarUrl;

    /**
     * Only the value 1 enables the feature; any other value disables it.
     */
    public final boolean isFeatureEnabled() {
        return AppConfig.getInstance().getFeatureSwitch() == 1;
    }
    public final void bindClassifyRecv(final RecyclerView.ViewHolder holder, int position, final QfMessage message) {
        try {
            final ClassifyRecvViewHolder recvHolder = (ClassifyRecvViewHolder) holder;
            // Timestamp and avatar are set before the payload is parsed, so they still appear when
            // classify_info is malformed.
            showTimestamp(recvHolder.timestamp, position);
            loadSenderAvatar(message, recvHolder.userHead);
            try {
                JSONObject jSONObject = null;
                // Absent keys fall back to empty strings, so a partial payload still renders text
                // and an image.
                if (message.containsKey("classify_info")) {
                    jSONObject = message.getJsonObjectExt("classify_info");
                }
                if (jSONObject != null) {
                    String optString = jSONObject.has("classify_info_content") ? jSONObject.getString("classify_info_content") : "";
                    String optString2 = jSONObject.has("classify_info_image") ? jSONObject.getString("classify_info_image") : "";
                    String str = jSONObject.has("classify_info_direct") ? jSONObject.getString("classify_info_direct") : "";
                    recvHolder.content.setText(optString);
                    // TextUtils.isEmpty treats null and "" alike, so either one shows the bundled
                    // placeholder instead of loading a URL.
                    if (TextUtils.isEmpty(optString2)) {
                        ImageLoader.INSTANCE.loadResource(recvHolder.classifyImage, R.mipmap.bg_classify_noimage, ImageOptions.Companion.builder().placeholderRes(R.color.color_c3c3c3).errorRes(R.color.color_c3c3c3).build());

                    } else {
                        ImageLoader.INSTANCE.loadUrl(recvHolder.classifyImage, optString2, ImageOptions.Companion.builder().placeholderRes(R.color.color_c3c3c3).errorRes(R.color.color_c3c3c3).build());
                    }
                    // A final copy lets the click listener capture the link.
                    final String linkUrl = str;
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
            // The long-click menu is attached outside the inner catch, so it works even when the
            // JSON payload failed to parse.
            recvHolder.classifyRow.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // Received rows use direction 1 and offer quote and copy; sent rows use
                    // direction 2 and add recall.
                    ChatLongClickPopupWindow.with(getContext()).setDirection(1).addItem(new QuoteMenuItem(message)).addItem(new CopyMenuItem2(message)).show(recvHolder.classifyRow);
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Sent counterpart of bindClassifyRecv. It also shows the read receipt and the send progress
     * or status icon for this position.
     */
    public final void bindClassifySelf(final RecyclerView.ViewHolder holder, int position, final QfMessage message) {
        try {
            final SentClassifyViewHolder selfHolder = (SentClassifyViewHolder) holder;
            showTimestamp(selfHolder.timestamp, position);
            loadSelfAvatar(selfHolder.userHead);
            showAckStatus(selfHolder.ackText, selfHolder.deliveredText, message);
            showSendStatus(position, selfHolder.progress, selfHolder.statusIcon);
            try {
                JSONObject jSONObject = null;
                if (message.containsKey("classify_info")) {
                    jSONObject = message.getJsonObjectExt("classify_info");
                }
                if (jSONObject != null) {
                    String optString = jSONObject.has("classify_info_content") ? jSONObject.getString("classify_info_content") : "";
                    String optString2 = jSONObject.has("classify_info_image") ? jSONObject.getString("classify_info_image") : "";
                    String str = jSONObject.has("classify_info_direct") ? jSONObject.getString("classify_info_direct") : "";
                    selfHolder.content.setText(optString);
                    if (TextUtils.isEmpty(optString2)) {
                        ImageLoader.INSTANCE.loadResource(selfHolder.classifyImage, R.mipmap.bg_classify_noimage, ImageOptions.Companion.builder().errorRes(R.color.color_c3c3c3).placeholderRes(R.color.color_c3c3c3).build());
                    } else {
                        ImageLoader.INSTANCE.loadUrl(selfHolder.classifyImage, optString2, ImageOptions.Companion.builder().errorRes(R.color.color_c3c3c3).placeholderRes(R.color.color_c3c3c3).build());
                    }
                    final String linkUrl = str;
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
            selfHolder.userHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getContext(), PersonHomeActivity.class);
                    // Prefixing "" turns the uid into a string extra, which is the form the
                    // profile screen receives here.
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
     * Returns true for any non-null draft, including an empty string.
     */
    public boolean hasReplyText() {
        if (draftText != null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Received card message. Title, description, right-hand value and optional bottom line come
     * from the "card" extra. A buy button appears only for type 1.
     */
    public final void bindCardMessage(final RecyclerView.ViewHolder holder, int position, final QfMessage message) {
        try {
            final ReceiveGiftHolder cardHolder = (ReceiveGiftHolder) holder;
            showTimestamp(cardHolder.timeView, position);
            String str = "";
            loadSenderAvatar(message, cardHolder.avatarView);
            String optString = str;
            String optString2 = str;
            String optString3 = str;
            String optString4 = str;
            String optString5 = str;
            String optString6 = str;
            int type = 0;
            // Fields parsed before a malformed one are still shown; the type falls back to 0.
            try {
                JSONObject jSONObject = message.getJsonObjectExt("card");
                optString = jSONObject.has("icon") ? jSONObject.getString("icon") : str;
                optString2 = jSONObject.has("title") ? jSONObject.getString("title") : str;
                optString3 = jSONObject.has("desc") ? jSONObject.getString("desc") : str;
                optString4 = jSONObject.has("right") ? jSONObject.getString("right") : str;
                optString5 = jSONObject.has("bottom") ? jSONObject.getString("bottom") : str;
                optString6 = jSONObject.has("url") ? jSONObject.getString("url") : str;
                type = jSONObject.has("type") ? jSONObject.getInt("type") : 0;
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ImageLoader.INSTANCE.loadUrl(cardHolder.pictureView, optString, ImageOptions.Companion.builder().placeholderRes(R.color.color_c3c3c3).errorRes(R.color.color_c3c3c3).build());
            cardHolder.giftNameView.setText(optString2);
            cardHolder.giftHotView.setText(optString3);
            cardHolder.giftValueView.setText(optString4);
            // An empty bottom text hides both the detail text and its separator line, so no blank
            // row is left.
            if (!TextUtils.isEmpty(optString5)) {
                cardHolder.detailView.setVisibility(View.VISIBLE);
                cardHolder.detailView.setText(optString5);
                cardHolder.detailLine.setVisibility(View.VISIBLE);
            } else {
                cardHolder.detailView.setVisibility(View.GONE);
                cardHolder.detailLine.setVisibility(View.GONE);
            }
            final String linkUrl = optString6;
            cardHolder.pictureLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LinkRouter.open(getContext(), linkUrl, false);
                }
            });
            // Only type 1 shows the buy button. Any other value hides it, including the 0 fallback
            // when parsing fails.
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
                    // Received cards offer only copy; there is no quote or recall.
                    ChatLongClickPopupWindow.with(getContext()).setDirection(1).addItem(new CopyMenuItem2(message)).show(cardHolder.pictureLayout);
                    return true;
                }
            });
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Opens the full-screen viewer over every collected image URL, starting at the message's image
     * position. Nothing happens when the list is empty or the position is negative. The position
     * must also be below the list size to point at a real image.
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
                // Uses the static appContext rather than the adapter's activity.
                PhotoSeeAndSaveChatActivity.navToActivity(appContext, arrayList, message.getImagePosition(), true);
            }
        }
    }

    /**
     * Sent card message. It has the same card fields as bindCardMessage, plus send progress and
     * status, and no buy button.
     */
    public final void bindLinkCard(final RecyclerView.ViewHolder holder, int position, final QfMessage message) {
        try {
            final ReceivePacketHolder cardHolder = (ReceivePacketHolder) holder;
            showTimestamp(cardHolder.timeView, position);
            loadSelfAvatar(cardHolder.avatarView);
            showSendStatus(position, cardHolder.progressBar, cardHolder.statusView);
            String str = "";
            String optString = str;
            String optString2 = str;
            String optString3 = str;
            String optString4 = str;
            String optString5 = str;
            String optString6 = str;
            // Fields parsed before a malformed one are still shown.
            try {
                JSONObject jSONObject = message.getJsonObjectExt("card");
                optString = jSONObject.has("icon") ? jSONObject.getString("icon") : str;
                optString2 = jSONObject.has("title") ? jSONObject.getString("title") : str;
                optString3 = jSONObject.has("desc") ? jSONObject.getString("desc") : str;
                optString4 = jSONObject.has("right") ? jSONObject.getString("right") : str;
                optString5 = jSONObject.has("bottom") ? jSONObject.getString("bottom") : str;
                optString6 = jSONObject.has("url") ? jSONObject.getString("url") : str;
                if (jSONObject.has("type")) {
                    jSONObject.getInt("type");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ImageLoader.INSTANCE.loadUrl(cardHolder.pictureView, optString, ImageOptions.Companion.builder().errorRes(R.color.color_c3c3c3).placeholderRes(R.color.color_c3c3c3).build());
            cardHolder.giftNameView.setText(optString2);
            cardHolder.giftHotView.setText(optString3);
            cardHolder.giftValueView.setText(optString4);
            // An empty bottom text hides both the detail line and its divider.
            if (!TextUtils.isEmpty(optString5)) {
                cardHolder.detailLine.setVisibility(View.VISIBLE);
                cardHolder.detailDivider.setVisibility(View.VISIBLE);
                cardHolder.detailLine.setText(optString5);
            } else {
                cardHolder.detailLine.setVisibility(View.GONE);
                cardHolder.detailDivider.setVisibility(View.GONE);
            }
            final String linkUrl = optString6;
            cardHolder.pictureLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LinkRouter.open(getContext(), linkUrl, false);
                }
            });
            cardHolder.pictureLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // Sent cards offer copy and recall, but not quote.
                    ChatLongClickPopupWindow.with(getContext()).setDirection(2).addItem(new CopyMenuItem2(message)).addItem(new RecallMenuItem(message)).show(cardHolder.pictureLayout);
                    return true;
                }
            });
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Does nothing when no listener is registered.
     */
    public final void notifyTextListener(String str) {
        ItemActionListener itemActionListener2 = this.itemActionListener;
        if (itemActionListener2 != null) {
            itemActionListener2.onTextAction(str);
        }
    }

    /**
     * Say-hi card from the chat partner. The cast happens before the try, so a holder of the wrong
     * type throws to the caller instead of being logged.
     */
    public final void bindSayHiMessage(RecyclerView.ViewHolder holder, int position, final QfMessage message) {
        final ReceivedPictureViewHolder sayHiHolder = (ReceivedPictureViewHolder) holder;
        try {
            showTimestamp(sayHiHolder.timestamp, position);
            loadSenderAvatar(message, sayHiHolder.userHead);
            // When the sayHi object is present, the keys age, distance, height, image and msg are
            // required. Without it, the picture and text are left empty.
            JSONObject jSONObject = message.getJsonObjectExt("sayHi");
            message.getStringExt("from_nickname");
            String str = "";
            String str4 = "";
            String redirectUrl = "";
            if (jSONObject != null) {
                // Read but unused; a missing key still aborts the binding.
                jSONObject.getString("age");
                jSONObject.getString("distance");
                jSONObject.getString("height");
                // getString throws JSONException for a missing key. The outer catch then skips
                // everything below, including the click listeners and text.
                str4 = jSONObject.getString("image");
                str = jSONObject.getString("msg");
                // redirect_url is optional and defaults to empty.
                redirectUrl = jSONObject.has("redirect_url") ? jSONObject.getString("redirect_url") : "";
                if (str4 == null) {
                    str4 = "";
                }
                if (str == null) {
                    str = "";
                }
            }
            // Empty image strings still go through ImageUrlHelper.format. The transparent
            // placeholder avoids a visible flash before the picture loads, and the failure icon
            // shows on error.
            ImageLoader.INSTANCE.loadUrl(sayHiHolder.picture, ImageUrlHelper.format(str4), ImageOptions.Companion.builder().placeholderDrawable(this.transparentDrawable).errorRes(R.mipmap.icon_pai_friend_failure).build());
            final String linkUrl = redirectUrl;
            sayHiHolder.picRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Without a redirect URL, the picture opens the chat partner's profile
                        // with enter_type "enter_jiayou". Otherwise the link router handles the
                        // URL.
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
                    // Both the avatar and the picture open the partner's profile, not the local
                    // user's.
                    intent.putExtra("uid", "" + getChatTargetId(ChatActivityAdapter.this));
                    getContext().startActivity(intent);
                }
            });
            // The row position is stored as the content view's tag for later lookup.
            sayHiHolder.content.setTag(Integer.valueOf(position));
            sayHiHolder.name.setText(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Callback for text actions raised by rows, delivered through notifyTextListener.
     */
    public interface ItemActionListener {
        void onTextAction(String str);
    }

    /**
     * Resends only non-null messages whose status is not 2 and whose chat type is 1. All other
     * messages are ignored without a message.
     */
    public final void resendMessage(QfMessage message) {
        if (message != null && message.getStatus() != 2) {
            if (message.getChat_type() != 1) {
                return;
            }
            QfImManager.INSTANCE.resendMessage(message);
        }
    }

    /**
     * Holder for a received classify row. All views are looked up once here so binding avoids
     * repeated findViewById calls.
     */
    public static class ClassifyRecvViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public ImageView userHead;
        public LinearLayout classifyRow;
        public ImageView classifyImage;
        public TextView content;

        public ClassifyRecvViewHolder(View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.ResourceIds.timestamp);
            userHead = itemView.findViewById(R.ResourceIds.iv_userhead);
            classifyImage = itemView.findViewById(R.ResourceIds.sdv_classify);
            content = itemView.findViewById(R.ResourceIds.tv_content);
            classifyRow = itemView.findViewById(R.ResourceIds.row_recv_classify);

        }
    }

    /**
     * Long-press menu entry that quotes a message.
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
                    // Any existing quote is cleared first, so at most one quoted message is
                    // pending.
                    clearQuote();
                    // When no message listener is set, the tap only clears the quote.
                    if (getMessageListener(ChatActivityAdapter.this) != null) {
                        getMessageListener(ChatActivityAdapter.this).onQuote(message);
                    }
                }
            };
        }
    }

    /**
     * Long-press menu entry that recalls a sent message.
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
                    // When there is no conversation, the tap does nothing. Conversation type 1
                    // uses the one-to-one recall call; every other type uses the group recall
                    // call.
                    if (getConversation(ChatActivityAdapter.this) != null) {
                        if (getConversation(ChatActivityAdapter.this).getType() == 1) {
                            QfImManager.INSTANCE.recallChatMessage(message);
                        } else {
                            QfImManager.INSTANCE.recallGroupMessage(message);
                        }
                    }
                }
            };
        }
    }
}
