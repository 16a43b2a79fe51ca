/*
 * Feeds a vertical video feed RecyclerView with PaiNewDetailEntity items, drawn as either a video
 * row (VideoViewHolder) or an ad row (GdtViewHolder) chosen by each entity's own type.
 * onBindViewHolder drives a chain of bind helpers that fill text, icons and click handlers from
 * the entity. onViewAttachedToWindow refreshes the follow button, defers the video layout pass and
 * loads ads, and onViewDetachedFromWindow lets them go. Likes, follows and replies change the
 * entity objects in place, before or after their network calls, so entities is the state the rows
 * display. Several fields, such as rewardAdapter, progressDialog, commentView and the login flags,
 * are shared by all rows and overwritten by whichever row used them last.
 */
package com.pelmevex.app247567.fragment.pai.adapter;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app247567.R;
import com.pelmevex.app247567.activity.Forum.RankListActivity;
import com.pelmevex.app247567.activity.Forum.SystemPostActivity;
import com.pelmevex.app247567.activity.GiftListActivity;
import com.pelmevex.app247567.activity.LoginActivity;
import com.pelmevex.app247567.activity.Pai.MapPickerLauncher;
import com.pelmevex.app247567.activity.Pai.RewardActivity;
import com.pelmevex.app247567.activity.adapter.LeaderboardAdapter;
import com.pelmevex.app247567.entity.live.userBean;
import com.pelmevex.app247567.fragment.pai.NewDetailVideoFragment;
import com.pelmevex.app247567.util.LinkRouter;
import com.pelmevex.app247567.util.AgreementLinks;
import com.pelmevex.app247567.webviewlibrary.WebViewConfig;
import com.pelmevex.app247567.wedgit.SimpleGestureListener;
import com.pelmevex.app247567.wedgit.VideoLikeView;
import com.pelmevex.app247567.wedgit.previewredpacket.CircleTaskProgress;
import com.pelmevex.app247567.wedgit.video.ExpandTextView;
import com.pelmevex.app247567.wedgit.video.JsCommentListView;
import com.pelmevex.app247567.wedgit.video.VideoCommentListView;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.MapAddressResultData;
import com.qianfanyun.base.entity.common.CommonAttachEntity;
import com.qianfanyun.base.entity.common.CommonUserEntity;
import com.qianfanyun.base.entity.forum.ThumbsUpEntity;
import com.qianfanyun.base.entity.gdt.GdtAdEntity;
import com.qianfanyun.base.entity.gift.GiftSourceEntity;
import com.qianfanyun.base.entity.pai.TopicEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiNewDetailEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyCallBackEntity;
import com.qianfanyun.base.entity.reward.RewardDataEntity;
import com.qianfanyun.base.util.FaceAuthLimitUtil;
import com.qianfanyun.base.util.ScreenUtil;
import com.qianfanyun.base.util.ImageDisplayUtil;
import com.qianfanyun.base.util.PaiSyncUtil;
import com.qianfanyun.base.util.DrawableUtils;
import com.qianfanyun.base.util.NumberUtils;
import com.qianfanyun.base.wedgit.JsReplyView;
import com.qianfanyun.base.wedgit.VideoCommentView;
import com.qianfanyun.base.wedgit.button.VariableStateButton;
import com.qianfanyun.base.wedgit.custom.ReplyConfig;
import com.pelmevex.app247567.wedgit.dialog.gift.GiftDialog;
import com.qianfanyun.base.wedgit.playvideo.AliyunRenderView;
import com.qianfanyun.qfui.rlayout.RTextView;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.utilslibrary.ColorUtils;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.ClickUtil;
import com.wangjing.utilslibrary.StringUtils;
import com.wangjing.utilslibrary.Logger;
import com.wangjing.utilslibrary.AppActivityManager;

import ad.AdListener;
import ad.AdManager;

import api.ForumApi;
import api.NearbyApi;
import api.ThreadApi;

import callback.DataCallback;

import config.AppConfig;

import share.ShareConstants;

import dialog.DialogUtils;
import helper.ThumbsUpHelper;

import network.ApiClient;

import account.LoginManager;

import image.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import callback.ApiCallback;

import player.VideoPlayerManager;

import retrofit2.Call;

import live.LiveRoomHelper;

public class NewDetailVideoAdapter extends RecyclerView.Adapter {
    /**
     * View type codes. getItemViewType returns the entity's own getType(), so every entity must
     * report one of these two values, or onCreateViewHolder has no matching case and returns null.
     */
    private static final int VIDEO_VIEW = 127;
    private static final int GDT_VIEW = 501;
    public Context context;
    public LayoutInflater inflater;
    /**
     * Backing list for every row. The mutators below pair each change with the matching notify
     * call, and getData hands out this same list.
     */
    public List<PaiNewDetailEntity> entities = new ArrayList<>();
    /**
     * Shared by the spaceView of every VideoViewHolder; its height is set once in the constructor.
     */
    public LinearLayout.LayoutParams coverLayoutParams;
    public PositionCallback positionListener;
    public Activity activity;
    public View.OnClickListener shareClickListener;


    /**
     * Tinted liked-state icon. It is built the first time bindLikeButton meets a liked row and
     * reused for every row afterwards.
     */
    public Drawable likeIcon;

    public ProgressDialog progressDialog;
    /**
     * Selects which toast the publishing interceptor shows. Only markPublishFailed sets it, and
     * nothing in this class sets it back to false.
     */
    public boolean publishFailed = false;
    public RecyclerView recyclerView;

    /**
     * Points at the LeaderboardAdapter of the row most recently passed to bindRewardList, so
     * updateRewardList always writes to that row.
     */
    public LeaderboardAdapter rewardAdapter;
    public CircleTaskProgress taskProgress;

    public FragmentManager fragmentManager;
    public VideoCommentView commentView;
    public JsReplyView jsReplyView;
    public ReplyConfig replyConfig;

    /**
     * loginPrompted is set when a logged-out user taps follow, and loginRedirected when one taps
     * like. Callers read them through isLoginPrompted and isLoginRedirected and clear both with
     * resetState.
     */
    public boolean loginPrompted = false;
    public boolean loginRedirected = false;
    /**
     * sourcePage and sourceType are only forwarded to the comment list views opened from the reply
     * icon.
     */
    public String sourcePage;
    public int sourceType;
    public GestureDetector gestureDetector;





    /**
     * coverLayoutParams gets a height of twice ScreenUtil.getBarHeight(activity). taskProgress
     * must be non-null, because each VideoViewHolder constructor reads its visibility.
     */
    public NewDetailVideoAdapter(Context context, RecyclerView recyclerView, CircleTaskProgress taskProgress, Activity activity, FragmentManager fragmentManager, PositionCallback positionListener) {
        this.context = context;
        this.taskProgress = taskProgress;
        this.recyclerView = recyclerView;
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        inflater = LayoutInflater.from(context);
        this.positionListener = positionListener;
        coverLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        coverLayoutParams.height = ScreenUtil.getBarHeight(activity) * 2;
    }

    /**
     * Chooses the tip entry from reward_mode: 1 opens RewardActivity with a RewardDataEntity, 2
     * opens a GiftDialog, and any other value hides giftImage. Both modes refuse with a toast when
     * the logged-in uid equals the author's. target_type 1 maps to type 1, and every other value
     * maps to 2.
     */
    public final void bindRewardButton(VideoViewHolder holder, final PaiNewDetailEntity entity) {
        if (entity.getReward_mode() == 1) {
            holder.giftImage.setVisibility(View.VISIBLE);
            holder.giftImage.setImageResource(R.mipmap.video_send_reward);
            holder.giftImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (LoginManager.getInstance().isLogin()) {
                        CommonUserEntity author = entity.getAuthor();
                        if (author.getUser_id() == LoginManager.getInstance().getUid()) {
                            Toast.makeText(context, "不能给自己打赏哦", Toast.LENGTH_SHORT).show();
                        } else {
                            RewardDataEntity rewardDataEntity = new RewardDataEntity();
                            rewardDataEntity.setToUid(author.getUser_id());
                            if (entity.getTarget_type() == 1) {
                                rewardDataEntity.setTargetType(1);
                            } else {
                                rewardDataEntity.setTargetType(2);
                            }
                            rewardDataEntity.setTargetLink("");
                            rewardDataEntity.setTargetTid(entity.getTarget_id());
                            rewardDataEntity.setTargetSource(0);
                            rewardDataEntity.setNeedUrl(true);
                            Intent intentReward = new Intent(context, RewardActivity.class);
                            intentReward.putExtra("data", rewardDataEntity);
                            context.startActivity(intentReward);
                        }
                    } else {
                        // Mode 1 sends a logged-out user straight to LoginActivity, whereas mode 2
                        // goes through AgreementLinks.toLogin.
                        context.startActivity(new Intent(context, LoginActivity.class));
                    }
                }
            });
        } else if (entity.getReward_mode() == 2) {
            holder.giftImage.setVisibility(View.VISIBLE);
            holder.giftImage.setImageResource(R.mipmap.video_send_gift);
            holder.giftImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (LoginManager.getInstance().isLogin()) {
                        if (LoginManager.getInstance().getUid() == entity.getAuthor().getUser_id()) {
                            Toast.makeText(context, "不能给自己送礼哦~", Toast.LENGTH_SHORT).show();
                        } else {
                            GiftDialog giftDialog = new GiftDialog();
                            GiftSourceEntity giftSourceEntity = new GiftSourceEntity();
                            giftSourceEntity.setTargetId(entity.getTarget_id());
                            giftSourceEntity.setToUid(entity.getAuthor().getUser_id());
                            if (entity.getTarget_type() == 1) {
                                giftSourceEntity.setType(1);
                            } else {
                                giftSourceEntity.setType(2);
                            }
                            giftDialog.show(fragmentManager, giftSourceEntity);
                        }
                    } else {
                        AgreementLinks.toLogin(context);
                    }
                }
            });
        } else {
            holder.giftImage.setVisibility(View.GONE);
        }
    }

    /**
     * Binds the text and author parts of a row. The follow button is bound here and again on every
     * attach.
     */
    public final void bindItemViews(VideoViewHolder holder, PaiNewDetailEntity entity) {
        bindLocation(holder, entity);
        bindContent(holder, entity);
        bindAvatar(holder, entity);
        bindAuthor(holder, entity);
        bindIpLocation(holder, entity);
        bindFollowButton(holder, entity);
        bindTopic(holder, entity);
    }

    public final void bindIpLocation(VideoViewHolder holder, PaiNewDetailEntity entity) {
        String ip_location = entity.getIp_location();
        if (TextUtils.isEmpty(ip_location)) {
            holder.ipText.setVisibility(View.GONE);
        } else {
            holder.ipText.setVisibility(View.VISIBLE);
            holder.ipText.setText(ip_location);
        }
    }

    /**
     * Sets the like icon and count from the entity and wires the like tap. The tap turns
     * clickability off immediately. It comes back in requestLike's onAfter, or right away on the
     * login branch or a fast click.
     */
    public final void bindLikeButton(VideoViewHolder holder, PaiNewDetailEntity entity) {
        // The tinted drawable is built on the first liked row and then reused; unliked rows use
        // the untinted white resource.
        if (entity.getIs_liked() == 1) {
            if (null == likeIcon) {
                likeIcon = DrawableUtils.tint(ContextCompat.getDrawable(context, R.mipmap.video_zan), ConfigHelper.getColorMainInt(context));
            }
            holder.likeImage.setImageDrawable(likeIcon);
        } else {
            holder.likeImage.setImageResource(R.mipmap.video_zan_white);
        }
        // The count is passed as a string, and setLikeCount turns 0 into a fixed label.
        holder.setLikeCount("" + entity.getLike_num());
        holder.likeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.likeImage.setClickable(false);
                if (LoginManager.getInstance().isLogin()) {
                    if (!ClickUtil.isFastClick()) {
                        // A tap passes isDouble false, which requestLike forwards as 0 to likePai
                        // for non-thread posts.
                        toggleLike(entity, holder, false);
                    } else {
                        holder.likeImage.setClickable(true);
                    }
                } else {
                    context.startActivity(new Intent(context, LoginActivity.class));
                    holder.likeImage.setClickable(true);
                    loginRedirected = true;
                }
            }
        });

        // The reply icon and count also follow likeEnable(), so a post with likes turned off hides
        // its reply entry too. INVISIBLE keeps their space in the column.
        if (!entity.likeEnable()) {
            holder.likeImage.setVisibility(View.INVISIBLE);
            holder.likeNumText.setVisibility(View.INVISIBLE);
        } else {
            holder.likeNumText.setVisibility(View.VISIBLE);
            holder.likeImage.setVisibility(View.VISIBLE);
        }

        if (!entity.likeEnable()) {
            holder.replyImage.setVisibility(View.INVISIBLE);
            holder.replyNumText.setVisibility(View.INVISIBLE);
        } else {
            holder.replyImage.setVisibility(View.VISIBLE);
            holder.replyNumText.setVisibility(View.VISIBLE);
        }
    }

    public final void bindLocation(VideoViewHolder holder, PaiNewDetailEntity entity) {
        // A null location hides the row. Otherwise the text is the location string, and a tap
        // opens MapPickerLauncher at its lat and lng with a callback that ignores the result.
        if (entity.getLocation() == null) {
            holder.locationText.setVisibility(View.GONE);
        } else {
            holder.locationText.setVisibility(View.VISIBLE);
            holder.locationText.setText("" + entity.getLocation().getString());
            holder.locationText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MapPickerLauncher.launch(context, "" + entity.getLocation().getLat(), "" + entity.getLocation().getLng(),
                            entity.getLocation().getString(), true, "", new DataCallback<MapAddressResultData>() {
                                @Override
                                public void getData(MapAddressResultData data) {
                                }
                            });
                }
            });
        }
    }

    /**
     * Any non-zero hasPak shows the red-packet icon; only 0 hides it.
     */
    public void bindRedPacket(VideoViewHolder holder, int hasPak) {
        if (hasPak != 0) {
            holder.redPacketImage.setVisibility(View.VISIBLE);
            holder.redPacketImage.setImageResource(R.mipmap.icon_pai_red_packet);
        } else {
            holder.redPacketImage.setVisibility(View.GONE);
        }
    }

    public final void bindReplyButton(VideoViewHolder holder, PaiNewDetailEntity entity) {
        // The comment hint opens the composer with the keyboard flag off, while the reply icon
        // below opens the comment list instead.
        holder.sayText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openReply(holder, entity, false);
            }
        });
        holder.replyImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty reply_url selects the native VideoCommentListView, kept on the holder
                // until the row detaches. Otherwise a JsCommentListView loads reply_url, guarded
                // against fast repeated taps. Both raise reply_num by one for each posted reply
                // and refresh the count, so 4 becomes 5.
                if (TextUtils.isEmpty(entity.getReply_url())) {
                    holder.commentListView = new VideoCommentListView();
                    holder.commentListView.setOnReplyListener(new VideoCommentListView.OnReplyListener() {
                        @Override
                        public void onReply(PaiReplyCallBackEntity paiReplyCallBackEntity) {
                            int replyNum = entity.getReply_num() + 1;
                            entity.setReply_num(replyNum);
                            holder.setReplyCount("" + replyNum);
                        }
                    });
                    holder.commentListView.show(context, fragmentManager, entity.getTarget_id(), entity.getReply_num(), sourceType,
                            entity.getContent(), entity.getReply_anonymous_type(), entity.getAuthor().getUsername() + "(楼主)", entity.getAuthor());
                } else {
                    if (!ClickUtil.isFastClick()) {
                        JsCommentListView jsCommentListView = new JsCommentListView(context, fragmentManager, entity.getReply_num(), entity.getTarget_id(), sourcePage, entity.getReply_url());
                        jsCommentListView.setForumId(entity.getForum_id());
                        Logger.d("小视频帖子实体" + JSON.toJSONString(entity));
                        jsCommentListView.setOnReplySuccess(new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                int replyNum = entity.getReply_num() + 1;
                                entity.setReply_num(replyNum);
                                holder.setReplyCount("" + replyNum);
                                return null;
                            }
                        });
                        jsCommentListView.show();
                    }
                }
            }
        });

        // The count is set on every bind so that a recycled holder never shows the previous
        // entity's number.
        holder.setReplyCount("" + entity.getReply_num());
    }

    public final void bindShareButton(VideoViewHolder holder) {
        holder.shareImage.setOnClickListener(shareClickListener);
    }

    /**
     * Gives the row a fresh horizontal, reversed LeaderboardAdapter, stores it in rewardAdapter,
     * then fills it. The total comes from reward_str when it parses as an int, so "12" gives 12. A
     * non-numeric string falls back to the size of reward_list, and an empty one leaves 0.
     */
    public final void bindRewardList(final VideoViewHolder holder, final PaiNewDetailEntity entity) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true);
        layoutManager.setStackFromEnd(false);
        holder.rewardList.setLayoutManager(layoutManager);
        rewardAdapter = new LeaderboardAdapter(context, new HashMap<>(), true);
        holder.rewardList.setAdapter(rewardAdapter);

        int num = 0;
        try {
            if (!TextUtils.isEmpty(entity.getReward_str())) {
                num = Integer.parseInt(entity.getReward_str());
            }
        } catch (Exception e) {
            if (entity.getReward_list() != null) {
                num = entity.getReward_list().size();
            }
        }
        updateRewardList(entity.getReward_list(), num);
        // The more action follows reward_mode. Mode 1 opens RankListActivity with tid, type and a
        // RewardDataEntity. Mode 2 opens GiftListActivity for a result with request code 564,
        // which is delivered to activity. Other modes do nothing.
        rewardAdapter.setOnMoreClickListener(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                if (entity.getReward_mode() == 1) {
                    Intent intent = new Intent(context, RankListActivity.class);
                    intent.putExtra("tid", entity.getTarget_id());
                    RewardDataEntity rewardDataEntity = new RewardDataEntity();
                    rewardDataEntity.setToUid(entity.getAuthor().getUser_id());
                    if (entity.getTarget_type() == 1) {
                        rewardDataEntity.setTargetType(1);
                        intent.putExtra("type", 1);
                    } else {
                        rewardDataEntity.setTargetType(2);
                        intent.putExtra("type", 2);
                    }
                    rewardDataEntity.setTargetLink("");
                    rewardDataEntity.setTargetTid(entity.getTarget_id());
                    rewardDataEntity.setTargetSource(0);
                    rewardDataEntity.setNeedUrl(true);
                    intent.putExtra("data", rewardDataEntity);
                    context.startActivity(intent);
                } else if (entity.getReward_mode() == 2) {
                    Intent intent = new Intent(context, GiftListActivity.class);
                    intent.putExtra("target_id", entity.getTarget_id());
                    intent.putExtra("author_id", entity.getAuthor().getUser_id());
                    if (entity.getTarget_type() == 1) {
                        intent.putExtra("from_type", 1);
                    } else {
                        intent.putExtra("from_type", 2);
                    }
                    activity.startActivityForResult(intent, 564);
                }
                return null;
            }
        });

    }


    /**
     * Only the first tag is shown. A null or empty tag list hides the topic row, and a tap routes
     * the tag's direct link.
     */
    public final void bindTopic(VideoViewHolder holder, PaiNewDetailEntity entity) {
        if (entity.getTags() == null || entity.getTags().size() <= 0) {
            holder.topicLayout.setVisibility(View.GONE);
        } else {
            final TopicEntity.DataEntity topic = entity.getTags().get(0);
            holder.topicLayout.setVisibility(View.VISIBLE);
            holder.topicText.setText("" + topic.getName());
            holder.topicLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LinkRouter.route(context, topic.getDirect(), false);
                }
            });
        }
    }

    public final void bindAuthor(VideoViewHolder holder, PaiNewDetailEntity entity) {
        // Prefixes the username with @; tapping it routes to the author's direct link.
        holder.usernameText.setText("@" + entity.getAuthor().getUsername());
        holder.usernameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LinkRouter.route(context, entity.getAuthor().getDirect(), false);
            }
        });
    }


    /**
     * Wires the video surface to a new GestureDetector on each bind: a long press plays at 2x, a
     * double tap likes, and a single tap toggles pause. With no attachments it only hides the
     * speed badge and returns.
     */
    public final void bindVideoGesture(VideoViewHolder holder, PaiNewDetailEntity entity) {
        holder.speedLayout.setVisibility(View.GONE);
        if (entity.getAttaches() == null || entity.getAttaches().size() <= 0) {
            return;
        }
        GestureDetector gestureDetector = new GestureDetector(context, new SimpleGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public void onShowPress(MotionEvent e) {
                // onShowPress fires when a press is held without moving. The speed badge it shows
                // is also the signal the touch listener uses to restore 1x.
                super.onShowPress(e);
                VideoPlayerManager.INSTANCE.setSpeed(2.0f);
                holder.speedLayout.setVisibility(View.VISIBLE);
                holder.speedText.setText("2.0X");
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // The heart animation is centred on the tap point by subtracting half the view's
                // size: a tap at x=500 with a 200-wide view places it at x=400. A double tap only
                // ever adds a like. It calls toggleLike when is_liked is 0 and likeImage is
                // enabled, and likeImage stays disabled while an earlier request is still in
                // flight.
                if (entity.likeEnable()) {
                    if (null != holder.likeHintStub) {
                        holder.likeHintStub.setVisibility(View.GONE);
                    }
                    if (LoginManager.getInstance().isLogin()) {
                        holder.videoLikeView.setX(e.getX() - holder.videoLikeView.getWidth() / 2);
                        holder.videoLikeView.setY(e.getY() - holder.videoLikeView.getHeight() / 2);
                        holder.videoLikeView.startLikeAnim();
                        if (entity.getIs_liked() == 0) {
                            if (holder.likeImage.isEnabled()) {
                                toggleLike(entity, holder, false);
                            }
                        }
                    } else {
                        AgreementLinks.toLogin(context);
                    }
                }
                return super.onDoubleTap(e);
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // playState is read from a static field of NewDetailVideoFragment. A value of 3
                // pauses and shows the play icon, 4 resumes and hides it, and any other value
                // leaves playback alone.
                if (NewDetailVideoFragment.playState == 3) {
                    VideoPlayerManager.INSTANCE.pause();
                    holder.playImage.setVisibility(View.VISIBLE);
                } else if (NewDetailVideoFragment.playState == 4) {
                    VideoPlayerManager.INSTANCE.resume();
                    holder.playImage.setVisibility(View.GONE);
                }
                return super.onSingleTapConfirmed(e);
            }
        });

        holder.videoView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // This check runs before the event reaches the detector, so lifting the finger
                // after a long press restores 1x and hides the badge.
                if (holder.speedLayout.getVisibility() == View.VISIBLE) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        VideoPlayerManager.INSTANCE.setSpeed(1.0f);
                        holder.speedLayout.setVisibility(View.GONE);
                    }
                }
                return gestureDetector.onTouchEvent(event);
            }
        });
    }

    public final void bindVideoLink(VideoViewHolder holder, PaiNewDetailEntity entity) {
        final String linkUrl = entity.getLink_url();
        String link_icon = entity.getLink_icon();
        String link_text = entity.getLink_text();
        // An empty link_url hides the whole link row. An empty link_icon hides just the icon,
        // while the text is still set.
        if (TextUtils.isEmpty(linkUrl)) {
            holder.linkLayout.setVisibility(View.GONE);
        } else {
            holder.linkLayout.setVisibility(View.VISIBLE);
            holder.linkLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AgreementLinks.openUrl(context, linkUrl);
                }
            });
            if (TextUtils.isEmpty(link_icon)) {
                holder.linkIcon.setVisibility(View.GONE);
            } else {
                holder.linkIcon.setVisibility(View.VISIBLE);
                ImageLoader.INSTANCE.load(holder.linkIcon, link_icon);
            }
            holder.linkText.setText(link_text);
        }
    }

    public void resetState() {
        loginPrompted = false;
        loginRedirected = false;
    }

    /**
     * Negative positions are ignored. A position past the end throws from ArrayList.remove before
     * any notify call.
     */
    public void removeEntityAt(int position) {
        if (position >= 0) {
            entities.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Implemented by the owner. bindGdtAd reports the ad row's bound position through it when the
     * ad fails to load.
     */
    public interface PositionCallback {
        void onAdLoadFailed(int position);
    }

    public final void hideProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Deferred with post so it runs after the pending layout pass, when the RecyclerView size and
     * the bottomLayout height it reads have been measured. It is called on every attach.
     */
    public final void postUpdateVideoLayout(VideoViewHolder holder, PaiNewDetailEntity entity) {
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                updateVideoLayout(holder, entity);
            }
        });
    }

    /**
     * Large screens, and landscape or square attachments, always use FIT_CENTER. A portrait
     * attachment is scaled to the screen width, and its height is compared with the screen height
     * minus 85dp. For 720x1280 on a 1080-wide screen, 1080/720 = 1.5 gives a height of 1920. If
     * 1920 plus 32dp is below the available space the cover fits; otherwise it is cropped to fill.
     */
    public final void setCoverScale(VideoViewHolder holder, CommonAttachEntity attachEntity, int containerWidth, int containerHeight) {
        if (DensityUtil.isLargeScreen(this.context)) {
            holder.coverImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        } else {
            if (attachEntity.getWidth() >= attachEntity.getHeight()) {
                holder.coverImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
            } else {
                int videoWidth = DensityUtil.getScreenWidth(activity);
                int screenHeight = DensityUtil.getScreenHeight(activity) - DensityUtil.dp2px(context, 85.0f);
                Double heightPx = LiveRoomHelper.INSTANCE.divide(videoWidth, attachEntity.getWidth(), 1) * attachEntity.getHeight();
                if (heightPx + DensityUtil.dp2px(context, 32.0f) < screenHeight) {
                    holder.coverImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
                } else {
                    holder.coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }
            }
        }
        // The thumbnail load is skipped once activity is destroyed, and any exception from it is
        // printed rather than thrown.
        try {
            if (!activity.isDestroyed()) {
                ImageLoader.INSTANCE.load(holder.coverImage, "" + attachEntity.getThumb_url());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Full-screen rows drop the container's bottom margin to 0. Other rows reserve bottomLayout's
     * height below the video when isTallVideo or a large screen applies, and 0 otherwise.
     * setLayoutParams is only called when the margin changes, because it requests a new layout.
     * The entity must have at least one attachment, since the cover scale uses the first.
     */
    public final void updateVideoLayout(VideoViewHolder holder, PaiNewDetailEntity entity) {
        if (entity.isFullVideo()) {
            int videoWidth = DensityUtil.getScreenWidth(activity);
            int screenHeight = DensityUtil.getScreenHeight(activity);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) holder.videoContainer.getLayoutParams();
            layoutParams.bottomMargin = 0;
            holder.videoContainer.setLayoutParams(layoutParams);
        } else {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) holder.videoContainer.getLayoutParams();
            int bottomMargin = 0;
            if (isTallVideo() || DensityUtil.isLargeScreen(context)) {
                bottomMargin = holder.bottomLayout.getHeight();
            }
            if (layoutParams.bottomMargin != bottomMargin) {
                layoutParams.bottomMargin = bottomMargin;
                holder.videoContainer.setLayoutParams(layoutParams);
            }
            // 垂直方向的高度
            setCoverScale(holder, entity.getAttaches().get(0), recyclerView.getWidth(), recyclerView.getHeight() - bottomMargin);
        }
    }






    /**
     * Disables the button and shows a progress dialog, then asks ForumApi.followUser for the
     * opposite of the author's is_followed, so 0 requests 1. The entity changes only on ret 0. A
     * failure or any other ret leaves the state as it was, and onAfter re-enables the button and
     * hides the dialog.
     */
    public void toggleFollow(PaiNewDetailEntity entity, VideoViewHolder holder) {
        holder.followButton.setEnabled(false);
        int currentFlag = entity.getAuthor().getIs_followed();
        int targetFlag = currentFlag == 0 ? 1 : 0;
        if (targetFlag == 0) {
            showProgressDialog("取关中...");
        } else {
            showProgressDialog("关注中...");
        }
        ApiClient.getInstance().create(ForumApi.class).followUser(entity.getAuthor().getUser_id() + "", targetFlag).enqueue(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int errorType) {
            }

            @Override
            public void onSuc(BaseEntity<String> data) {
                if (data.getRet() == 0) {
                    // is_followed still holds the value from before the request here, so 0 means a
                    // follow has just succeeded.
                    if (entity.getAuthor().getIs_followed() == 0) {
                        Toast.makeText(context, "关注成功", Toast.LENGTH_SHORT).show();
                        holder.updateFollowState(1, false, null, null);
                        entity.getAuthor().setIs_followed(1);
                    } else {
                        Toast.makeText(context, "取关成功", Toast.LENGTH_SHORT).show();
                        holder.updateFollowState(0, false, null, null);
                        entity.getAuthor().setIs_followed(0);
                    }
                    // Copies the new state to every row by the same author, so their follow
                    // buttons agree when bindFollowButton runs on attach.
                    int uid = entity.getAuthor().getUser_id();
                    for (int j = 0; j < entities.size(); j++) {
                        PaiNewDetailEntity paiEntity = entities.get(j);
                        if (paiEntity.getAuthor() != null && paiEntity.getAuthor().getUser_id() == uid) {
                            if (entity.getAuthor().getIs_followed() == 1) {
                                paiEntity.getAuthor().setIs_followed(1);
                            } else {
                                paiEntity.getAuthor().setIs_followed(0);
                            }
                        }
                    }
                }
            }

            @Override
            public void onOtherRet(BaseEntity<String> data, int ret) {
            }

            @Override
            public void onAfter() {
                if (null != holder.followButton) {
                    holder.followButton.setEnabled(true);
                }
                hideProgressDialog();
            }
        });
    }

    public PaiNewDetailEntity getEntityAt(int position) {
        return entities.get(position);
    }

    /**
     * Linear scan that returns the first row with this target_id, or -1 when none matches.
     */
    public int indexOfTarget(int targetId) {
        for (int i = 0; i < entities.size(); i++) {
            if (entities.get(i).getTarget_id() == targetId) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Any failure, such as a bad position or a null author, is printed and yields an empty string.
     */
    public String getDirectAt(int position) {
        try {
            PaiNewDetailEntity entity = entities.get(position);
            return entity.getAuthor().getDirect();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * This and the two accessors below read only the first attachment. They return 0 or an empty
     * string when the list is null or empty, but the position itself must be in range.
     */
    public int getAttachHeightAt(int position) {
        List<CommonAttachEntity> entities = this.entities.get(position).getAttaches();
        if (entities != null && entities.size() != 0) {
            return entities.get(0).getHeight();
        } else {
            return 0;
        }
    }

    public String getPlayUrlAt(int position) {
        List<CommonAttachEntity> entities = this.entities.get(position).getAttaches();
        if (entities != null && entities.size() != 0) {
            return entities.get(0).getPlay_url();
        } else {
            return "";
        }
    }

    public int getAttachWidthAt(int position) {
        List<CommonAttachEntity> entities = this.entities.get(position).getAttaches();
        if (entities != null && entities.size() != 0) {
            return entities.get(0).getWidth();
        } else {
            return 0;
        }
    }

    public boolean isLoginPrompted() {
        return loginPrompted;
    }

    /**
     * New items go after the current ones: 10 existing items plus 5 new ones notify an insert at
     * position 10 of 5 items.
     */
    public void addData(List<PaiNewDetailEntity> data) {
        int positionStart = entities.size();
        entities.addAll(data);
        notifyItemRangeInserted(positionStart, data.size());
    }

    public boolean isLoginRedirected() {
        return loginRedirected;
    }


    /**
     * The inflate listener is set before the stub becomes visible, because the first
     * setVisibility(VISIBLE) is what inflates it. The inflated view's click then shows one toast
     * while publishing and another once publishFailed is set.
     */
    public final void showInterceptor(VideoViewHolder holder) {
        holder.interceptorStub.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub stub, View inflated) {
                inflated.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (publishFailed) {
                            Toast.makeText(context, "发布失败，请前往草稿箱查看", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(context, "正在发布中，请稍后点击", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
        holder.interceptorStub.setVisibility(View.VISIBLE);
    }

    /**
     * Reads the flag that the full-screen listeners set on the entity.
     */
    public boolean isFullVideoAt(int position) {
        return entities.get(position).isFullVideo();
    }

    /**
     * Removes by target_id rather than by position; an unknown id changes nothing.
     */
    public void deletePai(int targetId) {
        int position = indexOfTarget(targetId);
        if (position >= 0) {
            entities.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Compares the RecyclerView's height-to-width ratio with 2. 1080x2340 gives about 2.17 and
     * counts as tall; 1080x1920 gives about 1.78 and does not. Before layout both sizes are 0, and
     * 0/0 in floating point is NaN, which compares false.
     */
    public final boolean isTallVideo() {
        int recyclerViewWidth = recyclerView.getWidth();
        int recyclerViewHeight = recyclerView.getHeight();
        double widthHeightRatio = (float) recyclerViewHeight / (float) recyclerViewWidth;
        double ratio = 2d;
        return widthHeightRatio >= ratio;
    }

    /**
     * Holds the ad entity and position set in onBindViewHolder. The ad itself is loaded later, in
     * onViewAttachedToWindow, into adContainer, and rootLayout is shown only after it loads.
     */
    public class GdtViewHolder extends RecyclerView.ViewHolder {
        public FrameLayout adContainer;
        public int adPosition;
        public FrameLayout rootLayout;
        public GdtAdEntity adEntity;

        public GdtViewHolder(@NonNull View itemView) {
            super(itemView);
            adContainer = (FrameLayout) itemView.findViewById(R.id.fl_video_detail_ad);
            rootLayout = (FrameLayout) itemView.findViewById(R.id.root_video_detail_ad);
        }

        public int getAdPosition() {
            return adPosition;
        }

        public GdtAdEntity getAdEntity() {
            return adEntity;
        }


        public void setAdPosition(int adPosition) {
            this.adPosition = adPosition;
        }

        public void setAdEntity(GdtAdEntity adEntity) {
            this.adEntity = adEntity;
        }
    }

    /**
     * Caches every view of a video row, plus the bound entity and the comment list opened from it.
     * entity is set in onBindViewHolder and read again on attach and by the full-screen listeners.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout outParent;
        public ConstraintLayout bodyLayout;
        public LinearLayout speedLayout;
        public TextView speedText;

        public ImageView coverImage;
        public FrameLayout videoContainer;
        public ProgressBar loadingBar;
        public AliyunRenderView videoView;

        public ConstraintLayout decorLayout;
        public TextView shareText;
        public ImageView likeImage;
        public TextView likeNumText;

        public ImageView replyImage;
        public TextView replyNumText;
        public RelativeLayout shareImage;

        public RTextView locationText;
        public ExpandTextView contentText;
        public ImageView avatarImage;
        public TextView usernameText;
        public VariableStateButton followButton;
        public VariableStateButton followBgButton;

        public LinearLayout topicLayout;
        public TextView topicText;
        public ImageView giftImage;
        public RecyclerView rewardList;
        public ImageView playImage;
        public VideoLikeView videoLikeView;
        public RelativeLayout bottomRelativeLayout;
        public ImageView redPacketImage;
        public ImageView fullLookImage;
        public ImageView tinyImage;
        public ViewStub interceptorStub;
        public ViewStub scrollHintStub;
        public LinearLayout pileLayout;
        public TextView ipText;
        public ViewStub likeHintStub;
        public LinearLayout infoLayout;
        public LinearLayout optionListLayout;
        public AppCompatSeekBar seekBar;
        public RelativeLayout bottomLayout;
        public TextView durationText;
        public TextView sayText;
        public View spaceView;

        public VideoCommentListView commentListView;
        public PaiNewDetailEntity entity;
        public LinearLayout linkLayout;
        public ImageView linkIcon;
        public TextView linkText;

        public VideoViewHolder(View itemView) {
            super(itemView);
            shareText = (TextView) itemView.findViewById(R.id.tv_share);
            // bottomRelativeLayout and bottomLayout both look up R.id.ll_bottom, so they refer to
            // the same view.
            bottomRelativeLayout = (RelativeLayout) itemView.findViewById(R.id.ll_bottom);
            outParent = (ConstraintLayout) itemView.findViewById(R.id.out_parent);
            bodyLayout = (ConstraintLayout) itemView.findViewById(R.id.body);
            speedLayout = (LinearLayout) itemView.findViewById(R.id.ll_speed);
            speedText = (TextView) itemView.findViewById(R.id.tv_speed);
            coverImage = (ImageView) itemView.findViewById(R.id.sdv_cover);
            videoContainer = (FrameLayout) itemView.findViewById(R.id.fl_video_container);
            loadingBar = (ProgressBar) itemView.findViewById(R.id.progressBar_loading);
            videoView = (AliyunRenderView) itemView.findViewById(R.id.videoView);
            videoView.setKeepScreenOn(true);
            decorLayout = (ConstraintLayout) itemView.findViewById(R.id.cl_decor);
            likeImage = (ImageView) itemView.findViewById(R.id.imv_like);
            likeNumText = (TextView) itemView.findViewById(R.id.tv_like_num);
            replyImage = (ImageView) itemView.findViewById(R.id.imv_reply);
            replyNumText = (TextView) itemView.findViewById(R.id.tv_reply_num);
            shareImage = (RelativeLayout) itemView.findViewById(R.id.imv_share);
            locationText = (RTextView) itemView.findViewById(R.id.tv_location);
            contentText = (ExpandTextView) itemView.findViewById(R.id.tv_content);
            avatarImage = (ImageView) itemView.findViewById(R.id.ca_avatar);
            usernameText = (TextView) itemView.findViewById(R.id.tv_username);
            followButton = (VariableStateButton) itemView.findViewById(R.id.btn_follow);
            followBgButton = (VariableStateButton) itemView.findViewById(R.id.btn_follow_bg);
            topicLayout = (LinearLayout) itemView.findViewById(R.id.ll_topic);
            topicText = (TextView) itemView.findViewById(R.id.tv_topic);
            giftImage = (ImageView) itemView.findViewById(R.id.imv_gift);
            rewardList = (RecyclerView) itemView.findViewById(R.id.rv_reward_list_player);
            playImage = (ImageView) itemView.findViewById(R.id.imv_play);
            videoLikeView = (VideoLikeView) itemView.findViewById(R.id.videoLikeView);
            redPacketImage = (ImageView) itemView.findViewById(R.id.imv_red_packet);
            fullLookImage = (ImageView) itemView.findViewById(R.id.iv_full_look);
            tinyImage = (ImageView) itemView.findViewById(R.id.iv_tiny);
            interceptorStub = (ViewStub) itemView.findViewById(R.id.stub_interceptor);
            scrollHintStub = (ViewStub) itemView.findViewById(R.id.stub_scroll_hint);
            pileLayout = (LinearLayout) itemView.findViewById(R.id.pileLayout);
            ipText = (TextView) itemView.findViewById(R.id.tv_ip_address);
            likeHintStub = (ViewStub) itemView.findViewById(R.id.stub_like_hint);
            infoLayout = (LinearLayout) itemView.findViewById(R.id.ll_info);
            optionListLayout = (LinearLayout) itemView.findViewById(R.id.layout_option_list_player);
            seekBar = (AppCompatSeekBar) itemView.findViewById(R.id.seek_list_player);
            bottomLayout = (RelativeLayout) itemView.findViewById(R.id.ll_bottom);
            durationText = (TextView) itemView.findViewById(R.id.duration_list_player);
            sayText = (TextView) itemView.findViewById(R.id.ll_say_something);
            // Uses the configured comment hint when one is set, and otherwise the string resource.
            if (TextUtils.isEmpty(AppConfig.getInstance().getCommentHint())) {
                sayText.setText(R.string.video_comment_hint);
            } else {
                sayText.setText(AppConfig.getInstance().getCommentHint());
            }
            spaceView = itemView.findViewById(R.id.space_video_list);
            // Every row's spacer shares the same LayoutParams instance from the adapter
            // constructor.
            spaceView.setLayoutParams(coverLayoutParams);
            ConstraintLayout.LayoutParams lp3 = (ConstraintLayout.LayoutParams) pileLayout.getLayoutParams();
            // The pile row's left margin is fixed when the holder is created: 44dp when
            // taskProgress is hidden and 105dp when it is visible.
            if (taskProgress.getVisibility() == View.GONE) {
                lp3.leftMargin = DensityUtil.dp2px(context, 44.0f);
            } else {
                lp3.leftMargin = DensityUtil.dp2px(context, 105.0f);
            }
            pileLayout.setLayoutParams(lp3);
            linkLayout = (LinearLayout) itemView.findViewById(R.id.ll_video_link);
            linkIcon = (ImageView) itemView.findViewById(R.id.imv_video_link);
            linkText = (TextView) itemView.findViewById(R.id.tv_video_link);
        }

        public void setEntity(PaiNewDetailEntity entity) {
            this.entity = entity;
        }

        /**
         * Shows a fixed label instead of a number when the count parses to 0 or does not parse at
         * all; any other string is shown as given.
         */
        public void setLikeCount(String likeCount) {
            try {
                if (Integer.parseInt(likeCount) == 0) {
                    likeNumText.setText("点赞");
                } else {
                    likeNumText.setText("" + likeCount);
                }
            } catch (Exception e) {
                e.printStackTrace();
                likeNumText.setText("点赞");
            }
        }

        /**
         * Same rule as setLikeCount, with the reply label.
         */
        public void setReplyCount(String replyCount) {
            try {
                if (Integer.parseInt(replyCount) == 0) {
                    replyNumText.setText("评论");
                } else {
                    replyNumText.setText(replyCount);
                }
            } catch (Exception e) {
                e.printStackTrace();
                replyNumText.setText("评论");
            }
        }

        /**
         * flag 1 shows the followed text on the main colour at 0.6 alpha, plus followBgButton; any
         * other flag shows the follow text on the full main colour. The click listener is replaced
         * only when isBind is true, using the entity and holder passed in. toggleFollow passes
         * false, which keeps the listener set by bindFollowButton.
         */
        public void updateFollowState(int flag, boolean isBind, PaiNewDetailEntity entity, VideoViewHolder holder) {
            followButton.setVisibility(View.VISIBLE);
            if (flag == 1) {
                followButton.setText("已关注");
                followButton.setBgColor(ColorUtils.INSTANCE.withAlpha(ConfigHelper.getColorMainInt(context), 0.6f));
                followBgButton.setVisibility(View.VISIBLE);
            } else {
                followButton.setText("关注");
                followButton.setBgColor(ConfigHelper.getColorMainInt(context));
                followBgButton.setVisibility(View.GONE);
            }
            if (isBind) {
                followButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (LoginManager.getInstance().isLogin()) {
                            toggleFollow(entity, holder);
                        } else {
                            AgreementLinks.toLogin(context);
                            loginPrompted = true;
                        }
                    }
                });
            }
        }
    }

    /**
     * Returns the live list, not a copy, so changes made through it bypass the notify calls.
     */
    public List<PaiNewDetailEntity> getData() {
        return entities;
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only a null entry falls back to VIDEO_VIEW.
        if (entities != null && entities.get(position) != null) {
            return entities.get(position).getType();
        } else {
            return VIDEO_VIEW;
        }
    }

    /**
     * Flips the like in the UI before the server answers. It disables likeImage and plays the
     * btn_like_click animator. When the animation ends it adds or removes one like, clamped at 0,
     * so an unlike at a count of 0 stays 0 rather than -1. It then swaps the icon, flips is_liked
     * and calls requestLike. Rows with a target_id of 0 or less are skipped.
     */
    public void toggleLike(final PaiNewDetailEntity entity, VideoViewHolder holder, final boolean isDouble) {
        if (entity.getTarget_id() <= 0) {
            return;
        }
        // The count from before the toggle, kept so requestLike can restore it if the server
        // refuses.
        final String likeNumStr = "" + entity.getLike_num();
        holder.likeImage.setEnabled(false);
        final int isLiked = entity.getIs_liked();
        final AnimatorSet animatorSet = (AnimatorSet) AnimatorInflater.loadAnimator(context, R.animator.btn_like_click);
        animatorSet.setTarget(holder.likeImage);
        animatorSet.start();
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                try {
                    // The count adjustment only runs when the printed count has no "w"; the icon
                    // and is_liked flip regardless.
                    if (!("" + entity.getLike_num()).contains("w")) {
                        int currentLikeNum = entity.getLike_num();
                        if (isLiked == 1) {
                            currentLikeNum = entity.getLike_num() - 1;
                        } else if (isLiked == 0) {
                            currentLikeNum = entity.getLike_num() + 1;
                        }
                        if (currentLikeNum < 0) {
                            currentLikeNum = 0;
                        }
                        entity.setLike_num(currentLikeNum);
                        holder.setLikeCount("" + currentLikeNum);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // is_liked is flipped here, before the request, so requestLike reads the new
                // value.
                if (isLiked == 1) {
                    holder.likeImage.setImageResource(R.mipmap.video_zan_white);
                    entity.setIs_liked(0);

                } else if (isLiked == 0) {
                    holder.likeImage.setImageDrawable(DrawableUtils.tint(ContextCompat.getDrawable(context, R.mipmap.video_zan),
                            ConfigHelper.getColorMainInt(context)));
                    entity.setIs_liked(1);

                }
                requestLike(entity, holder, likeNumStr, isDouble);

            }
        });
    }


    /**
     * Sends the state already flipped by toggleLike, so isLiked here is the new value. Threads
     * (target_type 1) go to ThreadApi.thumbsUp, and other posts go to NearbyApi.likePai with
     * isDouble as 1 or 0. On success the state is synced through PaiSyncUtil and reported through
     * ShareConstants, with report codes 1 and 2 assigned oppositely in the two branches.
     */
    public final void requestLike(final PaiNewDetailEntity entity, final VideoViewHolder holder, final String likeNumStr, final boolean isDouble) {

        final int isLiked = entity.getIs_liked();
        holder.likeImage.setEnabled(false);
        if (entity.getTarget_type() == 1) {
            ApiClient.getInstance().create(ThreadApi.class).thumbsUp(isLiked, entity.getAuthor().getUser_id() + "", entity.getTarget_id() + "", entity.getContent() + "", 3).enqueue(new ApiCallback<BaseEntity<ThumbsUpEntity>>() {
                @Override
                public void onFail(Call<BaseEntity<ThumbsUpEntity>> call, Throwable t, int errorType) {

                }

                @Override
                public void onSuc(BaseEntity<ThumbsUpEntity> data) {
                    if (entity.getTarget_type() == 1) {
                        PaiSyncUtil.syncLikeState(entity.getTarget_id(), isLiked == 1);
                    } else {
                        if (isDouble) {
                            if (data.getData() != null) {
                                holder.setLikeCount(likeNumStr);
                                int likeNum = Integer.parseInt(likeNumStr);
                                if (likeNum < 0) {
                                    likeNum = 0;
                                }
                                entity.setLike_num(likeNum);
                            }

                        } else {
                            PaiSyncUtil.syncLikeState(entity.getTarget_id(), isLiked == 1);
                        }
                    }
                    if (isLiked == 0) {
                        ShareConstants.getInstance().report(String.valueOf(LoginManager.getInstance().getUid()), String.valueOf(entity.getTarget_id()), entity.getContent(), 1, "6");
                    } else {
                        ShareConstants.getInstance().report(String.valueOf(LoginManager.getInstance().getUid()), String.valueOf(entity.getTarget_id()), entity.getContent(), 2, "6");
                    }
                    // ThumbsUpHelper sees the response only when a like was added, not when one
                    // was removed.
                    if (isLiked == 1) {
                        ThumbsUpHelper.handle(data.getData());
                    }
                }

                @Override
                public void onAfter() {
                    // Both flags come back here: enabled, which toggleLike turned off, and
                    // clickable, which the tap handler turned off.
                    holder.likeImage.setEnabled(true);
                    holder.likeImage.setClickable(true);

                }

                @Override
                public void onOtherRet(BaseEntity<ThumbsUpEntity> data, int ret) {
                    // Rolls back the optimistic change. A post shown as 6 and liked after a tap on
                    // 5 unliked returns to 5, with is_liked and the icon flipped back.
                    holder.setLikeCount(likeNumStr);
                    int likeNum = Integer.parseInt(likeNumStr);
                    if (likeNum < 0) {
                        likeNum = 0;
                    }
                    entity.setLike_num(likeNum);
                    if (entity.getIs_liked() == 1) {
                        entity.setIs_liked(0);
                        holder.likeImage.setImageResource(R.mipmap.video_zan_white);
                    } else {
                        entity.setIs_liked(1);
                        holder.likeImage.setImageDrawable(DrawableUtils.tint(ContextCompat.getDrawable(context, R.mipmap.video_zan),
                                ConfigHelper.getColorMainInt(context)));
                    }

                }
            });
        } else {
            ApiClient.getInstance().create(NearbyApi.class).likePai("" + entity.getTarget_id(), isDouble ? 1 : 0, 1).enqueue(new ApiCallback<BaseEntity<Void>>() {
                @Override
                public void onSuc(BaseEntity<Void> data) {
                    if (entity.getTarget_type() == 1) {
                        PaiSyncUtil.syncLikeState(entity.getTarget_id(), isLiked == 1);
                    } else {
                        if (isDouble) {
                            if (data.getData() != null) {
                                holder.setLikeCount(likeNumStr);
                                int likeNum = Integer.parseInt(likeNumStr);
                                if (likeNum < 0) {
                                    likeNum = 0;
                                }
                                entity.setLike_num(likeNum);
                            }
                        } else {
                            PaiSyncUtil.syncLikeState(entity.getTarget_id(), isLiked == 1);
                        }
                    }
                    if (isLiked == 0) {
                        ShareConstants.getInstance().report(String.valueOf(LoginManager.getInstance().getUid()), String.valueOf(entity.getTarget_id()), entity.getContent(), 2, "6");
                    } else {
                        ShareConstants.getInstance().report(String.valueOf(LoginManager.getInstance().getUid()), String.valueOf(entity.getTarget_id()), entity.getContent(), 1, "6");
                    }
                }

                @Override
                public void onAfter() {
                    holder.likeImage.setEnabled(true);
                    holder.likeImage.setClickable(true);
                }

                @Override
                public void onFail(Call<BaseEntity<Void>> call, Throwable t, int errorType) {
                }

                @Override
                public void onOtherRet(BaseEntity<Void> data, int ret) {
                    holder.setLikeCount(likeNumStr);
                    int likeNum = Integer.parseInt(likeNumStr);
                    if (likeNum < 0) {
                        likeNum = 0;
                    }
                    entity.setLike_num(likeNum);
                    if (entity.getIs_liked() == 1) {
                        entity.setIs_liked(0);
                        holder.likeImage.setImageResource(R.mipmap.video_zan_white);
                    } else {
                        entity.setIs_liked(1);
                        holder.likeImage.setImageDrawable(DrawableUtils.tint(ContextCompat.getDrawable(context, R.mipmap.video_zan),
                                ConfigHelper.getColorMainInt(context)));
                    }
                }
            });
        }

    }

    /**
     * Drops every row and shows only this entity, with a full data-set refresh.
     */
    public void replaceWithEntity(PaiNewDetailEntity entity) {
        entities.clear();
        entities.add(entity);
        notifyDataSetChanged();
    }

    public void setShareClickListener(View.OnClickListener shareClickListener) {
        this.shareClickListener = shareClickListener;
    }

    public void setSourcePage(String sourcePage) {
        this.sourcePage = sourcePage;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    /**
     * Builds at most three avatar entries from the head of rewardList, so five rewarders yield
     * three. It appends one entry with every field null, then hands the list and number to
     * rewardAdapter. A null or empty list leaves the adapter untouched.
     */
    public void updateRewardList(List<CommonUserEntity> rewardList, int number) {
        if (rewardList != null && rewardList.size() > 0) {
            int size = rewardList.size();
            if (rewardList.size() > 3) {
                size = 3;
            }
            List<userBean> userList = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                CommonUserEntity user = rewardList.get(i);
                userBean userBean = new userBean(user.getUser_id(),
                        user.getUser_id(), user.getAvatar(), null, null, null, null, null, null, null, null);
                userList.add(userBean);

            }
            userList.add(new userBean(null, null, null, null, null, null, null, null, null, null, null));

            rewardAdapter.setData(userList, number);
        }
    }

    public final void showProgressDialog(String message) {
        if (progressDialog == null) {
            progressDialog = DialogUtils.createProgressDialog(context);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    /**
     * Binds a video row from scratch each time, because holders are recycled across entities. A
     * target_id of 0 or less marks an item still being published: the interceptor covers it and
     * the decor overlay is hidden.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VideoViewHolder) {
            VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
            PaiNewDetailEntity entity = entities.get(position);
            videoViewHolder.setEntity(entity);

            if (entity.getTarget_id() <= 0) {
                showInterceptor(videoViewHolder);
                videoViewHolder.decorLayout.setVisibility(View.GONE);
            } else {
                hideInterceptor(videoViewHolder);
                videoViewHolder.decorLayout.setVisibility(View.VISIBLE);
            }
            // bindVideoGesture hides the speed badge first, clearing any 2x badge that a recycled
            // holder still showed.
            bindVideoGesture(videoViewHolder, entity);
            bindVideoItem(videoViewHolder, entity);
            bindItemViews(videoViewHolder, entity);
            bindRewardButton(videoViewHolder, entity);

            // 底部打赏列表显示
            bindRewardList(videoViewHolder, entity);
            bindVideoLink(videoViewHolder, entity);
            // Share is shown only for status 1; INVISIBLE keeps its place in the layout.
            if (entity.getStatus() == 1) {
                videoViewHolder.shareImage.setVisibility(View.VISIBLE);
                videoViewHolder.shareText.setVisibility(View.VISIBLE);
            } else {
                videoViewHolder.shareImage.setVisibility(View.INVISIBLE);
                videoViewHolder.shareText.setVisibility(View.INVISIBLE);
            }
            // The full-screen button appears only when the first attachment is strictly landscape,
            // such as 1920x1080 but not 1080x1080. The listener receives the same holder twice,
            // once as the base type.
            if (entity.getAttaches().size() > 0) {
                if (entity.getAttaches().get(0).getWidth() > entity.getAttaches().get(0).getHeight()) {
                    videoViewHolder.fullLookImage.setVisibility(View.VISIBLE);
                    videoViewHolder.fullLookImage.setOnClickListener(new EnterFullScreenListener(this, entity, holder, videoViewHolder));
                } else {
                    videoViewHolder.fullLookImage.setVisibility(View.GONE);
                }
            } else {
                videoViewHolder.fullLookImage.setVisibility(View.GONE);
            }
        } else if (holder instanceof GdtViewHolder) {
            GdtViewHolder gdtViewHolder = (GdtViewHolder) holder;
            // Ad rows only record their entity and position here; loading waits until attach.
            gdtViewHolder.setAdEntity(entities.get(position).getGdtAdEntity());
            gdtViewHolder.setAdPosition(position);
        }
    }

    /**
     * Works both before and after inflation: once inflated, a ViewStub forwards setVisibility to
     * the view it produced.
     */
    public final void hideInterceptor(VideoViewHolder holder) {
        if (holder.interceptorStub != null) {
            holder.interceptorStub.setVisibility(View.GONE);
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stays null for a viewType outside the two constants.
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case VIDEO_VIEW:
                View videoDetailView = inflater.inflate(R.layout.item_pai_detail_video_list, parent, false);
                viewHolder = new VideoViewHolder(videoDetailView);
                break;
            case GDT_VIEW:
                View videoDetailAdView = inflater.inflate(R.layout.layout_video_detail_ad, parent, false);
                viewHolder = new GdtViewHolder(videoDetailAdView);
                break;

        }
        return viewHolder;
    }


    /**
     * Runs each time a row enters the window. The follow button is rebound so that follows made on
     * other rows show here, and video rows without attachments skip the layout pass. entity must
     * already have been set by onBindViewHolder.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder instanceof VideoViewHolder) {
            VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
            bindFollowButton(videoViewHolder, videoViewHolder.entity);
            if (videoViewHolder.entity.getAttaches() == null || videoViewHolder.entity.getAttaches().size() == 0) {
                return;
            }
            postUpdateVideoLayout(videoViewHolder, videoViewHolder.entity);
        } else if (holder instanceof GdtViewHolder) {
            GdtViewHolder gdtViewHolder = (GdtViewHolder) holder;
            // Loads using the ad id from the entity stored at bind time.
            bindGdtAd(gdtViewHolder, gdtViewHolder.getAdEntity().getAndroid_ad_id(), gdtViewHolder.getAdPosition());
        }
    }

    /**
     * Drops the comment list reference, so the next tap builds a new list. AdManager is released
     * whenever any ad row leaves the window.
     */
    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof VideoViewHolder) {
            VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
            videoViewHolder.commentListView = null;
        } else if (holder instanceof GdtViewHolder) {
            AdManager.getInstance().release();
        }
    }

    /**
     * Clears the container first, so a re-attached holder does not keep an earlier ad view. On
     * failure the position captured at bind time goes to positionListener, and rootLayout becomes
     * visible only in onLoaded.
     */
    public final void bindGdtAd(final GdtViewHolder gdtViewHolder, String adId, final int adPosition) {
        gdtViewHolder.adContainer.removeAllViews();
        AdManager.getInstance().loadAd(context, adId, gdtViewHolder.adContainer, new AdListener() {
            @Override
            public void onClose() {
            }

            @Override
            public void loadFail() {
                NewDetailVideoAdapter.this.positionListener.onAdLoadFailed(adPosition);
            }

            @Override
            public void onLoaded() {
                gdtViewHolder.rootLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onClick() {}
        });
    }

    public void markPublishFailed() {
        publishFailed = true;
    }

    /**
     * Logged-out users go to login, and logged-in users blocked by FaceAuthLimitUtil.isLimited(1)
     * get nothing. With no reply_url the native VideoCommentView opens, and its callback also
     * syncs the new reply through PaiSyncUtil. Otherwise a JsReplyView opens with a ReplyConfig
     * built here. Both raise reply_num by one per reply, and commentView, jsReplyView and
     * replyConfig are overwritten on each call.
     */
    public final void openReply(VideoViewHolder holder, PaiNewDetailEntity entity, boolean isKeyboard) {
        if (LoginManager.getInstance().isLogin()) {
            if(FaceAuthLimitUtil.INSTANCE.isLimited(1)){
              return;
            }
            if (TextUtils.isEmpty(entity.getReply_url())) {
                commentView = new VideoCommentView();
                commentView.show(fragmentManager, entity.getTarget_id(), 0,
                        entity.getAuthor().getUsername() + "(楼主)", entity.getContent(), isKeyboard, entity.getReply_anonymous_type());
                commentView.setOnReplyCallback(new Function1<PaiReplyCallBackEntity, Unit>() {
                    @Override
                    public Unit invoke(PaiReplyCallBackEntity paiReplyCallBackEntity) {
                        int replyNum = entity.getReply_num() + 1;
                        holder.setReplyCount("" + replyNum);
                        entity.setReply_num(replyNum);
                        PaiSyncUtil.syncReply(entity.getTarget_id(), paiReplyCallBackEntity.getReply().getData());
                        return null;
                    }
                });
            } else {

                jsReplyView = new JsReplyView();

                replyConfig = new ReplyConfig();
                replyConfig.page_title_pre = "回复 ";
                replyConfig.page_title_after = entity.getAuthor().getUsername() + "(楼主)";
                if (TextUtils.isEmpty(AppConfig.getInstance().getCommentHint())) {
                    replyConfig.contentPlaceholder = context.getResources().getString(R.string.video_comment_hint);
                } else {
                    replyConfig.contentPlaceholder = AppConfig.getInstance().getCommentHint();
                }
                // hideUser carries the entity's reply_anonymous_type; the other switches below are
                // fixed values.
                replyConfig.hideUser = entity.getReply_anonymous_type();

                replyConfig.login = 0;
                replyConfig.content = 1;
                replyConfig.style = 0;
                replyConfig.emoticon = 1;
                replyConfig.at = 1;
                replyConfig.attach = 3;
                replyConfig.filter_type = 1;
                replyConfig.callBackName = "";
                // Upload options are passed through as a literal JSON string.
                replyConfig.attach_options = "{\"picFormat\":0,\"picMaxSize\":1280,\"compressOption\":80,\"uploadNum\":9,\"uploadType\":0,\"showCamera\":true}";
                jsReplyView.show(fragmentManager, replyConfig,
                        WebViewConfig.getParams(context), true, 0, entity.getForum_id(),
                        entity.getTarget_id(), "0", "" + entity.getAuthor().getUid(),
                        "0", entity.getContent(), null);
                jsReplyView.setOnReplyListener(new JsReplyView.OnReplyListener() {
                    @Override
                    public void onReply(PaiReplyCallBackEntity paiReplyCallBackEntity) {
                        int replyNum = entity.getReply_num() + 1;
                        holder.setReplyCount("" + replyNum);
                        entity.setReply_num(replyNum);
                    }
                });
            }
        } else {
            AgreementLinks.toLogin(context);
        }
    }

    /**
     * Replaces the contents in place, so references obtained from getData see the new content.
     */
    public void replaceEntities(List<PaiNewDetailEntity> newEntities) {
        entities.clear();
        entities.addAll(newEntities);
        notifyDataSetChanged();
    }

    /**
     * Loads the author's avatar URL; a tap routes to the author's direct link, as the username
     * does.
     */
    public final void bindAvatar(VideoViewHolder holder, PaiNewDetailEntity entity) {
        ImageDisplayUtil.INSTANCE.loadAvatar(holder.avatarImage, "" + entity.getAuthor().getAvatar());
        holder.avatarImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LinkRouter.route(context, entity.getAuthor().getDirect(), false);
            }
        });
    }

    /**
     * Binds the action column: reply, like, share and red packet.
     */
    public final void bindVideoItem(VideoViewHolder holder, PaiNewDetailEntity entity) {
        bindReplyButton(holder, entity);
        bindLikeButton(holder, entity);
        bindShareButton(holder);
        bindRedPacket(holder, entity.getHas_package());
    }

    /**
     * Empty content hides the text. Otherwise the summary is built by NumberUtils.buildContent and
     * laid out for a 290dp width. For target_type 2, expanding and collapsing happen inline, and
     * the state is saved on the entity so a rebind keeps it. For other types, expanding instead
     * finishes SystemPostActivity and routes to the thread page for target_id.
     */
    public final void bindContent(VideoViewHolder holder, PaiNewDetailEntity entity) {
        if (StringUtils.isEmpty(entity.getContent())) {
            holder.contentText.setVisibility(View.GONE);
        } else {
            holder.contentText.setVisibility(View.VISIBLE);
            CharSequence summary = NumberUtils.buildContent(context, holder.contentText, "" + entity.getContent(), true, entity.getTags(), entity.getFrom(), 1,
                    entity.getAuthor().getUser_id(), true, R.color.white_ffffff, false);
            holder.contentText.setupContent(summary, DensityUtil.dp2px(context, 290.0f), entity.isExpand(), entity.getTarget_type() == 2);
            holder.contentText.setExpandListener(new ExpandTextView.OnExpandListener() {
                @Override
                public void onExpand(ExpandTextView view) {
                    if (entity.getTarget_type() == 2) {
                        entity.setExpand(true);
                    } else {
                        AppActivityManager.finishActivity(SystemPostActivity.class);
                        LinkRouter.route(context, context.getString(R.string.app_name_pinyin) + "://thread/?tid="+entity.getTarget_id()+"&replyid=0",false);
                    }
                }

                @Override
                public void onCollapse(ExpandTextView view) {
                    if (entity.getTarget_type() == 2) {
                        entity.setExpand(false);
                    }
                }
            });
            // Thread posts (type 1) also open the thread page on a plain tap of the text.
            if (entity.getTarget_type() == 1) {
                holder.contentText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppActivityManager.finishActivity(SystemPostActivity.class);
                        LinkRouter.route(context, context.getString(R.string.app_name_pinyin) + "://thread/?tid="+entity.getTarget_id()+"&replyid=0",false);
                    }
                });
            }
        }
    }

    /**
     * Shows the button only when the author's is_followed is neither -1 nor 1 and the author is
     * not the logged-in user; otherwise both buttons are hidden. Because this runs on every
     * attach, an author followed from this row loses the button the next time the row attaches.
     */
    public final void bindFollowButton(VideoViewHolder holder, PaiNewDetailEntity entity) {
        if (entity.getAuthor().getIs_followed() != -1
                && entity.getAuthor().getIs_followed() != 1 && entity.getAuthor().getUser_id() != LoginManager.getInstance().getUid()) {
            holder.followButton.setVisibility(View.VISIBLE);
            holder.updateFollowState(0, false, null, null);
            holder.followButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (LoginManager.getInstance().isLogin()) {
                        toggleFollow(entity, holder);
                    } else {
                        AgreementLinks.toLogin(context);
                        loginPrompted = true;
                    }
                }
            });
        } else {
            holder.followButton.setVisibility(View.GONE);
            holder.followBgButton.setVisibility(View.GONE);
        }
    }


}
