/*
 * Adapts one PaiReplyEntity to a single-row block of a vlayout list, with one item, one fixed view
 * type and a SingleLayoutHelper. bindData() fills the row from the entity on every bind and
 * rebuilds the nested answer lines. The reply button and the comment text share one listener that
 * posts on the app bus.
 */
package com.pelmevex.app247567.wedgit.video;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.pelmevex.app247567.MyApplication;
import com.pelmevex.app247567.R;
import com.qianfanyun.base.entity.event.pai.ReplyInfoEvent;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;

import image.ImageLoader;
import image.ImageOptions;

/**
 * One comment of a video: its author, text, time, its first answers (at most three, with the total
 * count) and a reply button; tapping the comment or the button posts a ReplyInfoEvent of type
 * "comment" for the video sideId, which the page answers by opening the reply box.
 */
public class VideoCommentAdapter extends QfModuleAdapter<PaiReplyEntity, VideoCommentAdapter.CommentViewHolder> {

    /**
     * The only view type this block returns, whatever the position.
     */
    public static final int VIEW_TYPE = 1201;

    public Context mContext;
    public PaiReplyEntity replyEntity;
    /**
     * The id of the video that every reply event carries.
     */
    public int sideId;

    public VideoCommentAdapter(Context context, PaiReplyEntity replyEntity, int sideId) {
        this.mContext = context;
        this.replyEntity = replyEntity;
        this.sideId = sideId;
    }

    public PaiReplyEntity getReplyEntity() {
        return replyEntity;
    }

    @Override
    public PaiReplyEntity getInfo() {
        return replyEntity;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new SingleLayoutHelper();
    }

    @Override
    public int getItemCount() {
        // One comment per adapter, so exactly one row.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return VIEW_TYPE;
    }

    @NonNull
    @Override
    public CommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates item_video_comment with the adapter's context rather than the parent's, without
        // attaching it.
        return new CommentViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_video_comment, parent, false));
    }

    @Override
    public void bindData(CommentViewHolder holder, int position, int offsetTotal) {
        // Reads the field at bind time, so an entity swapped into the public field shows on the
        // next bind.
        final PaiReplyEntity entity = replyEntity;
        // A circle-cropped avatar, with the default avatar shown while loading and on error.
        ImageLoader.INSTANCE.display(holder.avatar, entity.getAvatar(),
                ImageOptions.Companion.newBuilder()
                        .loading(R.mipmap.icon_default_avatar)
                        .error(R.mipmap.icon_default_avatar)
                        .circle(true)
                        .build());
        holder.name.setText(entity.getNickname());
        holder.content.setText(entity.getContent());
        holder.time.setText(entity.getTime());
        String replyNum = entity.getReply_num();
        // Shows no count text for null or "0"; for example, "5" becomes 5条回复.
        holder.replyNum.setText(replyNum == null || "0".equals(replyNum) ? "" : replyNum + "条回复");
        // The holder may be bound again, so the old answer lines are cleared before new ones are
        // added.
        holder.children.removeAllViews();
        if (entity.getItems() != null && entity.getItems().size() > 0) {
            holder.children.setVisibility(View.VISIBLE);
            // Adds one line per answer, as the nickname, a full-width colon and the content; a
            // null nickname leaves just the colon and the content.
            for (PaiReplyEntity child : entity.getItems()) {
                TextView line = new TextView(mContext);
                line.setTextColor(Color.parseColor("#444444"));
                line.setTextSize(13);
                line.setText((child.getNickname() == null ? "" : child.getNickname()) + "：" + child.getContent());
                holder.children.addView(line);
            }
        } else {
            holder.children.setVisibility(View.GONE);
        }
        // entity is final, so the event carries this comment's id and nickname even if the field
        // changes later.
        View.OnClickListener reply = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApplication.getBus().post(new ReplyInfoEvent(sideId, entity.getId(), entity.getNickname(), "comment"));
            }
        };
        holder.replyButton.setOnClickListener(reply);
        // Tapping the text does the same as the reply button.
        holder.content.setOnClickListener(reply);
    }

    public static class CommentViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatar;
        public TextView name;
        public TextView content;
        public TextView time;
        public TextView replyNum;
        public TextView replyButton;
        public LinearLayout children;

        /**
         * These ids must exist in item_video_comment; otherwise the fields stay null and
         * bindData() fails on them.
         */
        public CommentViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.iv_comment_avatar);
            name = itemView.findViewById(R.id.tv_comment_name);
            content = itemView.findViewById(R.id.tv_comment_content);
            time = itemView.findViewById(R.id.tv_comment_time);
            replyNum = itemView.findViewById(R.id.tv_comment_reply_num);
            replyButton = itemView.findViewById(R.id.tv_comment_reply);
            children = itemView.findViewById(R.id.ll_comment_children);
        }
    }
}
