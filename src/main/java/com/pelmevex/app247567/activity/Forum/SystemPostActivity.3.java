package com.pelmevex.app247567.activity.Forum;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import com.pelmevex.app247567.R;
import com.pelmevex.app247567.js.WapAppInterface;
import com.pelmevex.app247567.util.VisitRecorder;
import com.pelmevex.app247567.wedgit.PostAwardTip;
import com.pelmevex.app247567.wedgit.PostBottomRedPacket;
import com.pelmevex.app247567.wedgit.dialog.PhotoDialog;
import com.pelmevex.app247567.wedgit.dialog.MoreActionDialog;
import com.pelmevex.app247567.wedgit.dialog.CustomDialog;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.WxParams;
import com.qianfanyun.base.entity.forum.Params;
import com.qianfanyun.base.entity.forum.PostData;
import com.qianfanyun.base.util.DrawableTintUtils;
import com.qianfanyun.base.wedgit.JsReplyView;
import com.qianfanyun.base.wedgit.LoadingView;
import com.qianfanyun.base.wedgit.custom.ReplyConfig;
import com.qianfanyun.qfui.rlayout.RLinearLayout;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.wangjing.utilslibrary.StringUtils;
import com.wangjing.utilslibrary.LogUtils;

import event.PostEventHelper;
import java.util.HashMap;
import java.util.Map;

import http.RetrofitUtils;

import media.MediaHelper;

import webview.WebviewCallback;

public class SystemPostActivity extends BaseActivity {
    /**
     * Static, so it is shared by every instance in the process: once the praise tip has been
     * shown, no later post shows it again until the process restarts.
     */
    public static boolean hasShowPraise;
    /**
     * Static like hasShowPraise: the share tip is shown at most once per process, across all posts
     * opened.
     */
    public static boolean hasShowShareIcon;
    public String threadTitle;
    public String shareLink;
    public int fid;
    public boolean isCanDelete;
    public String shareImage;
    public String shareTitle;
    public WebviewCallback webviewCallback;
    public ViewStub viewStub;
    public WebView webView;
    public MediaHelper mediaHelper;
    public CustomDialog customDialog;
    public ImageView likeIcon;
    public FrameLayout webContainer;
    public WapAppInterface wapAppInterface;
    public MoreActionDialog moreActionDialog;
    public String shareContent;
    public String sharePosterUrl;
    public int authorUid;
    public int isAnonymous;
    @BindView(R.id.icon_share)
    RelativeLayout icon_share;
    @BindView(R.id.imv_collect)
    ImageView imvCollect;
    @BindView(R.id.imv_red_packet)
    ImageView imvRedPacket;
    @BindView(R.id.imv_share_new)
    ImageView imvShareNew;
    public float touchDownY;
    public PhotoDialog photoDialog;
    public String replyCount;
    @BindView(R.id.ll_say_post)
    RLinearLayout llWriteComment;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    public int isPing;
    public String tidString;
    @BindView(R.id.post_bottom_redPacket)
    PostBottomRedPacket postBottomRedPacket;
    @BindView(R.id.post_comment)
    RelativeLayout post_comment;
    @BindView(R.id.post_share)
    RelativeLayout post_share;
    @BindView(R.id.post_share_num)
    TextView post_share_num;
    @BindView(R.id.post_zan_num)
    TextView post_zan_num;
    @BindView(R.id.praise_tip)
    PostAwardTip praise_tip;
    public int isFavor;
    public int totalPages;
    public long enterTime;
    @BindView(R.id.rl_collect)
    RelativeLayout rlCollect;
    @BindView(R.id.rl_forum_detail_like)
    RelativeLayout rl_forum_detail_like;
    public int totalReplies;
    public WebChromeClient.CustomViewCallback customViewCallback;
    @BindView(R.id.share_tip)
    PostAwardTip share_tip;
    public String authorName;
    public IX5WebChromeClient.CustomViewCallback x5CustomViewCallback;
    @BindView(R.id.tv_say_post)
    TextView tvWriteComment;
    @BindView(R.id.tv_reply_num)
    TextView tv_reply_num;
    public JsReplyView jsReplyView;
    public ReplyConfig replyConfig;
    public String directUrl;
    public PostEventHelper postEventHelper;
    public int packageId;
    public WxParams wxParams;
    public String postTid = null;
    public String anchorId = "0";
    public boolean isLoading = false;
    public int packageStatus = 0;
    public boolean isFirstResume = true;
    public String currentUrl = "";
    public boolean isRetweet = false;
    public boolean isHotPings = false;
    public boolean isHidePoster = false;
    public boolean isFirstLoad = true;
    public boolean canLoadMore = true;
    public boolean isHidePosterContent = false;
    public int onlyAuthor = 0;
    public int displayMode = 2;
    public int orderType = 0;
    public int page = 1;
    public int currentPage = 1;
    public Handler handler = new Handler();
    public long lastClickTime = 0L;
    public int fromType = 0;
    public boolean isKeyboardShown = false;
    public boolean isPackageOpen = false;
    public long stayDuration = 0L;
    public boolean headerShown = false;
    public boolean isReleased = false;

    /**
     * Shows the loading view on the first call only, then enqueues the post request; the UI is
     * updated in the callback on a later turn. Exceptions thrown while building or enqueuing the
     * request are only printed, so the screen stays as it was.
     */
    private void loadPostData() {
        try {
            // the loading view is only shown for the first request
            if (isFirstLoad) {
                LoadingView mLoadingView = this.mLoadingView;
                if (mLoadingView != null) {
                    mLoadingView.showLoading(true);
                }
                // Cleared here so that later calls for other pages, or retries, reuse the existing
                // content instead of covering it with the loading view again.
                isFirstLoad = false;
            }
            // Any non-zero switch value is sent as 1, so the server only ever sees 0 or 1.
            int postModeFlag = config.ConfigProvider.getInstance().getPostModeSwitch() != 0 ? 1 : 0;
            Map<String, String> map = new HashMap<>();
            // The screen width goes in the header map.
            map.put("screen-width", device.DeviceParams.screenWidth);
            RetrofitUtils.getInstance().create(api.ForumService.class)
                    .getSystemPostData(map, postTid, page, onlyAuthor, orderType, displayMode, postModeFlag, anchorId, fromType)
                    .enqueue(new callback.QfCallback<BaseEntity<PostData>>() {
                @Override
                public void onAfter() {}

                @Override
                public void onFail(retrofit2.Call<BaseEntity<PostData>> call, Throwable throwable, int ret) {
                    // Failures are shown only while the loading view exists. Tapping the failed
                    // state re-runs the request through reloadPostData.
                    if (SystemPostActivity.getLoadingViewOnFail(SystemPostActivity.this) != null) {
                        SystemPostActivity.getLoadingViewToDismissOnFail(SystemPostActivity.this).dismissLoadingView();
                        SystemPostActivity.getLoadingViewToShowErrorOnFail(SystemPostActivity.this).showFailed(ret);
                        SystemPostActivity.getLoadingViewForRetryOnFail(SystemPostActivity.this)
                                .setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                SystemPostActivity.reloadPostData(SystemPostActivity.this);
                            }
                        });
                    }
                }

                @Override
                public void onOtherRet(BaseEntity<PostData> entity, int ret) {
                    // Handled the same way as onFail: a non-success ret code shows the failed
                    // state with a retry listener.
                    if (SystemPostActivity.getLoadingViewOnOtherRet(SystemPostActivity.this) != null) {
                        SystemPostActivity.getLoadingViewToDismissOnOtherRet(SystemPostActivity.this).dismissLoadingView();
                        SystemPostActivity.getLoadingViewToShowErrorOnOtherRet(SystemPostActivity.this).showFailed(ret);
                        SystemPostActivity.getLoadingViewForRetryOnOtherRet(SystemPostActivity.this)
                                .setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                SystemPostActivity.reloadPostData(SystemPostActivity.this);
                            }
                        });
                    }
                }

                @Override
                public void onSuc(BaseEntity<PostData> entity) {
                    if (SystemPostActivity.getLoadingViewOnSuccess(SystemPostActivity.this) != null) {
                        SystemPostActivity.getLoadingViewToDismissOnSuccess(SystemPostActivity.this).dismissLoadingView();
                    }
                    // When the HTML body is empty, the WebView and every bottom-bar view keep
                    // their previous state. Only the log line and refreshBottomLayout at the end
                    // still run.
                    if (!TextUtils.isEmpty(entity.getData().getData())) {
                        // Returning here also skips the log line and refreshBottomLayout at the
                        // end of onSuc.
                        if (SystemPostActivity.this.webContainer == null) {
                            return;
                        }
                        // a configured base URL takes precedence over the default one
                        String baseUrl = config.ConfigProvider.getInstance().getPostBaseUrl();
                        if (TextUtils.isEmpty(baseUrl)) {
                            SystemPostActivity.getWebviewProvider(SystemPostActivity.this)
                                    .loadDataWithBaseURL(urls.UrlConstants.BASE_URL + "v5_0/", "" + entity.getData().getData(), "text/html", "utf-8", null);
                        } else {
                            SystemPostActivity.getWebviewProvider(SystemPostActivity.this)
                                    .loadDataWithBaseURL(baseUrl, "" + entity.getData().getData(), "text/html", "utf-8", null);
                        }
                        Params params = entity.getData().getParams();
                        SystemPostActivity.setRetweet(SystemPostActivity.this, params.getRetweet());
                        // For a deleted post none of the params are copied, so tid, fid, share
                        // data and the like keep whatever earlier values they had. The post_share
                        // block after this if/else still runs for deleted posts.
                        if (params.getIs_delete() == 1) {
                            SystemPostActivity.this.icon_share.setVisibility(View.GONE);
                            SystemPostActivity.this.rlCollect.setVisibility(View.GONE);
                            SystemPostActivity.this.ll_bottom.setVisibility(View.GONE);
                        } else {
                            SystemPostActivity.this.rlCollect.setVisibility(View.VISIBLE);
                            SystemPostActivity.this.ll_bottom.setVisibility(View.VISIBLE);
                            // The tid is kept as a string. The visit record below converts it back
                            // with Integer.valueOf.
                            SystemPostActivity.setTid(SystemPostActivity.this, "" + params.getTid());
                            SystemPostActivity.setFid(SystemPostActivity.this, params.getFid());
                            SystemPostActivity.setIsAnonymous(SystemPostActivity.this, params.getIs_anonymous());
                            // The JS bridge receives each value right after the activity field is
                            // set, so the page script and the activity see the same fid, author,
                            // anonymity and tid.
                            SystemPostActivity.getWapAppInterface(SystemPostActivity.this)
                                    .setFid(SystemPostActivity.getFid(SystemPostActivity.this));
                            SystemPostActivity.setAuthorId(SystemPostActivity.this, params.getTouid());
                            SystemPostActivity.getWapAppInterface(SystemPostActivity.this)
                                    .setAuthorId(SystemPostActivity.getAuthorId(SystemPostActivity.this));
                            SystemPostActivity.getWapAppInterface(SystemPostActivity.this)
                                    .setAnonymous(SystemPostActivity.getIsAnonymous(SystemPostActivity.this));
                            SystemPostActivity.getWapAppInterface(SystemPostActivity.this).setTid(params.getTid());
                            SystemPostActivity.setThreadTitle(SystemPostActivity.this, params.getThreadTitle());
                            SystemPostActivity.setIsPing(SystemPostActivity.this, params.getIsping());
                            SystemPostActivity.getLikeController(SystemPostActivity.this)
                                    .updateLikeState(SystemPostActivity.getIsPing(SystemPostActivity.this));
                            SystemPostActivity.setIsFavor(SystemPostActivity.this, params.getIsfavor());
                            SystemPostActivity.setShareLink(SystemPostActivity.this, params.getSharelink());
                            SystemPostActivity.setShareImage(SystemPostActivity.this, params.getShareimg());
                            SystemPostActivity.setShareTitle(SystemPostActivity.this, params.getShareTitle());
                            SystemPostActivity.setShareContent(SystemPostActivity.this, params.getSharecontent());
                            SystemPostActivity.setWxMiniProgram(SystemPostActivity.this, params.getWxMiniProgram());
                            SystemPostActivity.setReplies(SystemPostActivity.this, "" + params.getReplies());
                            SystemPostActivity.setTotalReplies(SystemPostActivity.this, params.getTotalReplies());
                            SystemPostActivity.setTotalPages(SystemPostActivity.this, params.getTotalpages());
                            SystemPostActivity.setCanDelete(SystemPostActivity.this, params.getIs_can_del());
                            SystemPostActivity.setPackageId(SystemPostActivity.this, params.getPackage_id());
                            SystemPostActivity.setPackageStatus(SystemPostActivity.this, params.getPackage_status());
                            SystemPostActivity.setDirect(SystemPostActivity.this, params.getDirect());
                            SystemPostActivity.setAllowEditUrl(SystemPostActivity.this, params.getAllow_edit_url());
                            SystemPostActivity.setAuthor(SystemPostActivity.this, params.getAuthor());
                            SystemPostActivity.setSharePosterUrl(SystemPostActivity.this, params.getShare_poster_url());
                            SystemPostActivity.setHotPings(SystemPostActivity.this, params.getIs_hot_pings());
                            SystemPostActivity.setHidePoster(SystemPostActivity.this, params.getIs_hide_poster());
                            SystemPostActivity.setHidePosterContent(SystemPostActivity.this, params.getIs_hide_poster_content());
                            // The share icon shows when ifcheck is 1, or when a share URL exists
                            // even though ifcheck is not 1. The same rule drives post_share and,
                            // in inverted form, the under-review flag below.
                            if (params.getIfcheck() == 1) {
                                SystemPostActivity.this.icon_share.setVisibility(View.VISIBLE);
                            } else if (!TextUtils.isEmpty(SystemPostActivity.getShareUrl(SystemPostActivity.this))) {
                                SystemPostActivity.this.icon_share.setVisibility(View.VISIBLE);
                            } else {
                                SystemPostActivity.this.icon_share.setVisibility(View.GONE);
                            }
                            SystemPostActivity.handleParams(SystemPostActivity.this, params);
                            // A zero count uses INVISIBLE, so the badge keeps its space. The like
                            // count below uses GONE and gives its space up.
                            if (SystemPostActivity.getTotalReplyCount(SystemPostActivity.this) == 0) {
                                SystemPostActivity.this.tv_reply_num.setVisibility(View.INVISIBLE);
                            } else {
                                SystemPostActivity.this.tv_reply_num.setVisibility(View.VISIBLE);
                                SystemPostActivity activity = SystemPostActivity.this;
                                activity.tv_reply_num.setText(SystemPostActivity.formatCount(activity,
                                        String.valueOf(SystemPostActivity.getTotalReplyCount(activity))));
                                SystemPostActivity.refreshBottomLayout(SystemPostActivity.this);
                            }
                            if (params.getPingnum() == 0) {
                                SystemPostActivity.this.post_zan_num.setVisibility(View.GONE);
                            } else {
                                SystemPostActivity.this.post_zan_num.setVisibility(View.VISIBLE);
                                SystemPostActivity activity = SystemPostActivity.this;
                                activity.post_zan_num.setText(SystemPostActivity.formatCount(activity, "" + params.getPingnum()));
                                SystemPostActivity.refreshBottomLayout(SystemPostActivity.this);
                            }
                            LogUtils.e("Client_get_paramsEvent",
                                    "totalPages==>" + SystemPostActivity.getTotalPages(SystemPostActivity.this));
                            // Only 1 and 0 change the icon. Any other isPing value leaves the
                            // current drawable in place.
                            if (SystemPostActivity.getIsPing(SystemPostActivity.this) == 1) {
                                SystemPostActivity activity = SystemPostActivity.this;
                                activity.likeIcon.setImageDrawable(DrawableTintUtils.tint(ContextCompat.getDrawable(SystemPostActivity.getLikeIconContext(activity),
                                        R.mipmap.ic_forum_like_selected),
                                        ConfigHelper.getColorMainInt(SystemPostActivity.getLikeColorContext(SystemPostActivity.this))));
                            } else if (SystemPostActivity.getIsPing(SystemPostActivity.this) == 0) {
                                SystemPostActivity.this.likeIcon.setImageResource(R.mipmap.ic_forum_like_unselected);
                            }
                            SystemPostActivity activity = SystemPostActivity.this;
                            SystemPostActivity.updatePageIndicator(activity, SystemPostActivity.getTotalPages(activity),
                                    SystemPostActivity.getCurrentPage(SystemPostActivity.this));
                            // Any isFavor other than 1 is drawn as not collected, using the
                            // neutral grey tint instead of the theme colour.
                            if (SystemPostActivity.getIsFavor(SystemPostActivity.this) == 1) {
                                SystemPostActivity activity1 = SystemPostActivity.this;
                                activity1.imvCollect.setImageDrawable(DrawableTintUtils.tint(ContextCompat.getDrawable(SystemPostActivity.getCollectedIconContext(activity1),
                                        R.mipmap.ic_forum_collection_selected),
                                        ConfigHelper.getColorMainInt(SystemPostActivity.getCollectedColorContext(SystemPostActivity.this))));
                            } else {
                                SystemPostActivity activity1 = SystemPostActivity.this;
                                activity1.imvCollect.setImageDrawable(DrawableTintUtils.tint(ContextCompat.getDrawable(SystemPostActivity.getUncollectedIconContext(activity1),
                                        R.mipmap.ic_forum_collection_unselected),
                                        ContextCompat.getColor(SystemPostActivity.getUncollectedColorContext(SystemPostActivity.this),
                                        R.color.color_666666)));
                            }
                            // Written on every successful load, so it always holds the author of
                            // the most recently loaded post.
                            storage.SpUtils.getInstance().putInt("author_id", SystemPostActivity.getAuthorId(SystemPostActivity.this));
                            // the share red point is only shown to the logged-in, non-anonymous author
                            if (account.UserDataUtils.getInstance().isLogin() && SystemPostActivity.getAuthorId(SystemPostActivity.this) == account.UserDataUtils.getInstance().getUid()
                                    && config.ConfigProvider.getInstance().getShareRedPointSwitch() == 1 && !storage.SpUtils.getInstance().getBoolean("forum_has_show_share_red_point", false)
                                    && SystemPostActivity.getIsAnonymous(SystemPostActivity.this) == 0) {
                                SystemPostActivity.this.imvShareNew.setVisibility(View.VISIBLE);
                            } else {
                                SystemPostActivity.this.imvShareNew.setVisibility(View.GONE);
                            }
                            // Status 0 hides the red-packet icon and shows only the share count.
                            // Status 2 uses the empty packet icon. Status 1 uses the normal icon
                            // and may show the one-time share tip. Any other non-zero status
                            // leaves these views as they were.
                            if (SystemPostActivity.getPackageStatus(SystemPostActivity.this) != 0) {
                                if (SystemPostActivity.getPackageStatus(SystemPostActivity.this) == 2) {
                                    SystemPostActivity.this.share_tip.setVisibility(View.GONE);
                                    // share_help_num must parse as an int whenever it is
                                    // non-empty. A count of "0" is treated like an empty value and
                                    // swaps the count for the packet icon.
                                    if (!StringUtils.isEmpty(params.getShare_help_num())
                                            && Integer.valueOf(params.getShare_help_num()).intValue() != 0) {
                                        SystemPostActivity.this.post_share_num.setVisibility(View.VISIBLE);
                                        SystemPostActivity.this.imvRedPacket.setVisibility(View.GONE);
                                        SystemPostActivity activity1 = SystemPostActivity.this;
                                        activity1.post_share_num.setText(SystemPostActivity.formatCount(activity1,
                                                params.getShare_help_num()));
                                    } else {
                                        SystemPostActivity.this.imvRedPacket.setImageResource(R.mipmap.icon_pai_red_packet_empty);
                                        SystemPostActivity.this.imvRedPacket.setVisibility(View.VISIBLE);
                                        SystemPostActivity.this.post_share_num.setVisibility(View.GONE);
                                    }
                                } else if (SystemPostActivity.getPackageStatus(SystemPostActivity.this) == 1) {
                                    // The tip appears only on the first status-1 post in the
                                    // process, and only while the red-packet switch is 0.
                                    if (!SystemPostActivity.hasShowShareIcon && config.ConfigProvider.getInstance().getRedPacketSwitch() == 0) {
                                        SystemPostActivity.this.share_tip.setVisibility(View.VISIBLE);
                                        SystemPostActivity.this.share_tip.setText("\u5206\u4eab\u9886\u7ea2\u5305");
                                        // Hides the tip 5000 ms (5 s) later on the main-thread
                                        // handler.
                                        SystemPostActivity.getHandler(SystemPostActivity.this).postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                SystemPostActivity.this.share_tip.setVisibility(View.GONE);
                                            }
                                        }, 5000L);
                                        // Set straight after scheduling, so a second load before
                                        // the 5 s have passed does not show the tip again.
                                        SystemPostActivity.hasShowShareIcon = true;
                                    } else {
                                        SystemPostActivity.this.share_tip.setVisibility(View.GONE);
                                    }
                                    if (!StringUtils.isEmpty(params.getShare_help_num())
                                            && Integer.valueOf(params.getShare_help_num()).intValue() != 0) {
                                        SystemPostActivity.this.post_share_num.setVisibility(View.VISIBLE);
                                        SystemPostActivity.this.imvRedPacket.setVisibility(View.GONE);
                                        SystemPostActivity activity1 = SystemPostActivity.this;
                                        activity1.post_share_num.setText(SystemPostActivity.formatCount(activity1,
                                                params.getShare_help_num()));
                                    } else {
                                        SystemPostActivity.this.imvRedPacket.setImageResource(R.mipmap.icon_pai_red_packet);
                                        SystemPostActivity.this.imvRedPacket.setVisibility(View.VISIBLE);
                                        SystemPostActivity.this.post_share_num.setVisibility(View.GONE);
                                    }
                                }
                            } else {
                                SystemPostActivity.this.imvRedPacket.setVisibility(View.GONE);
                                if (!StringUtils.isEmpty(params.getShare_help_num())
                                        && Integer.valueOf(params.getShare_help_num()).intValue() != 0) {
                                    SystemPostActivity.this.post_share_num.setVisibility(View.VISIBLE);
                                    SystemPostActivity activity1 = SystemPostActivity.this;
                                    activity1.post_share_num.setText(SystemPostActivity.formatCount(activity1,
                                            params.getShare_help_num()));
                                } else {
                                    SystemPostActivity.this.post_share_num.setVisibility(View.GONE);
                                }
                                SystemPostActivity.this.share_tip.setVisibility(View.GONE);
                            }
                            // Read straight from the public field; any value other than 1 counts
                            // as closed.
                            if (params.package_open == 1) {
                                SystemPostActivity.this.isPackageOpen = true;
                            } else {
                                SystemPostActivity.this.isPackageOpen = false;
                            }
                            // This is exactly the case in which the share icon is visible only
                            // because a share URL exists.
                            if (params.getIfcheck() == 0
                                    && !TextUtils.isEmpty(SystemPostActivity.getShareUrl(SystemPostActivity.this))) {
                                SystemPostActivity.setUnderReview(SystemPostActivity.this, true);
                            } else {
                                SystemPostActivity.setUnderReview(SystemPostActivity.this, false);
                            }
                            // Runs after setUnderReview so that the title bar reflects the flag
                            // set just above.
                            SystemPostActivity.updateTitleBar(SystemPostActivity.this);
                            // With the red-packet switch on (non-zero), the float frame and
                            // reply-task views are not updated at all and keep their previous
                            // state.
                            if (config.ConfigProvider.getInstance().getRedPacketSwitch() == 0) {
                                SystemPostActivity.this.postBottomRedPacket.setFloatFrame(params.getShow_float_frame(),
                                        params.getFloat_frame_icon(), params.getFloat_frame_direct());
                                if (params.getTask_reply_info() != null) {
                                    SystemPostActivity.this.postBottomRedPacket.bindTaskReplyInfo(params.getTask_reply_info());
                                    SystemPostActivity.this.postBottomRedPacket.updateTaskProgress(params.getTask_reply_info());
                                    // The praise tip waits while the share tip is on screen, so
                                    // the two 5 s tips never show together. If skipped for that
                                    // reason, it can appear on a later load in the same process.
                                    if (params.getTask_reply_info().ping_open == 1
                                            && SystemPostActivity.this.share_tip.getVisibility() != View.VISIBLE
                                            && !SystemPostActivity.hasShowPraise) {
                                        SystemPostActivity.this.praise_tip.setText("\u70b9\u8d5e\u6709\u793c");
                                        SystemPostActivity.this.praise_tip.setVisibility(View.VISIBLE);
                                        SystemPostActivity.getHandler(SystemPostActivity.this).postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                SystemPostActivity.this.praise_tip.setVisibility(View.GONE);
                                            }
                                        }, 5000L);
                                        // Like hasShowShareIcon, this limits the praise tip to
                                        // once per process.
                                        SystemPostActivity.hasShowPraise = true;
                                    } else {
                                        SystemPostActivity.this.praise_tip.setVisibility(View.GONE);
                                    }
                                }
                            }
                            // Integer.valueOf throws on a tid that is not numeric. The catch keeps
                            // that from aborting the rest of the bottom-bar setup.
                            try {
                                VisitRecorder.getInstance().record(1, Integer.valueOf(SystemPostActivity.getTid(SystemPostActivity.this)),
                                        SystemPostActivity.getFid(SystemPostActivity.this));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Only an exact 1 shows the like control. Any other value hides it.
                            if (params.getAllow_like() == 1) {
                                SystemPostActivity.this.rl_forum_detail_like.setVisibility(View.VISIBLE);
                            } else {
                                SystemPostActivity.this.rl_forum_detail_like.setVisibility(View.GONE);
                            }
                            // When replies are allowed, the hint comes from config and falls back
                            // to the built-in text if config has none. When they are not, the
                            // write-comment row is disabled and shows the config's disabled hint,
                            // even if that hint is empty.
                            if (params.getAllow_reply() == 1) {
                                SystemPostActivity.this.post_comment.setVisibility(View.VISIBLE);
                                if (StringUtils.isEmpty(config.ConfigProvider.getInstance().getReplyHint())) {
                                    SystemPostActivity.this.tvWriteComment.setText("\u8bf4\u70b9\u4ec0\u4e48\u5427...");
                                } else {
                                    SystemPostActivity.this.tvWriteComment.setText(config.ConfigProvider.getInstance().getReplyHint());
                                }
                                SystemPostActivity.this.llWriteComment.setEnabled(true);
                            } else {
                                SystemPostActivity.this.post_comment.setVisibility(View.GONE);
                                SystemPostActivity.this.tvWriteComment.setText(config.ConfigProvider.getInstance().getReplyDisabledHint());
                                SystemPostActivity.this.llWriteComment.setEnabled(false);
                            }
                        }
                        // This sits outside the is_delete check. For a deleted post it still
                        // decides post_share's visibility, using the share URL left from earlier
                        // state.
                        if (params.getIfcheck() == 1) {
                            SystemPostActivity.this.post_share.setVisibility(View.VISIBLE);
                        } else if (!TextUtils.isEmpty(SystemPostActivity.getShareUrl(SystemPostActivity.this))) {
                            SystemPostActivity.this.post_share.setVisibility(View.VISIBLE);
                        } else {
                            SystemPostActivity.this.post_share.setVisibility(View.GONE);
                        }
                    }
                    LogUtils.e("onResponse", "" + entity.getData().getData());
                    // Runs for every response that reaches this point, including an empty body. It
                    // is skipped only by the webContainer early return.
                    SystemPostActivity.refreshBottomLayout(SystemPostActivity.this);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static accessors that take the activity explicitly, so the anonymous callbacks and helper
     * classes can reach its fields and methods. getPostContext and getAppContext both return the
     * same mContext.
     */
    public static Context getPostContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static WxParams getWxParams(SystemPostActivity activity) {
        return activity.wxParams;
    }

    public static Context getAppContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    /**
     * Returns the X5 callback only. The android.webkit callback is held separately in
     * customViewCallback.
     */
    public static IX5WebChromeClient.CustomViewCallback getCustomViewCallback(SystemPostActivity activity) {
        return activity.x5CustomViewCallback;
    }

    public static boolean isHeaderShown(SystemPostActivity activity) {
        return activity.headerShown;
    }

    /**
     * Delegates the request-based overload to the activity's shouldOverrideUrl.
     */
    public static boolean shouldOverrideRequest(SystemPostActivity activity, WebResourceRequest request) {
        return activity.shouldOverrideUrl(request);
    }

    /**
     * Delegates the plain-URL overload to afterShouldOverrideUrlLoading. It is a different method
     * from the one behind shouldOverrideRequest.
     */
    public static boolean shouldOverrideUrlText(SystemPostActivity activity, String url) {
        return activity.afterShouldOverrideUrlLoading(url);
    }
}
