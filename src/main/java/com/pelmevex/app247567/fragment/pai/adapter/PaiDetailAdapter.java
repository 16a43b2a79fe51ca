/*
 * Keeps the list of posts behind a pager of video pages and binds each one into a VideoViewHolder.
 * bind fills cover, author, text, counts, pile and red packet, and sets new click handlers on
 * every bind because holders are reused. Likes go through like, which changes the local state only
 * after a successful response. A guest's tap sets a login flag that needsItemUpdate or
 * needsItemRefresh reports once the user is logged in. updateItem and refreshItem clear it, and
 * notifyResume drops it while the user is still a guest.
 */
package com.pelmevex.app247567.fragment.pai.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app247567.R;
import com.pelmevex.app247567.util.AgreementLinks;
import com.pelmevex.app247567.wedgit.VideoDetailPileLayout;
import com.pelmevex.app247567.wedgit.video.PaiVideoView;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiNewDetailEntity;
import com.qianfanyun.base.util.PaiSyncUtil;
import com.qianfanyun.base.wedgit.VideoCommentView;

import java.util.ArrayList;
import java.util.List;

import account.LoginManager;
import api.NearbyApi;
import callback.ApiCallback;
import image.ImageLoader;
import network.ApiClient;
import retrofit2.Call;

/**
 * The pages of the moment video screen, one post each: video, author, text, gift / reward pile,
 * like, comment and share (the share row goes to the click listener). replyId opens the comments
 * at that reply. A guest's like or comment sends them to login, and the page is bound again when
 * they are back (needsItemUpdate / needsItemRefresh).
 */
public class PaiDetailAdapter extends RecyclerView.Adapter<PaiDetailAdapter.VideoViewHolder> {

    public final Context context;
    public final RecyclerView recyclerView;
    public final Activity activity;
    public final FragmentManager fragmentManager;
    public final List<PaiNewDetailEntity> entities = new ArrayList<>();
    public View.OnClickListener onClickListener;
    /**
     * Read by the first comment opening and then set back to 0, so only that first opening passes
     * it on.
     */
    public int replyId;
    /**
     * Set when a guest taps like or comment and is sent to login; they remember which button to
     * finish once the user is back.
     */
    public boolean likeLoginPrompted, commentLoginPrompted;

    public PaiDetailAdapter(Context context, RecyclerView recyclerView, Activity activity, FragmentManager fragmentManager) {
        this.context = context;
        this.recyclerView = recyclerView;
        this.activity = activity;
        this.fragmentManager = fragmentManager;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setReplyId(int replyId) {
        this.replyId = replyId;
    }

    /**
     * The backing list itself: changes made through it skip the adapter's notifications.
     */
    public List<PaiNewDetailEntity> getData() {
        return entities;
    }

    public PaiNewDetailEntity getItem(int position) {
        return entities.get(position);
    }

    public void addItem(PaiNewDetailEntity entity) {
        entities.add(entity);
        // The new entity sits at the old size, which is now the last index.
        notifyItemInserted(entities.size() - 1);
    }

    public void addItems(List<PaiNewDetailEntity> list) {
        // With 3 pages and 2 added, start is 3 and positions 3 and 4 are announced as inserted.
        int start = entities.size();
        entities.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    public void removeItem(int position) {
        // Out-of-range positions are ignored, including -1 from getPositionById or from an empty
        // list.
        if (position >= 0 && position < entities.size()) {
            entities.remove(position);
            notifyItemRemoved(position);
        }
    }

    /** The post's position, or -1. */
    public int getPositionById(int id) {
        // Linear search; with duplicate ids the first position wins.
        for (int i = 0; i < entities.size(); i++) {
            if (entities.get(i).getId() == id) {
                return i;
            }
        }
        return -1;
    }

    /** Where the post's video plays from; "" when it has none. */
    public String getVideoUrl(int position) {
        PaiNewDetailEntity entity = entities.get(position);
        // Only the first attachment counts; a null or empty attaches list gives "".
        return entity.getAttaches() == null || entity.getAttaches().isEmpty() ? "" : entity.getAttaches().get(0).getPlay_url();
    }

    /** The last page was a post being published that failed: it goes. */
    public void resetLastItem() {
        // On an empty list this passes -1, which removeItem ignores.
        removeItem(entities.size() - 1);
    }

    public boolean needsItemUpdate() {
        // True only after a guest tapped like and has since logged in; stays true until updateItem
        // clears it.
        return likeLoginPrompted && LoginManager.getInstance().isLogin();
    }

    public boolean needsItemRefresh() {
        return commentLoginPrompted && LoginManager.getInstance().isLogin();
    }

    /** Binds the page again (after a login from its like button). */
    public void updateItem(PaiNewDetailEntity entity, VideoViewHolder holder) {
        // The flag is cleared even when the holder is null, that is when no page view is there to
        // rebind.
        likeLoginPrompted = false;
        if (holder != null) {
            bind(holder, entity);
        }
    }

    /** Binds the page again (after a login from its comment button), opening the comments when asked. */
    public void refreshItem(PaiNewDetailEntity entity, VideoViewHolder holder, boolean openComments) {
        commentLoginPrompted = false;
        if (holder != null) {
            bind(holder, entity);
            if (openComments) {
                // commentButton is the reply count view; the user is now logged in, so its
                // listener opens the comments.
                holder.commentButton.callOnClick();
            }
        }
    }

    /** The screen is back: login prompts that were not taken are dropped. */
    public void notifyResume() {
        // A logged-in user keeps the flags so the pending like or comment page can still be
        // rebound.
        if (!LoginManager.getInstance().isLogin()) {
            likeLoginPrompted = false;
            commentLoginPrompted = false;
        }
    }

    /** Shows the red packet icon while the post has an open packet. */
    public void updateRedPacket(VideoViewHolder holder, PaiNewDetailEntity.RedPackage redPackage) {
        if (holder != null) {
            holder.redPacketView.setVisibility(redPackage != null && redPackage.getStatus() != 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    @NonNull
    @Override
    public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against parent without attaching, so the layout params come from parent and
        // RecyclerView attaches the view itself.
        return new VideoViewHolder(LayoutInflater.from(context).inflate(R.layout.item_pai_detail_video, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VideoViewHolder holder, int position) {
        bind(holder, entities.get(position));
    }

    private void bind(final VideoViewHolder holder, final PaiNewDetailEntity entity) {
        // The cover comes from the first attachment's thumb; with none it is cleared so a reused
        // holder does not keep the last post's cover.
        if (entity.getAttaches() != null && !entity.getAttaches().isEmpty()) {
            ImageLoader.getInstance().loadImage(holder.coverView, entity.getAttaches().get(0).getThumb_url());
        } else {
            holder.coverView.setImageDrawable(null);
        }
        holder.coverView.setVisibility(View.VISIBLE);
        holder.authorView.setText(entity.getAuthor() == null ? "" : "@" + entity.getAuthor().getUsername());
        holder.contentView.setText(entity.getContent());
        holder.likeView.setText((entity.getIs_liked() == 1 ? "已赞 " : "赞 ") + entity.getLike_num());
        holder.replyCountView.setText(entity.getReply_num() + "");
        // Gift data comes first: a post with both shows only gifts, and one with neither hides the
        // pile.
        if (entity.getGift_data() != null) {
            holder.pileLayout.setVisibility(View.VISIBLE);
            holder.pileLayout.setUsers(VideoDetailPileLayout.TYPE.GIFT, entity.getGift_data().getUsers(), entity.getGift_data().getGift_num());
        } else if (entity.getReward_data() != null) {
            holder.pileLayout.setVisibility(View.VISIBLE);
            holder.pileLayout.setUsers(VideoDetailPileLayout.TYPE.REWARD, entity.getReward_data().getUsers(), entity.getReward_data().getReward_num());
        } else {
            holder.pileLayout.setVisibility(View.GONE);
        }
        updateRedPacket(holder, entity.getRedpackage());
        // The listener is read at bind time, so setOnClickListener must be called before pages are
        // bound to reach every page.
        holder.shareView.setOnClickListener(onClickListener);
        holder.likeView.setOnClickListener(v -> {
            if (!LoginManager.getInstance().isLogin()) {
                likeLoginPrompted = true;
                AgreementLinks.toLogin(context);
                return;
            }
            // entity and holder are the ones bound now, captured by the lambda; a rebind replaces
            // this listener with one for the new entity.
            like(holder, entity);
        });
        holder.commentButton.setOnClickListener(v -> {
            if (!LoginManager.getInstance().isLogin()) {
                commentLoginPrompted = true;
                AgreementLinks.toLogin(context);
                return;
            }
            VideoCommentView commentView = new VideoCommentView();
            // A sent reply raises the count by one on the entity and on this holder's text; the
            // callback needs a return value, and null is given.
            commentView.setOnReplyCallback(reply -> {
                entity.setReply_num(entity.getReply_num() + 1);
                holder.replyCountView.setText(entity.getReply_num() + "");
                return null;
            });
            // replyId is taken and reset before show, so a second opening of the comments passes
            // 0.
            int openReplyId = replyId;
            replyId = 0;
            commentView.show(fragmentManager, entity.getId(), openReplyId, entity.getAuthor() == null ? "" : entity.getAuthor().getUsername(),
                    entity.getContent(), true, entity.getReply_anonymous_type());
        });
    }

    private void like(final VideoViewHolder holder, final PaiNewDetailEntity entity) {
        // The state is captured before the request; the success branch flips from it, not from the
        // state at response time.
        final boolean liked = entity.getIs_liked() == 1;
        ApiClient.getInstance().create(NearbyApi.class).likePai("" + entity.getId(), 0, 1).enqueue(new ApiCallback<BaseEntity<Void>>() {
            @Override
            public void onAfter() {
            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable throwable, int ret) {
            }

            @Override
            public void onOtherRet(BaseEntity<Void> entity1, int ret) {
            }

            @Override
            public void onSuc(BaseEntity<Void> result) {
                entity.setIs_liked(liked ? 0 : 1);
                // The count cannot drop below zero: liked with like_num 0 gives max(0, -1) = 0.
                entity.setLike_num(Math.max(0, entity.getLike_num() + (liked ? -1 : 1)));
                holder.likeView.setText((entity.getIs_liked() == 1 ? "已赞 " : "赞 ") + entity.getLike_num());
                // Passes the new state, that is the opposite of liked.
                PaiSyncUtil.syncLikeState(entity.getId(), !liked);
            }
        });
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public PaiVideoView videoView;
        public ImageView coverView;
        public View networkHintView;
        public VideoDetailPileLayout pileLayout;
        public TextView authorView;
        public TextView contentView;
        public TextView likeView;
        public TextView replyCountView;
        public View commentButton;
        public View shareView;
        public ImageView redPacketView;
        public ViewStub likeHintStub;
        public ViewStub gestureHintStub;

        public VideoViewHolder(View itemView) {
            super(itemView);
            videoView = itemView.findViewById(R.id.pai_video_view);
            coverView = itemView.findViewById(R.id.pai_video_cover);
            networkHintView = itemView.findViewById(R.id.pai_video_network_hint);
            pileLayout = itemView.findViewById(R.id.pai_video_pile);
            authorView = itemView.findViewById(R.id.pai_video_author);
            contentView = itemView.findViewById(R.id.pai_video_content);
            likeView = itemView.findViewById(R.id.pai_video_like);
            replyCountView = itemView.findViewById(R.id.pai_video_comment);
            // The reply count and the comment button are the same view, so tapping the count opens
            // the comments and refreshItem clicks it to do the same.
            commentButton = replyCountView;
            shareView = itemView.findViewById(R.id.ll_share);
            redPacketView = itemView.findViewById(R.id.pai_video_red_packet);
            likeHintStub = itemView.findViewById(R.id.pai_video_like_hint_stub);
            gestureHintStub = itemView.findViewById(R.id.pai_video_gesture_hint_stub);
        }
    }
}
