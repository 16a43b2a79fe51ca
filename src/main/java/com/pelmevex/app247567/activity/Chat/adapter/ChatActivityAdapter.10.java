package com.pelmevex.app247567.activity.Chat.adapter;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.pelmevex.app247567.R;
import com.pelmevex.app247567.wedgit.FullyLinearLayoutManager;
import com.qianfanyun.base.wedgit.button.VariableStateButton;

/**
 * Chat screen adapter with one holder class per row kind. Each holder looks up its views once, at
 * construction, so binding never calls findViewById. Holders that call getContext() are inner
 * classes; the rest are static and need no adapter instance.
 */
public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int VIEW_TYPE_TWO = 2;
    public boolean isLoading = false;

    public static class SentFileViewHolder extends RecyclerView.ViewHolder {

        /**
         * findViewById returns null for an id the inflated row lacks, so the layout given here
         * must contain every id below. A missing id only shows up later, when a bind touches the
         * null field. Each cast throws ClassCastException right here if the view with that id is a
         * different widget type.
         */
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
     * None of the received holders look up msg_status, tv_ack or tv_delivered. Only the
     * sending-side holders carry the status icon and the ack and delivered texts.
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

    public static class SentVoiceViewHolder extends RecyclerView.ViewHolder {

        /**
         * Field names here do not follow the ids: tv_ack is held as sendingLayout, tv_delivered as
         * readLayout, and the pb_sending ProgressBar as sendFailed. Bind code has to go by this id
         * mapping.
         */
        public SentVoiceViewHolder(View itemView) {
            super(itemView);
            time = (TextView) itemView.findViewById(R.id.tv_time);
            headImage = (ImageView) itemView.findViewById(R.id.sdv_head);
            // ll_voice is cast to RelativeLayout, so the row layout must declare it as one,
            // whatever its prefix suggests, or construction throws.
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


    public class SayHiViewHolder extends RecyclerView.ViewHolder {

        public SayHiViewHolder(View itemView) {
            super(itemView);
            // Ids such as timestamp, iv_userhead and msg_status recur across holders. Each only
            // has to be unique within one row layout, since lookups are scoped to itemView.
            timestamp = (TextView) itemView.findViewById(R.id.timestamp);
            statusIcon = (ImageView) itemView.findViewById(R.id.msg_status);
            userHead = (ImageView) itemView.findViewById(R.id.iv_userhead);
            picture = (ImageView) itemView.findViewById(R.id.iv_send_Picture);
            ackText = (TextView) itemView.findViewById(R.id.tv_ack);
            deliveredText = (TextView) itemView.findViewById(R.id.tv_delivered);
            progress = (ProgressBar) itemView.findViewById(R.id.progressBar);
            percentage = (TextView) itemView.findViewById(R.id.percentage);
            content = (TextView) itemView.findViewById(R.id.tv_content);
            // bt_view must be a VariableStateButton in the layout. A plain Button under that id
            // would fail the cast.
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
            // Kept as a plain View, so any widget type under line1 is accepted.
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
            // Unlike the other classify holders, this one looks up no head image and carries a
            // Button under btn_send.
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

    public static class ClassifyRecvViewHolder extends RecyclerView.ViewHolder {

        public ClassifyRecvViewHolder(View itemView) {
            super(itemView);
            timestamp = (TextView) itemView.findViewById(R.id.timestamp);
            userhead = (ImageView) itemView.findViewById(R.id.iv_userhead);
            classifyImage = (ImageView) itemView.findViewById(R.id.sdv_classify);
            classifyRow = (LinearLayout) itemView.findViewById(R.id.row_recv_classify);
            content = (TextView) itemView.findViewById(R.id.tv_content);


        }

        public TextView content;
        public ImageView classifyImage;
        public LinearLayout classifyRow;
        public TextView timestamp;
        public ImageView userhead;

    }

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

    public static class SentLocationViewHolder extends RecyclerView.ViewHolder {

        public SentLocationViewHolder(View itemView) {
            super(itemView);
            // Here tv_ack is held as readLayout and tv_delivered as sendingLayout. Bind code for
            // location rows has to use this mapping, not the one in SentVoiceViewHolder.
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

    public class TopMixedViewHolder extends RecyclerView.ViewHolder {

        public TextView timestamp;
        public ImageView topImage;
        public TextView topInnerTitle;
        public TextView topOuterTitle;
        public RecyclerView recyclerView;
        public MixedItemAdapter mixedAdapter;


        /**
         * This holder is an inner class because getContext() is not a ViewHolder method. The call
         * resolves on the enclosing adapter, so the holder can only be built from an adapter
         * instance, unlike the static holders above.
         */
        public TopMixedViewHolder(@NonNull View itemView) {
            super(itemView);
            // These two holders look up tv_timestamp, not timestamp, so their row layouts use a
            // different id for the time text than the other rows.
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
            // The divider is added once, when the holder is created. Adding it while binding would
            // stack one more decoration every time a recycled holder is rebound.
            recyclerView.addItemDecoration(new MixedItemAdapter.ItemDivider(getContext()));
            // Nested scrolling is off so this inner list does not scroll by itself inside a chat
            // row; the outer chat list handles the gestures.
            recyclerView.setNestedScrollingEnabled(false);
            // This MixedItemAdapter lives as long as the holder. Binding code should refresh its
            // data through getMixedAdapter() rather than set a new adapter, which would rebuild
            // the inner rows on every bind.
            recyclerView.setAdapter(mixedAdapter);
        }

        /**
         * Returns the adapter built in the constructor, never a new one. Its data changes show up
         * inside this row's inner list.
         */
        public MixedItemAdapter getMixedAdapter() {
            return mixedAdapter;
        }
    }


    public class TemplateViewHolder extends RecyclerView.ViewHolder {

        public TextView timestamp;
        public TextView title;
        public TextView date;
        public RecyclerView recyclerView;
        public TextView content;
        public RelativeLayout detailLayout;
        public View divider;
        public final TemplateItemAdapter templateAdapter;


        /**
         * Inner class for the same reason as TopMixedViewHolder: getContext() comes from the
         * enclosing adapter.
         */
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
            // Nested scrolling is off so the inner list lays out inside the chat row and leaves
            // scrolling to the outer list.
            recyclerView.setNestedScrollingEnabled(false);
            // Created once per holder and held in a final field, so every bind of this row reuses
            // the same inner adapter.
            templateAdapter = new TemplateItemAdapter(getContext());
            recyclerView.setAdapter(templateAdapter);
        }

        /**
         * Returns the adapter built in the constructor; the field is final, so callers always get
         * the same instance for this holder.
         */
        public TemplateItemAdapter getTemplateAdapter() {
            return templateAdapter;
        }
    }

}
