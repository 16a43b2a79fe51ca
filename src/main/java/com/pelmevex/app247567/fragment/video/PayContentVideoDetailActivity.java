/*
 * Runs a paid-content video page: one detail request fills the player, the title, the counts and
 * the comment list, and later requests page through more comments. getData is the only loader; its
 * page counter, cursor and the loading/hasMore flags are shared with the scroll loader, the footer
 * click handler and the failure view, which all call back into it. bindVideoEntity picks the web
 * or native player for the first item and wires the like and comment controls, which then go
 * through likeVideo and showReplyView. Comment submissions update the list in place and refresh
 * the counts, a heartbeat request is scheduled for logged-in users, and on exit the current video
 * can be handed back to the static callback that naveToActivity stored.
 */
package com.pelmevex.app247567.fragment.video;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app247567.MyApplication;
import com.pelmevex.app247567.R;
import com.pelmevex.app247567.activity.infoflowmodule.delegateadapter.PayContentVideoDetailAdapter;
import com.pelmevex.app247567.entity.infoflowmodule.InfoFlowTitleModelEntity;
import com.pelmevex.app247567.util.AgreementLinks;
import com.pelmevex.app247567.wedgit.playvideo.ContentPayVideoPlayView;
import com.pelmevex.app247567.wedgit.playvideo.WebViewPlayView;
import com.pelmevex.app247567.wedgit.video.VideoCommentAdapter;
import com.qianfan.module_delegate_adapter.BaseQfDelegateAdapter;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.PraiseResult;
import com.qianfanyun.base.entity.event.pai.ReplyInfoEvent;
import com.qianfanyun.base.entity.forum.ForumPlateShareEntity;
import com.qianfanyun.base.entity.infoflowmodule.ContentPayVideoInfo;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowVideoEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyCallBackEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyEntity;
import com.qianfanyun.base.entity.webview.LocalShareEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.util.DrawableUtils;
import com.qianfanyun.base.util.FaceAuthLimitUtil;
import com.qianfanyun.base.wedgit.PreLoader.RecyclerViewMoreLoader;
import com.qianfanyun.base.wedgit.VideoCommentView;
import com.qianfanyun.qfui.rlayout.RImageView;
import com.qianfanyun.qfui.rlayout.RLinearLayout;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.utilslibrary.AppActivityManager;
import com.wangjing.utilslibrary.StringUtils;
import com.wangjing.utilslibrary.TimerManager;

import account.LoginManager;

import image.ImageLoader;
import image.ImageOptions;

import java.util.List;

import forum.ForumPost;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import api.VideoApi;

import retrofit2.Call;

import network.ApiClient;

import callback.DataCallback;

import callback.ApiCallback;

import listener.NoDoubleClickListener;

import loadmore.LoadMoreCallback;

/**
 * @catalog 付费内容视频播放页
 */
public class PayContentVideoDetailActivity extends BaseActivity {
    public TextView titleView;
    public TextView viewCountView;
    public TextView descriptionView;
    public TextView commentCountView;
    public TextView bottomCommentCountView;
    public TextView praiseCountView;
    public ContentPayVideoPlayView playView;
    public WebViewPlayView webPlayView;
    public LinearLayout commentLayout;
    public LinearLayout praiseLayout;
    public RelativeLayout bottomPraiseLayout;
    public ImageView praiseIcon;
    public ImageView bottomPraiseIcon;
    public RecyclerView recyclerView;
    public PayContentVideoDetailAdapter adapter;
    /**
     * Tinted "selected" like icon, built on first use by updatePraiseView and reused; both like
     * icons get this same Drawable instance.
     */
    public Drawable praiseDrawable;
    public RLinearLayout commentBar;
    public RelativeLayout commentIconContainer;
    public String videoId;
    public RImageView avatarView;

    /**
     * True from the start of getData until onAfter runs; RecyclerViewMoreLoader reads it through
     * isLoading so a scroll never starts a second request while one is pending.
     */
    public boolean loading = false;
    /**
     * Set to false when a page returns no comments; the scroll loader then stops calling
     * onLoadMore.
     */
    public boolean hasMore = true;
    /**
     * Paging token sent with each detail request; "0" asks for the first page and each success
     * replaces it with the server's next cursor.
     */
    public String cursor = "0";
    public VideoCommentView commentDialog;

    /**
     * Set only by startHeartbeat for a logged-in user, and cancelled in onDestroy.
     */
    public Runnable heartbeatRunnable;
    /**
     * Share dialog created lazily by showShareDialog and reused for later shares.
     */
    public ForumPost shareDialog;
    /**
     * Share data from the first page's ext block; the share listeners that read it are attached
     * only when it is non-null.
     */
    public ForumPlateShareEntity shareInfo;
    public RelativeLayout shareLayout;
    /**
     * Starting playback position read from the intent and copied onto the video item before it
     * reaches a player.
     */
    public long currentProgress;
    public ContentPayVideoInfo currentVideo;
    /**
     * Static because a callback can't travel in an Intent: naveToActivity stores it here and
     * onBackPressed uses it at most once, then clears it.
     */
    public static DataCallback<ContentPayVideoInfo> callBack;
    public boolean needCallBack = false;
    /**
     * Page counter: 1 means the next response is treated as the first page (video, head modules,
     * hot comments, share); it only grows when a response carries comments.
     */
    public int page = 1;//默认是第一页


    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_video_view);
        // The guard keeps a second init on the same instance from registering it on the bus twice;
        // registration is what lets onEvent receive reply events.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        videoId = getIntent().getStringExtra("videoId");
        // Defaults to 0 when the caller used the short naveToActivity overload, which doesn't set
        // it.
        currentProgress = getIntent().getLongExtra("currentProgress", 0);
        needCallBack = getIntent().getBooleanExtra("needCallBack", false);
        titleView = findViewById(R.id.tv_title);
        viewCountView = findViewById(R.id.tv_view_count);
        descriptionView = findViewById(R.id.tv_jianjian_title);
        commentCountView = findViewById(R.id.tv_comment_number);
        praiseCountView = findViewById(R.id.tv_praise_number);
        playView = findViewById(R.id.play_video);
        webPlayView = findViewById(R.id.web_play_view);
        commentLayout = findViewById(R.id.ll_comment);
        praiseLayout = findViewById(R.id.ll_praise);
        bottomPraiseLayout = findViewById(R.id.rl_bottom_praise);
        praiseIcon = findViewById(R.id.iv_praise);
        bottomPraiseIcon = findViewById(R.id.iv_bottom_praise);
        recyclerView = findViewById(R.id.rv_list);
        commentBar = findViewById(R.id.rl_comment);
        commentIconContainer = findViewById(R.id.rl_comment_icon);
        bottomCommentCountView = findViewById(R.id.tv_bottom_comments_num);
        shareLayout = findViewById(R.id.rl_share);
        avatarView = findViewById(R.id.iv_avatar);
        // The current user's avatar is shown as a circle at 200x200, with the default avatar while
        // loading and on error.
        ImageLoader.INSTANCE.display(avatarView, LoginManager.getInstance().getAvatar(),
                ImageOptions.Companion.newBuilder()
                        .loading(R.mipmap.icon_default_avatar)
                        .error(R.mipmap.icon_default_avatar)
                        .size(200, 200)
                        .circle(true)
                        .build());
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // Change animations run with zero duration, so items updated with notifyDataSetChanged
        // after a new reply redraw in place.
        if (recyclerView.getItemAnimator() != null) {
            recyclerView.getItemAnimator().setChangeDuration(0);
        }
        // The adapter shares the RecyclerView's pool and the VirtualLayoutManager so its
        // sub-adapters can lay out mixed modules in one list.
        adapter = new PayContentVideoDetailAdapter(this, recyclerView.getRecycledViewPool(), layoutManager, videoId);
        recyclerView.setAdapter(adapter);

        adapter.setOnFooterClickListener(new BaseQfDelegateAdapter.OnFooterClickListener() {
            @Override
            public void onFooterClick(int footerState) {
                // FOOTER_FAILED re-requests with the current cursor and page; FOOTER_RELOAD resets page and cursor,
                // clears the list and reloads from the first page; FOOTER_EMPTY_REPLY opens the reply box.
                if (footerState == BaseQfDelegateAdapter.FOOTER_FAILED) {
                    getData();
                } else if (footerState == BaseQfDelegateAdapter.FOOTER_RELOAD) {
                    page = 1;
                    cursor = "0";
                    adapter.cleanDataWithNotify();
                    getData();
                    mLoadingView.showLoading();
                } else if (footerState == BaseQfDelegateAdapter.FOOTER_EMPTY_REPLY) {
                    showBottomReplyView();
                }
            }
        });

        // Load-more trigger: with offset 0 and refreshing always false, only the loading and
        // hasMore flags decide when onLoadMore fires.
        recyclerView.addOnScrollListener(new RecyclerViewMoreLoader(new LoadMoreCallback() {
            @Override
            public boolean isLoading() {
                return loading;
            }

            @Override
            public int getOffset() {
                return 0;
            }

            @Override
            public boolean isRefreshing() {
                return false;
            }

            @Override
            public boolean hasMore() {
                return hasMore;
            }

            @Override
            public void onLoadMore() {
                // The footer shows the loading state before the request; getData's callbacks later
                // replace it with MORE, NO_MORE or a failure.
                adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_LOADING);
                getData();
            }
        }));
        commentBar.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                showBottomReplyView();
            }
        });
        commentIconContainer.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Tapping the comment icon only calls the adapter's refresh; it sends no request.
                adapter.refresh();
            }
        });


        // The full-screen loading state is shown for the first request; getData's onSuc hides it.
        mLoadingView.setNeedLoading(true);
        getData();
        // Started after the first getData call; it does nothing for a user who is not logged in.
        startHeartbeat();
    }

    private void getData() {
        loading = true;
        VideoApi api = ApiClient.getInstance().create(VideoApi.class);
        // The same endpoint serves the first and later pages; only the cursor differs. Example:
        // the first call sends "0", and the next sends whatever getCursors returned.
        api.getDetail(videoId, cursor).enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {

            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> data) {
                mLoadingView.hide();
                if (page == 1) {//第一页加载
                    List<ModuleItemEntity> feeds = data.getData().getHead();
                    if (feeds.size() > 0) {
                        // The first head item holds the video itself; it is converted from its raw
                        // JSON, bound to the players, then removed so the remaining head items go
                        // to the list as modules.
                        InfoFlowVideoEntity videoEntity = (InfoFlowVideoEntity) getInfoFlowEntity(feeds.get(0).getData(), InfoFlowVideoEntity.class);
                        bindVideoEntity(videoEntity);
                        feeds.remove(0);
                    }
                    adapter.addData(feeds);
                    //添加热门评论
                    List<ModuleItemEntity> reply_feeds = data.getData().getExt() != null ? data.getData().getExt().getHot_reply() : null;
                    //非空校验--必要的--准确的(先判断数据，后添加)
                    if (reply_feeds != null && reply_feeds.size() > 0) {
                        //title添加&排序
                        ModuleItemEntity itemEntity1 = new ModuleItemEntity();
                        itemEntity1.setLine(0);
                        itemEntity1.setType(999999);
                        InfoFlowTitleModelEntity infoFlowTitleModelEntity1 = new InfoFlowTitleModelEntity();
                        infoFlowTitleModelEntity1.title = "热门评论";
                        itemEntity1.setData(infoFlowTitleModelEntity1);
                        // Inserting at index 0 changes the list returned by the response object,
                        // so the heading travels with the replies in one addData call.
                        reply_feeds.add(0, itemEntity1);
                        adapter.addData(reply_feeds);
                    }
                    //获取全部评论数据列表
                    List<ModuleItemEntity> feedReplys = data.getData().getFeed();
                    if (feedReplys != null && feedReplys.size() > 0) {
                        //添加title
                        ModuleItemEntity itemEntity = new ModuleItemEntity();
                        // The same kind of title item heads the full comment list with "全部评论" (all
                        // comments).
                        itemEntity.setLine(0);
                        itemEntity.setType(999999);
                        InfoFlowTitleModelEntity infoFlowTitleModelEntity = new InfoFlowTitleModelEntity();
                        infoFlowTitleModelEntity.title = "全部评论";
                        itemEntity.setData(infoFlowTitleModelEntity);
                        feedReplys.add(0, itemEntity);
                        adapter.addData(feedReplys);
                        // Example: a first page with head [video, a, b], one hot reply and
                        // comments [f1, f2] shows a and b, the hot heading and reply, then the
                        // all-comments heading, f1 and f2; page becomes 2 and the footer shows
                        // MORE.
                        page++;
                        hasMore = true;
                        adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_MORE);
                    } else {
                        // With no comments, page stays 1 and hasMore goes false, so the scroll
                        // loader stops and the footer invites the user to write the first comment.
                        adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_EMPTY_REPLY);
                        hasMore = false;
                    }
                    //判断是否含分享
                    if (data.getData().getExt() != null) {
                        shareInfo = data.getData().getExt().getShare();
                        if (shareInfo != null) {
                            // Three entry points open the same share dialog: the native player's
                            // share icon, the web player's share icon and the share layout.
                            playView.setShareIconVisiable(new DataCallback() {
                                @Override
                                public void getData(Object object) {
                                    showShareDialog();
                                }
                            });
                            webPlayView.setShareIconVisiable(new DataCallback() {
                                @Override
                                public void getData(Object object) {
                                    showShareDialog();
                                }
                            });
                            shareLayout.setOnClickListener(new NoDoubleClickListener() {
                                @Override
                                public void onNoDoubleClick(View v) {
                                    showShareDialog();
                                }
                            });
                        }

                    }
                } else {//后续加载
                    List<ModuleItemEntity> feedReplys = data.getData().getFeed();
                    // A later page appends its comments as-is, with no heading; an empty page ends
                    // paging with the NO_MORE footer and leaves page unchanged.
                    if (feedReplys.size() > 0) {
                        adapter.addData(feedReplys);
                        hasMore = true;
                        page++;
                    } else {
                        hasMore = false;
                        adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_NO_MORE);
                    }
                }
                // The cursor from each successful response is sent with the next request; it is
                // reset to "0" only by footer state FOOTER_RELOAD.
                cursor = data.getData().getCursors();
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int httpCode) {
                // Network failures and non-success return codes both go to the same failed state,
                // with the code passed through.
                showLoadFailed(httpCode);
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> data, int code) {
                showLoadFailed(code);
            }

            @Override
            public void onAfter() {
                // Runs after success or failure, so a failed request still lets the scroll loader
                // try again.
                loading = false;
            }
        });
    }

    public final void bindVideoEntity(InfoFlowVideoEntity videoEntity) {
        // Only the first item of the video entity is used; with no items nothing is bound and the
        // like and comment controls get no click handlers here.
        if (videoEntity.getItems().size() > 0) {
            currentVideo = videoEntity.getItems().get(0);
            currentVideo.setCurrentProgress(currentProgress);
            // A non-empty url selects the web player with that url; otherwise the native player
            // plays the item using videoId.
            if (!StringUtils.isEmpty(currentVideo.getUrl())) {
                webPlayView.setVisibility(View.VISIBLE);
                webPlayView.setData(currentVideo.getUrl());
            } else {
                playView.setVisibility(View.VISIBLE);
                playView.play(currentVideo, videoId);
            }
            titleView.setText(currentVideo.getTitle());
            // A view count of exactly "0" shows the label "播放" (play) instead of a number; any
            // other string is shown as-is.
            if (!currentVideo.getView_num().equals("0")) {
                viewCountView.setText(currentVideo.getView_num() + "");
            } else {
                viewCountView.setText("播放");
            }
            descriptionView.setText(currentVideo.getDescription());
            setCommentCount(currentVideo.getReply_num());
            updatePraiseView(currentVideo);
            commentLayout.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    showBottomReplyView();
                }
            });

            praiseLayout.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    // Both like controls capture the same currentVideo, so a like from either
                    // updates the shared item and both icons.
                    likeVideo(currentVideo);
                }
            });

            bottomPraiseLayout.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    likeVideo(currentVideo);
                }
            });
        }
    }

    public final void likeVideo(ContentPayVideoInfo video) {
        VideoApi api = ApiClient.getInstance().create(VideoApi.class);
        // videoId must parse as an int here, or Integer.valueOf throws before any request is sent.
        api.praise(0, Integer.valueOf(videoId)).enqueue(new ApiCallback<BaseEntity<PraiseResult>>() {
            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(Call<BaseEntity<PraiseResult>> call, Throwable t, int httpCode) {

            }

            @Override
            public void onOtherRet(BaseEntity<PraiseResult> data, int code) {

            }

            @Override
            public void onSuc(BaseEntity<PraiseResult> data) {
                // Only a successful response changes the view: the item is marked liked, takes the
                // server's like count, and the icons and count are redrawn; failures and other
                // return codes leave everything as it was.
                video.setIs_like(true);
                video.setLike_num(data.getData().getLike_num());
                updatePraiseView(video);
            }
        });
    }

    /**
     * Shows the failed state with its click handler: on page 1 the loading view retries the whole
     * page, on later pages the footer switches to FOOTER_FAILED and the loading view is hidden.
     */
    public final void showLoadFailed(int code) {
        // Any exception thrown while setting up the failed state is caught and printed, so a
        // failure here never reaches the network callback.
        try {
            mLoadingView.setOnFailedClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    // Tapping the failed view on the first page shows loading again and
                    // re-requests; on later pages it hides the loading view and puts the failure
                    // in the footer, whose FOOTER_FAILED click then calls getData.
                    if (page == 1) {
                        mLoadingView.retry(code);
                        getData();
                    } else {
                        adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_FAILED);
                        mLoadingView.hide();
                    }
                }
            });
            mLoadingView.showFailed(code);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void setCommentCount(String commentCount) {
        // Example: "12" shows "12" in both places, while "0" shows the label "评论" (comment) at the
        // top and leaves the bottom count empty.
        if (!commentCount.equals("0")) {
            commentCountView.setText(commentCount + "");
            bottomCommentCountView.setText(commentCount + "");
        } else {
            commentCountView.setText("评论");
            bottomCommentCountView.setText("");
        }
    }

    public final void updatePraiseView(ContentPayVideoInfo video) {
        if (video.getIs_like()) {
            // The tinted drawable is made once with the theme's main colour and cached in
            // praiseDrawable.
            if (praiseDrawable == null) {
                praiseDrawable = ContextCompat.getDrawable(mContext, R.mipmap.praise_icon_selected);
                praiseDrawable = DrawableUtils.tint(praiseDrawable, ConfigHelper.getColorMainInt(mContext));
            }
            praiseIcon.setImageDrawable(praiseDrawable);
            bottomPraiseIcon.setImageDrawable(praiseDrawable);
            praiseCountView.setTextColor(ConfigHelper.getColorMainInt(mContext));
        } else {
            praiseIcon.setImageResource(R.mipmap.praise_icon);
            bottomPraiseIcon.setImageResource(R.mipmap.praise_icon);
            // Unliked state: both icons go back to the plain resource and the count text uses a
            // fixed dark grey.
            praiseCountView.setTextColor(Color.parseColor("#222222"));
        }
        String praiseCount = video.getLike_num();
        // As with comments, a like count of exactly "0" shows the label "点赞" (like) instead of a
        // number.
        if (!praiseCount.equals("0")) {
            praiseCountView.setText(praiseCount + "");
        } else {
            praiseCountView.setText("点赞");
        }
    }

    public final void startHeartbeat() {
        // Guests get no heartbeat, which leaves heartbeatRunnable null.
        if (!LoginManager.getInstance().isLogin()) {
            return;
        }
        heartbeatRunnable = new Runnable() {
            @Override
            public void run() {
                // Every outcome of the heartbeat request is ignored; only sending it matters here.
                ApiClient.getInstance().create(VideoApi.class).heartbeat(Integer.valueOf(videoId)).enqueue(new ApiCallback<BaseEntity<Void>>() {
                    @Override
                    public void onAfter() {

                    }

                    @Override
                    public void onFail(Call<BaseEntity<Void>> call, Throwable t, int httpCode) {

                    }

                    @Override
                    public void onOtherRet(BaseEntity<Void> data, int code) {

                    }

                    @Override
                    public void onSuc(BaseEntity<Void> data) {

                    }
                });
            }
        };
        // The runnable is handed to TimerManager with a value of 15 * 1000 = 15000; onDestroy
        // cancels the same instance.
        TimerManager.getInstance().schedule(heartbeatRunnable, 15 * 1000);
    }

    @Override
    public void onBackPressed() {
        // While the native player is full screen, Back only rotates the top activity to portrait
        // and leaves full screen; the page stays open.
        if (playView.getVisibility() == View.VISIBLE && playView.isFullScreen()) {
            AppActivityManager.getTopActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            playView.exitFullScreen();
        } else {
            super.onBackPressed();
            // The callback fires only when the caller asked for it, and gets currentVideo, which
            // is null if no video was ever bound; clearing the static field stops a later back
            // press from delivering it again.
            if (callBack != null && needCallBack) {
                callBack.getData(currentVideo);
                callBack = null;
            }
        }
    }

    @Override
    public void onDestroy() {
        // The heartbeat is cancelled before the base teardown, so no heartbeat request is
        // scheduled after the page is gone.
        TimerManager.getInstance().cancel(heartbeatRunnable);
        super.onDestroy();
    }

    public void onEvent(ReplyInfoEvent event) {
        // Only comment events for this video open the reply box, which targets the event's reply
        // id and user name.
        if (event.getSideId() == Integer.valueOf(videoId) && "comment".equals(event.getType())) {
            showReplyView(event.getSideId(), event.getReplyId(), event.getReplyUsername());
        }
    }

    public void showBottomReplyView() {
        if (LoginManager.getInstance().isLogin()) {
            // A reply from the bottom bar targets the video itself: replyId 0 with the name "楼主"
            // (original poster); guests are sent to login instead.
            showReplyView(Integer.valueOf(videoId), 0, "楼主");
        } else {
            AgreementLinks.goLogin(mContext);
        }
    }

    public void showReplyView(final int sideId, final int replyId, String replyUsername) {
        // When the face-auth limit check returns true, no reply dialog is shown.
        if (FaceAuthLimitUtil.INSTANCE.isLimited(1)) {
            return;
        }

        commentDialog = new VideoCommentView();
        commentDialog.setStyle(1);
        commentDialog.show(getSupportFragmentManager(), sideId, replyId, replyUsername, "", false, 0);
        commentDialog.setOnSubmitListener(new kotlin.jvm.functions.Function1<PaiReplyCallBackEntity, Unit>() {
            @Override
            public Unit invoke(PaiReplyCallBackEntity paiReplyCallBackEntity) {
                // A positive replyId means a reply to an existing comment; 0 means a new top-level
                // comment.
                if (replyId > 0) {
                    // Within the loop, adapter is the comment's own sub-adapter, which hides the
                    // page adapter field; only the comment whose id matches replyId is changed and
                    // redrawn.
                    List<VideoCommentAdapter> adapters = adapter.findAdaptersByType(VideoCommentAdapter.class);
                    for (VideoCommentAdapter adapter : adapters) {
                        PaiReplyEntity replyEntity = adapter.getReplyEntity();
                        if (replyEntity.getId() == replyId) {
                            List<PaiReplyEntity> children = replyEntity.getItems();
                            // The reply count is kept as a string; "4" becomes "5". The new child
                            // itself is shown only while the comment lists fewer than 3, so a
                            // fourth reply raises the count but adds no row.
                            replyEntity.setReply_num((Integer.valueOf(replyEntity.getReply_num()) + 1) + "");
                            if (children.size() < 3) {
                                PaiReplyEntity paiReplyEntity = paiReplyCallBackEntity.getReply().getData();
                                // A reply with attachments gets "[图片]" (image) appended to its
                                // text unless the text already contains it.
                                if (paiReplyEntity.getAttaches() != null && paiReplyEntity.getAttaches().size() > 0 && !paiReplyEntity.getContent().contains("[图片]")) {
                                    paiReplyEntity.setContent(paiReplyEntity.getContent() + "[图片]");
                                }
                                children.add(paiReplyEntity);
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    // A top-level comment is added through the page adapter's addReply.
                    adapter.addReply(paiReplyCallBackEntity.getReply());
                    // Footer FOOTER_EMPTY_REPLY is the state set when the first page had no comments; once a
                    // comment exists it moves to FOOTER_NO_MORE.
                    if (adapter.getFooterState() == BaseQfDelegateAdapter.FOOTER_EMPTY_REPLY) {
                        adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_NO_MORE);
                    }
                }
                // The comment count is taken from the submit result rather than counted locally.
                setCommentCount(paiReplyCallBackEntity.getReply_num());
                return Unit.INSTANCE;
            }
        });
    }

    public void showShareDialog() {
        if (shareDialog == null) {
            // Built once with the code 8 and reused; each call still rebuilds the share entity
            // from shareInfo, which the listeners that reach this method only attach when it is
            // non-null.
            shareDialog = new ForumPost.Builder(mContext, 8).build();
        }

        ShareEntity entity = new ShareEntity(videoId + "", shareInfo.getTitle(), shareInfo.getUrl(), shareInfo.getDesc(), shareInfo.getImage(), 8, 0, 0, 1, shareInfo.getDirect());
        LocalShareEntity localShareEntity = new LocalShareEntity(shareInfo.getUrl(), null);

        shareDialog.share(entity, localShareEntity, null);
    }

    public static void naveToActivity(Context mContext, String videoId) {
        Intent intent = new Intent(mContext, PayContentVideoDetailActivity.class);
        intent.putExtra("videoId", videoId);
        mContext.startActivity(intent);
    }

    /**
     * Extended entry: besides the id it passes a start position and whether to report back, and
     * the callback goes into the static callBack field because an Intent can't carry it.
     */
    public static void naveToActivity(Context mContext, String videoId, long currentProgress, boolean needCallBack, DataCallback<ContentPayVideoInfo> callBack) {
        Intent intent = new Intent(mContext, PayContentVideoDetailActivity.class);
        intent.putExtra("videoId", videoId);
        intent.putExtra("currentProgress", currentProgress);
        intent.putExtra("needCallBack", needCallBack);
        PayContentVideoDetailActivity.callBack = callBack;
        mContext.startActivity(intent);
    }

    /**
     * Converts a raw JSON module payload into cls by re-serializing the JSONObject and parsing it
     * again; a payload that isn't a JSONObject fails the cast and yields null.
     */
    public static <T> T getInfoFlowEntity(Object object, Class cls) {
        try {
            return (T) JSON.parseObject(((JSONObject) object).toJSONString(), cls);
        } catch (ClassCastException e) {
            return null;
        }
    }

}
