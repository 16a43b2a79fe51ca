package com.pelmevex.app247567.activity.Chat.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import callback.DataCallback;
import com.pelmevex.app247567.R;
import com.pelmevex.app247567.util.LatLng;
import com.pelmevex.app247567.activity.Pai.MapPickerLauncher;
import com.qianfanyun.base.entity.MapAddressResultData;
import com.wangjing.utilslibrary.ClickUtil;

import java.util.Hashtable;
import java.util.Map;
import java.util.Timer;

/**
 * This holds one ViewHolder class per message layout. Each holder only caches view lookups made
 * once when the row is created, so binding never repeats findViewById.
 */
public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Hashtable synchronizes each call, so Timer threads and the main thread can put and remove
     * entries without extra locking. It rejects null keys and values with a NullPointerException,
     * so every timer needs a non-null string key. Iterating over it while another thread changes
     * it still needs outside locking.
     */
    public final Map<String, Timer> timers = new Hashtable<>();
    public final AppCompatActivity activity;
    public boolean isLoading;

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
     * This makes the same five lookups as SentTextHolder. Only the view type it is created for
     * tells the two apart, so a change to one layout's ids must also be made in the other class.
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
     * Unlike the text holders, this layout uses tv_time and sdv_head for the time and avatar. A
     * layout for this holder must use those ids, not timestamp and iv_userhead.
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

        /**
         * findViewById returns null for any id the inflated layout lacks, so optional views here
         * can be null later. A view whose type does not match its field fails with a
         * ClassCastException while the holder is being built.
         */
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

    public static class GroupNoticeHolder extends RecyclerView.ViewHolder {
        public TextView timeView;
        public TextView groupNoticeView;

        public GroupNoticeHolder(View itemView) {
            super(itemView);
            timeView = itemView.findViewById(R.id.timestamp);
            groupNoticeView = itemView.findViewById(R.id.tv_group_notice);
        }
    }

    /**
     * This binds the same two ids as GroupNoticeHolder; only the field name of the notice view
     * differs.
     */
    public static class GroupNoticeSimpleHolder extends RecyclerView.ViewHolder {
        public TextView timeView;
        public TextView noticeView;

        public GroupNoticeSimpleHolder(View itemView) {
            super(itemView);
            timeView = itemView.findViewById(R.id.timestamp);
            noticeView = itemView.findViewById(R.id.tv_group_notice);
        }
    }

    /**
     * The picture row here is found by rl_picture, not row_sent_pic as in the other sent holders.
     * Progress and percentage views are shown together while the image uploads.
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
     * The time and avatar ids here follow the text holders, not ImageSendViewHolder, which uses
     * tv_time and sdv_head.
     */
    public static class ImageReceiveViewHolder extends RecyclerView.ViewHolder {
        public TextView timeView;
        public TextView nameView;
        public ImageView avatarView;
        public ImageView pictureView;
        public ProgressBar progressBar;
        public TextView percentageView;

        public ImageReceiveViewHolder(View itemView) {
            super(itemView);
            timeView = itemView.findViewById(R.id.timestamp);
            nameView = itemView.findViewById(R.id.tv_receive_name);
            avatarView = itemView.findViewById(R.id.iv_userhead);
            pictureView = itemView.findViewById(R.id.iv_receive_Picture);
            progressBar = itemView.findViewById(R.id.progressBar);
            percentageView = itemView.findViewById(R.id.percentage);
        }
    }

    public static class CardViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatarView;
        public TextView timeView;
        public ImageView shareAvatarView;
        public TextView nameView;
        public TextView userNameView;
        public LinearLayout picRow;
        public TextView msgView;

        public CardViewHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.iv_userhead);
            timeView = itemView.findViewById(R.id.timestamp);
            shareAvatarView = itemView.findViewById(R.id.smv_avatar);
            nameView = itemView.findViewById(R.id.tv_receive_name);
            userNameView = itemView.findViewById(R.id.tv_user_name);
            picRow = itemView.findViewById(R.id.row_recv_pic);
            msgView = itemView.findViewById(R.id.tv_msg);
        }
    }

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

    public static class ReceiveShareHolder extends RecyclerView.ViewHolder {
        public TextView timeView;
        public ImageView avatarView;
        public TextView nameView;
        public LinearLayout pictureLayout;
        public TextView shareTitleView;
        public TextView shareContentView;
        public ImageView shareImageView;

        public ReceiveShareHolder(View itemView) {
            super(itemView);
            timeView = itemView.findViewById(R.id.timestamp);
            avatarView = itemView.findViewById(R.id.iv_userhead);
            nameView = itemView.findViewById(R.id.tv_receive_name);
            pictureLayout = itemView.findViewById(R.id.row_rec_pic);
            shareTitleView = itemView.findViewById(R.id.tv_share_title);
            shareContentView = itemView.findViewById(R.id.tv_share_content);
            shareImageView = itemView.findViewById(R.id.smv_image);
        }
    }

    /**
     * pictureLayout is a RelativeLayout here, while row_recv_pic is cast to LinearLayout in
     * CardViewHolder and ReceiveGiftHolder. Each layout must declare that id with the type its
     * holder expects.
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
     * The status here is a TextView on tv_status. The sent packet holder keeps an ImageView on
     * msg_status for send state, and a separate TextView for the packet status.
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
     * The sent gift holder keeps both send-state views (status, ack, delivered, progress) and the
     * gift fields. It has no buy-gift views, which only the receive side carries.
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
     * Here msgView is bound to tv_chatcontent, while the packet and card holders bind msgView to
     * tv_msg.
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

    public static class LocationReceiveHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView timeView;
        public ImageView avatar;
        public TextView locationText;
        public RelativeLayout locationLayout;

        /**
         * The constructor parameter is named view, not itemView; the lookups still run on the
         * holder's root view.
         */
        public LocationReceiveHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.tv_receive_name);
            timeView = view.findViewById(R.id.timestamp);
            avatar = view.findViewById(R.id.iv_userhead);
            locationText = view.findViewById(R.id.tv_location);
            locationLayout = view.findViewById(R.id.rel_location);
        }
    }

    /**
     * avatarImage (smv_avatar) is separate from avatarView (iv_userhead); the first is the shared
     * profile's picture inside the bubble, as in CardViewHolder.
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

    /**
     * There is a single callback, and only a string is passed, so the listener gets no position or
     * message object.
     */
    public static interface ItemActionListener {
        void onTextAction(String text);
    }

    /**
     * This is a non-static inner class, so each listener keeps a reference to its adapter. The
     * coordinates and address are captured when the listener is made; a recycled row must get a
     * new listener or have these public fields reassigned, or a click opens the previous message's
     * location.
     */
    public class LocationClickListener implements View.OnClickListener {
        public LatLng latLng;
        public String address;

        public LocationClickListener(LatLng latLng, String address) {
            this.latLng = latLng;
            this.address = address;
        }

        @Override
        public void onClick(View view) {
            // ignore rapid repeated clicks
            if (ClickUtil.isFastClick()) return;
            // Each coordinate is passed as Double.toString output, so 31.2304 becomes "31.2304",
            // but a value below 0.001, such as 0.0001, becomes "1.0E-4". latLng must be non-null
            // here, or the click throws a NullPointerException.
            MapPickerLauncher.pick(ChatActivityAdapter.getContext(), "" + latLng.latitude, "" + latLng.longitude, address, true, "聊天发送位置信息", new DataCallback<MapAddressResultData>() {
                @Override
                public void getData(MapAddressResultData data) {
                    // the picked address is not used here
                }
            });
        }
    }
}
