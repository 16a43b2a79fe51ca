/*
 * Shows one forum thread inside an embedded web view, X5 or system depending on AppConfig, and
 * keeps a native bottom bar for like, collect, comment and share in step with the page. init reads
 * the thread id and builds the views, initView registers on the app bus, and the base-setting
 * callback runs initWebview. That builds the web view with its JS interfaces and calls loadPage,
 * which goes through loadSettingsThenPost to loadPostData: the server sends back HTML plus a
 * Params block that configures the bar. Each page finish runs onPageLoaded, which sets loadState
 * to 1 (0 blocks user actions) and injects the bridge scripts through loadWebPage. Many bus
 * handlers act only when the event tag equals baseUrl or mJsTag, which hold the same per-instance
 * value, and onDestroy reports the reading time and tears the web view down.
 */
package com.pelmevex.app247567.activity.Forum;

import account.LoginManager;
import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import api.ForumApi;
import api.ForumService;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import callback.ApiCallback;
import capturecallback.CaptureCallback;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app247567.MainTabActivity;
import com.pelmevex.app247567.MyApplication;
import com.pelmevex.app247567.R;
import com.pelmevex.app247567.activity.LoginActivity;
import com.pelmevex.app247567.activity.My.wallet.PayActivity;
import com.pelmevex.app247567.activity.advertisement.RewardVideoActivity;
import com.pelmevex.app247567.js.AndroidJsUtil;
import com.pelmevex.app247567.js.WapAppInterface;
import com.pelmevex.app247567.js.WebAppInterface;
import com.pelmevex.app247567.js.system.SystemCookieUtil;
import com.pelmevex.app247567.util.LinkRouter;
import com.pelmevex.app247567.util.StatsReporter;
import com.pelmevex.app247567.util.VisitRecorder;
import com.pelmevex.app247567.util.WebCacheUtil;
import com.pelmevex.app247567.webviewlibrary.PermissionRequestAdapter;
import com.pelmevex.app247567.webviewlibrary.SystemWebviewActivity;
import com.pelmevex.app247567.webviewlibrary.WebPermissionHelper;
import com.pelmevex.app247567.webviewlibrary.WebViewConfig;
import com.pelmevex.app247567.webviewlibrary.WebViewUtil;
import com.pelmevex.app247567.webviewlibrary.X5PermissionRequestAdapter;
import com.pelmevex.app247567.wedgit.PostAwardTip;
import com.pelmevex.app247567.wedgit.PostBottomRedPacket;
import com.pelmevex.app247567.wedgit.cropscreenshare.CropScreenShareDialog;
import com.pelmevex.app247567.wedgit.dialog.CustomDialog;
import com.pelmevex.app247567.wedgit.dialog.MoreActionDialog;
import com.pelmevex.app247567.wedgit.dialog.PageJumpDialog;
import com.pelmevex.app247567.wedgit.dialog.PageJumpDialog2;
import com.pelmevex.app247567.wedgit.dialog.PhotoDialog;
import com.pelmevex.app247567.wedgit.dialog.ShareDialog;
import com.pelmevex.app247567.wedgit.postview.NewSharePosterView;
import com.pelmevex.app247567.wedgit.previewredpacket.CircleTaskProgress;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.CusShareEntity;
import com.qianfanyun.base.entity.WxParams;
import com.qianfanyun.base.entity.event.LoginEvent;
import com.qianfanyun.base.entity.event.forum.CustomForumReplyEvent;
import com.qianfanyun.base.entity.event.forum.ForumReplySuccessEvent;
import com.qianfanyun.base.entity.event.gift.GiftResultEvent;
import com.qianfanyun.base.entity.event.my.JsOpenRedPacketEvent;
import com.qianfanyun.base.entity.event.my.PayResultEvent;
import com.qianfanyun.base.entity.event.pai.JsAddRedPacketEvent;
import com.qianfanyun.base.entity.event.pai.PaiPostLikeEvent;
import com.qianfanyun.base.entity.event.pai.RedPacketReceiveEvent;
import com.qianfanyun.base.entity.event.webview.JsCallbackEvent;
import com.qianfanyun.base.entity.event.webview.LegacyJsEvent;
import com.qianfanyun.base.entity.event.webview.ReplyThreadEvent;
import com.qianfanyun.base.entity.event.webview.CusShareEvent;
import com.qianfanyun.base.entity.event.webview.FullVideoSizeEvent;
import com.qianfanyun.base.entity.event.webview.HeaderRefreshEvent;
import com.qianfanyun.base.entity.event.webview.InspireVideoEvent;
import com.qianfanyun.base.entity.event.webview.JsUploadEvent;
import com.qianfanyun.base.entity.event.webview.PostSideEvent;
import com.qianfanyun.base.entity.event.webview.PostThreadEvent;
import com.qianfanyun.base.entity.event.webview.PreloadInspireEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_AddressEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_HideMenuEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_JumpBindMobileEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_OpenShareDialogEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_OpenShareEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_RefreshEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_SetOutOpenEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_SetSharableEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_SetShareInfoEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_SetShareWordEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_SetTitleEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_ShareFailedEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_ShareSuccessEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_jumpNewWebviewEvent;
import com.qianfanyun.base.entity.event.webview.QrCaptureEvent;
import com.qianfanyun.base.entity.event.webview.UpdateInsipreTask;
import com.qianfanyun.base.entity.event.webview.WebviewLoginEvent;
import com.qianfanyun.base.entity.forum.CheckAnonymous;
import com.qianfanyun.base.entity.forum.Params;
import com.qianfanyun.base.entity.forum.PostData;
import com.qianfanyun.base.entity.forum.ThumbsUpEntity;
import com.qianfanyun.base.entity.gift.GiftSourceEntity;
import com.qianfanyun.base.entity.my.CollectResponse;
import com.qianfanyun.base.entity.packet.SendPacketEntity;
import com.qianfanyun.base.entity.pai.PaiPublishZhuanFaEntity;
import com.qianfanyun.base.entity.umeng.event.UmengContentDetailEntity;
import com.qianfanyun.base.entity.webview.LocalShareEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.util.AppInfoUtil;
import com.qianfanyun.base.util.BanCheckUtil;
import com.qianfanyun.base.util.DeviceUtil;
import com.qianfanyun.base.util.DrawableTintUtils;
import com.qianfanyun.base.util.DrawableUtils;
import com.qianfanyun.base.util.FaceAuthLimitUtil;
import com.qianfanyun.base.util.GuideRecordUtil;
import com.qianfanyun.base.util.ImageSaveUtil;
import com.qianfanyun.base.util.InspireVideoHelper;
import com.qianfanyun.base.util.ShareUtil;
import com.qianfanyun.base.util.UserSessionStore;
import com.qianfanyun.base.wedgit.JsReplyView;
import com.qianfanyun.base.wedgit.LoadingView;
import com.qianfanyun.base.wedgit.SharePanel;
import com.qianfanyun.base.wedgit.collect.CollectToastUtil;
import com.qianfanyun.base.wedgit.custom.ReplyConfig;
import com.pelmevex.app247567.wedgit.dialog.gift.GiftDialog;
import com.qianfanyun.base.wedgit.expression.ExpressionManager;
import com.qianfanyun.base.wedgit.expression.entity.EveryExpression;
import com.qianfanyun.base.wedgit.expression.entity.ExpressionClassification;
import com.qianfanyun.base.wedgit.share.ShareListener;
import com.qianfanyun.qfui.rlayout.RLinearLayout;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.tencent.mmkv.MMKV;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.ValueCallback;
import com.wangjing.dbhelper.model.ForumViewStateEntity;
import com.wangjing.dbhelper.model.ViewHistoryItemEntity;
import com.wangjing.qfwebview.custom.CustomWebview;
import com.wangjing.qfwebview.customx5.CustomWebviewX5;
import com.wangjing.utilslibrary.AppActivityManager;
import com.wangjing.utilslibrary.DelayExecutor;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.HandlerUtils;
import com.wangjing.utilslibrary.LogUtils;
import com.wangjing.utilslibrary.Logger;
import com.wangjing.utilslibrary.ResUtils;
import com.wangjing.utilslibrary.StringUtils;
import config.AppConfig;
import config.AppPaths;
import config.BaseSettingListener;
import constants.UrlConstants;
import database.GreenDaoManager;
import db.ForumViewStateDao;
import debug.DebugConfig;
import debug.DebugFunction;
import event.PostEventHelper;
import event.ReloadEvent;
import forum.ForumPost;
import helper.DoubleClickHelper;
import history.ViewHistoryHelper;
import image.ImageLoader;
import image.SaveImageEvent;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import jsbridge.JsCallbackHelper;
import jsevent.CommentUserEvent;
import jsevent.FollowUserEvent;
import jsevent.GetParams4AndroidEvent;
import jsevent.JumpForumCommentEvent;
import jsevent.PingThreadEvent;
import jsevent.RewardEvent;
import jsevent.RewardTopListEvent;
import jsevent.UpdatePageEvent;
import media.MediaHelper;
import network.ApiClient;
import offline.OfflineResourceLoader;
import readstatus.PermissionUtil;
import packet.RedPacketSendEvent;
import post.PostHelper;
import preference.PreferenceHelper;
import publish.UploadForumFailedEvent;
import publish.UploadPaiFailedEvent;
import publish.UploadPaiSuccessEvent;
import reply.ReplyPostEvent;
import retrofit2.Call;
import reward.InspireRewardEvent;
import reward.RewardPayEvent;
import screenshot.ScreenshotDetector;
import share.ShareConstants;
import statistics.ForumStatistics;
import userdata.UserDataManager;
import userdata.UserDataResetEvent;
import userdata.UserInfoChangedEvent;
import web.WebviewHolder;
import webclient.FileChooserCallback;
import webclient.RequestInterceptor;
import webclient.UrlLoadingCallback;
import webclient.WebCallback;
import webcore.OnScrollChangedListener;
import webcore.WebviewBuilder;
import webview.ForumDetailHelper;
import webview.IWebview;
import webview.JsInjector;
import webview.WebviewCallback;
import webview.WebviewChecker;
import webview.WebviewCloseEvent;
import x5client.X5FileChooserCallback;
import x5client.X5RequestInterceptor;
import x5client.X5UrlLoadingCallback;
import x5client.X5WebCallback;

/**
 * Shows a post page in either an X5 or a system WebView, with a bottom bar for like, collect,
 * comment and share. The page is loaded from the server by thread id ("tid" extra, or the tid of a
 * VIEW link), and the page's JS bridge talks back through events on the app bus.
 */
public class SystemPostActivity extends BaseActivity {


    public static final int REQUEST_CODE_PHOTO = 520;
    public static final int SORT_ASC = 1;
    public static final int SORT_DESC = 2;
    public static final int LOAD_TYPE_INIT = 1;
    public static final int LOAD_TYPE_REFRESH = 2;
    public static final int LOAD_TYPE_MORE = 3;
    /**
     * Static, so it is shared by all instances in the process: once loadPostData has shown the
     * like-reward tip on any post page, no later post page shows it again until the process
     * restarts.
     */
    public static boolean hasShowPraise;
    /**
     * Static like hasShowPraise: the share red packet tip for package status 1 is shown at most
     * once per process, then hidden 5 seconds later by the handler.
     */
    public static boolean hasShowShareIcon;
    /**
     * Author uid taken from params touid on each load. It is compared with the logged-in uid for
     * the share red point and the edit action, sent with likes, follows and reply dialogs, and
     * used as the gift target in onActivityResult.
     */
    public int authorId;
    public String title;
    public PaiPublishZhuanFaEntity zhuanFaEntity;
    public String content;
    public String imageUrl;
    public int lastScrollY;
    public boolean isFullScreen;
    /**
     * Set from params author and used in getLandlordLabel. A payType 3 RewardPayEvent overwrites
     * it with the event's name, which PayResultEvent then passes to client_reward_success.
     */
    public String authorName;
    /**
     * Read through getShareUrl, which falls back to sharePosterUrl while this one is empty. That
     * decides whether the share icon is shown and which address the share poster loads.
     */
    public String shareUrl;
    public String shareWord;
    public ForumPost forumPost;
    public SharePanel sharePanel;
    public ShareEntity shareEntity;
    public String jumpUrl;
    public PageJumpDialog pageJumpDialog;
    public WebviewHolder webviewHolder;
    /**
     * Each showProgress call replaces this reference. collectPost and the follow request dismiss
     * it in their onAfter unless the activity is finishing, and releaseResources dismisses it if
     * it is still showing.
     */
    public ProgressDialog progressDialog;
    public ViewStub viewStub;
    /**
     * Holds the address passed to loadUrl, and also the JS function name stored by PostSideEvent.
     * The pai upload success and failure handlers answer that function, and stay silent while this
     * is empty.
     */
    public String currentUrl = "";
    public WebView web2;
    public PostHelper postHelper;
    public PageJumpDialog2 pageJumpDialog2;
    /**
     * initView binds this to R.id.imv_like, the same view ButterKnife binds to imvLike, so drawing
     * through either name changes one icon.
     */
    public ImageView imageView;
    /**
     * Frame that hosts the web view. onDestroy removes it and sets it to null, and several
     * callbacks check it for null so that late responses do nothing after teardown.
     */
    public FrameLayout webContainer;
    /**
     * Bridge object exposed to page script as QFNewPost. It is created in initWebview before the
     * builder, so the same instance receives the fid, author, anonymity and tid that loadPostData
     * pushes after each load.
     */
    public WapAppInterface wapAppInterface;
    @BindView(R.id.circle_task_progress)
    CircleTaskProgress circle_task_progress;
    @BindView(R.id.cover)
    View cover;
    public ShareDialog shareDialog;
    /**
     * Per-instance tag that init builds from the current time in milliseconds followed by the
     * thread id; for example, time T and tid 123 give T immediately followed by 123. It is passed
     * to the web view builder and to WapAppInterface, and bus handlers compare event tags with it
     * to ignore events from other pages.
     */
    public String baseUrl;
    public String loadUrl;
    /**
     * Share word set by QfH5_SetShareWordEvent. An empty word is answered with status 2 and an
     * error instead of status 1.
     */
    public String hint;
    @BindView(R.id.fl_all)
    FrameLayout fl_all;
    @BindView(R.id.frame_full_video_content)
    FrameLayout frameFullVideoContent;
    @BindView(R.id.frame_full_video)
    FrameLayout frame_full_video;
    /**
     * Full-screen video view handed over by the system web view. showFullScreenVideo hides it
     * until FullVideoSizeEvent makes it visible again, so the view does not show before the page
     * reports its size.
     */
    public View contentView;
    public int replyNum;
    /**
     * Like count behind post_zan_num. It is set from params pingnum on load, and likePost's
     * success handler moves it by one, never below 0.
     */
    public int likeNum;
    public int shareNum;
    @BindView(R.id.icon_share)
    RelativeLayout icon_share;
    @BindView(R.id.imv_collect)
    ImageView imvCollect;
    @BindView(R.id.imv_comment)
    ImageView imvComment;
    @BindView(R.id.imv_like)
    ImageView imvLike;
    @BindView(R.id.imv_red_packet)
    ImageView imvRedPacket;
    @BindView(R.id.imv_share_new)
    ImageView imvShareNew;
    @BindView(R.id.imv_video_back)
    ImageView imvVideoBack;
    public int pageCount;
    /**
     * Holds the gold amount from a payType 3 RewardPayEvent. PayResultEvent writes it into
     * client_reward_success when the matching order succeeds.
     */
    public float density;
    public PhotoDialog photoDialog;
    /**
     * JS callback name stored by InspireVideoEvent. InspireRewardEvent later gives the reward
     * result to this function.
     */
    public String extraInfo;
    @BindView(R.id.lin_poi_detail_bottom)
    LinearLayout linBottom;
    @BindView(R.id.ll_say_post)
    RLinearLayout llWriteComment;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.ll_novideo)
    LinearLayout ll_novideo;
    public int screenWidth;
    /**
     * JS function name from QfH5_SetShareInfoEvent. While it is non-empty, share success and
     * failure events call it back after 500 ms, and an unknown platform in QfH5_OpenShareEvent
     * reports an error to it.
     */
    public String pendingShareTag;
    public int screenHeight;
    public int toolbarHeight;
    /**
     * Referer text sent with the page-view report and with each like request.
     * getShareContentOrReferer returns it when shareContent is empty.
     */
    public String referer;
    @BindView(R.id.pai_image_share)
    ImageView pai_image_share;
    @BindView(R.id.fl_poster_loading)
    RelativeLayout pbPoster;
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
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    /**
     * Sent unchanged as the last field of the post data request.
     */
    public int fromType = 0;
    public boolean isPaused;
    public int position;
    /**
     * Set to the moment init runs. onDestroy and reportContentDetail measure the time on the page
     * from it; for example, 90,500 ms later onDestroy reports 90 seconds, because it uses integer
     * division.
     */
    public long lastClickTime = 0L;
    @BindView(R.id.rel_root)
    LinearLayout rel_root;
    @BindView(R.id.rl_collect)
    RelativeLayout rlCollect;
    @BindView(R.id.rl_forum_detail_like)
    RelativeLayout rl_forum_detail_like;
    public int replyPosition;
    /**
     * Callback the system web view gave with its full-screen view. exitFullScreenVideo calls
     * onCustomViewHidden on it and clears it, and FullVideoSizeEvent acts only while it is set.
     */
    public WebChromeClient.CustomViewCallback customViewCallback;
    @BindView(R.id.share_tip)
    PostAwardTip share_tip;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    public String shareTitle;
    /**
     * X5 counterpart of customViewCallback, set in onShowCustomView. onHideCustomView notifies it
     * once and then sets it to null.
     */
    public IX5WebChromeClient.CustomViewCallback x5CustomViewCallback;
    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    @BindView(R.id.tv_page)
    TextView tvPage;
    @BindView(R.id.tv_say_post)
    TextView tvWriteComment;
    @BindView(R.id.tv_reply_num)
    TextView tv_reply_num;
    public String shareContent = "";
    public String shareImage;
    public JsReplyView jsReplyView;
    public String shareLink;
    public ReplyConfig replyConfig;
    public String shareDescription;
    public DoubleClickHelper doubleClickHelper;
    public int pageNum;
    public WxParams wxParams;
    public ImageLoader imageLoader;
    /**
     * Thread id as opened, from the tid extra or the tid query parameter. Only a value that
     * StringUtils.isEmpty treats as non-empty makes init build the views and start loading;
     * loadPage copies it into postTid for the request.
     */
    public String threadId = null;
    /**
     * Reply id from the intent ("0" by default). The page picker resets it to "0", and onDestroy
     * includes it in the reading report.
     */
    public String postId = "0";
    public boolean hasCustomShare = false;
    /**
     * Page number requested and shown in tvPage. It starts from the target_page extra, and
     * loadPage sends 1 whenever it is 0 or below.
     */
    public int currentPage = 0;
    public int totalPage = 0;
    public boolean isCollected = false;
    public boolean firstLoad = true;
    public String pageTitle = "";
    public String replyContent = "";
    public boolean isLiked = false;
    public boolean isAdmin = false;
    public boolean isAuthor = false;
    /**
     * Starts true, so the first onResume only clears it. Every later resume asks the bottom red
     * packet to reload its reply task info.
     */
    public boolean canReply = true;
    public boolean active = true;
    /**
     * Guard in likePost that allows one like request at a time. onAfter and onFail clear it.
     */
    public boolean isChecking = false;
    public int loadTimes = 0;
    /**
     * Sort toggle input for refreshPage: 1 means newest first and 0 oldest first. The starting 2
     * matches neither case, so refreshPage keeps orderType until the toggle or a sort chosen in
     * the panel changes it.
     */
    public int sortOrder = 2;
    /**
     * Kept equal to count by setIsPing.
     */
    public int likeStatus = 0;
    /**
     * Order sent to the server with each load. getReplyCount reads 2 as newest first, and
     * refreshPage derives it from scrollOffset or sortOrder.
     */
    public int orderType = 1;
    public int pageType = 1;
    /**
     * Mirror of pageSize2, kept by setIsFavor and setCollectStatus.
     */
    public int collectStatus = 0;
    /**
     * While true, updateProgress leaves the progress bar and the bottom bar alone. The comment
     * button sets it through setInUpdate before asking the page to show its reply list.
     */
    public boolean dirty = false;
    /**
     * Created together with the activity, so it posts to the thread that created it. It runs the
     * 5-second tip hiders, and onDestroy removes all of its pending messages.
     */
    public Handler handler = new Handler();
    public long exitTime = 0L;
    public long shareTime = 0L;
    public int originalOrientation = 0;
    /**
     * True between showCustomView and hideCustomView. While it is true, isScrollLocked makes
     * toolbar taps skip the scroll-to-top timing.
     */
    public boolean isVideoFullScreen = false;
    /**
     * Set by PreloadInspireEvent and passed to RewardVideoActivity so that it can use the
     * preloaded ad. InspireRewardEvent clears it.
     */
    public boolean hasPreload = false;
    /**
     * Keeps initScreenshotDetector from registering twice, and lets stopScreenShotListen run only
     * once per registration.
     */
    public boolean isScreenShotListening = false;
    public boolean isShowRedPacket = false;
    /**
     * Time of the previous toolbar tap. The toolbar listener compares it with endTime to detect a
     * double tap within 200 ms, and 0 means no tap is pending.
     */
    public long startTime = 0L;
    public boolean isBackToHide = false;
    public boolean isSharing = false;
    public boolean showBottom = true;
    public boolean isLoading = false;
    public boolean isDestroyed = false;
    public int replyCount;
    public String postTitle;
    public String forumName;
    /**
     * Share panel built by initShareDialog. The panel events null-check it, but CusShareEvent uses
     * it directly and relies on initData having built it during initView.
     */
    public ForumPost shareHelper;
    /**
     * Page picker opened from tvPage. Its listener swaps the arrow drawable, dims the screen with
     * the cover view and loads the chosen page.
     */
    public PageJumpDialog2 permissionDialog;
    /**
     * Created in init before the web view exists, because the long-press handler on images uses it
     * to show the image menu.
     */
    public ShareDialog menuDialog;
    public int commentMode;
    /**
     * Order id stored by a payType 3 RewardPayEvent. PayResultEvent compares the paid order with
     * it to decide whether to run client_reward_success.
     */
    public int orderId;
    public int loadCount = 0;
    /**
     * Carries the page's support-order flag from the PermissionUtil event; resetPageState puts it
     * back to 2.
     */
    public int pageSize = 2;
    public int postType; // 全屏的回调接口
    /**
     * JS callback name stored by QfH5_SetShareWordEvent; the word check result is sent to it.
     */
    public String category;
    public String shareDesc;
    public int sortType;
    public capture.ImageLoader eventHelper;
    /**
     * Together with loadCount, decides whether the share panel offers edit (0 or below) or manage
     * (above 0), and it goes into the share entities.
     */
    public int fromPage = 0;
    public int startPage = 0;
    /**
     * Allows only one follow request at a time. FollowUserEvent sets it, and onAfter clears it on
     * the UI thread through setLoadingState.
     */
    public boolean followInProgress = false;
    public boolean isDeleted = false;
    public boolean enabled = true;
    public long endTime = 0L;
    public boolean isOwner = false;
    public boolean isFromNewJs = false;
    /**
     * Thread title from params. getShareTitle uses it when shareTitle is empty.
     */
    public String threadTitle;
    /**
     * Forum id from params. setFid also copies it into forumId, which the anonymity check and the
     * analytics report use.
     */
    public int fid;
    public boolean isCanDelete;
    public WebviewCallback webviewCallback;
    public WebView webView;
    public MediaHelper mediaHelper;
    public CustomDialog customDialog;
    public ImageView likeIcon;
    public MoreActionDialog moreActionDialog;
    public String sharePosterUrl;
    public int authorUid;
    public int isAnonymous;
    public float touchDownY;
    /**
     * 1 when the current user has liked the post. setIsPing also sets count and likeStatus from
     * it.
     */
    public int isPing;
    public String tidString;
    public int isFavor;
    /**
     * Page count shown after the slash in tvPage. setTotalPages keeps it at 1 or more, and a
     * successful reply recomputes it from the reply total.
     */
    public int totalPages = 1;
    public long enterTime;
    /**
     * Reply total from params. setTotalReplies also copies it into replyCount, which counts up
     * locally as replies are sent.
     */
    public int totalReplies;
    public String directUrl;
    public PostEventHelper postEventHelper;
    public int packageId;
    /**
     * Copy of threadId that loadPage makes right before each request; loadPostData sends this
     * field.
     */
    public String postTid = null;
    /**
     * Anchor value sent with every post request; "0" unless something changes it.
     */
    public String anchorId = "0";
    /**
     * Red packet state from params. 0 hides the packet icon, 1 shows the full packet icon and the
     * one-time tip, and 2 shows the empty packet icon; a share help number above 0 replaces the
     * icon with the count.
     */
    public int packageStatus = 0;
    public boolean isFirstResume = true;
    public boolean isRetweet = false;
    public boolean isHotPings = false;
    public boolean isHidePoster = false;
    /**
     * True until the first loadPostData call, so only that call shows the loading view.
     * reloadPostData sets it again so that a retry shows the loading view as well.
     */
    public boolean isFirstLoad = true;
    public boolean canLoadMore = true;
    public boolean isHidePosterContent = false;
    /**
     * Only-author flag sent with the request. setState sets it to 1 when the panel picks state 1.
     */
    public int onlyAuthor = 0;
    public int displayMode = 2;
    /**
     * Page number sent with the request; loadPage sets it from currentPage.
     */
    public int page = 1;
    public boolean isKeyboardShown = false;
    public boolean isPackageOpen = false;
    public long stayDuration = 0L;
    public boolean headerShown = false;
    public boolean isReleased = false;
    public String emptyText = "";
    /**
     * Set from the toComment extra. After the bridge scripts are injected, loadWebPage calls
     * client_view_reply once and clears it, so later reloads do not jump to the replies again.
     */
    public boolean isReplyAllowed = false;
    public String postTitle2;
    /**
     * Page permission flag from the PermissionUtil event. showShareDialog passes shareFlag == 1 to
     * LocalShareEntity, and resetPageState sets it to 0.
     */
    public int shareFlag = 0;
    /**
     * Page permission flag from the PermissionUtil event. showShareDialog passes commentFlag == 0
     * to LocalShareEntity.
     */
    public int commentFlag = 0;
    public int favorState = 0;
    public int loadCount2 = 0;
    /**
     * Page-number input dialog. Its confirm button accepts only a whole number from 1 to
     * totalPages, and hideKeyboard uses its edit text when no view has focus.
     */
    public PageJumpDialog chooserDialog;
    /**
     * Helper bound to the like button. performLike(2) runs when count is 0 and performLike(3)
     * otherwise, and likePost writes count back into it with setLikeState after each answer.
     */
    public DoubleClickHelper dialogLoader;
    /**
     * 0 while a load is running, which blocks share, reply, comment, like and screenshot sharing
     * with a "loading" toast. loadPage, reloadPage and resetLoadState set it to 0, and
     * onPageLoaded sets it to 1.
     */
    public int loadState;
    /**
     * Stays 0 unless set elsewhere; getAuthorId2 turns it into text, and "0" makes the comment
     * button open the replies in this page instead of a new screen.
     */
    public int authorId2 = 0;
    public int scrollPosition;
    /**
     * Collect state as 1 or 0. setIsFavor, setCollectStatus and collectPost's success handler
     * write it, and getCollectStatus and getFavorState read it.
     */
    public int pageSize2;
    /**
     * Like state as 1 (liked) or 0. setIsPing sets it on load, likePost flips it after a
     * successful request, and likePost reads it to choose the request type: 1 gives 0 (unlike),
     * anything else gives 1 (like).
     */
    public int count;
    /**
     * Flipped by the debug function in initView. While it is true, the share panel's onShare loads
     * a fixed share page instead of getShareUrl.
     */
    public boolean displayed = false;
    /**
     * When set, the next onResume restarts and refreshes UserDataManager and clears it. Login and
     * pull-to-refresh set it, and refreshPage clears it.
     */
    public boolean needRefresh = false;
    public boolean fullscreen;

    /**
     * Holds the web view. getWebviewStrategy creates it lazily, and onDestroy sets it to null
     * after the web view is released.
     */
    public ForumDetailHelper forumDetailHelper;
    public static final int MODE_NORMAL = 1;
    public static final int MODE_REPLY = 2;
    public static final int STATE_LOADING = 1;
    public static final int STATE_SUCCESS = 2;
    public static final int STATE_FAILED = 3;
    public String postUrl;
    /**
     * JS callback name from PostThreadEvent. ReloadEvent sends publish results to it and
     * UploadForumFailedEvent sends failures; while it is empty, ReloadEvent reloads the post
     * instead.
     */
    public String forumTitle;
    /**
     * Sort picked in the share panel (onSortSelected). refreshPage uses it as orderType when it is
     * above 0 and then resets it to 0.
     */
    public int scrollOffset;
    public String searchText = "";
    public String lastSearch;
    public String shareImageUrl = "";
    /**
     * Set by CommentUserEvent after a floor reply is opened, and cleared by the thread reply
     * paths. ForumReplySuccessEvent sends replyPid to the page only while it is true, and "0"
     * otherwise.
     */
    public boolean autoScroll = false;
    /**
     * When true, back and the close button call finishAndGoToMain instead of finish. Deep links
     * set it when this is the task root or the main screen is absent, and extras set it from
     * isGoToMain.
     */
    public boolean initialized = false;
    public long lastRefreshTime = 0L;
    public static final int POST_TYPE = 3;
    public int pingOpen;
    public boolean isAnonymousPost;
    public int webHeight;
    public int contentHeight;
    public String posterName;
    public String posterAvatar;
    public String replyHint;
    public int replyType;
    /**
     * Thread id returned in params, as text. The like request, visit recording and the saved
     * scroll position use it, and it stays null until a load succeeds.
     */
    public String tid = null;
    public int floorPosition = 0;
    public int floorOffset = 0;
    public boolean pageFinished = false;
    public boolean webReady = false;
    public boolean isActive = true;
    public int commentCount = 0;
    public boolean isDetached = false;
    public int retryCount = 0;
    public boolean hasScrolled = false;
    public boolean fromPush = false;
    public boolean jsReady = false;
    public String keyword = "";

    public PaiPublishZhuanFaEntity paiPublishEntity;

    public String shareSource;
    /**
     * Bottom padding of rel_root saved by showFullScreenVideo; exitFullScreenVideo puts it back.
     */
    public int rootPaddingBottom;
    /**
     * fitsSystemWindows of rel_root saved before full screen clears it; exitFullScreenVideo
     * restores it.
     */
    public boolean rootFitsSystemWindows;
    public String pageUrl;
    public View customView;
    public int forumId;
    public int viewMode;
    public int currentFloor;
    public ScreenshotDetector screenshotDetector;
    /**
     * Time of the last isFastDoubleClick call, including calls that were rejected.
     */
    public long packageTime = 0L;
    public int localShareType;
    public String localShareText;
    public String shareExtra;
    public String shareAppLink;
    public int shareType;
    /**
     * Reply total as text, written by setReplies from params. ForumReplySuccessEvent parses it,
     * adds one and stores it back to recompute the page count.
     */
    public String wapTag;
    public ScreenshotDetector pageLoadHelper;
    public boolean isHeaderShown = false;

    /**
     * Floor id kept by CommentUserEvent; a successful reply tells the page which floor to attach
     * the new reply to.
     */
    public String replyPid = "";

    public String replyContentHtml;
    /**
     * Same value as baseUrl, assigned in init. Many later handlers compare event tags with this
     * name instead.
     */
    public String mJsTag;
    public int loadProgress;
    public int titleHeight;


    public static JsReplyView getJsReplyView(SystemPostActivity activity) {
        return activity.jsReplyView;
    }

    public static void setPostId(SystemPostActivity activity, String postId) {
        activity.postId = postId;
    }

    public static LoadingView getLoadingViewA(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static Context getHostContextG(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static PageJumpDialog getPageJumpDialog(SystemPostActivity activity) {
        return activity.pageJumpDialog;
    }

    public static void setCollected(SystemPostActivity activity, boolean collected) {
        activity.isCollected = collected;
    }

    public static LoadingView getLoadingViewB(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static Context getHostContextH(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Handler getHandler(SystemPostActivity activity) {
        return activity.handler;
    }

    public static void setZhuanFaEntity(SystemPostActivity activity, PaiPublishZhuanFaEntity entity) {
        activity.zhuanFaEntity = entity;
    }

    public static LoadingView getLoadingViewC(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    /**
     * Runs on every page finish through onPageLoaded. It first reports a page view, then asks the
     * page whether QF is already a function; when the answer is not "true", the video, wap and
     * main bridge scripts are injected one after another, each started from the previous one's
     * completion callback, and QFH5ready runs last so the page's own code starts only after the
     * bridge is complete.
     */
    private void loadWebPage() {
        // In debug builds with vConsole enabled, the console script is evaluated before anything
        // else so it also captures the page's later logs.
        if (DebugConfig.isVConsoleEnabled()) {
            JsInjector.evaluate(getIWebview(), AndroidJsUtil.getVConsoleJs());
        }

        // Page-view report with uid, thread id, referer and current time. The other arguments are
        // fixed literals used by the report format.
        ShareConstants.getInstance().reportPageView("" + String.valueOf(LoginManager.getInstance().getUid()), "" + threadId, "" + referer, "", "0", "" + LinkRouter.getCurrentTime(), 0, "4", "", "", "");

        try {
            // evaluateJavascript gives the result as JSON text, so a loaded bridge answers the
            // string "true"; any other answer starts the injection chain.
            if (WebviewChecker.isX5(getIWebview())) {
                getIWebview().getX5WebView().evaluateJavascript("javascript:typeof QF == 'function'", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        if (!"true".equals(value)) {
                            Logger.d("未注入过js，开始注入，注入完成调用QFH5ready");
                            JsInjector.evaluateWithCallback(SystemPostActivity.getWebviewProvider(SystemPostActivity.this), AndroidJsUtil.getAndroidVideoJs(SystemPostActivity.getHostContextB(SystemPostActivity.this)), null, new ValueCallback() {
                                @Override
                                public void onReceiveValue(Object value) {
                                    JsInjector.evaluateWithCallback(SystemPostActivity.getWebviewProvider(SystemPostActivity.this), AndroidJsUtil.getAndroidWapJs(SystemPostActivity.getHostContextE(SystemPostActivity.this)), null, new ValueCallback() {
                                        @Override
                                        public void onReceiveValue(Object value) {
                                            JsInjector.evaluateWithCallback(SystemPostActivity.getWebviewProvider(SystemPostActivity.this), AndroidJsUtil.getAndroidJs(SystemPostActivity.getHostContextG(SystemPostActivity.this)), null, new ValueCallback() {
                                                @Override
                                                public void onReceiveValue(Object value) {
                                                    JsInjector.evaluateWithCallback(SystemPostActivity.getWebviewProvider(SystemPostActivity.this), "if(typeof(QFH5ready) != \"undefined\"){QFH5ready();}", null, new ValueCallback() {
                                                        @Override
                                                        public void onReceiveValue(Object value) {
                                                            // Consumes the toComment request once: clearing the
                                                            // flag before calling client_view_reply keeps later
                                                            // reloads from jumping to the replies again.
                                                            if (SystemPostActivity.isReplyPending(SystemPostActivity.this)) {
                                                                SystemPostActivity.setReplyPending(SystemPostActivity.this, false);
                                                                JsInjector.evaluate(SystemPostActivity.getWebviewProvider(SystemPostActivity.this), "if(typeof(client_view_reply) != \"undefined\"){client_view_reply();}");
                                                            }

                                                        }
                                                    });
                                                }
                                            });
                                        }
                                    });
                                }
                            });
                        }
                    }
                });
            } else {
                getIWebview().getWebView().evaluateJavascript("javascript:typeof QF == 'function'", new android.webkit.ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        if (!"true".equals(value)) {
                            Logger.d("未注入过js，开始注入，注入完成调用QFH5ready");
                            JsInjector.evaluateWithCallback(SystemPostActivity.getWebviewProvider(SystemPostActivity.this), AndroidJsUtil.getAndroidVideoJs(SystemPostActivity.getHostContextH(SystemPostActivity.this)), new android.webkit.ValueCallback() {
                                @Override
                                public void onReceiveValue(Object value) {
                                    JsInjector.evaluateWithCallback(SystemPostActivity.getWebviewProvider(SystemPostActivity.this), AndroidJsUtil.getAndroidWapJs(SystemPostActivity.getHostContextA(SystemPostActivity.this)), new android.webkit.ValueCallback() {
                                        @Override
                                        public void onReceiveValue(Object value) {
                                            JsInjector.evaluateWithCallback(SystemPostActivity.getWebviewProvider(SystemPostActivity.this), AndroidJsUtil.getAndroidJs(SystemPostActivity.getHostContextC(SystemPostActivity.this)), new android.webkit.ValueCallback() {
                                                @Override
                                                public void onReceiveValue(Object value) {
                                                    JsInjector.evaluateWithCallback(SystemPostActivity.getWebviewProvider(SystemPostActivity.this), "if(typeof(QFH5ready) != \"undefined\"){QFH5ready();}", new android.webkit.ValueCallback() {
                                                        @Override
                                                        public void onReceiveValue(Object value) {
                                                            if (SystemPostActivity.isReplyPending(SystemPostActivity.this)) {
                                                                SystemPostActivity.setReplyPending(SystemPostActivity.this, false);
                                                                JsInjector.evaluate(SystemPostActivity.getWebviewProvider(SystemPostActivity.this), "if(typeof(client_view_reply) != \"undefined\"){client_view_reply();}");
                                                            }

                                                        }
                                                    }, null);
                                                }
                                            }, null);
                                        }
                                    }, null);
                                }
                            }, null);
                        }
                    }
                });
            }

            // These steps run immediately after evaluateJavascript returns, not after the
            // injection chain, because the script callbacks arrive later.
            this.swipeRefreshLayout.setRefreshing(false);
            this.isChecking = false;
            this.icon_share.setEnabled(true);
            if (this.active) {
                this.active = false;
            }

            // Gives the thread id and the circular progress view to UserDataManager and marks the
            // page as ready, so it can start tracking for this thread.
            UserDataManager.getInstance().setTaskId(this.threadId);
            UserDataManager.getInstance().attachProgressView(this.circle_task_progress);
            UserDataManager.getInstance().setPageReady(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static WapAppInterface getWapAppInterface(SystemPostActivity activity) {
        return activity.wapAppInterface;
    }

    public static void setShareTime(SystemPostActivity activity, long shareTime) {
        activity.shareTime = shareTime;
    }

    public static LoadingView getLoadingViewD(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    /**
     * Fed by both web clients' onProgressChanged. Nothing changes while dirty is set; at 100 the
     * bar hides, the bottom bar appears and the refresh spinner stops, and any lower value shows
     * the bar. Exceptions are only logged, so a progress event during teardown does not crash.
     */
    private void updateProgress(int newProgress) {
        try {
            if (!this.dirty) {
                ProgressBar progressbar = this.progressbar;
                if (progressbar != null) {
                    progressbar.setProgress(newProgress);
                }

                // 100 means loading is finished.
                if (newProgress == 100) {
                    this.progressbar.setVisibility(View.GONE);
                    this.linBottom.setVisibility(View.VISIBLE);
                    this.swipeRefreshLayout.setRefreshing(false);
                } else {
                    this.progressbar.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static int getCurrentPage(SystemPostActivity activity) {
        return activity.currentPage;
    }

    public static void setHint(SystemPostActivity activity, String hint) {
        activity.hint = hint;
    }

    public static LoadingView getLoadingViewE(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static int getTotalPage(SystemPostActivity activity) {
        return activity.totalPage;
    }

    public static void setShareImage(SystemPostActivity activity, String shareImage) {
        activity.shareImage = shareImage;
    }

    public static LoadingView getLoadingViewF(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static PageJumpDialog2 getPageJumpDialog2(SystemPostActivity activity) {
        return activity.pageJumpDialog2;
    }

    public static void setShareLink(SystemPostActivity activity, String shareLink) {
        activity.shareLink = shareLink;
    }

    public static Context getHostContextI(SystemPostActivity activity) {
        return activity.mContext;
    }

    /**
     * URL handling for X5 request callbacks. tel: opens the dialer, links starting with the
     * app_name_pinyin string go to LinkRouter.jump, and other non-web schemes go to an external
     * app when one resolves. The final return lets the web view load http links itself only on API
     * 26 and up.
     */
    private boolean shouldOverrideUrl(WebResourceRequest request) {
        Logger.e("aaaa", "" + request.getUrl().toString());
        String url = "" + request.getUrl().toString();
        if (url.startsWith("tel:")) {
            Uri uri = Uri.parse(url);
            startActivity(new Intent(Intent.ACTION_DIAL, uri));
            return true;
        }
        if (url.startsWith(getString(R.string.app_name_pinyin))) {
            LinkRouter.jump(mContext, url, false);
            return true;
        }
        // startsWith("http") already covers https. A scheme that no app resolves, or an empty URL,
        // falls through to the final return.
        if (!url.startsWith("http") && !url.startsWith("https")) {
            try {
                if (!TextUtils.isEmpty(url)) {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                        return true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (Build.VERSION.SDK_INT < 26) {
            loadPage();
        }
        return Build.VERSION.SDK_INT < 26;
    }

    public static ShareDialog getShareDialog(SystemPostActivity activity) {
        return activity.shareDialog;
    }

    public static void setShareContent(SystemPostActivity activity, String shareContent) {
        activity.shareContent = shareContent;
    }

    public static Context getHostContextJ(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static int getLikeStatus(SystemPostActivity activity) {
        // likePost keeps the like state in count.
        return activity.count;
    }

    public static void setShareTitle(SystemPostActivity activity, String shareTitle) {
        activity.shareTitle = shareTitle;
    }

    public static Context getHostContextK(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static String getPostId(SystemPostActivity activity) {
        return activity.postId;
    }

    public static void setSortOrder(SystemPostActivity activity, int sortOrder) {
        activity.sortOrder = sortOrder;
    }

    public static Context getHostContextL(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static PaiPublishZhuanFaEntity getZhuanFaEntity(SystemPostActivity activity) {
        return activity.zhuanFaEntity;
    }

    public static void setCustomViewCallback(SystemPostActivity activity, WebChromeClient.CustomViewCallback callback) {
        activity.customViewCallback = callback;
    }

    public static Context getHostContextM(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static long getShareTime(SystemPostActivity activity) {
        return activity.shareTime;
    }

    public static void setOrderType(SystemPostActivity activity, int orderType) {
        activity.orderType = orderType;
    }

    public static Context getHostContextN(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static String getShareWord(SystemPostActivity activity) {
        return activity.shareWord;
    }

    public static void setReferer(SystemPostActivity activity, String referer) {
        activity.referer = referer;
    }

    public static Context getHostContextO(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static String getHint(SystemPostActivity activity) {
        return activity.hint;
    }

    public static void setThreadId(SystemPostActivity activity, String threadId) {
        activity.threadId = threadId;
    }

    public static LoadingView getLoadingViewG(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static int getAuthorId(SystemPostActivity activity) {
        return activity.authorId;
    }

    public static void setPageType(SystemPostActivity activity, int pageType) {
        activity.pageType = pageType;
    }

    public static LoadingView getLoadingViewH(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    // -1 is WebSettings.LOAD_DEFAULT, 2 is WebSettings.LOAD_NO_CACHE
    private int getWebCacheMode() {
        if (WebViewConfig.INSTANCE.isCacheEnabled()) {
            return -1;
        }
        return 2;
    }

    public static String getAuthorName(SystemPostActivity activity) {
        return activity.authorName;
    }

    public static void setPageNum(SystemPostActivity activity, int pageNum) {
        activity.pageNum = pageNum;
    }

    public static LoadingView getLoadingViewI(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static String getShareLink(SystemPostActivity activity) {
        return activity.shareLink;
    }

    public static void setBackToHide(SystemPostActivity activity, boolean backToHide) {
        activity.isBackToHide = backToHide;
    }

    public static LoadingView getLoadingViewJ(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static String getShareContent(SystemPostActivity activity) {
        return activity.shareContent;
    }

    public static void setWxParams(SystemPostActivity activity, WxParams wxParams) {
        activity.wxParams = wxParams;
    }

    public static LoadingView getLoadingViewK(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static String getShareTitle(SystemPostActivity activity) {
        return activity.shareTitle;
    }

    public static void setX5CustomViewCallback(SystemPostActivity activity, IX5WebChromeClient.CustomViewCallback callback) {
        activity.x5CustomViewCallback = callback;
    }

    public static LoadingView getLoadingViewL(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static int getOrderType(SystemPostActivity activity) {
        return activity.orderType;
    }

    public static void accessLoadWebPage(SystemPostActivity activity) {
        activity.loadWebPage();
    }

    public static Context getHostContextP(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static String getReferer(SystemPostActivity activity) {
        return activity.referer;
    }

    public static void accessUpdateProgress(SystemPostActivity activity, int newProgress) {
        activity.updateProgress(newProgress);
    }

    public static LoadingView getLoadingViewM(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static String getThreadId(SystemPostActivity activity) {
        return activity.threadId;
    }

    public static boolean accessShowFileChooser(SystemPostActivity activity, android.webkit.ValueCallback callback,
            WebChromeClient.FileChooserParams params) {
        return activity.showFileChooser(callback, params);
    }

    public static LoadingView getLoadingViewN(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static int getPageType(SystemPostActivity activity) {
        return activity.pageType;
    }

    public static boolean accessShowX5FileChooser(SystemPostActivity activity, ValueCallback callback,
            com.tencent.smtt.sdk.WebChromeClient.FileChooserParams params) {
        return activity.showX5FileChooser(callback, params);
    }

    public static Context getHostContextQ(SystemPostActivity activity) {
        return activity.mContext;
    }

    // Builds the share panel; with a custom share all post actions are hidden
    private void initShareDialog() {
        // Share is offered when the share config is non-zero, the special-post layout is used when
        // postType is 1, and the forum entry is shown only when forumName is set.
        ForumPost.Builder shareBuilder = new ForumPost.Builder(mContext, 0)
                .setShareEnabled(AppConfig.getInstance().getShareConfig() != 0)
                .setSpecialPost(postType == 1)
                .setShowForum(!TextUtils.isEmpty(forumName));
        if (!hasCustomShare) {
            // Edit is offered only when fromPage is 0 or less, the logged-in uid equals authorId,
            // the config allows edits, isOwner is set and loadCount is 0. Manage is offered when
            // fromPage is above 0, and reply when commentMode is 0.
            shareBuilder
                    .setShowEdit(fromPage <= 0 && LoginManager.getInstance().getUid() == authorId && AppConfig.getInstance().getAllowEdit() == 1 && isOwner && loadCount == 0)
                    .setShowManage(fromPage > 0)
                    .setShowReply(commentMode == 0);
            shareHelper = shareBuilder.build();
        } else {
            shareBuilder.setShowEdit(false)
                    .setShowManage(false)
                    .setShowReply(false)
                    .setShowDelete(false)
                    .setShowCollect(false)
                    .setShowTop(false)
                    .setShowJump(false)
                    .setShowRefresh(false)
                    .setShowOrder(false)
                    .setShowEssence(false)
                    .setShowFontSize(false);
            shareHelper = shareBuilder.buildSimple(true);
        }
        // The panel gets the web view so its actions can call into the page.
        shareHelper.setWebView(getIWebview());
        shareHelper.setShareListener(new ShareListener() {
            @Override
            public void onExit() {
                super.onExit();
                finish();
            }

            @Override
            public void onShare() {
                super.onShare();
                Logger.e("cost_time_load",""+System.currentTimeMillis());
                // Chooses the poster page: the debug toggle (displayed) selects a fixed address;
                // otherwise getShareUrl returns shareUrl or, when that is empty, sharePosterUrl.
                if (SystemPostActivity.isEnabledShare(SystemPostActivity.this)) {
                    loadShareWeb("https://app.example/wap/thread/view-thread/tid/211583/share_user_id/1730");
                } else {
                    loadShareWeb(SystemPostActivity.getShareUrl(SystemPostActivity.this));
                }
            }

            @Override
            public void onStateChanged(int order) {
                super.onStateChanged(order);
                // State 1 turns on only-author mode through setState; the panel then reloads with
                // the current order.
                SystemPostActivity.setState(SystemPostActivity.this, order);
                SystemPostActivity.setRefreshFlag(SystemPostActivity.this, 1);
                SystemPostActivity.refreshPage(SystemPostActivity.this);
            }

            @Override
            public void onSortToggle() {
                super.onSortToggle();
                // Toggle trace: with orderType 1, getReplyCount gives 0, so sortOrder becomes 1
                // and refreshPage sets orderType 2. With orderType 2 the result is sortOrder 0 and
                // orderType 1. Both go back to page 1.
                if (SystemPostActivity.getReplyCount(SystemPostActivity.this) == 0) {
                    SystemPostActivity.setSortOrder(SystemPostActivity.this, 1);
                } else {
                    SystemPostActivity.setSortOrder(SystemPostActivity.this, 0);
                }
                SystemPostActivity.resetPage(SystemPostActivity.this);
                SystemPostActivity.resetLoadState(SystemPostActivity.this);
                SystemPostActivity.refreshPage(SystemPostActivity.this);
            }

            @Override
            public void onSortSelected(int forumOrder) {
                super.onSortSelected(forumOrder);
                // The chosen order waits in scrollOffset until refreshPage consumes it; sortType 1
                // is moved to 2 at the same time.
                SystemPostActivity.setScrollOffset(SystemPostActivity.this, forumOrder);
                if (SystemPostActivity.getShareMode(SystemPostActivity.this) == 1) {
                    SystemPostActivity.setShareMode(SystemPostActivity.this, 2);
                }
                SystemPostActivity.setRefreshFlag(SystemPostActivity.this, 1);
                SystemPostActivity.refreshPage(SystemPostActivity.this);
            }

            @Override
            public void onJumpPage() {
                super.onJumpPage();
                // Clears the old input and shows "current X/Y page" text before the dialog opens
                // with the keyboard visible.
                SystemPostActivity.getJumpDialog(SystemPostActivity.this).getPageInput().setText(null);
                String strCurrent = "当前" + SystemPostActivity.getCurrentPage(SystemPostActivity.this) + "/" + SystemPostActivity.getTotalPages(SystemPostActivity.this) + "页";
                SystemPostActivity.getJumpDialog(SystemPostActivity.this).getPageInfo().setText(strCurrent);
                SystemPostActivity.getJumpDialog(SystemPostActivity.this).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                SystemPostActivity.getJumpDialog(SystemPostActivity.this).show();
            }

            @Override
            public void onCollect(int status) {
                super.onCollect(status);
                // setCollectStatus normalizes the status into pageSize2, which getFavorState reads
                // back to pick the tinted or grey collect icon.
                SystemPostActivity.setCollectStatus(SystemPostActivity.this, status);
                if (SystemPostActivity.getFavorState(SystemPostActivity.this) == 1) {
                    imvCollect.setImageDrawable(DrawableUtils.tint(ContextCompat.getDrawable(SystemPostActivity.getCollectedContext(SystemPostActivity.this), R.mipmap.ic_forum_collection_selected), ConfigHelper.getColorMainInt(SystemPostActivity.getThemeContext(SystemPostActivity.this))));
                } else {
                    imvCollect.setImageDrawable(DrawableUtils.tint(ContextCompat.getDrawable(SystemPostActivity.getUnselectedContext(SystemPostActivity.this), R.mipmap.ic_forum_collection_unselected), ContextCompat.getColor(SystemPostActivity.getColorContext(SystemPostActivity.this), R.color.color_666666)));
                }
            }

            @Override
            public void onRefresh() {
                super.onRefresh();
                // Refresh returns to page 1, marks the post as loading and reloads it with the
                // order currently chosen.
                SystemPostActivity.resetPage(SystemPostActivity.this);
                SystemPostActivity.resetLoadState(SystemPostActivity.this);
                SystemPostActivity.refreshPage(SystemPostActivity.this);
            }
        });
    }

    public static int getSortType(SystemPostActivity activity) {
        return activity.sortType;
    }

    public static boolean callAfterShouldOverrideUrlLoading(SystemPostActivity activity, android.webkit.WebResourceRequest request) {
        return activity.afterShouldOverrideUrlLoading(request);
    }

    public static Context getActivityContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    /**
     * Sends one post request with the thread id, page, only-author flag, order, display mode,
     * post-mode flag (1 when the config switch is non-zero), anchor and fromType, plus the screen
     * width in a header map. The answer carries the page HTML and a Params block that sets up the
     * bar. Exceptions while building the request are only logged.
     */
    private void loadPostData() {
        try {
            // the loading view is only shown for the first request
            if (isFirstLoad) {
                LoadingView mLoadingView = this.mLoadingView;
                if (mLoadingView != null) {
                    mLoadingView.showLoading(true);
                }
                isFirstLoad = false;
            }
            int postModeFlag = AppConfig.getInstance().getPostModeSwitch() != 0 ? 1 : 0;
            Map<String, String> map = new HashMap<>();
            map.put("screen-width", String.valueOf(AppConfig.screenWidth));
            ApiClient.getInstance().create(ForumApi.class)
                    .getSystemPostData(map, postTid, page, onlyAuthor, orderType, displayMode, postModeFlag, anchorId, fromType)
                    .enqueue(new ApiCallback<BaseEntity<PostData>>() {
                @Override
                public void onAfter() {}

                @Override
                public void onFail(retrofit2.Call<BaseEntity<PostData>> call, Throwable throwable, int ret) {
                    // Each LoadingView accessor returns the same mLoadingView. A transport failure
                    // shows the error code, and tapping it calls reloadPostData, which shows the
                    // loading view again before retrying.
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
                    // A non-success return code is shown the same way as a transport failure, with
                    // the same retry.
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
                    // When the HTML is empty, the page and bar are left as they were, but
                    // refreshBottomLayout below still runs.
                    if (!TextUtils.isEmpty(entity.getData().getData())) {
                        // A null container means onDestroy has already run, so the response is
                        // dropped.
                        if (SystemPostActivity.this.webContainer == null) {
                            return;
                        }
                        // a configured base URL takes precedence over the default one
                        String baseUrl = AppConfig.getInstance().getPostBaseUrl();
                        if (TextUtils.isEmpty(baseUrl)) {
                            // The HTML is loaded with a base URL, so relative links and resources
                            // in it resolve against that address.
                            SystemPostActivity.getWebviewProvider(SystemPostActivity.this)
                                    .loadDataWithBaseURL(UrlConstants.BASE_URL + "v5_0/", "" + entity.getData().getData(), "text/html", "utf-8", null);
                        } else {
                            SystemPostActivity.getWebviewProvider(SystemPostActivity.this)
                                    .loadDataWithBaseURL(baseUrl, "" + entity.getData().getData(), "text/html", "utf-8", null);
                        }
                        Params params = entity.getData().getParams();
                        // setRetweet runs before the delete check, so it is recorded for deleted
                        // posts too.
                        SystemPostActivity.setRetweet(SystemPostActivity.this, params.getRetweet());
                        // A deleted post hides share, collect and the whole bottom bar and skips
                        // the other params; the ifcheck check after this block still sets
                        // post_share visibility.
                        if (params.getIs_delete() == 1) {
                            SystemPostActivity.this.icon_share.setVisibility(View.GONE);
                            SystemPostActivity.this.rlCollect.setVisibility(View.GONE);
                            SystemPostActivity.this.ll_bottom.setVisibility(View.GONE);
                        } else {
                            SystemPostActivity.this.rlCollect.setVisibility(View.VISIBLE);
                            SystemPostActivity.this.ll_bottom.setVisibility(View.VISIBLE);
                            // These setters copy the params into fields. WapAppInterface also gets
                            // fid, author, anonymity and tid, so page script calls use the loaded
                            // post's values.
                            SystemPostActivity.setTid(SystemPostActivity.this, "" + params.getTid());
                            SystemPostActivity.setFid(SystemPostActivity.this, params.getFid());
                            SystemPostActivity.setIsAnonymous(SystemPostActivity.this, params.getIs_anonymous());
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
                            // The like controller receives isping, so its double-click handling
                            // starts from the server's like state.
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
                            // The share icon shows when ifcheck is 1, or when getShareUrl has an
                            // address even if ifcheck is not 1.
                            if (params.getIfcheck() == 1) {
                                SystemPostActivity.this.icon_share.setVisibility(View.VISIBLE);
                            } else if (!TextUtils.isEmpty(SystemPostActivity.getShareUrl(SystemPostActivity.this))) {
                                SystemPostActivity.this.icon_share.setVisibility(View.VISIBLE);
                            } else {
                                SystemPostActivity.this.icon_share.setVisibility(View.GONE);
                            }
                            // handleParams runs after setAuthorId, so applyParams copies the
                            // freshly loaded author into authorUid and saves the read history.
                            SystemPostActivity.handleParams(SystemPostActivity.this, params);
                            // INVISIBLE keeps the badge's space when there are no replies, while
                            // the like count below uses GONE.
                            if (SystemPostActivity.getTotalReplyCount(SystemPostActivity.this) == 0) {
                                SystemPostActivity.this.tv_reply_num.setVisibility(View.INVISIBLE);
                            } else {
                                SystemPostActivity.this.tv_reply_num.setVisibility(View.VISIBLE);
                                SystemPostActivity activity = SystemPostActivity.this;
                                activity.tv_reply_num.setText(SystemPostActivity.formatCount(activity,
                                        String.valueOf(SystemPostActivity.getTotalReplyCount(activity))));
                                SystemPostActivity.refreshBottomLayout(SystemPostActivity.this);
                            }
                            SystemPostActivity.this.likeNum = params.getPingnum();
                            // A like count of 0 hides the badge; otherwise formatCount shortens
                            // it, for example 23,456 to "2.3w".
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
                            // Liked (1) tints the selected icon with the theme's main colour and 0
                            // shows the plain icon; any other value leaves the icon as it was.
                            if (SystemPostActivity.getIsPing(SystemPostActivity.this) == 1) {
                                SystemPostActivity activity = SystemPostActivity.this;
                                activity.imvLike.setImageDrawable(DrawableTintUtils.tint(ContextCompat.getDrawable(SystemPostActivity.getLikeIconContext(activity),
                                        R.mipmap.ic_forum_like_selected),
                                        ConfigHelper.getColorMainInt(SystemPostActivity.getLikeColorContext(SystemPostActivity.this))));
                            } else if (SystemPostActivity.getIsPing(SystemPostActivity.this) == 0) {
                                SystemPostActivity.this.imvLike.setImageResource(R.mipmap.ic_forum_like_unselected);
                            }
                            SystemPostActivity activity = SystemPostActivity.this;
                            SystemPostActivity.updatePageIndicator(activity, SystemPostActivity.getTotalPages(activity),
                                    SystemPostActivity.getCurrentPage(SystemPostActivity.this));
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
                            // The author id is also saved in preferences under "author_id", so
                            // other screens can read the last opened post's author.
                            PreferenceHelper.getInstance().putInt("author_id", SystemPostActivity.getAuthorId(SystemPostActivity.this));
                            // the share red point is only shown to the logged-in, non-anonymous author
                            if (LoginManager.getInstance().isLogin() && SystemPostActivity.getAuthorId(SystemPostActivity.this) == LoginManager.getInstance().getUid()
                                    && AppConfig.getInstance().getShareRedPointSwitch() == 1 && !PreferenceHelper.getInstance().getBoolean("forum_has_show_share_red_point", false)
                                    && SystemPostActivity.getIsAnonymous(SystemPostActivity.this) == 0) {
                                SystemPostActivity.this.imvShareNew.setVisibility(View.VISIBLE);
                            } else {
                                SystemPostActivity.this.imvShareNew.setVisibility(View.GONE);
                            }
                            // Package state 2 hides the tip and shows either the share help count
                            // or the empty packet icon. State 1 may show the one-time tip and
                            // shows either the count or the full packet icon. Any other state
                            // hides the packet and tip and shows only the count, when there is
                            // one.
                            if (SystemPostActivity.getPackageStatus(SystemPostActivity.this) != 0) {
                                if (SystemPostActivity.getPackageStatus(SystemPostActivity.this) == 2) {
                                    SystemPostActivity.this.share_tip.setVisibility(View.GONE);
                                    // share_help_num is text; a non-empty value other than 0
                                    // replaces the packet icon with its formatted count, for
                                    // example "15" is shown as "15".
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
                                    // The tip shows only when it has not been shown in this
                                    // process and the red packet switch is 0; the handler hides it
                                    // after 5000 ms.
                                    if (!SystemPostActivity.hasShowShareIcon && AppConfig.getInstance().getRedPacketSwitch() == 0) {
                                        SystemPostActivity.this.share_tip.setVisibility(View.VISIBLE);
                                        SystemPostActivity.this.share_tip.setText("\u5206\u4eab\u9886\u7ea2\u5305");
                                        SystemPostActivity.getHandler(SystemPostActivity.this).postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                SystemPostActivity.this.share_tip.setVisibility(View.GONE);
                                            }
                                        }, 5000L);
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
                            // Stores package_open as a boolean; only 1 counts as open.
                            if (params.package_open == 1) {
                                SystemPostActivity.this.isPackageOpen = true;
                            } else {
                                SystemPostActivity.this.isPackageOpen = false;
                            }
                            // A post that is not checked (ifcheck 0) but has a share address is
                            // flagged as under review, and updateTitleBar shows the review title.
                            if (params.getIfcheck() == 0
                                    && !TextUtils.isEmpty(SystemPostActivity.getShareUrl(SystemPostActivity.this))) {
                                SystemPostActivity.setUnderReview(SystemPostActivity.this, true);
                            } else {
                                SystemPostActivity.setUnderReview(SystemPostActivity.this, false);
                            }
                            SystemPostActivity.updateTitleBar(SystemPostActivity.this);
                            // With the red packet switch at 0, the floating frame and reply task
                            // come from params. The like-reward tip shows only when ping_open is
                            // 1, the share tip is not visible and the tip has not been shown in
                            // this process.
                            if (AppConfig.getInstance().getRedPacketSwitch() == 0) {
                                SystemPostActivity.this.postBottomRedPacket.setFloatFrame(params.getShow_float_frame(),
                                        params.getFloat_frame_icon(), params.getFloat_frame_direct());
                                if (params.getTask_reply_info() != null) {
                                    SystemPostActivity.this.postBottomRedPacket.bindTaskReplyInfo(params.getTask_reply_info());
                                    SystemPostActivity.this.postBottomRedPacket.updateTaskProgress(params.getTask_reply_info());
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
                                        SystemPostActivity.hasShowPraise = true;
                                    } else {
                                        SystemPostActivity.this.praise_tip.setVisibility(View.GONE);
                                    }
                                }
                            }
                            // tid is text here; a failed parse is only logged, so the visit is not
                            // recorded but the rest of the setup goes on.
                            try {
                                VisitRecorder.getInstance().record(1, Integer.valueOf(SystemPostActivity.getTid(SystemPostActivity.this)),
                                        SystemPostActivity.getFid(SystemPostActivity.this));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (params.getAllow_like() == 1) {
                                SystemPostActivity.this.rl_forum_detail_like.setVisibility(View.VISIBLE);
                            } else {
                                SystemPostActivity.this.rl_forum_detail_like.setVisibility(View.GONE);
                            }
                            // Replies allowed: the comment button shows and the input hint comes
                            // from config, or a default text when config has none. Otherwise the
                            // button hides, the disabled hint is shown and the input is disabled.
                            if (params.getAllow_reply() == 1) {
                                SystemPostActivity.this.post_comment.setVisibility(View.VISIBLE);
                                if (StringUtils.isEmpty(AppConfig.getInstance().getReplyHint())) {
                                    SystemPostActivity.this.tvWriteComment.setText("\u8bf4\u70b9\u4ec0\u4e48\u5427...");
                                } else {
                                    SystemPostActivity.this.tvWriteComment.setText(AppConfig.getInstance().getReplyHint());
                                }
                                SystemPostActivity.this.llWriteComment.setEnabled(true);
                            } else {
                                SystemPostActivity.this.post_comment.setVisibility(View.GONE);
                                SystemPostActivity.this.tvWriteComment.setText(AppConfig.getInstance().getReplyDisabledHint());
                                SystemPostActivity.this.llWriteComment.setEnabled(false);
                            }
                        }
                        // post_share follows the same rule as icon_share: ifcheck 1, or any share
                        // address.
                        if (params.getIfcheck() == 1) {
                            SystemPostActivity.this.post_share.setVisibility(View.VISIBLE);
                        } else if (!TextUtils.isEmpty(SystemPostActivity.getShareUrl(SystemPostActivity.this))) {
                            SystemPostActivity.this.post_share.setVisibility(View.VISIBLE);
                        } else {
                            SystemPostActivity.this.post_share.setVisibility(View.GONE);
                        }
                    }
                    LogUtils.e("onResponse", "" + entity.getData().getData());
                    // Runs after every successful answer, including empty HTML, so the three
                    // bottom buttons get their width again after counts changed.
                    SystemPostActivity.refreshBottomLayout(SystemPostActivity.this);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Context getPostContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static WxParams getWxParams(SystemPostActivity activity) {
        return activity.wxParams;
    }

    public static Context getAppContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static IX5WebChromeClient.CustomViewCallback getCustomViewCallback(SystemPostActivity activity) {
        return activity.x5CustomViewCallback;
    }

    public static boolean isHeaderShown(SystemPostActivity activity) {
        return activity.headerShown;
    }

    public static boolean shouldOverrideRequest(SystemPostActivity activity, WebResourceRequest request) {
        return activity.shouldOverrideUrl(request);
    }

    public static boolean shouldOverrideUrlText(SystemPostActivity activity, String url) {
        return activity.afterShouldOverrideUrlLoading(url);
    }

    /**
     * Creates the web view on first use, or again after onDestroy cleared the helper: X5 when
     * AppConfig selects it, otherwise the system web view. Every other method reaches the web view
     * through here, so there is one instance per helper.
     */
    private ForumDetailHelper getWebviewStrategy()
    {
        if (forumDetailHelper == null || forumDetailHelper.getWebview() == null)
        {
            IWebview customWebview;
            if (AppConfig.getInstance().isUseX5())
            {
                customWebview = new CustomWebviewX5(this);
            }
            else
            {
                customWebview = new CustomWebview(this);
            }
            forumDetailHelper = new ForumDetailHelper(customWebview);
        }
        return forumDetailHelper;
    }

    private IWebview getIWebview()
    {
        return getWebviewStrategy().getWebview();
    }

    /**
     * Sets up the toolbar, dialogs, listeners and bus registration, then ends with initData.
     * initData builds the share panel and screenshot detector after all views are bound and
     * registered.
     */
    private void initView()
    {
        setSupportActionBar(toolbar);
        // rel_root fits system windows by default; showFullScreenVideo turns this off temporarily
        // and exitFullScreenVideo restores the saved value.
        rel_root.setFitsSystemWindows(true);
        toolbar.setContentInsetsAbsolute(0, 0);
        imageView = (ImageView) (findViewById(R.id.imv_like));
        permissionDialog = new PageJumpDialog2(mContext);
        chooserDialog = new PageJumpDialog(mContext);
        // In dark mode the comment icon is tinted opaque white (0xffffffff) so it stays visible.
        if (DeviceUtil.isDarkMode())
        {
            imvComment.setImageTintList(ColorStateList.valueOf(0xffffffff));
        }

        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                // Pull-to-refresh shows the bottom bar again, marks needRefresh, and resets paging
                // to page 1 with the permission flags cleared before reloading.
                ll_bottom.setVisibility(View.VISIBLE);
                prepareRefresh(SystemPostActivity.this);
                resetPaging(SystemPostActivity.this);
                loadPage();
            }
        });
        tvPage.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The page picker opens for the loaded page count and current page, anchored to
                // the toolbar.
                getPermissionDialog(SystemPostActivity.this).show(getTotalPages(SystemPostActivity.this), getCurrentPage(SystemPostActivity.this), toolbar);
            }
        });
        permissionDialog.setOnPageListener(new PageJumpDialog2.OnPageListener()
        {
            @Override
            public void onShow()
            {
                cover.setVisibility(View.VISIBLE);
                cover.startAnimation(getPermissionDialog(SystemPostActivity.this).getShowAnimation(getPostContext(SystemPostActivity.this)));
                Drawable drawable = ContextCompat.getDrawable(getAppContext(SystemPostActivity.this), R.mipmap.ic_forum_drop_up);
                // setCompoundDrawables draws nothing unless the drawable has bounds, so the bounds
                // are set to its natural size first.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvPage.setCompoundDrawables(null, null, drawable, null);
            }

            @Override
            public void onDismiss()
            {
                cover.startAnimation(getPermissionDialog(SystemPostActivity.this).getDismissAnimation(getDismissAnimContext(SystemPostActivity.this)));
                cover.setVisibility(View.GONE);
                Drawable drawable = ContextCompat.getDrawable(getActivityContext(SystemPostActivity.this), R.mipmap.ic_forum_drop_down);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvPage.setCompoundDrawables(null, null, drawable, null);
            }

            @Override
            public void onPageSelected(int page)
            {
                // Picking a page resets the reply id to "0" and loads that page.
                setCurrentPage(SystemPostActivity.this,page);
                setPostId(SystemPostActivity.this,"0");
                loadPage();
            }
        });

        rlCollect.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Collect state 1 sends an uncollect (type 0) and otherwise a collect (type 1) for
                // the thread id. collectPost's onAfter dismisses the progress dialog shown here.
                if (getCollectStatus(SystemPostActivity.this) == 1)
                {
                    showProgress("正在取消收藏...");
                    requestCollect(SystemPostActivity.this,Integer.parseInt(getThreadId(SystemPostActivity.this)), 0);
                }
                else
                {
                    showProgress("正在收藏...");
                    requestCollect(SystemPostActivity.this,Integer.parseInt(getThreadId(SystemPostActivity.this)), 1);
                }
            }
        });
        // Registration is undone in onDestroy. Every onEvent method in this class is a subscriber
        // on this bus.
        MyApplication.getBus().register(this);
        icon_share.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                showShareDialog();
                imvShareNew.setVisibility(View.GONE);
                // After the first tap the red point is hidden for good, because loadPostData
                // checks this preference before showing it again.
                PreferenceHelper.getInstance().putBoolean("forum_has_show_share_red_point", true);
            }
        });

        initViewState();
        initListener();

        toolbar.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // 两次点击标题栏间隔小于200毫秒时滚动到顶部
                if (!isScrollLocked(SystemPostActivity.this))
                {
                    // Double-tap trace: a tap at 1000 ms stores startTime. A tap at 1150 gives 150
                    // < 200, so the page scrolls to the top and startTime resets to 0, and a third
                    // tap starts a new pair. A second tap at 1300 instead gives 300, which only
                    // stores 1300 as the new start.
                    if (getStartTime(SystemPostActivity.this) > 0)
                    {
                        setEndTime(SystemPostActivity.this, System.currentTimeMillis());

                        if (getEndTime(SystemPostActivity.this) - getStartTime(SystemPostActivity.this) < 200)
                        {
                            getWebviewProvider(SystemPostActivity.this).scrollWebviewTo(0, 0);
                            setStartTime(SystemPostActivity.this, 0);
                            setFullscreen(SystemPostActivity.this, true);
                            return;
                        }
                    }
                    setStartTime(SystemPostActivity.this, System.currentTimeMillis());
                    setFullscreen(SystemPostActivity.this, false);
                }
            }
        });

        // Debug-menu entry that flips displayed and returns the label of the new mode; displayed
        // selects the fixed share address in onShare.
        addDebugFunction(new DebugFunction("海报固定地址")
        {
            @Override
            public String call() throws Exception
            {
                setDisplayed(SystemPostActivity.this, !isDisplayed(SystemPostActivity.this));
                return isDisplayed(SystemPostActivity.this) ? "固定地址" : "正常地址";
            }
        });

        initData();
    }

    /**
     * System web view counterpart of shouldOverrideUrl. It has the same order of checks and the
     * same return rule, but app links go to LinkRouter.open.
     */
    private boolean afterShouldOverrideUrlLoading(android.webkit.WebResourceRequest request)
    {
        Logger.e("aaaa", "" + request.getUrl().toString());
        String url = "" + request.getUrl().toString();
        if (url.startsWith("tel:"))
        {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_DIAL, uri);
            startActivity(intent);
            return true;
        }

        if (url.startsWith(getString(R.string.app_name_pinyin)))
        {
            LinkRouter.open(mContext,url,false);
            return true;
        }

        if (url.startsWith("http") || url.startsWith("https"))
        {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
            {
                loadPage();
            }
        }
        else
        {
            try
            {
                if (!TextUtils.isEmpty(url))
                {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    if(intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                        return true;
                    }
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.O;
    }

    /**
     * 隐藏键盘
     */
    private void hideKeyboard()
    {
        // When nothing has focus, the keyboard is hidden with the page dialog's edit text token,
        // since that dialog is where input is typed.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive())
        {
            if (getCurrentFocus() != null)
            {
                if (getCurrentFocus().getWindowToken() != null)
                {
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
            else
            {
                imm.hideSoftInputFromWindow(chooserDialog.getEditText().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    private void initListener()
    {
        llWriteComment.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Goes through onReplyClick, so it has the same double-click, login, loading, ban
                // and face-auth checks as the reply button.
                showCommentDialog();
            }
        });

        dialogLoader = new DoubleClickHelper();
        dialogLoader.bind(rl_forum_detail_like, new DoubleClickHelper.DoubleClickListener()
        {
            @Override
            public void onClick()
            {
                // The like request is not sent here; it goes out from the animation's end callback
                // through refreshLikeState.
                setLikePending(SystemPostActivity.this,false);
                if (LoginManager.getInstance().isLogin())
                {
                    // Likes are refused while loadState is 0, because count has not been set from
                    // the server yet.
                    if (getMode(SystemPostActivity.this) == 0)
                    {
                        Toast.makeText(getToastContext(SystemPostActivity.this), "加载中，请稍后操作...", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // count is still the old state here, so 0 (not liked) asks the helper for a
                    // like (2) and 1 asks for an unlike (3).
                    if (getLikeStatus(SystemPostActivity.this) == 0)
                    {
                        getDialogLoader(SystemPostActivity.this).performLike(2);
                    }
                    else
                    {
                        getDialogLoader(SystemPostActivity.this).performLike(3);
                    }

                    AnimatorSet animator = (AnimatorSet) AnimatorInflater.loadAnimator(getAnimatorContext(SystemPostActivity.this), R.animator.btn_like_click);
                    animator.setTarget(imageView);
                    animator.start();

                    animator.addListener(new AnimatorListenerAdapter()
                    {
                        @Override
                        public void onAnimationEnd(Animator animation)
                        {
                            super.onAnimationEnd(animation);
                            try{
                                // The icon is drawn for the new state before the request is sent.
                                // likePost's onOtherRet and onFail redraw it from count when the
                                // server refuses.
                                if (getLikeStatus(SystemPostActivity.this) == 0)
                                {
                                    imageView.setImageDrawable(DrawableUtils.tint(ContextCompat.getDrawable(getLikeDrawableContext(SystemPostActivity.this), R.mipmap.ic_forum_like_selected), ConfigHelper.getColorMainInt(getColorContext(SystemPostActivity.this))));
                                }
                                else
                                {
                                    imvLike.setImageResource(R.mipmap.ic_forum_like_unselected);
                                }
                                // A null callback makes useJsCallback false, so a successful like
                                // is reported to the page through client_ping_thread.
                                refreshLikeState(SystemPostActivity.this,null);
                            }catch(Exception e){
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onAnimationStart(Animator animation)
                        {
                            super.onAnimationStart(animation);
                        }
                    });
                }
                else
                {
                    // Logged-out taps open the login screen, at most once per second because of
                    // isFastDoubleClick.
                    if (isFastDoubleClick())
                    {
                        return;
                    }
                    Intent intent = new Intent(getLoginContext(SystemPostActivity.this), LoginActivity.class);
                    startActivity(intent);
                }
            }

        });
        chooserDialog.getConfirmButton().setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View onClick)
            {
                String pageNum = getChooserDialog(SystemPostActivity.this).getEditText().getText().toString();
                if (StringUtils.isEmpty(pageNum.trim()))
                {
                    Toast.makeText(SystemPostActivity.this, "请输入需要跳转的页数", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Input that does not parse keeps page at 0, which the range check rejects. For
                // example, with 3 pages, "5" and "x" show the error, while "2" loads page 2.
                int page = 0;
                try
                {
                    page = Integer.valueOf(pageNum);
                }
                catch (NumberFormatException e)
                {
                    e.printStackTrace();
                }
                if (page < 1 || page > getTotalPages(SystemPostActivity.this))
                {
                    Toast.makeText(SystemPostActivity.this, "请输入正确的页数", Toast.LENGTH_SHORT).show();
                    return;
                }
                setCurrentPage(SystemPostActivity.this,page);
                invokeHideKeyboard(SystemPostActivity.this);
                getChooserDialog(SystemPostActivity.this).dismiss();
                loadPage();
            }
        });
        chooserDialog.getCancelButton().setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View onClick)
            {
                invokeHideKeyboard(SystemPostActivity.this);
                getChooserDialog(SystemPostActivity.this).dismiss();
            }
        });
    }

    /**
     * 文件选择对话框
     */
    private void initFileChooseDialog()
    {
        // Created only when a file chooser is first requested.
        photoDialog = new PhotoDialog(mContext);
    }

    /**
     * Called before a pull-to-refresh: clears the two page flags, puts pageSize back to 2, and
     * goes back to page 1 of 1 until the load reports the real count.
     */
    private void resetPageState()
    {
        shareFlag = 0;
        pageSize = 2;
        commentFlag = 0;
        currentPage = 1;
        totalPages = 1;
    }

    public static void invokeLoadPage(SystemPostActivity activity)
    {
        activity.loadPage();
    }

    public static void invokeShowProgress(SystemPostActivity activity, String message)
    {
        activity.showProgress(message);
    }

    public static void invokeSetupContentView(SystemPostActivity activity, View view)
    {
        activity.setupContentView(view);
    }

    public static String invokeConvertUrl(SystemPostActivity activity, String url)
    {
        return activity.convertUrl(url);
    }

    public static IWebview getWebviewProvider(SystemPostActivity activity)
    {
        return activity.getIWebview();
    }

    public static String invokeGetPageUrl(SystemPostActivity activity)
    {
        return activity.getPageUrl();
    }

    public static void invokeShowCommentDialog(SystemPostActivity activity)
    {
        activity.showCommentDialog();
    }

    public static void invokeHideKeyboard(SystemPostActivity activity)
    {
        activity.hideKeyboard();
    }

    public static void invokeRefreshView(SystemPostActivity activity)
    {
        activity.refreshView();
    }

    public static void setAuthorId(SystemPostActivity activity, int value)
    {
        activity.authorId = value;
    }

    public static void setPageSize2(SystemPostActivity activity, int value)
    {
        activity.pageSize2 = value;
    }

    public static void setAuthorId2(SystemPostActivity activity, int value)
    {
        activity.authorId2 = value;
    }

    public static void setDirty(SystemPostActivity activity, boolean value)
    {
        activity.dirty = value;
    }

    public static void setBaseUrl(SystemPostActivity activity, String value)
    {
        activity.baseUrl = value;
    }

    public static void setLoadState(SystemPostActivity activity, int value)
    {
        activity.loadState = value;
    }

    public static Context getHostContext(SystemPostActivity activity)
    {
        return activity.mContext;
    }

    public static Context getOwnerContext(SystemPostActivity activity)
    {
        return activity.mContext;
    }

    public static Context getViewContext(SystemPostActivity activity)
    {
        return activity.mContext;
    }

    public static Context getUiContext(SystemPostActivity activity)
    {
        return activity.mContext;
    }

    public static Context getScreenContext(SystemPostActivity activity)
    {
        return activity.mContext;
    }

    public static Context getToastContext(SystemPostActivity activity)
    {
        return activity.mContext;
    }

    public static Context getAnimatorContext(SystemPostActivity activity)
    {
        return activity.mContext;
    }

    public static Context getLikeDrawableContext(SystemPostActivity activity)
    {
        return activity.mContext;
    }

    public static Context getColorContext(SystemPostActivity activity)
    {
        return activity.mContext;
    }

    private void initWebview() {
        // The web view fills the container, which is shown only once the web view is in it.
        webContainer.addView(getIWebview().getIView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        webContainer.setVisibility(View.VISIBLE);

        //设置允许嵌入第三方cookie
        getIWebview().setAcceptThirdPartyCookies(true);

        // The leading dot makes the site cookie apply to the domain and all its subdomains.
        SystemCookieUtil.syncBBSCookie(this, "." + ResUtils.getString(R.string.site_domain));


        // The app suffix is added to the web view's own user agent, so the server can tell in-app
        // requests apart.
        String userAgent = getIWebview().getUserAgentString() + "; " + AppPaths.USER_AGENT_SUFFIX;
        // Built before the builder so that the same object is registered as QFNewPost and later
        // updated by loadPostData.
        wapAppInterface = new WapAppInterface(this, getIWebview(), baseUrl);
        if (WebviewChecker.isX5(getIWebview())) {
            DeviceUtil.configX5WebView(getIWebview().getX5WebView());

            // Video settings are applied only when the X5 extension exists: X5's own full-screen,
            // no small window, and videos start in full screen (mode 2).
            if (getIWebview().getX5WebView().getX5WebViewExtension() != null) {
                Bundle data = new Bundle();
                data.putBoolean("standardFullScreen", false);// false表示X5全屏
                data.putBoolean("supportLiteWnd", false);// false：关闭小窗
                data.putInt("DefaultVideoScreen", 2);// 2：以全屏开始
                getIWebview().getX5WebView().getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
            }
            // Registers two separate WebAppInterface objects as QFNew and QFH5 and the shared
            // wapAppInterface as QFNewPost. The screen orientation comes from getVideoOrientation,
            // and caching follows WebCacheUtil.
            getIWebview().setWebviewBuilderWithBuild(new WebviewBuilder().setDebug(AppConfig.isDebug()).setUserAgent(userAgent).setAppVersion(AppInfoUtil.getAppVersion()).setBaseUrl(baseUrl).setScreenOrientation(getVideoOrientation()).setJavaScriptEnabled(true).setDomStorageEnabled(true).setCacheEnabled(WebCacheUtil.isCacheEnabled()).addJavascriptInterface(new WebAppInterface(this, getIWebview(), false, threadId, 0, DensityUtil.dp2px(mContext, 50.0F)), "QFNew").addJavascriptInterface(new WebAppInterface(this, getIWebview(), false, threadId, 0, DensityUtil.dp2px(mContext, 50.0F)), "QFH5").addJavascriptInterface(wapAppInterface, "QFNewPost").setOnScrollChangedListener(new OnScrollChangedListener() {
                @Override
                public void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // A scroll position of 0 or 1 px counts as the top, and only there may
                    // pull-to-refresh start.
                    if (scrollY <= 1) {
                        setAtTop(SystemPostActivity.this, true);
                    } else {
                        setAtTop(SystemPostActivity.this, false);
                    }
                    UserDataManager.getInstance().onWebScroll();

                }
            }).setX5FileChooserCallback(new X5FileChooserCallback() {
                @Override
                public boolean onShowFileChooser(ValueCallback<Uri[]> filePathCallback, com.tencent.smtt.sdk.WebChromeClient.FileChooserParams fileChooserParams) {
                    return openX5FileChooser(SystemPostActivity.this, filePathCallback, fileChooserParams);
                }
            }).setX5UrlLoadingCallback(new X5UrlLoadingCallback() {
                @Override
                public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView webView, String str) {
                    // String URLs go through afterShouldOverrideUrlLoading(String), which handles
                    // every link itself and returns true; request objects go to shouldOverrideUrl.
                    return SystemPostActivity.shouldOverrideUrlText(SystemPostActivity.this, str);
                }

                @Override
                public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView webView, WebResourceRequest webResourceRequest) {
                    return shouldOverrideRequest(SystemPostActivity.this, webResourceRequest);

                }
            }).setX5WebCallback(new X5WebCallback() {
                @Override
                public void onHideCustomView() {
                    Logger.e("Debug", "onHideCustomView");
                    // Tells X5 once that the full-screen view is gone, then clears the callback
                    // and swaps the full-video frame back for the normal layout.
                    if (getCustomViewCallback(SystemPostActivity.this) != null) {
                        getCustomViewCallback(SystemPostActivity.this).onCustomViewHidden();
                        setX5CustomViewCallback(SystemPostActivity.this, null);
                    }
                    fl_all.setVisibility(View.VISIBLE);
                    frameFullVideoContent.removeAllViews();
                    frame_full_video.setVisibility(View.GONE);
                }

                @Override
                public void onJsAlert(String url, String message, JsResult jsResult) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(x5JsAlertContextOf(SystemPostActivity.this)).setTitle("提示").setMessage(message).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            jsResult.cancel();
                        }
                    }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            jsResult.confirm();
                        }
                    });
                    // Not cancelable, so the page's alert is always answered by one of the two
                    // buttons, and the script waiting on jsResult continues.
                    builder.setCancelable(false);
                    builder.create();
                    builder.show();
                }

                @Override
                public void onPageFinished(String str) {
                    super.onPageFinished(str);
                    // Each finish, including reloads, marks the page as loaded and re-runs the
                    // bridge injection check.
                    onPageLoaded(SystemPostActivity.this);
                }

                @Override
                public void onPageStarted(String str, Bitmap bitmap) {
                    super.onPageStarted(str, bitmap);
                    try {
                        // Sharing is disabled while a page loads; onPageLoaded enables it again.
                        setShareEnabled(SystemPostActivity.this, false);
                        if (icon_share != null) {
                            icon_share.setEnabled(false);
                        }
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                }

                @Override
                public void onPermissionRequest(PermissionRequest permissionRequest) {
                    WebPermissionHelper.handlePermissionRequest(x5PermissionContextOf(SystemPostActivity.this), new X5PermissionRequestAdapter(permissionRequest));
                }

                @Override
                public void onProgressChanged(int newProgress) {
                    super.onProgressChanged(newProgress);
                    updateProgressOf(SystemPostActivity.this, newProgress);

                }

                // Both buttons cancel the request, so a page with a failed certificate check is
                // never shown.
                @Override
                public void onReceivedSslError(SslErrorHandler sslErrorHandler, SslError sslError) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(x5SslContextOf(SystemPostActivity.this));
                    builder.setMessage("SSL证书验证失败");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            sslErrorHandler.cancel();
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            sslErrorHandler.cancel();
                        }
                    });
                    builder.create().show();
                }

                @Override
                public void onReceivedTitle(String str) {
                    super.onReceivedTitle(str);
                }

                @Override
                public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {

                    Logger.e("Debug", "onShowCustomViewX5");
                    // X5's full-screen view replaces the normal layout, and the callback is kept
                    // for onHideCustomView.
                    setX5CustomViewCallback(SystemPostActivity.this, customViewCallback);
                    frameFullVideoContent.removeAllViews();
                    frameFullVideoContent.addView(view, 0);
                    frame_full_video.setVisibility(View.VISIBLE);
                    fl_all.setVisibility(View.GONE);
                }
            }).setX5RequestInterceptor(new X5RequestInterceptor() {
                @Override
                public WebResourceResponse shouldInterceptRequest(com.tencent.smtt.sdk.WebView view, WebResourceRequest request) {
                    // The web view calls request interception off the main thread, so the cookie
                    // sync for the requested URL is posted to the UI thread. The offline loader's
                    // response, or null for the network, is returned at once.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Logger.e("shouldInterceptRequest2", "执行了shouldInterceptRequest2");
                            String absUrl = "" + request.getUrl().toString();
                            SystemCookieUtil.syncBBSCookie(SystemPostActivity.this, absUrl);
                        }
                    });
                    return OfflineResourceLoader.Companion.interceptX5(request);
                }

                @Override
                public WebResourceResponse shouldInterceptRequest(com.tencent.smtt.sdk.WebView view, String url) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                        }
                    });
                    // The String variant intercepts nothing; returning null lets every such
                    // request go to the network.
                    return null;
                }
            }));

            getIWebview().getX5WebView().setDownloadListener(new DownloadListener() {
                @Override
                public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {

                    Logger.debug("download url--->" + url + " userAgent--->" + userAgent + " contentDisposition-->" + contentDisposition + " mimetype-->" + mimetype + " contentLength-->" + contentLength);
                    Uri uri = Uri.parse("" + url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);

                    // The download is handed to any app that can view the URL; when none resolves,
                    // nothing happens.
                    if (intent.resolveActivity(getPackageManager()) != null) {//不为空说明系统中有下载工具
                        startActivity(intent);
                    }
                }
            });
        } else {
            DeviceUtil.configWebView(getIWebview().getWebView());

            // Same builder setup as the X5 branch, with the system client interfaces.
            getIWebview().setWebviewBuilderWithBuild(new WebviewBuilder().setDebug(AppConfig.isDebug()).setUserAgent(userAgent).setAppVersion(AppInfoUtil.getAppVersion()).setBaseUrl(baseUrl).setScreenOrientation(getVideoOrientation()).setJavaScriptEnabled(true).setDomStorageEnabled(true).setCacheEnabled(WebCacheUtil.isCacheEnabled()).addJavascriptInterface(new WebAppInterface(this, getIWebview(), false, threadId, 0, DensityUtil.dp2px(mContext, 50.0F)), "QFNew").addJavascriptInterface(new WebAppInterface(this, getIWebview(), false, threadId, 0, DensityUtil.dp2px(mContext, 50.0F)), "QFH5").addJavascriptInterface(wapAppInterface, "QFNewPost").setOnScrollChangedListener(new OnScrollChangedListener() {
                @Override
                public void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if (scrollY <= 1) {
                        setAtTop(SystemPostActivity.this, true);
                    } else {
                        setAtTop(SystemPostActivity.this, false);
                    }
                    UserDataManager.getInstance().onWebScroll();

                }
            }).setFileChooserCallback(new FileChooserCallback() {
                @Override
                public boolean onShowFileChooser(android.webkit.ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                    return openFileChooser(SystemPostActivity.this, filePathCallback, fileChooserParams);
                }
            }).setUrlLoadingCallback(new UrlLoadingCallback() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView webView, String str) {
                    return SystemPostActivity.shouldOverrideUrlText(SystemPostActivity.this, str);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView webView, android.webkit.WebResourceRequest webResourceRequest) {
                    // Request objects from the system web view go to the request variant of
                    // afterShouldOverrideUrlLoading.
                    return handleOverrideUrl(SystemPostActivity.this, webResourceRequest);
                }
            }).setWebCallback(new WebCallback() {
                @Override
                public void onHideCustomView() {
                    super.onHideCustomView();
                    Logger.e("Debug", "onHideCustomView");
                    // hideCustomView restores the normal layout through exitFullScreenVideo and
                    // also hides the video back button.
                    callHideCustomView(SystemPostActivity.this);
                }

                @Override
                public void onJsAlert(String url, String message, android.webkit.JsResult jsResult) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(jsAlertContextOf(SystemPostActivity.this)).setTitle("提示").setMessage(message).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            jsResult.cancel();
                        }
                    }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            jsResult.confirm();
                        }
                    });
                    builder.setCancelable(false);
                    builder.create();
                    builder.show();
                }

                @Override
                public void onPageFinished(String str) {
                    super.onPageFinished(str);
                    onPageLoaded(SystemPostActivity.this);
                }

                @Override
                public void onPageStarted(String str, Bitmap bitmap) {
                    super.onPageStarted(str, bitmap);
                    try {
                        setShareEnabled(SystemPostActivity.this, false);
                        if (icon_share != null) {
                            icon_share.setEnabled(false);
                        }
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                }

                @Override
                public void onPermissionRequest(android.webkit.PermissionRequest permissionRequest) {
                    WebPermissionHelper.handlePermissionRequest(permissionContextOf(SystemPostActivity.this), new PermissionRequestAdapter(permissionRequest));
                }

                @Override
                public void onProgressChanged(int newProgress) {
                    super.onProgressChanged(newProgress);
                    updateProgressOf(SystemPostActivity.this, newProgress);
                }

                @Override
                public void onReceivedSslError(android.webkit.SslErrorHandler sslErrorHandler, android.net.http.SslError sslError) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(sslContextOf(SystemPostActivity.this));
                    builder.setMessage("SSL证书验证失败");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            sslErrorHandler.cancel();
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            sslErrorHandler.cancel();
                        }
                    });
                    builder.create().show();
                }

                @Override
                public void onShowCustomView(View view, WebChromeClient.CustomViewCallback customViewCallback) {
                    super.onShowCustomView(view, customViewCallback);
                    Logger.e("Debug", "onShowCustomView");
                    setSystemCustomViewCallback(SystemPostActivity.this, customViewCallback);
                    // showCustomView sets the full-screen flag, keeps the view and moves it into
                    // the full-video frame.
                    showCustomView(SystemPostActivity.this, view);
                }
            }).setRequestInterceptor(new RequestInterceptor() {
                @Override
                public android.webkit.WebResourceResponse shouldInterceptRequest(WebView view, android.webkit.WebResourceRequest request) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            String absUrl = "" + request.getUrl().toString();
                            SystemCookieUtil.syncBBSCookie(SystemPostActivity.this, absUrl);
                        }
                    });
                    return OfflineResourceLoader.Companion.intercept(request);
                }

                @Override
                public android.webkit.WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                        }
                    });
                    return null;
                }
            }));

            getIWebview().getWebView().setDownloadListener(new android.webkit.DownloadListener() {
                @Override
                public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                    Logger.debug("download url--->" + url + " userAgent--->" + userAgent + " contentDisposition-->" + contentDisposition + " mimetype-->" + mimetype + " contentLength-->" + contentLength);

                    Uri uri = Uri.parse("" + url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    if (intent.resolveActivity(getPackageManager()) != null) {//不为空说明系统中有下载工具
                        startActivity(intent);
                    }
                }
            });
        }
        getIWebview().getIView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {

                if (WebviewChecker.isX5(getIWebviewOf(SystemPostActivity.this))) {
                    com.tencent.smtt.sdk.WebView.HitTestResult hitTestResult = getIWebviewOf(SystemPostActivity.this).getHitTestResult2X5();
                    Logger.debug("长按事件触发,type=====>" + hitTestResult.getType() + "extra=====>" + hitTestResult.getExtra());
                    // 长按的是图片或带链接的图片
                    if (hitTestResult.getType() == 5 || hitTestResult.getType() == 8) {

                        getMenuDialog(SystemPostActivity.this).setShareInfo("" + getShareTitle(SystemPostActivity.this), "" + getShareUrl(SystemPostActivity.this), 0);
                        getMenuDialog(SystemPostActivity.this).showWithImage(hitTestResult.getExtra());
                    }
                } else {
                    WebView.HitTestResult hitTestResult = getIWebviewOf(SystemPostActivity.this).getHitTestResult2();
                    Logger.debug("长按事件触发,type=====>" + hitTestResult.getType() + "extra=====>" + hitTestResult.getExtra());
                    // 长按的是图片或带链接的图片
                    if (hitTestResult.getType() == 5 || hitTestResult.getType() == 8) {

                        getMenuDialog(SystemPostActivity.this).setShareInfo("" + getShareTitle(SystemPostActivity.this), "" + getShareUrl(SystemPostActivity.this), 0);
                        getMenuDialog(SystemPostActivity.this).showWithImage(hitTestResult.getExtra());
                    }
                }
                // Returning false lets the web view continue with its own long-press handling.
                return false;
            }
        });
        // The drawing cache is what the share paths pass as the page screenshot.
        getIWebview().getIView().setDrawingCacheEnabled(true);
        // The first page load starts only once the web view is fully configured.
        loadPage();

    }

    public static void setLastRefreshTime(SystemPostActivity activity, long time) {
        activity.lastRefreshTime = time;
    }

    public static void callInitWebview(SystemPostActivity activity) {
        activity.initWebview();
    }

    public static Context contextOf(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static void setReplyAllowed(SystemPostActivity activity, boolean allowed) {
        activity.isReplyAllowed = allowed;
    }

    public static void callRefreshPage(SystemPostActivity activity) {
        activity.refreshPage();
    }

    public static Context getContextOf(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static int getCommentMode(SystemPostActivity activity) {
        return activity.commentMode;
    }

    public static void setFollowInProgress(SystemPostActivity activity, boolean inProgress) {
        activity.followInProgress = inProgress;
    }

    public static void callRefreshReplyView(SystemPostActivity activity) {
        activity.refreshReplyView();
    }

    public static Context hostContextOf(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static int getCollectStatus(SystemPostActivity activity) {
        // collectPost keeps the collect state in pageSize2.
        return activity.pageSize2;
    }

    public static void setFullscreen(SystemPostActivity activity, boolean fullscreen) {
        activity.fullscreen = fullscreen;
    }

    public static void callUpdatePosition(SystemPostActivity activity, int first, int second) {
        activity.updatePosition(first, second);
    }

    public static Context activityContextOf(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static ReplyConfig getReplyConfig(SystemPostActivity activity) {
        return activity.replyConfig;
    }

    public static void setScrollOffset(SystemPostActivity activity, int offset) {
        activity.scrollOffset = offset;
    }

    public static void callLoadUrl(SystemPostActivity activity, String url) {
        activity.loadUrl(url);
    }

    public static Context ownerContextOf(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static ProgressDialog getProgressDialog(SystemPostActivity activity) {
        return activity.progressDialog;
    }

    public static void setScrollPosition(SystemPostActivity activity, int position) {
        activity.scrollPosition = position;
    }

    public static void callInitView(SystemPostActivity activity) {
        activity.initView();
    }

    public static Context pageContextOf(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static String getPostUrl(SystemPostActivity activity) {
        return activity.postUrl;
    }

    public static void setShareFlag(SystemPostActivity activity, int flag) {
        activity.shareFlag = flag;
    }

    public static void callHideCustomView(SystemPostActivity activity) {
        activity.hideCustomView();
    }

    public static Context permissionContextOf(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static int getCount(SystemPostActivity activity) {
        return activity.count;
    }

    public static void setActive(SystemPostActivity activity, boolean active) {
        activity.active = active;
    }

    public static void callApplyParams(SystemPostActivity activity, Params params) {
        activity.applyParams(params);
    }

    public static Context uiContextOf(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static long getLastRefreshTime(SystemPostActivity activity) {
        return activity.lastRefreshTime;
    }

    public static void setCurrentPage(SystemPostActivity activity, int page) {
        activity.currentPage = page;
    }

    public static void invokeUpdateLikeView(SystemPostActivity activity) {
        activity.updateLikeView();
    }

    public static Context collectColorContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static boolean isJsReady(SystemPostActivity activity) {
        return activity.jsReady;
    }

    public static void setContentHeight(SystemPostActivity activity, int height) {
        activity.contentHeight = height;
    }

    public static void invokeUpdateFloor(SystemPostActivity activity, int first, int second) {
        activity.updateFloor(first, second);
    }

    public static Context uncollectIconContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static boolean isWebReady(SystemPostActivity activity) {
        return activity.webReady;
    }

    public static void invokeUpdateBottomBar(SystemPostActivity activity, boolean flag) {
        activity.updateBottomBar(flag);
    }

    public static Context uncollectColorContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static boolean getActive(SystemPostActivity activity) {
        return activity.isActive;
    }

    public static void setCount(SystemPostActivity activity, int value) {
        activity.count = value;
    }

    public static void invokeOnShareImageReady(SystemPostActivity activity, Bitmap bitmap) {
        activity.onShareImageReady(bitmap);
    }

    public static Context shareContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static boolean isFromPush(SystemPostActivity activity) {
        return activity.fromPush;
    }

    public static void setNeedRefresh(SystemPostActivity activity, boolean flag) {
        activity.needRefresh = flag;
    }

    public static void invokeShareDirectly(SystemPostActivity activity) {
        activity.shareDirectly();
    }

    public static Context replyContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static void setFloorPosition(SystemPostActivity activity, int position) {
        activity.floorPosition = position;
    }

    public static Context dialogContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context toastContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static int getPageSize2(SystemPostActivity activity) {
        return activity.pageSize2;
    }

    public static void setFloorOffset(SystemPostActivity activity, int offset) {
        activity.floorOffset = offset;
    }

    public static Context loadingContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context webContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static void setReplyHint(SystemPostActivity activity, String hint) {
        activity.replyHint = hint;
    }

    public static Context videoContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context imageContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static DoubleClickHelper getDialogLoader(SystemPostActivity activity) {
        return activity.dialogLoader;
    }

    public static void setCommentCount(SystemPostActivity activity, int value) {
        activity.commentCount = value;
    }

    public static Context menuContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context pageContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    /**
     * Returning true tells the web view that the app now owns the callback; the photo dialog must
     * answer it, or later file inputs on the page stop working.
     */
    public final boolean onShowFileChooser(android.webkit.ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        Logger.e("onShowFileChooser==>", "执行了");
        if (photoDialog == null) {
            initFileChooseDialog();
        }
        photoDialog.setWebFileCallback(filePathCallback, fileChooserParams);
        photoDialog.show();
        return true;
    }

    public final boolean onShowX5FileChooser(ValueCallback<Uri[]> valueCallback, com.tencent.smtt.sdk.WebChromeClient.FileChooserParams fileChooserParams) {
        Logger.e("onShowFileChooser==>", "执行了");
        if (photoDialog == null) {
            initFileChooseDialog();
        }
        photoDialog.setX5FileCallback(valueCallback, fileChooserParams);
        photoDialog.show();
        return true;

    }

    // pages of ten items, at least one page
    public final int getPageCount(int count) {
        int one = 1;

        // No items still gives one page. For other counts, for example 25: 25 / 10 = 2 and 25 % 10
        // = 5 > 0, so 3 pages; 30 gives 3 + 0 = 3.
        if (count == 0) {
            return one;
        }

        return (count / 10) + (count % 10 <= 0 ? 0 : one);
    }

    public final void jumpToReward() {
        // Calls the page's client_reward_jump function directly, without checking that it exists.
        getIWebview().loadUrl("javascript:client_reward_jump()");
    }

    public final void toggleSoftInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Gives the comment, like and share buttons equal widths from the screen width minus 43 dp
     * times a fixed factor, divided by 3. For example, 1080 px at density 3 gives (1080 - 129) *
     * 0.41551247 / 3 = 131.7, so 131 px.
     */
    public final void adjustButtonWidths() {
        float k = 0.41551247f;
        float w = (DensityUtil.getScreenWidth(this) - DensityUtil.dp2px(mContext, 43)) * k / 3;
        ViewGroup.LayoutParams lp = post_comment.getLayoutParams();
        lp.width = (int) w;
        post_comment.setLayoutParams(lp);
        ViewGroup.LayoutParams lp1 = rl_forum_detail_like.getLayoutParams();
        lp1.width = (int) w;
        rl_forum_detail_like.setLayoutParams(lp1);
        ViewGroup.LayoutParams lp2 = post_share.getLayoutParams();
        lp2.width = (int) w;
        post_share.setLayoutParams(lp2);
    }

    public final void loadSettingsThenPost() {
        // Loads immediately when both base settings and the allowed cookie domains are present;
        // otherwise it fetches the base setting first.
        if (!TextUtils.isEmpty(AppConfig.getInstance().getPrimarySetting())
                && !TextUtils.isEmpty(AppConfig.getInstance().getSecondarySetting())
                && !SystemCookieUtil.getAllowdomainsIsEmpty()) {
            loadPostData();
        } else {
            AppConfig.getInstance().fetchBaseSetting(new BaseSettingListener() {
                @Override
                public void onBaseSettingReceived(boolean isReady) {
                    if (isReady) {
                        try {
                            SystemPostActivity.invokeLoadPostData(SystemPostActivity.this);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // A failed fetch shows error code 9999, and retry runs this method again
                        // through invokeGetPostData.
                        if (SystemPostActivity.accessLoadingView(SystemPostActivity.this) != null) {
                            SystemPostActivity.obtainLoadingView(SystemPostActivity.this).dismissLoading();
                            SystemPostActivity.fetchLoadingView(SystemPostActivity.this).showFailed(9999);
                            SystemPostActivity.loadingViewOf(SystemPostActivity.this).setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    SystemPostActivity.invokeGetPostData(SystemPostActivity.this);
                                }
                            });
                        }

                    }
                }
            });
        }
    }

    public final void showProgress(String text) {
        if (DeviceUtil.isSpecialDevice()) {
            // Creates and shows a new dialog and replaces the reference to any earlier one.
            progressDialog = ProgressDialog.show(mContext, null, text);
        } else {
            progressDialog = ProgressDialog.show(mContext, null, text);
        }
    }

    public final void showFullScreenVideo(View view) {
        // The extra back button over the video is shown only when WebViewUtil asks for it; it
        // leaves full screen through hideCustomView.
        if (WebViewUtil.shouldShowVideoBack()) {
            imvVideoBack.setVisibility(View.VISIBLE);
            imvVideoBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SystemPostActivity.invokeExitFullScreen(SystemPostActivity.this);
                }
            });
        }
        contentView = view;
        contentView.setVisibility(View.GONE);
        // The root's insets and padding are saved first, so exitFullScreenVideo can put them back
        // after full screen clears them.
        rootFitsSystemWindows = rel_root.getFitsSystemWindows();
        rootPaddingBottom = rel_root.getPaddingBottom();
        rel_root.setFitsSystemWindows(false);
        rel_root.setPadding(0, 0, 0, 0);
        // Hides the navigation and status bars and keeps the layout stable, so the video gets the
        // whole screen.
        contentView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
        frameFullVideoContent.removeAllViews();
        frameFullVideoContent.addView(contentView);
        frame_full_video.setVisibility(View.VISIBLE);
        fl_all.setVisibility(View.GONE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
    }

    public final String formatCount(String counts) {
        //对于大于一万的数量进行格式化统一使用1w+的形式
        try {
            // Counts of 10,000 or more are shown in units of 10,000 with one decimal and a "w"
            // suffix; for example 12,345 gives "1.2w" and 9,999 stays "9999". The format uses the
            // default locale, and text that does not parse is returned unchanged.
            int count = Integer.parseInt(counts);
            String string;
            if (count >= 10000) {
                string = String.format("%.1f", count / 10000f) + "w";
            } else {
                string = count + "";
            }
            return string;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return counts;
    }

    public final String getHost(String url) {
        String host = "";
        try {
            URL myURL = new URL(url);
            // A malformed URL is only logged and gives "".
            host = myURL.getHost();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        return host;
    }

    public final int getSavedScrollY() {

        // Reads the scroll position saved for this tid by saveScrollState; 0 when nothing is
        // saved.
        ForumViewStateEntity forumViewStateEntity = ForumViewStateDao.getForumViewState(Integer.parseInt(tid));
        if (forumViewStateEntity == null) {
            return 0;
        } else {

            return forumViewStateEntity.getScrollY();
        }
    }

    public final String getLandlordLabel() {
        // The landlord label gets the author's name in brackets when it is known.
        return !TextUtils.isEmpty(authorName) ? ("楼主(" + authorName + ")") : "楼主";
    }

    public final String getShareContentOrReferer() {
        return TextUtils.isEmpty(shareContent) ? referer : shareContent;
    }

    public final void onReplyClick() {
        // Taps within one second of the previous one are ignored.
        if (isFastDoubleClick()) {
            return;
        }
        if (LoginManager.getInstance().isLogin()) {
            if (loadState == 0) {
                Toast.makeText(mContext, "加载中，请稍后操作...", Toast.LENGTH_SHORT).show();
                return;
            }
            autoScroll = false;
            // The ban check (type 3) or the face-auth limit can stop the reply silently here; both
            // utilities handle what the user sees.
            if (!BanCheckUtil.check(mContext, 3)) return;
            if (FaceAuthLimitUtil.INSTANCE.isLimited(1)) return;
            // Opens a thread-level reply: pid "0", addressed to the landlord, to authorId, with
            // default content options and type 1.
            showReplyDialog("0", "回复 ", getLandlordLabel(), "" + authorId, null, 1, null);
        } else {
            startActivity(new Intent(SystemPostActivity.this, LoginActivity.class));
        }
    }

    public final void setupClickListeners() {
        post_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Share type 1 in config uses the system share sheet; any other type opens the
                // share panel.
                if (AppConfig.getInstance().getShareType() == 1) {
                    SystemPostActivity.invokeShareDirectly(SystemPostActivity.this);
                } else {
                    SystemPostActivity.this.showShareDialog();
                }
            }
        });
        post_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // authorId2 is an int shown as text, so its default 0 gives "0". Then the page's
                // own reply list opens in place, and dirty is set so progress updates stop
                // touching the bars.
                if (TextUtils.isEmpty(SystemPostActivity.getAuthorId2(SystemPostActivity.this))
                        || SystemPostActivity.getAuthorId2(SystemPostActivity.this).equals("0")) {
                    SystemPostActivity activity = SystemPostActivity.this;
                    if (activity.webContainer != null) {
                        SystemPostActivity.setReplyVisible(activity, true);
                        SystemPostActivity.setInUpdate(SystemPostActivity.this, true);
                        SystemPostActivity.getWebviewOf(SystemPostActivity.this).loadUrl("javascript:client_view_reply();");
                    }
                } else {
                    if (SystemPostActivity.this.webContainer != null) {
                        // A non-zero authorId2 opens this post again in a new screen with
                        // toComment, so the replies show once its scripts are in.
                        Intent intent = new Intent(SystemPostActivity.this, SystemPostActivity.class);
                        intent.putExtra("tid", "" + SystemPostActivity.getTid(SystemPostActivity.this));
                        intent.putExtra("toComment", true);
                        SystemPostActivity.this.startActivity(intent);
                    }
                }

            }
        });
    }

    public final void saveScrollState() {

        /**
         * 添加缓存
         */
        ForumViewStateEntity forumViewStateEntity = ForumViewStateDao.getForumViewState(Integer.parseInt(tid));
        // The first save inserts a row for this tid, and later saves update its scrollY.
        // Integer.parseInt(tid) fails while tid is still null, which releaseResources catches.
        if (forumViewStateEntity == null) {

            ForumViewStateDao.saveForumViewState(Integer.parseInt(tid), getIWebview().getScrollY2(), 1);
        } else {
            forumViewStateEntity.setScrollY(getIWebview().getScrollY2());
            GreenDaoManager.getInstance().update(forumViewStateEntity);
        }
    }

    /**
     * @param favId   父收藏id
     * @param favType 收藏类型
     */
    public final void collectPost(int favId, int favType) {

        ApiClient.getInstance()
                .create(ForumService.class)
                .collectThread(favId, favType)
                .enqueue(new ApiCallback<BaseEntity<CollectResponse>>() {


                    @Override
                    public void onSuc(BaseEntity<CollectResponse> ret) {
                        // The icon and report follow the current state, not favType: 0 becomes
                        // collected and 1 becomes uncollected. Failure and other return codes
                        // leave the state unchanged.
                        if (SystemPostActivity.getPageSize2(SystemPostActivity.this) == 0) {
                            SystemPostActivity.setPageSize2(SystemPostActivity.this, 1);
                            SystemPostActivity activity = SystemPostActivity.this;
                            activity.imvCollect.setImageDrawable(DrawableUtils.tint(ContextCompat.getDrawable(SystemPostActivity.collectIconContext(activity), R.mipmap.ic_forum_collection_selected), ConfigHelper.getColorMainInt(SystemPostActivity.collectColorContext(SystemPostActivity.this))));
                            CollectToastUtil.INSTANCE.show(ret.getData().getFavorite(), favId, 2);
                            ShareConstants.getInstance().reportCollect("" + LoginManager.getInstance().getUid(), "" + favId, SystemPostActivity.getThreadId(SystemPostActivity.this), "4", true);
                        } else {
                            SystemPostActivity.setPageSize2(SystemPostActivity.this, 0);
                            SystemPostActivity activity = SystemPostActivity.this;
                            activity.imvCollect.setImageDrawable(DrawableUtils.tint(ContextCompat.getDrawable(SystemPostActivity.uncollectIconContext(activity), R.mipmap.ic_forum_collection_unselected), ContextCompat.getColor(SystemPostActivity.uncollectColorContext(SystemPostActivity.this), R.color.color_666666)));
                            Toast.makeText(SystemPostActivity.this, "取消收藏成功", Toast.LENGTH_SHORT).show();
                            ShareConstants.getInstance().reportCollect("" + LoginManager.getInstance().getUid(), "" + favId, SystemPostActivity.getThreadId(SystemPostActivity.this), "4", false);
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<CollectResponse> ret, int rspCd) {

                    }

                    @Override
                    public void onFail(Call<BaseEntity<CollectResponse>> call, Throwable msg, int tr) {

                    }

                    @Override
                    public void onAfter() {
                        // Runs after any outcome; the dialog from the collect click is dismissed
                        // unless the activity is finishing.
                        if (!SystemPostActivity.this.isFinishing() && SystemPostActivity.getProgressDialog(SystemPostActivity.this) != null) {
                            SystemPostActivity.getProgressDialog(SystemPostActivity.this).dismiss();
                        }
                    }
                });

    }

    public final void likePost(String callbackFunction) {
        // A like already in flight makes this a no-op until onAfter clears isChecking.
        if (isChecking) return;
        int type;
        // count 1 (liked) sends type 0, an unlike; count 0 sends type 1, a like. finalType keeps
        // that choice for the report after count has flipped.
        if (count == 1) {
            type = 0;
        } else {
            type = 1;
        }
        isChecking = true;
        final int finalType = type;
        ApiClient.getInstance()
                .create(ForumApi.class)
                .thumbsUp(type, "" + authorId, "" + tid, referer, 3)
                .enqueue(new ApiCallback<BaseEntity<ThumbsUpEntity>>() {

                    @Override
                    public void onSuc(BaseEntity<ThumbsUpEntity> ret) {
                        String uid = "" + LoginManager.getInstance().getUid();
                        String uName = "" + LoginManager.getInstance().getUserName();
                        String pic = "" + LoginManager.getInstance().getAvatar();
                        PaiPostLikeEvent evt = new PaiPostLikeEvent();
                        // Other screens are told about the change; setLike gets true when count
                        // was 0, that is, when this was a like.
                        evt.setFid(Integer.valueOf(SystemPostActivity.getTid(SystemPostActivity.this)));
                        evt.setLike(SystemPostActivity.getCount(SystemPostActivity.this) == 0);
                        MyApplication.getBus().post(evt);
                        if (SystemPostActivity.getCount(SystemPostActivity.this) == 0) {
                            int i;
                            // An empty badge means nothing was counted yet, so the new count
                            // starts from 0; otherwise likeNum goes up by one, for example 5
                            // becomes 6.
                            if (StringUtils.isEmpty(SystemPostActivity.this.post_zan_num.getText().toString())) {
                                i = 0;
                            } else {
                                i = SystemPostActivity.this.likeNum;
                            }
                            i++;
                            SystemPostActivity.this.likeNum = i;
                            SystemPostActivity.this.post_zan_num.setVisibility(View.VISIBLE);
                            SystemPostActivity activity = SystemPostActivity.this;
                            activity.post_zan_num.setText(SystemPostActivity.invokeFormatCount(activity, String.valueOf(i)));
                        } else {
                            // An unlike lowers likeNum by one but never below 0, and the badge
                            // hides when the result is 0 or less; for example 1 becomes 0 and the
                            // badge disappears.
                            int i = SystemPostActivity.this.likeNum;
                            i--;
                            SystemPostActivity.this.likeNum = Math.max(i, 0);
                            if (i <= 0) {
                                // 点赞为0的时候不显示
                                SystemPostActivity.this.post_zan_num.setVisibility(View.GONE);
                                SystemPostActivity.this.post_zan_num.setText("");
                            } else {
                                SystemPostActivity.this.post_zan_num.setVisibility(View.VISIBLE);
                                SystemPostActivity activity = SystemPostActivity.this;
                                activity.post_zan_num.setText(SystemPostActivity.invokeFormatCount(activity, String.valueOf(i)));
                            }
                        }

                        // Drawn while count still holds the old state, which is why updateLikeView
                        // shows the unselected icon for count 1.
                        SystemPostActivity.invokeUpdateLikeView(SystemPostActivity.this);
                        // A JS callback from the page gets uid, name and avatar. Without one, the
                        // page's client_ping_thread receives them with name and avatar quoted.
                        if (SystemPostActivity.useJsCallback(SystemPostActivity.this)) {
                            SystemPostActivity activity = SystemPostActivity.this;
                            activity.imageView.setImageDrawable(DrawableUtils.tint(ContextCompat.getDrawable(SystemPostActivity.likedIconContext(activity), R.mipmap.ic_forum_like_selected), ConfigHelper.getColorMainInt(SystemPostActivity.likedColorContext(SystemPostActivity.this))));
                            JsCallbackHelper.evaluate(SystemPostActivity.getWebviewOf(SystemPostActivity.this), callbackFunction + "(" + uid + "," + uName + "," + pic + ");");
                        } else {
                            SystemPostActivity.getWebviewOf(SystemPostActivity.this)
                                    .loadUrl("javascript:client_ping_thread(" + uid + ",\"" + uName + "\",\"" + pic + "\")");
                        }
                        // Flips the like state only after the request succeeded, then passes it to
                        // the like helper so its next double click sends the opposite action.
                        if (SystemPostActivity.getCount(SystemPostActivity.this) == 0) {
                            SystemPostActivity.setCount(SystemPostActivity.this, 1);
                        } else {
                            SystemPostActivity.setCount(SystemPostActivity.this, 0);
                        }
                        SystemPostActivity.getDialogLoader(SystemPostActivity.this).setLikeState(SystemPostActivity.getCount(SystemPostActivity.this));

                        // The report gets action 1 for a like and 2 for an unlike.
                        if (finalType == 1) {
                            ShareConstants.getInstance().reportLike(String.valueOf(LoginManager.getInstance().getUid()), SystemPostActivity.getTid(SystemPostActivity.this),
                                    SystemPostActivity.getThreadId(SystemPostActivity.this), 1, "4");
                        } else {
                            ShareConstants.getInstance().reportLike(String.valueOf(LoginManager.getInstance().getUid()), SystemPostActivity.getTid(SystemPostActivity.this),
                                    SystemPostActivity.getThreadId(SystemPostActivity.this), 2, "4");
                        }

                        // Only a like (type 1) that comes back with task info updates the bottom
                        // red packet task.
                        if (finalType == 1 && ret.getData() != null && ret.getData().task_info != null) {
                            SystemPostActivity.this.postBottomRedPacket.setTaskInfo(ret.getData().task_info);
                            SystemPostActivity.this.postBottomRedPacket.showTaskInfo(ret.getData().task_info);
                        }

                    }

                    @Override
                    public void onOtherRet(BaseEntity<ThumbsUpEntity> ret, int rspCd) {
                        // The server refused, so count is unchanged: the helper and icon are set
                        // back to it, undoing the icon drawn when the animation ended.
                        SystemPostActivity.getDialogLoader(SystemPostActivity.this).setLikeState(SystemPostActivity.getCount(SystemPostActivity.this));
                        if (SystemPostActivity.getCount(SystemPostActivity.this) == 0) {
                            SystemPostActivity.this.imageView.setImageResource(R.mipmap.ic_forum_like_unselected);

                        } else {
                            SystemPostActivity activity = SystemPostActivity.this;
                            activity.imageView.setImageDrawable(DrawableUtils.tint(ContextCompat.getDrawable(SystemPostActivity.likeIconContext(activity), R.mipmap.ic_forum_like_selected), ConfigHelper.getColorMainInt(SystemPostActivity.likeColorContext(SystemPostActivity.this))));
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ThumbsUpEntity>> call, Throwable
                            msg, int tr) {
                        // Same rollback as onOtherRet; isChecking is cleared here and again in
                        // onAfter.
                        SystemPostActivity.getDialogLoader(SystemPostActivity.this).setLikeState(SystemPostActivity.getCount(SystemPostActivity.this));
                        SystemPostActivity.setChecking(SystemPostActivity.this, false);
                    }

                    @Override
                    public void onAfter() {
                        SystemPostActivity.setChecking(SystemPostActivity.this, false);
                    }
                });
    }

    // 退出网页视频全屏
    public final void exitFullScreenVideo() {
        WebChromeClient.CustomViewCallback callback = customViewCallback;
        // The system web view is told once that full screen ended, and the callback is dropped, so
        // onBackPressed and FullVideoSizeEvent see no active video.
        if (callback != null) {
            callback.onCustomViewHidden();
            customViewCallback = null;
        }
        frameFullVideoContent.removeAllViews();
        frame_full_video.setVisibility(View.GONE);
        customView = null;
        // Restores the insets and padding saved in showFullScreenVideo, forces portrait and clears
        // the full-screen window flags before the normal layout returns.
        rel_root.setFitsSystemWindows(rootFitsSystemWindows);
        rel_root.setPadding(0, 0, 0, rootPaddingBottom);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        fl_all.setVisibility(View.VISIBLE);
    }

    // 保存浏览历史
    public final void saveReadHistory(Params params) {
        // Nothing is recorded while the MMKV key "not_save_read_history" is true.
        if (MMKV.defaultMMKV().getBoolean("not_save_read_history", false)) {
            return;
        }
        ViewHistoryItemEntity entity = new ViewHistoryItemEntity();
        entity.setUid("" + LoginManager.getInstance().getUserId());
        entity.setSide_id(params.getTid());
        entity.setContent(params.getThreadTitle());
        entity.setNum_replay(params.getReplies());
        entity.setType(1);
        // Type 1 with like count -1 is how this history entry is stored for a post.
        entity.setNum_like(-1);
        ViewHistoryHelper.getInstance().insert(entity);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        lastClickTime = System.currentTimeMillis();
        setContentView(R.layout.activity_systempost);
        ButterKnife.bind(this);
        setSlideBack();
        // The image long-press menu must exist before initWebview attaches the long-press
        // listener.
        menuDialog = new ShareDialog(mContext);
        // Deep links read tid and replyid from the query. initialized is set when this screen is
        // the task root or the main activity is absent, so back can open the main screen instead
        // of leaving the app.
        if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            Uri uri = getIntent().getData();
            if (uri != null) {
                try {
                    if (isTaskRoot()) {
                        initialized = true;
                    } else if (AppActivityManager.isMainActivityAbsent()) {
                        initialized = true;
                    } else {
                        initialized = false;
                    }
                    threadId = "" + uri.getQueryParameter("tid");
                    postId = "" + uri.getQueryParameter("replyid");
                } catch (Exception e) {
                    e.printStackTrace();
                    threadId = "";
                }
            }
        } else {
            try {
                // Intent extras supply tid, reply_id, target_page, point and toComment. If
                // getExtras() throws, for example when there are no extras, the defaults stay.
                threadId = "" + getIntent().getExtras().getString("tid", "");
                postId = "" + getIntent().getExtras().getString("reply_id", "0");
                currentPage = getIntent().getExtras().getInt("target_page", 1);
                loadCount2 = getIntent().getExtras().getInt("point", 0);
                isReplyAllowed = getIntent().getExtras().getBoolean("toComment", false);
                Logger.e("reply_id", "" + postId);
                Logger.e("reply_id", "reply_id==>" + postId);
                initialized = getIntent().getBooleanExtra("isGoToMain", false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        webContainer = findViewById(R.id.web_layout);

        // Nothing is built or loaded without a thread id; only the statistics call below runs.
        if (!StringUtils.isEmpty(threadId)) {
            baseUrl = System.currentTimeMillis() + threadId;
            mJsTag = baseUrl;
            initView();
            if (mLoadingView != null) {
                mLoadingView.showLoading(true);
            }
            // The web view is built only after the base settings answer, whatever the flag says;
            // runInitWebview skips it when the activity is already finishing.
            AppConfig.getInstance().requestBaseSetting(new BaseSettingListener() {
                @Override
                public void onBaseSettingReceived(boolean show) {
                    runInitWebview(SystemPostActivity.this);
                }
            });
        }
        try {
            // A thread id that is not a number is only logged.
            ForumStatistics.record(Integer.parseInt(threadId));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    public boolean isFastDoubleClick() {
        // True when less than or exactly 1000 ms passed since the previous call. The time is
        // stored even on a rejected tap, so fast repeated taps keep being refused; the first call
        // compares against 0 and passes.
        long time = System.currentTimeMillis();
        long timeD = time - packageTime;
        packageTime = time;
        return timeD <= 1000;
    }



    public void showShareDialog() {
        // Sharing waits for the load to finish.
        if (loadState == 0) {
            Toast.makeText(mContext, "加载中，请稍后操作...", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            // The panel is built on demand when initData has not built it.
            if (shareHelper == null) {
                showShareDialog2();
            }
            // Positional ShareEntity fields: thread id, share title, link, description, image,
            // then the paging and share-type values, the app link, the thread share address plus
            // thread id, share extra and mini-program params.
            shareEntity = new ShareEntity("" + threadId, "" + getShareTitle(), "" + shareLink, "" + shareDescription, "" + shareImage,
                    0, fromPage, loadCount, shareType, "" + shareAppLink, UrlConstants.getUrl(UrlConstants.THREAD_SHARE) + threadId, shareExtra, wxParams);

            LocalShareEntity le;

            // LocalShareEntity gets the two page permission flags as booleans (shareFlag 1 and
            // commentFlag 0) and the current collect state.
            le = new LocalShareEntity("" + threadId, "" + shareLink, 0, loadState, fromPage, loadCount, "" + localShareText, localShareType, authorId, shareFlag == 1, commentFlag == 0, null);
            le.settTitle(getShareTitle());
            le.setIsCollect(getFavorState(this));
            // Custom share uses the simplified panel; both paths pass the web view's drawing cache
            // as the screenshot.
            if (hasCustomShare)
                shareHelper.showCustom(true, true, shareEntity, le, getIWebview().getIView().getDrawingCache());
            else
                shareHelper.show(shareEntity, le, getIWebview().getIView().getDrawingCache());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 生成长截图海报
    public final void createLongScreenshot(WebView webView) {
        // The capture helper is built once and reused, with whole-page capture and a maximum count
        // of 10.
        if (eventHelper == null) {
            eventHelper = new capture.ImageLoader.Builder(this).setWebView(webView).setCaptureAll(true).setMaxCount(10)
                    .setCallback(new CaptureCallback() {
                        @Override
                        public void onStart() {}

                        @Override
                        public void onSuccess(Bitmap bitmap, boolean finished) {
                            pbPoster.setVisibility(View.GONE);
                            // The finished bitmap goes through onPosterBitmap to onShareImageReady
                            // and then onPosterCreated, and the page is scrolled back to the top.
                            onPosterBitmap(SystemPostActivity.this, bitmap);
                            Logger.e("cost_time_pic_merg", "" + System.currentTimeMillis());
                            webView.scrollTo(0, 0);
                        }

                        @Override
                        public void onFail(int code, String message) {
                            pbPoster.setVisibility(View.GONE);
                            new StringBuilder().append("onFail = ").append(message);
                        }
                    }).build();
        }
        eventHelper.start();
    }

    public final void initScreenshotDetector() {
        screenshotDetector = ScreenshotDetector.getInstance(mContext);
        // The detector is set up only once per listening period; stopScreenShotListen clears the
        // flag so the detector can be registered again.
        if (!isScreenShotListening && screenshotDetector != null) {
            screenshotDetector.setListener(path -> {
                // A screenshot taken while loadState is 0 only shows a toast.
                if (getMode(this) == 0) {
                    Toast.makeText(getToastContext(this), "请稍后操作，请稍后操作...", Toast.LENGTH_SHORT).show();
                } else {
                    ShareEntity shareEntity = new ShareEntity("" + getThreadId(this), "" + getForumTitle(this), "" + getShareLink(this), "" + getShareImage(this), "" + getShareTitle(this), 0,
                            getFromPage(this), getLoadCount(this), getCommentCount(this), "" + getShareSource(this), UrlConstants.getBaseUrl(UrlConstants.THREAD_DETAIL) + getThreadId(this), getPostUrl(this), getWxParams(this));
                    CropScreenShareDialog cropScreenShareDialog = new CropScreenShareDialog();
                    // The crop-and-share dialog opens on whatever activity is on top when the
                    // screenshot is detected.
                    BaseActivity baseActivity = (BaseActivity) AppActivityManager.getTopActivity();
                    cropScreenShareDialog.showDialog(baseActivity, path, shareEntity);
                }
            });
            screenshotDetector.startListen();
            isScreenShotListening = true;
        }
    }

    public void loadShareWeb(String url) {
        NewSharePosterView newSharePosterView = new NewSharePosterView();
        // Uses the shareEntity last built by showShareDialog or QfH5_OpenShareEvent; pingOpen 1 is
        // passed as true.
        newSharePosterView.setShareData(url, shareEntity, pingOpen == 1 ? true : false);
        newSharePosterView.showPoster(this);
    }

    public final void reportContentDetail() {
        UmengContentDetailEntity umengContentDetailEntity = new UmengContentDetailEntity();
        umengContentDetailEntity.setUM_Key_Content_id(threadId);
        LoginManager loginManager = LoginManager.getInstance();
        if (loginManager.isLogin()) {
            umengContentDetailEntity.setUM_Key_User_ID("" + loginManager.getUserId());
            // A logged-in user is reported with level "0".
            umengContentDetailEntity.setUM_Key_User_Level("0");
        }
        umengContentDetailEntity.setUM_Key_Content_Type("帖子");
        umengContentDetailEntity.setUM_Key_Content_forum(String.valueOf(forumId));
        // Both the time on the page in milliseconds and the same span in whole seconds are
        // measured from lastClickTime.
        umengContentDetailEntity.setUM_Key_Content_Video_Watch_Length(System.currentTimeMillis() - lastClickTime);
        umengContentDetailEntity.setUM_Key_Hold_Duration((System.currentTimeMillis() - lastClickTime) / 1000L);
        UserSessionStore.reportEvent(mContext, umengContentDetailEntity);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 621:
                // Location result: a named callback gets status 1 with address and coordinates, or
                // status 2 when the returned title is the default "show location" text. No
                // callback name means no answer.
                if (data != null) {
                    String addressTitle = data.getExtras().getString("poi_name");
                    String latitude = data.getExtras().getString("latitude", "");
                    String lontitude = data.getExtras().getString("lontitude", "");
                    String jsCallbackName = data.getExtras().getString("jsCallbackName", "");
                    if (!TextUtils.isEmpty(jsCallbackName)) {
                        if (addressTitle.equals("显示位置")) {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("error", "未选择位置");
                            JsCallbackHelper.invoke(getIWebview(), 2, jsonObject.toString(), jsCallbackName);
                        } else {
                            JSONObject jsonObject1 = new JSONObject();
                            jsonObject1.put("address", addressTitle);
                            jsonObject1.put("latitude", latitude);
                            jsonObject1.put("lontitude", lontitude);
                            JsCallbackHelper.invoke(getIWebview(), 1, jsonObject1.toString(), jsCallbackName);
                        }
                    }
                }
                break;
            case 564:
                // A successful result (RESULT_OK) opens the gift dialog for the post author.
                if (resultCode == RESULT_OK) {
                    GiftDialog giftDialog = new GiftDialog();
                    GiftSourceEntity giftSourceEntity = new GiftSourceEntity();
                    giftSourceEntity.setType(1);
                    giftSourceEntity.setToUid(authorId);
                    giftSourceEntity.setTargetId(authorId);
                    giftDialog.show(getSupportFragmentManager(), giftSourceEntity);
                }
            default:
                break;

        }
    }


    @Override
    public void onBackPressed() {
        // While the full-video frame is showing, back leaves full screen instead of closing the
        // screen.
        if (frame_full_video != null && frame_full_video.getVisibility() == View.VISIBLE) {
            if (customViewCallback != null) {
                customViewCallback.onCustomViewHidden(); // 退出全屏
            }
            fl_all.setVisibility(View.VISIBLE);
            frame_full_video.removeAllViews();
            frame_full_video.setVisibility(View.GONE);

        } else {
            // Screens opened from outside the app (initialized) return to the main screen;
            // otherwise back just finishes.
            if (initialized) {
                finishAndGoToMain();
            } else {
                finish();
            }
        }
    }

    @OnClick({R.id.rl_finish})
    public void onClick(View view) {
        if (view.getId() == R.id.rl_finish) {
            onBackPressed();
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    // 0 否 1 是 2匿名模式下选匿名
    public final void showReplyInput(String page_type, String page_title_pre, String page_title_after, String page_extra, String page_content, int page_id, Map<String, String> extraParams) {
        // The reply view and its config are created on first use and then reused for later
        // replies.
        if (jsReplyView == null) {
            jsReplyView = new JsReplyView();
        }
        if (replyConfig == null) {
            replyConfig = new ReplyConfig();
        }
        // Each reply first asks the server whether anonymous posting is allowed for this forum and
        // thread.
        ForumApi checkAnonymousApi = ApiClient.getInstance().create(ForumApi.class);
        Map<String, Object> map = new HashMap<>();
        map.put("fid", forumId);
        map.put("tid", threadId);
        checkAnonymousApi.checkAnonymous(map).enqueue(new ApiCallback<BaseEntity<CheckAnonymous>>() {
            @Override
            public void onSuc(BaseEntity<CheckAnonymous> data) {
                // hideUser becomes 2 when anonymity is on and preselected, 1 when on, and 0 when
                // off or when the check fails.
                if (data.getData().anonymous == 1) { // 打开匿名功能
                    if (data.getData().select_anonymous_btn == 1) {
                        getReplyConfig(SystemPostActivity.this).hideUser = 2;
                    } else {
                        getReplyConfig(SystemPostActivity.this).hideUser = 1;
                    }
                } else {// 不打开匿名功能
                    getReplyConfig(SystemPostActivity.this).hideUser = 0;
                }
                getReplyConfig(SystemPostActivity.this).setCheckAnonymous(data.getData());

            }

            @Override
            public void onFail(Call<BaseEntity<CheckAnonymous>> call, Throwable t, int state) {
                getReplyConfig(SystemPostActivity.this).hideUser = 0;
            }


            @Override
            public void onOtherRet(BaseEntity<CheckAnonymous> data, int ret) {
                getReplyConfig(SystemPostActivity.this).hideUser = 0;
            }

            @Override
            public void onAfter() {
                // onAfter runs after success, other return codes and failure, so the dialog opens
                // even when the anonymity check failed.
                getReplyConfig(SystemPostActivity.this).page_title_pre = page_title_pre;
                getReplyConfig(SystemPostActivity.this).page_title_after = page_title_after;
                if (TextUtils.isEmpty(AppConfig.getInstance().getCommentPlaceholder())) {
                    getReplyConfig(SystemPostActivity.this).contentPlaceholder = getContext(SystemPostActivity.this).getResources().getString(R.string.video_comment_hint);
                } else {
                    getReplyConfig(SystemPostActivity.this).contentPlaceholder = AppConfig.getInstance().getCommentPlaceholder();
                }
                getReplyConfig(SystemPostActivity.this).login = 0;
                getReplyConfig(SystemPostActivity.this).content = 1;
                getReplyConfig(SystemPostActivity.this).style = 0;

                // Without page options the box allows emoji and @ mentions, with attach mode 3. A
                // JSON options text turns each feature on or off by its emoji, at and section
                // keys.
                if (TextUtils.isEmpty(page_content)) {
                    getReplyConfig(SystemPostActivity.this).emoticon = 1;
                    getReplyConfig(SystemPostActivity.this).at = 1;
                    getReplyConfig(SystemPostActivity.this).attach = 3;
                } else {
                    JSONObject cacheOptions = JSON.parseObject(page_content);
                    if (cacheOptions.getBoolean("emoji")) {
                        getReplyConfig(SystemPostActivity.this).emoticon = 1;
                    } else {
                        getReplyConfig(SystemPostActivity.this).emoticon = 0;
                    }
                    if (cacheOptions.getBoolean("at")) {
                        getReplyConfig(SystemPostActivity.this).at = 1;
                    } else {
                        getReplyConfig(SystemPostActivity.this).at = 0;
                    }
                    if (cacheOptions.getBoolean("section")) {
                        getReplyConfig(SystemPostActivity.this).attach = 1;
                    } else {
                        getReplyConfig(SystemPostActivity.this).attach = 0;
                    }
                    // A non-empty textPlaceholder replaces the title with "reply to" followed by
                    // the placeholder text, with its own "reply" word removed.
                    String textPlaceholder = cacheOptions.getString("textPlaceholder");
                    if (!TextUtils.isEmpty(textPlaceholder)) {
                        getReplyConfig(SystemPostActivity.this).page_title_pre = "回复给";
                        getReplyConfig(SystemPostActivity.this).page_title_after = textPlaceholder.replace("回复", "");
                    }
                }

                getReplyConfig(SystemPostActivity.this).filter_type = 0;
                getReplyConfig(SystemPostActivity.this).callBackName = "";
                // Fixed attachment settings: up to 9 pictures, longest side 1280, compression 80,
                // camera shown.
                getReplyConfig(SystemPostActivity.this).attach_options = "{\"picFormat\":0,\"picMaxSize\":1280,\"compressOption\":80,\"uploadNum\":9,\"uploadType\":0,\"showCamera\":true}";
                getReplyConfig(SystemPostActivity.this).position = 1;

                // Skipped once the fragment manager is destroyed, because the answer can arrive
                // after the activity has gone.
                if (!getSupportFragmentManager().isDestroyed()) {
                    getJsReplyView(SystemPostActivity.this).showReplyDialog(getSupportFragmentManager(),
                            getReplyConfig(SystemPostActivity.this), getWebviewProvider(SystemPostActivity.this), true,
                            page_id, getMode(SystemPostActivity.this), Integer.parseInt(getThreadId(SystemPostActivity.this))
                            , page_type,
                            "" + getPageIndex(SystemPostActivity.this), page_extra, getShareDescription(SystemPostActivity.this),
                            extraParams, true, getPaiPublishEntity(SystemPostActivity.this));
                }
            }
        });
    }

    /**
     * 分享海报页
     */
    public final void onPosterCreated(Bitmap bitmap) {
    }


    // 更新页码指示器
    public final void updatePageIndicator(int totalPages, int currentPage) {
        tvPage.setVisibility(View.VISIBLE);
        tvPage.setText(String.valueOf(currentPage) + "/" + String.valueOf(totalPages));
        tvPage.setVisibility(View.VISIBLE);

    }

    public final void setSwipeRefreshEnabled(boolean enabled) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(enabled);
        }
    }


    public final void setupReplyCountPositions() {
        // Each badge is placed once, after its first layout pass, and the listener then removes
        // itself. For example, an icon right edge at 200 and a badge width of 44 give x = 200 - 20
        // = 180, and a height of 40 lifts the badge by 10.
        tv_reply_num.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 移除监听器以防止多次调用
                tv_reply_num.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                tv_reply_num.setX((imvComment.getRight() - tv_reply_num.getWidth() / 2.2f));
                tv_reply_num.setTranslationY(-tv_reply_num.getHeight() / 4);
            }
        });

        post_zan_num.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 移除监听器以防止多次调用
                post_zan_num.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                post_zan_num.setX((imvLike.getRight() - post_zan_num.getWidth() / 2.2f));
                Logger.d("post_zan_num_x===>" + post_zan_num.getX() + "post_zan_num_trans===>" + post_zan_num.getTranslationX() + "width===>" + post_zan_num.getWidth());
                post_zan_num.setTranslationY(-post_zan_num.getHeight() / 4);
            }
        });


        post_share_num.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 移除监听器以防止多次调用
                post_share_num.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                post_share_num.setX((pai_image_share.getRight() - post_share_num.getWidth() / 2.2f));
                post_share_num.setTranslationY(-post_share_num.getHeight() / 4);

            }
        });

    }

    @Override
    public void setAppTheme() {
        // A translucent window, no title bar and hardware acceleration are requested here, before
        // the content view is set.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

    }

    @Override
    public void onDestroy() {
        try {
            // Reading time is measured from lastClickTime in whole seconds and reported with the
            // thread id, reply id and network type.
            int readTime = (int) ((System.currentTimeMillis() - lastClickTime) / 1000);
            ShareConstants.getInstance().report(String.valueOf(LoginManager.getInstance().getUid()), threadId, postId, "", "1", String.valueOf(LinkRouter.getNetworkType()), readTime, "4", String.valueOf(System.currentTimeMillis() / 1000), "", "");
            // releaseResources saves the scroll position from the web view, so it must run before
            // the web view is released below.
            releaseResources();
            // 取消事件总线注册
            MyApplication.getBus().unregister(this);
            ((ViewGroup) getWindow().getDecorView()).removeAllViews();
            // The web view is released and the container detached only when both views still
            // exist, and the helper is cleared so nothing reaches the destroyed instance.
            if (rel_root != null && webContainer != null) {
                if (webView != null) {
                    webView.destroy();
                }
               getIWebview().release();
                forumDetailHelper = null;
                webContainer.setVisibility(View.GONE);
                webContainer.removeAllViews();
                rel_root.removeView(webContainer);
                webContainer = null;
            }
            // Removes pending tip hiders and other posted work so none of it runs after
            // destruction.
            handler.removeCallbacksAndMessages(null);
            // unregisterListeners checks isRegistered, so the second unregister after the one
            // above does nothing.
            unregisterListeners();
            UserDataManager.getInstance().stop();
            UserDataManager.getInstance().clear();
            StatsReporter.getInstance().release();

        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Deprecated
    public void onEvent(LegacyJsEvent event) {

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume after creation only clears canReply; later resumes, for example after
        // replying elsewhere, reload the reply task info.
        if (canReply) {
            canReply = false;
        } else {
            postBottomRedPacket.getReplyPackageTaskInfo();
        }
        // A login or pull-to-refresh while away restarts and refreshes UserDataManager on return.
        if (needRefresh) {
            UserDataManager.getInstance().start();
            UserDataManager.getInstance().refresh(true);
            needRefresh = false;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    public void stopScreenShotListen() {
        if (isScreenShotListening) {
            if (screenshotDetector != null) {
                screenshotDetector.stopListen();
                screenshotDetector.setListener(null);
                isScreenShotListening = false;
            }
        }
    }

    public void onEvent(LoginEvent event) {
        Logger.e("onEvent", "收到LoginEvent");
        // After a login the post is reloaded so the page and bar reflect the new user.
        // releaseResources also stops the screenshot listener and saves the scroll position.
        if (webContainer != null) {
            reloadPage();
            releaseResources();
            loadCurrentUrl();
        }
        needRefresh = true;
    }

    public void onEvent(WebviewLoginEvent event) {
        if (!event.getTag().equals(baseUrl)) return;
        Logger.e("onEvent", "收到WebviewLoginEvent");
        if (webContainer != null) {
            // Only a failed login with a callback name is answered, with status 0 and an error; a
            // successful login reaches the page through LoginEvent's reload.
            if (!LoginManager.getInstance().isLogin() && !TextUtils.isEmpty(event
                    .getFunctionName())) {
                // 登录失败
                JSONObject obj = new JSONObject();
                obj.put("error", "登录失败");
                String url = "javascript:" + event.getFunctionName() + "(0," + obj.toString() + ");";
               getIWebview().loadUrl(url);
            }
        }
    }

    public void onEvent(QfH5_JumpBindMobileEvent event) {
        if (!baseUrl.equals(event.getTag())) return;
        JSONObject obj = new JSONObject();
        // A successful bind sends the user's uid, name, face, device id and phone to the page and
        // reloads the post; a failure is answered with status 0 and an error.
        if (event.isBindSuccess()) {
            Logger.e("QfH5_JumpBindMobileEvent", "bind success");
            String uid = "" + LoginManager.getInstance().getUid();
            String etUserName = "" + LoginManager.getInstance().getUserName();
            String face = "" + LoginManager.getInstance().getFaceUrl();
            String deviceid = "" + LinkRouter.getDeviceId();
            String phone = "" + LoginManager.getInstance().getPhone();
            obj.put("uid", uid);
            obj.put("etUserName", etUserName);
            obj.put("face", face);
            obj.put("deviceid", deviceid);
            obj.put("phone", phone);
            JsCallbackHelper.callback(getIWebview(), 1, obj.toString(), event.getFunctionName());
            loadCurrentUrl();
        } else {
            obj.put("error", "绑定手机失败");
            JsCallbackHelper.callback(getIWebview(), 0, obj.toString(), event.getFunctionName());
            Logger.e("QfH5_JumpBindMobileEvent", "bind fail");
        }
    }

    /**
     * Handles every link itself and always returns true, so the web view never follows a link on
     * this path. Web links open SystemWebviewActivity in a new task, and other schemes open only
     * when an app resolves them.
     */
    private boolean afterShouldOverrideUrlLoading(String url) {
        Logger.e("bbbbb", "" + url);
        if (url.startsWith("tel:")) {// 系统拨号
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_DIAL, uri);
            startActivity(intent);
        } else if (url.startsWith(getString(com.pelmevex.app247567.R.string.app_name_pinyin))) {
            LinkRouter.openUrl(mContext, url, false);
        } else if (url.startsWith("http") || url.startsWith("https")) {
            Intent intent = new Intent(mContext, SystemWebviewActivity.class);
            intent.putExtra("url", "" + url);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        } else {
            try {
                if (!TextUtils.isEmpty(url)) {
                    Uri uri2 = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri2);
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    public void onEvent(QrCaptureEvent event) {
        Logger.e("onCaptureEvent", "收到了onCaptureEvent" + event.getContent());
        if (!baseUrl.equals(event.getTag())) return;
        // A fixed marker content is answered as a cancelled scan (status 2 with an error); any
        // other content goes back with status 1.
        if (!event.getContent().equals("qianfan##1024")) {
            JSONObject obj = new JSONObject();
            obj.put("content", event.getContent());
            JsCallbackHelper.callback(getIWebview(), 1, obj.toString(), event.getFunctionName());
        } else {
            JSONObject obj = new JSONObject();
            obj.put("error", "取消了扫一扫");
            JsCallbackHelper.callback(getIWebview(), 2, obj.toString(), event.getFunctionName());
        }
    }

    public void onEvent(ReplyThreadEvent event) {
        if (!event.getTag().equals(baseUrl)) return;
        // A thread reply from the page, addressed to the landlord. It has the same loading,
        // publish and face-auth checks as the reply button.
        if (LoginManager.getInstance().isLogin()) {
            autoScroll = false;
            if (loadState == 0) {
                Toast.makeText(mContext, "加载中，请稍后操作...", Toast.LENGTH_SHORT).show();
                return;
            }
            if (!com.qianfanyun.base.util.PublishCheckUtil.check(mContext, 3)) {
                return;
            }

            if (FaceAuthLimitUtil.INSTANCE.isLimited(1)) {
                return;
            }

            String replyContent = getReplyText();
            String replyUser = "" + authorId;
            openReplyDialog("0", "回复 ", replyContent, replyUser, null, 1, null);
        } else {
            Intent lo = new Intent(this, LoginActivity.class);
            startActivity(lo);
        }
    }

    public void onEvent(QfH5_AddressEvent event) {
        if (!baseUrl.equals(event.getTag())) return;
        JSONObject obj = new JSONObject();
        obj.put("id", event.getId());
        JsCallbackHelper.callback(getIWebview(), 1, obj.toString(), event.getFunctionName());
    }

    public void onEvent(QfH5_SetTitleEvent event) {
        if (!event.getTag().equals(baseUrl)) return;
    }

    public void onEvent(JsCallbackEvent event) {
        if (!event.getTag().equals(baseUrl)) return;
        // Marks the header as shown and answers the page's callback with status 1; an empty name
        // or the text "null" is skipped in handleJsCallback.
        isHeaderShown = true;
        handleJsCallback("" + event.getCallbackName());
    }

    public void onEvent(HeaderRefreshEvent event) {
        // No tag check: any header refresh event reloads this post.
        refreshHeader();

    }

    public void onEvent(FollowUserEvent event) {
        if (!event.getTag().equals(baseUrl)) return;
        // Follow status 1 from the page means already followed, so the request is an unfollow (0);
        // anything else follows (1). Only one request runs at a time.
        int followType = event.getFollowStatus() == 1 ? 0 : 1;
        if (followInProgress) return;
        try {
            followInProgress = true;
            if (followType == 1) {
                setProgressMessage("正在关注用户...");
            } else if (followType == 0) {
                setProgressMessage("正在取消关注用户...");
            }
            progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        final int finalFollowType = followType;
        ApiClient.getInstance().create(ForumApi.class).follow("" + authorId, followType).enqueue(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onAfter() {
                try {
                    // Runs on the UI thread after any outcome: clears followInProgress and
                    // dismisses the progress dialog unless the activity is finishing.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setLoadingState(SystemPostActivity.this, false);
                            if (!isFinishing() && getProgressDialog(SystemPostActivity.this) != null) {
                                getProgressDialog(SystemPostActivity.this).dismiss();
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(retrofit2.Call<BaseEntity<String>> call, Throwable throwable, int code) {
            }

            @Override
            public void onSuc(BaseEntity<String> data) {
                // Only return 0 calls the page back, with the new follow type, and shows a toast.
                if (data.getRet() == 0) {
                    JsCallbackHelper.evaluate(getWebviewProvider(SystemPostActivity.this), event.getCallbackName() + "(" + finalFollowType + ");");
                    if (finalFollowType == 1) {
                        Toast.makeText(SystemPostActivity.this, "关注用户成功", Toast.LENGTH_SHORT).show();
                        GuideRecordUtil.INSTANCE.record(getHostContextF(SystemPostActivity.this), 2);
                    } else {
                        Toast.makeText(SystemPostActivity.this, "取消关注用户成功", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onOtherRet(BaseEntity<String> data, int ret) {
            }
        });

    }

    public void onEvent(ForumReplySuccessEvent event) {
        try {
            // The tag here is compared with threadId, not baseUrl, so every open page for the same
            // thread takes this reply.
            if (!event.getTag().equals(threadId)) return;
            GuideRecordUtil.INSTANCE.record(mContext, 4);
            // Only a floor reply (autoScroll set by CommentUserEvent) keeps its floor id; thread
            // replies send "0".
            String replyPid = autoScroll ? this.replyPid : "0";
            replyContentHtml = "" + event.getReplyContent();
            // Smiley codes such as [s:12] are each replaced by a 24×24 base64 image of the
            // matching expression. Each replace swaps every copy of that code at once and strips
            // line breaks, for example "hi[s:12]" becomes "hi" followed by the img tag.
            String regex = "\\[s:[0-9]+\\]";
            Pattern p = Pattern.compile(regex);
            Matcher m = p.matcher(replyContentHtml);
            while (m.find()) {
                String content = m.group();
                for (ExpressionClassification everyClassification : ExpressionManager.getInstance().getAllClassifications()) {
                    // 在每组表情中查找该表情
                    for (EveryExpression everyExpression : everyClassification.allExpression) {
                        if (everyExpression.getName().equals(content)) {
                            String localSmilePath = everyExpression.getLocalSmilePath();
                            Bitmap smileBitmap;
                            if (localSmilePath.startsWith(ExpressionManager.LOCAL_DIR)) {
                                smileBitmap = BitmapFactory.decodeFile(localSmilePath);
                            } else {
                                smileBitmap = com.pelmevex.app247567.util.AssetUtil.loadBitmap(mContext, localSmilePath);
                            }
                            // 将表情图片转为Base64
                            String base64Smile = com.pelmevex.app247567.util.AssetUtil.toBase64(smileBitmap);
                            String imgString = "<img src='data:image/png;base64,"
                                    + base64Smile
                                    + "' width='24' height='24' />";
                            replyContentHtml = replyContentHtml.replace(content, imgString).replace("\n", "").replace("\r", "");
                        }
                    }
                }
            }
            // Every argument goes through toJsString, so quotes and line breaks in names or
            // content cannot break the JS call.
            String url = "javascript:client_comment_user(" + toJsString(replyPid) + "," + toJsString(LoginManager.getInstance()
                    .getFaceUrl()) + "," + toJsString(LoginManager.getInstance().getUserName()) + "," + toJsString(replyContentHtml) + "," + toJsString(event
                    .getReply_username()) + "," + toJsString(event.getReply_avatar()) + "," + toJsString(event
                    .getPid()) + ")";
            Logger.e("ForumReplySuccessEvent", "url: " + url);
            if (WebviewChecker.isX5(getIWebview())) {
                getIWebview().getX5WebView().evaluateJavascript(url, new com.tencent.smtt.sdk.ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                        Logger.e("onReceiveValue", "s==>" + s);
                    }
                });
            } else {
                getIWebview().getWebView().evaluateJavascript(url, new android.webkit.ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                        Logger.e("onReceiveValue", "s==>" + s);
                    }
                });
            }
            // The local reply count goes up by one and the badge shows it even if it was hidden at
            // zero.
            replyCount += 1;
            // 回复数有变化，需要更新
            tv_reply_num.setText(formatCount(String.valueOf(replyCount)));
            tv_reply_num.setVisibility(View.VISIBLE);
            refreshReplyList();
            // The reply total in wapTag goes up by one and the page count follows; for example 19
            // becomes 20, which gives 2 pages. Text that does not parse jumps to the outer catch,
            // skipping the pager and the task tip.
            int reply_count = Integer.parseInt(wapTag);
            reply_count += 1;
            wapTag = reply_count + "";
            totalPages = computeLastPage(reply_count);
            updatePager(totalPages, currentPage);
            // The reply task tip waits 1 s before it is shown.
            DelayExecutor.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (event.getTask_reply_info() != null) {
                        postBottomRedPacket.updateTaskInfo(event.getTask_reply_info());
                        postBottomRedPacket.showTaskTip(event.getTask_reply_info());
                    }
                }
            }, 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Calls whose argument is a String use the String overload below, because Java picks the more
     * specific method; this one is used for other static types.
     */
    private static String toJsString(Object value) {
        String s = String.valueOf(value);
        StringBuilder sb = new StringBuilder(s.length() + 2);
        sb.append('"');
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '\\':
                    sb.append("\\\\");
                    break;
                case '"':
                    sb.append("\\\"");
                    break;
                case '\'':
                    sb.append("\\'");
                    break;
                case '\n':
                    sb.append("\\n");
                    break;
                case '\r':
                    sb.append("\\r");
                    break;
                default:
                    if (c < 0x20 || c == '\u2028' || c == '\u2029' || c == '<' || c == '>') {
                        sb.append(String.format("\\u%04x", (int) c));
                    } else {
                        sb.append(c);
                    }
            }
        }
        sb.append('"');
        return sb.toString();
    }

    public void onEvent(RewardEvent event) {
        if (!event.getTag().equals(baseUrl)) return;
        if (!LoginManager.getInstance().isLogin()) {
            Intent i = new Intent(mContext, LoginActivity.class);
            mContext.startActivity(i);
            return;
        }
        // Opens the reward dialog for the thread with the event's reward type and pid; logged-out
        // users go to login first.
        com.qianfanyun.base.util.RewardDialogUtil.show(mContext, Integer.valueOf(threadId), Integer.valueOf(event.getRewardType()), Integer.valueOf(event.getPid()));
    }

    public void onEvent(UpdatePageEvent event) {
        try {
            if (!event.getTag().equals(baseUrl)) return;
            // The check uses the old currentPage; the event's page number is then shown against
            // the loaded page count.
            if (currentPage <= totalPages) {
                currentPage = event.getPage();
            }
            if (tvPage != null) {
                tvPage.setText(currentPage + "/" + totalPages);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onEvent(CommentUserEvent event) {
        if (!event.getTag().equals(baseUrl)) return;
        // Floor reply from the page: the same checks as a thread reply, with "(landlord)" added
        // when the reply name contains it.
        if (loadState == 0) {
            Toast.makeText(mContext, "加载中，请稍后操作...", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!com.qianfanyun.base.util.PublishCheckUtil.check(mContext, 3)) {
            return;
        }

        if (FaceAuthLimitUtil.INSTANCE.isLimited(1)) {
            return;
        }

        String replyPid = event.getPid();
        String replyUser = event.getUserId();
        String replyContent = event.getUserName();
        if (!TextUtils.isEmpty(event.getReplyName()) && event.getReplyName().contains("楼主")) {
            replyContent = event.getUserName() + "(楼主)";
        }
        openReplyDialog(replyPid, "回复", replyContent, replyUser, null, 1, null);
        // Set after the dialog opens; ForumReplySuccessEvent reads them when the reply succeeds.
        this.autoScroll = true;
        this.replyPid = replyPid;
    }

    public void onEvent(RewardTopListEvent event) {
        if (!event.getTag().equals(baseUrl)) return;
        Logger.info("devtag", "postActivity rewardlist");
        event.getUid();
        event.getName();
        String header = event.getAvator();
        Intent intent = new Intent(this, RankListActivity.class);
        // A missing thread id sends tid 0 to the ranking list.
        intent.putExtra("tid", StringUtils.isEmpty(threadId) ? 0 : Integer.valueOf(threadId));
        intent.putExtra("type", 1);
        intent.putExtra("type_header", header);
        startActivity(intent);
    }

    public void onEvent(QfH5_RefreshEvent event) {
        if (!baseUrl.equals(event.getTag())) return;
        reloadPage();
        loadCurrentUrl();
    }

    public void onEvent(QfH5_OpenShareEvent event) {
        if (!event.getTag().equals(baseUrl)) return;
        Logger.e("PostActivity", "QfH5_OpenShareEvent===>platform: " + event.getPlatform());
        // Direct share from the page to one platform, using the share data the page set; codes 1
        // to 5 map to the matching ShareUtil calls, and the page screenshot is attached.
        ShareUtil share = new ShareUtil(mContext, getSupportFragmentManager(), "" + threadId,
                "" + getShareTitle(), "" + shareLink, "" + shareDescription, "" + shareImage,
                0, shareType, wxParams, shareExtra);
        share.setScreenshot(getIWebview().getIView().getDrawingCache());
        switch (event.getPlatform()) {
            case 1:
                share.shareToWechat();
                break;
            case 2:
                share.shareToWechatMoments();
                break;
            case 3:
                share.shareToQQ();
                break;
            case 4:
                share.shareToQzone();
                break;
            case 5:
                share.shareToWeibo();
                break;
            case 6:
                // Code 6 shares inside the app with a fresh ShareEntity; other codes report an
                // error when the page left a share callback.
                shareEntity = new ShareEntity("" + threadId, "" + getShareTitle(), "" + shareLink, "" + shareDescription, "" + shareImage,
                        0, shareType, shareAppLink);
                com.qianfanyun.base.util.InnerShareUtil.share(mContext, shareEntity);
                break;
            default:
                if (!StringUtils.isEmpty(pendingShareTag)) {
                    JSONObject obj = new JSONObject();
                    obj.put("error", "" + "分享平台错误，platforum:0不存在");
                    JsCallbackHelper.callback(getIWebview(), 0, obj.toString(), pendingShareTag);
                }
                break;
        }
    }

    public void onEvent(QfH5_SetShareInfoEvent event) {
        if (!event.getTag().equals(baseUrl)) return;
        // The page's title goes into shareContent and not shareTitle, so getShareTitle keeps using
        // shareTitle or threadTitle.
        shareContent = "" + event.getTitle();
        shareLink = "" + event.getUrl();
        shareImage = "" + event.getImage();
        shareDescription = "" + event.getDescription();
        shareType = event.getShareType();
        shareAppLink = event.getShareAppLink();
        isFromNewJs = event.isFromNewJS();
        pendingShareTag = event.getFunctionName();
        Logger.e("PostActivity", "QfH5_SetShareInfoEvent===>threadTitle: " + shareContent + "; shareLink : " + shareLink + ": sahreimg: " + shareImage + "; sharecontent: " + shareDescription + "; fromNewJs: " + isFromNewJs
                + "; shareFunctionName: " + pendingShareTag);
    }

    public void onEvent(QfH5_ShareSuccessEvent event) {
        if (StringUtils.isEmpty(pendingShareTag)) {
            return;
        }
        if (webContainer != null) {
            // Answers the page's share callback 500 ms after the result, with the platform type;
            // nothing happens when the page left no callback.
            webContainer.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        Logger.e("webviewActivity", "QfH5_ShareSuccessEvent===>type: " + event.getPlatType());
                        JSONObject object = new JSONObject();
                        object.put("type", Integer.valueOf(event.getPlatType()));
                        if (isShareCallbackEnabled(SystemPostActivity.this)) {
                            JsCallbackHelper.invoke(SystemPostActivity.getWebviewOf(SystemPostActivity.this),
                                    1, object.toString(), getShareCallbackName(SystemPostActivity.this));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 500);
        }
    }

    public void onEvent(QfH5_ShareFailedEvent event) {
        if (StringUtils.isEmpty(pendingShareTag)) {
            return;
        }
        if (webContainer != null) {
            webContainer.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Logger.e("webviewActivity", "QfH5_ShareFailedEvent===>failedReason: " + event.getFailedReason());
                    String failedReason = "" + event.getFailedReason();
                    JSONObject object = new JSONObject();
                    object.put("error", "" + failedReason);
                    if (isShareCallbackEnabled(SystemPostActivity.this)) {
                        JsCallbackHelper.invoke(SystemPostActivity.getWebviewOf(SystemPostActivity.this),
                                0, object.toString(), getShareCallbackName(SystemPostActivity.this));
                    }
                }
            }, 500);
        }
    }

    public void onEvent(QfH5_HideMenuEvent event) {
        if (!event.getTag().equals(mJsTag)) {
            return;
        }
        // Only type 2 events concern this screen; hideMenu 1 hides the share and collect buttons,
        // and any other value shows them.
        if (event.getType() != 2) {
            return;
        }

        if (event.getHideMenu() == 1) {
            icon_share.setVisibility(View.GONE);
            rlCollect.setVisibility(View.GONE);
        } else {
            icon_share.setVisibility(View.VISIBLE);
            rlCollect.setVisibility(View.VISIBLE);
        }
    }

    public void onEvent(QfH5_SetSharableEvent event) {
        if (!event.getTag().equals(mJsTag)) {
            return;
        }
        Logger.e("webviewActivity", "QfH5_SetSharableEvent===>hide:" + event.getHide());
        if (event.getHide() == 1) {
            Logger.e("webviewActivity", "QfH5_SetSharableEvent===>hide");
            if (shareHelper != null) {
                shareHelper.setShareHidden(true);
            }
        } else {
            Logger.e("webviewActivity", "QfH5_SetSharableEvent===>show");

            if (shareHelper != null) {
                shareHelper.setShareHidden(false);
            }
        }
    }

    public void onEvent(QfH5_SetOutOpenEvent event) {
        if (!event.getTag().equals(mJsTag)) {
            return;
        }
        Logger.e("webviewActivity", "QfH5_SetOutOpenEvent===>hide:" + event.getHideOut());
        if (event.getHideOut() == 1) {
            Logger.e("webviewActivity", "QfH5_SetOutOpenEvent===>hide");

            if (shareHelper != null) {
                shareHelper.setOutOpenHidden(true);
            }
        } else {
            Logger.e("webviewActivity", "QfH5_SetOutOpenEvent===>show");

            if (shareHelper != null) {
                shareHelper.setOutOpenHidden(false);
            }
        }
    }

    public void onEvent(WebviewCloseEvent event) {
        if (!event.getTag().equals(mJsTag)) {
            return;
        }
        // Type 1 opens the main screen before finishing, so closing does not leave the app without
        // a main screen.
        if (event.getType() == 1) {
            Intent intent = new Intent(SystemPostActivity.this, MainTabActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        finish();
    }

    public void onEvent(RewardPayEvent event) {

        if (!event.getTag().equals(mJsTag)) {
            return;
        }

        // Only source type 1 is handled. Status 1 with pay type 4 answers right away with the gold
        // and description, pay type 3 stores the order for PayResultEvent, and status 2 reports
        // the error.
        if (event.getSourceType() != 1) {
            return;
        }


        if (event.getStatus() == 1) {
            if (event.getPayType() == 4) {

                try {
                    String desc = event.getReward().getContent();
                    if (StringUtils.isEmpty(desc)) {
                        desc = "";
                    }
                    JSONObject object = new JSONObject();
                    int orderId = 0;
                    // Pay type 4 always reports order 0 and cash 0, with the gold and description
                    // from the event.
                    object.put("order_id", orderId);
                    object.put("cash", 0);
                    object.put("gold", event.getGold());
                    object.put("desc", desc);
                    JsCallbackHelper.invoke(getIWebview(), 1, object.toString(), event.getCallbackName());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (event.getPayType() == 3) {
                // These three values wait for PayResultEvent, which compares the paid order with
                // orderId.
                orderId = event.getOrderId();
                density = event.getGold();
                authorName = event.getName();
            }
        } else if (event.getStatus() == 2) {
            JSONObject object = new JSONObject();
            object.put("error", "" + event.getError());
            JsCallbackHelper.invoke(getIWebview(), 2, object.toString(), event.getCallbackName());
        }
    }

    public void onEvent(JsOpenRedPacketEvent event) {
        try {
            JSONArray array = new JSONArray();
            JSONObject object = null;
            // The event object, or an empty one, gets open and err added and is sent in an array;
            // the open value is also used as the callback status.
            if (event.object != null) {
                object = (JSONObject) JSON.toJSON(event.object);
            } else {
                object = new JSONObject();
            }
            object.put("open", event.open);
            object.put("err", event.err);
            array.add(object);
            JsCallbackHelper.invoke(getIWebview(), event.open, array.toString(), event.getFunctionName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onEvent(UserInfoChangedEvent event) {
        // After user data changes, the task progress view is bound again for this thread.
        UserDataManager.getInstance().bindTaskProgress(circle_task_progress, threadId);
    }


    public void onEvent(PayResultEvent event) {
        if (!mJsTag.equals(event.getTag())) {
            return;
        }
        // A RESULT_SUCCESS result whose order matches the orderId stored by a payType 3 RewardPayEvent runs
        // client_reward_success. It passes uid, name, face URL, the constant 2, the stored gold
        // amount (held in density) and authorName. A RESULT_SUCCESS for any other order answers the callback
        // 200 ms later with the order id. Any other code is passed through as the callback status,
        // with the result text as error.
        if (event.getResultCode() == PayActivity.RESULT_SUCCESS && orderId == event.getOrderId()) {
            String js = "javascript:client_reward_success(" + LoginManager.getInstance().getUid() + ","
                    + toJsString(LoginManager.getInstance().getUserName()) + ","
                    + toJsString(LoginManager.getInstance().getFaceUrl())
                    + ",2," + density + "," + toJsString(authorName) + ")";
            if (webContainer != null) {
                getIWebview().loadUrl(js);
            }
        } else {

            if (event.getResultCode() == PayActivity.RESULT_SUCCESS) {
                HandlerUtils.getInstance().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        JSONObject object = new JSONObject();
                        object.put("order_id", event.getOrderId());
                        JsCallbackHelper.invoke(SystemPostActivity.getWebviewOf(SystemPostActivity.this),
                                1, object.toString(), event.getFunctionName());
                    }
                }, 200);

            } else {

                JSONObject object = new JSONObject();
                object.put("error", event.getResultText());
                JsCallbackHelper.invoke(getIWebview(),
                        event.getResultCode(), object.toString(), event.getFunctionName());
            }
        }
    }

    /**
     * Quotes through fastjson and then escapes U+2028 and U+2029, which JSON allows raw but older
     * JS parsers treat as line ends. A null value becomes the quoted text "null".
     */
    private static String toJsString(String value) {
        return JSON.toJSONString(String.valueOf(value))
                .replace("\u2028", "\\u2028")
                .replace("\u2029", "\\u2029");
    }

    public void onEvent(PermissionUtil event) {
        if (!event.getTag().equals(mJsTag)) {
            return;
        }
        // Page permission flags for sharing; resetPageState clears them on pull-to-refresh.
        shareFlag = event.getSeeMaster();
        pageSize = event.getSupportOrder();
        commentFlag = event.getReplyOrder();
    }

    public void onEvent(final QfH5_OpenShareDialogEvent event) {
        if (!event.getTag().equals(mJsTag)) {
            return;
        }
        try {
            showShareDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void onEvent(final UploadPaiSuccessEvent event) {
        // An empty currentUrl means no page asked for the result, so nothing is sent.
        if (TextUtils.isEmpty(currentUrl)) {
            return;
        }

        String sid = "" + event.getSid();
        String uid = "" + LoginManager.getInstance().getUid();
        JSONObject object = new JSONObject();
        object.put("sid", sid);
        object.put("uid", uid);
        String dataJson = object.toString();
        JsCallbackHelper.invoke(getIWebview(), 1, dataJson, currentUrl);
        Logger.e("UploadPaiSuccessEvent", "webview本地圈发布成功");

    }

    public void onEvent(UploadPaiFailedEvent event) {
        if (TextUtils.isEmpty(currentUrl)) {
            return;
        }

        JSONObject object = new JSONObject();
        String message = ConfigHelper.getPaiName(mContext) + "发布失败";
        object.put("error", "" + message);
        JsCallbackHelper.invoke(getIWebview(), 0, object.toJSONString(), currentUrl);
        Logger.e("UploadPaiFailedEvent", "本地圈发布失败");

    }

    public void onEvent(PostSideEvent event) {
        if (!mJsTag.equals(event.getTag())) {
            return;
        }
        // The stored name is later answered by the pai upload success and failure handlers.
        currentUrl = event.getFunctionName();
    }

    public void onEvent(UploadForumFailedEvent event) {

        // Publish failures are reported only when the page registered a callback through
        // PostThreadEvent.
        if (TextUtils.isEmpty(forumTitle)) {
            return;
        }

        JSONObject object = new JSONObject();
        object.put("error", "帖子发布失败");
        JsCallbackHelper.invoke(getIWebview(), 2, object.toString(), forumTitle);
        Logger.e("UploadForumFailedlEvent", "帖子发布失败");
    }

    public void onEvent(QfH5_jumpNewWebviewEvent event) {
        Logger.e("QfH5_jumpNewWebviewEvent", "收到QfH5_jumpNewWebviewEvent 回调");
        if (TextUtils.isEmpty("" + event.getFunctionName())) {
            return;
        }
        if (!mJsTag.equals(event.getFromTag())) {
            return;
        }
        JsCallbackHelper.invoke(getIWebview(), 1, "", event.getFunctionName());
    }

    /**
     * 帖子发布成功 和 发布失败
     */
    public void onEvent(PostThreadEvent event) {
        // The name is later answered by ReloadEvent on success and by UploadForumFailedEvent on
        // failure.
        if (!mJsTag.equals(event.getTag())) {
            return;
        }
        forumTitle = event.getFunctionName();

    }

    public void onEvent(GiftResultEvent event) {
        if (!mJsTag.equals(event.getTag())) {
            return;
        }
        JSONObject object = new JSONObject();
        // A successful gift sends the order id, gift name and count with status 1; a failure sends
        // an empty object with status 0.
        if (event.getIsSuccess() == 1) {
            object.put("order_id", event.getOrderId());
            object.put("name", event.getDisplayEntity().getGiftName());
            object.put("num", event.getDisplayEntity().getGiftCount());
            JsCallbackHelper.invoke(getIWebview(),
                    1, object.toString(), event.getJsCallbackName());
            Logger.d("赠送礼物成功");
        } else {
            JsCallbackHelper.invoke(getIWebview(),
                    0, object.toString(), event.getJsCallbackName());
            Logger.d("赠送礼物失败");
        }
    }

    public void onEvent(RedPacketSendEvent event) {
        // A packet sent to this thread reloads the post, so the packet state in params is fetched
        // again.
        if (event.getTargetType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_POST) {
            if (threadId.equals(Integer.toString(event.getTargetId()))) {
                refreshRedPacket();
            }
        }
    }


    public void onEvent(RedPacketReceiveEvent event) {
        if (event.getType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_POST) {
            if (threadId.equals(Integer.toString(event.getId()))) {
                refreshRedPacket();
            }
        }
    }

    public void onEvent(JsUploadEvent event) {

        if (!event.getTag().equals(mJsTag)) {
            return;
        }
        Logger.e("webview", "收到JsUploadEvent==》" + event.getFunctionName());
        JsCallbackHelper.invoke(getIWebview(), event.getState(),
                event.getJsonUrls(), event.getFunctionName());
    }

    public void onEvent(QfH5_SetShareWordEvent event) {

        if (!event.getTag().equals(mJsTag)) {
            return;
        }
        Logger.e("webview", "收到QfH5_SetShareWordEvent==》"
                + event.getWord()
                + "\nJsCallbackName==>" + event.getJsCallbackName());
        hint = event.getWord();
        category = event.getJsCallbackName();
        if (!TextUtils.isEmpty(hint)) {
            JsCallbackHelper.invoke(getIWebview(), 1, "", category);
        } else {
            JSONObject object = new JSONObject();
            object.put("error", "口令不能为空哦");
            JsCallbackHelper.invoke(getIWebview(), 2, object.toString(), category);
        }
    }

    public void onEvent(JsAddRedPacketEvent event) {


        JSONObject object = new JSONObject();
        object.put("order_id", event.getOrder_id());
        object.put("package_id", event.getPackage_id());
        JsCallbackHelper.invoke(getIWebview(),
                1,
                object.toString(),
                event.getFuncationName());

    }

    public void onEvent(ReplyPostEvent event) {

        // Page-driven reply with the request URL, extra params, callback name and this screen's
        // tag; type 2 in showReplyDialog marks it as page-driven.
        if (mJsTag.equals(event.getTag())) {

            if (FaceAuthLimitUtil.INSTANCE.isLimited(1)) {
                return;
            }

            Map<String, String> map = new HashMap<>();
            map.put("additionalParams", event.getAdditionalParams());
            map.put("requestUrl", event.getRequestUrl());
            map.put("callbackName", event.getJsCallbackName());
            map.put("jsTag", mJsTag);
            showReplyDialog("", "回复 ", getReplyHint(), "0", event.getReplyId(), 2, map);
        }
    }

    public void onEvent(CustomForumReplyEvent event) {

        if (mJsTag.equals(event.getTag())) {
            // The local reply count goes up by one, and the page's callback parameters are sent
            // back with the anonymity flag added.
            replyCount += 1;
            tv_reply_num.setText(formatCount(String.valueOf(replyCount)));
            JSONObject callbackParams = JSON.parseObject(event.getCallbackParams());
            callbackParams.put("is_anonymous", event.getAnonymous());
            String msg = callbackParams.toString();
            JsCallbackHelper.invokeWithParams(getIWebview(), msg, event.getCallbackName());
        }
    }

    public void onEvent(UpdateInsipreTask task) {
        if (mJsTag.equals(task.getTag())) {
            postBottomRedPacket.getReplyPackageTaskInfo();
        }
    }

    public void onEvent(CusShareEvent event) {
        List<CusShareEntity> list = event.getList();
        // Expects the share panel to exist; it is built by initData during initView.
        shareHelper.setCusShareList(list);
        shareHelper.setWebview(getIWebview());
    }

    public void onEvent(FullVideoSizeEvent event) {

        Logger.e("Debug", "收到FullVideoSizeEvent==》width==>" + event.getWidth() + " height==>" + event.getHeight());
        // Acts only during system full-screen playback: the hidden video view is shown, and a
        // frame wider than tall switches the screen to landscape.
        if (customViewCallback != null) {
            if (mJsTag.equals(event.getTag())) {
                if (contentView != null) {
                    contentView.setVisibility(View.VISIBLE);
                }
                if (event.getWidth() > event.getHeight()) {
                    SystemPostActivity.this.setRequestedOrientation(
                            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
            }
        }
    }

    public void onEvent(PreloadInspireEvent event) {
        Logger.e("webview", "PreloadInspireEvent==》" + event.getType() + event.getJsCallbackName());
        if (mJsTag.equals(event.getTag())) {
            // The preload flag tells RewardVideoActivity that an ad for this tag is ready.
            hasPreload = true;
            InspireVideoHelper.Companion.preload(mContext, event.getType(), mJsTag);
        }
    }

    public void onEvent(InspireVideoEvent event) {
        Logger.e("webview", "收到InspireVideoEvent==》" + event.getType() + event.getJsCallbackName());
        if (mJsTag.equals(event.getTag())) {
            // The callback name is kept for the reward result that comes back through
            // InspireRewardEvent.
            extraInfo = event.getJsCallbackName();
            Intent intent = new Intent(mContext, RewardVideoActivity.class);
            intent.putExtra("sign_type", event.getType());
            intent.putExtra("wap_tag", mJsTag);
            intent.putExtra("has_preload", hasPreload);
            mContext.startActivity(intent);
        }
    }

    public void onEvent(InspireRewardEvent event) {
        if (event != null) {
            if (mJsTag.equals(event.getTag())) {
                hasPreload = false;
                // The preload is used up, and the result goes to the stored callback.
                InspireVideoHelper.Companion.onRewardResult(getIWebview(), event.getResultCode(),
                        event.getResultData(), extraInfo);
            }
        }
    }

    public void onEvent(UserDataResetEvent event) {
        if (event != null) {
            if (mJsTag.equals(event.getTag())) {
                UserDataManager.getInstance().clear();
            }
        }
    }

    public void onEvent(SaveImageEvent event) {
        if (event != null) {
            if (mJsTag.equals(event.getTag())) {
                // The image at the page's URL is saved, and a toast reports success or the error
                // text.
                ImageSaveUtil.saveImage(event.getImageUrl(), new ImageSaveUtil.SaveCallback() {
                    @Override
                    public void onSuccess(String filePath) {
                        Toast.makeText(getContextForSaveSuccess(SystemPostActivity.this),
                                "图片保存成功", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(String error) {
                        Toast.makeText(getContextForSaveError(SystemPostActivity.this),
                                error, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
    }
    /**
     * A publish finished. When the page asked for the result through PostThreadEvent (forumTitle
     * holds its callback name), tid, fid, title and uid go back to it as strings with status 1;
     * otherwise the post page is reloaded.
     */
    public void onEvent(ReloadEvent event) {
        if (TextUtils.isEmpty(forumTitle)) {
            reloadPage();
            loadCurrentUrl();
            return;
        }

        String tid = "" + event.getTid();
        String fid = "" + event.getFid();
        String title = "" + event.getTitle();
        String uid = "" + LoginManager.getInstance().getUid();
        JSONObject object = new JSONObject();
        object.put("tid", tid);
        object.put("fid", fid);
        object.put("title", title);
        object.put("uid", uid);
        String dataJson = object.toString();
        JsCallbackHelper.invoke(getIWebview(), 1, dataJson, forumTitle);
        Logger.e("UploadPublishForumSuccessEvent", "webview帖子发布成功");
    }

    // ---- Accessors and helpers that the callbacks above call (kept together here). ----

    /** Set from the post params: the post is visible only to its author while it is checked. */
    public boolean underReview;
    /** Address of the edit page of the post (params allow_edit_url). */
    public String allowEditUrl;
    /** The reply list is being shown (client_view_reply was called). */
    public boolean replyVisible;
    /** A like tap waits for its animation before it is sent. */
    public boolean likePending;
    /** The JS function that gets the result of a like asked for by the page (null: none). */
    public String likeCallback;

    public static LoadingView accessLoadingView(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static LoadingView fetchLoadingView(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static LoadingView obtainLoadingView(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static LoadingView loadingViewOf(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static LoadingView getLoadingViewOnFail(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static LoadingView getLoadingViewToDismissOnFail(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static LoadingView getLoadingViewToShowErrorOnFail(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static LoadingView getLoadingViewForRetryOnFail(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static LoadingView getLoadingViewOnOtherRet(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static LoadingView getLoadingViewToDismissOnOtherRet(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static LoadingView getLoadingViewToShowErrorOnOtherRet(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static LoadingView getLoadingViewForRetryOnOtherRet(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static LoadingView getLoadingViewOnSuccess(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static LoadingView getLoadingViewToDismissOnSuccess(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static Context collectIconContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context getCollectedColorContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context getCollectedContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context getCollectedIconContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context getUncollectedColorContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context getUncollectedIconContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context getUnselectedContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context getThemeContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context getLikeColorContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context getLikeIconContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context likeColorContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context likeIconContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context likedColorContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context likedIconContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context getHostContextA(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context getHostContextB(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context getHostContextC(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context getHostContextE(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context getHostContextF(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context getContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context getContextForSaveSuccess(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context getContextForSaveError(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context getDismissAnimContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context getLoginContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    /** Dialogs need the activity itself as their context. */
    public static Context jsAlertContextOf(SystemPostActivity activity) {
        return activity;
    }

    public static Context x5JsAlertContextOf(SystemPostActivity activity) {
        return activity;
    }

    public static Context sslContextOf(SystemPostActivity activity) {
        return activity;
    }

    public static Context x5SslContextOf(SystemPostActivity activity) {
        return activity;
    }

    public static Context x5PermissionContextOf(SystemPostActivity activity) {
        return activity;
    }

    public static IWebview getWebviewOf(SystemPostActivity activity) {
        return activity.getIWebview();
    }

    public static IWebview getIWebviewOf(SystemPostActivity activity) {
        return activity.getIWebview();
    }

    public static PageJumpDialog getChooserDialog(SystemPostActivity activity) {
        return activity.chooserDialog;
    }

    /** The page-number dialog of the share panel's "jump to page": the same chooser dialog. */
    public static PageJumpDialog getJumpDialog(SystemPostActivity activity) {
        return activity.chooserDialog;
    }

    public static PageJumpDialog2 getPermissionDialog(SystemPostActivity activity) {
        return activity.permissionDialog;
    }

    public static ShareDialog getMenuDialog(SystemPostActivity activity) {
        return activity.menuDialog;
    }

    /** The like button's helper, which keeps the like state the server reports. */
    public static DoubleClickHelper getLikeController(SystemPostActivity activity) {
        return activity.dialogLoader;
    }

    public static String getTid(SystemPostActivity activity) {
        return activity.tid;
    }

    public static void setTid(SystemPostActivity activity, String tid) {
        activity.tid = tid;
    }

    public static int getFid(SystemPostActivity activity) {
        return activity.fid;
    }

    public static void setFid(SystemPostActivity activity, int fid) {
        activity.fid = fid;
        activity.forumId = fid;
    }

    public static int getIsAnonymous(SystemPostActivity activity) {
        return activity.isAnonymous;
    }

    public static void setIsAnonymous(SystemPostActivity activity, int value) {
        activity.isAnonymous = value;
    }

    public static int getIsPing(SystemPostActivity activity) {
        return activity.isPing;
    }

    /** isping 1: the user has liked the post; count (the like toggle) follows it. */
    public static void setIsPing(SystemPostActivity activity, int value) {
        activity.isPing = value;
        activity.count = value == 1 ? 1 : 0;
        activity.likeStatus = activity.count;
    }

    public static int getIsFavor(SystemPostActivity activity) {
        return activity.isFavor;
    }

    /** isfavor 1: collected. pageSize2 holds the collect state that collectPost toggles. */
    public static void setIsFavor(SystemPostActivity activity, int value) {
        activity.isFavor = value;
        activity.pageSize2 = value == 1 ? 1 : 0;
        activity.collectStatus = activity.pageSize2;
    }

    /**
     * Any status other than 1 is stored in pageSize2 as 0; for example 2 gives 0.
     */
    public static void setCollectStatus(SystemPostActivity activity, int status) {
        activity.collectStatus = status;
        activity.pageSize2 = status == 1 ? 1 : 0;
    }

    public static int getFavorState(SystemPostActivity activity) {
        return activity.pageSize2;
    }

    /** Collects (type 1) or uncollects (type 0) thread favId. */
    public static void requestCollect(SystemPostActivity activity, int favId, int type) {
        activity.collectPost(favId, type);
    }

    public static void setThreadTitle(SystemPostActivity activity, String title) {
        activity.threadTitle = title;
    }

    public static void setWxMiniProgram(SystemPostActivity activity, WxParams params) {
        activity.wxParams = params;
    }

    /** The reply total as text; the reply-success handler counts on from it. */
    public static void setReplies(SystemPostActivity activity, String replies) {
        activity.wapTag = replies;
    }

    public static int getTotalReplyCount(SystemPostActivity activity) {
        return activity.totalReplies;
    }

    /** The reply total loaded; a reply sent counts on from it (replyCount). */
    public static void setTotalReplies(SystemPostActivity activity, int value) {
        activity.totalReplies = value;
        activity.replyCount = value;
    }

    public static int getTotalPages(SystemPostActivity activity) {
        return activity.totalPages;
    }

    public static void setTotalPages(SystemPostActivity activity, int value) {
        // The server's page count is kept at 1 or more, so 0 is shown as 1.
        activity.totalPages = Math.max(1, value);
    }

    public static void setCanDelete(SystemPostActivity activity, int value) {
        activity.isCanDelete = value == 1;
    }

    public static void setPackageId(SystemPostActivity activity, int value) {
        activity.packageId = value;
    }

    public static int getPackageStatus(SystemPostActivity activity) {
        return activity.packageStatus;
    }

    public static void setPackageStatus(SystemPostActivity activity, int value) {
        activity.packageStatus = value;
    }

    public static void setDirect(SystemPostActivity activity, String direct) {
        activity.directUrl = direct;
    }

    public static void setAllowEditUrl(SystemPostActivity activity, String url) {
        activity.allowEditUrl = url;
    }

    public static void setAuthor(SystemPostActivity activity, String author) {
        activity.authorName = author;
    }

    public static void setSharePosterUrl(SystemPostActivity activity, String url) {
        activity.sharePosterUrl = url;
    }

    /** The address of the post's share (poster) page: the share URL, else the poster URL. */
    public static String getShareUrl(SystemPostActivity activity) {
        return TextUtils.isEmpty(activity.shareUrl) ? activity.sharePosterUrl : activity.shareUrl;
    }

    public static void setHotPings(SystemPostActivity activity, int value) {
        activity.isHotPings = value == 1;
    }

    public static void setHidePoster(SystemPostActivity activity, int value) {
        activity.isHidePoster = value == 1;
    }

    public static void setHidePosterContent(SystemPostActivity activity, int value) {
        activity.isHidePosterContent = value == 1;
    }

    public static void setRetweet(SystemPostActivity activity, int value) {
        activity.isRetweet = value == 1;
    }

    public static void setUnderReview(SystemPostActivity activity, boolean value) {
        activity.underReview = value;
    }

    /** The title bar says when the post is still being checked. */
    public static void updateTitleBar(SystemPostActivity activity) {
        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setDisplayShowTitleEnabled(activity.underReview);
            activity.getSupportActionBar().setTitle(activity.underReview ? "审核中" : "");
        }
    }

    /** Keeps what the rest of the screen needs from the loaded post: history, forum, author. */
    public static void handleParams(SystemPostActivity activity, Params params) {
        activity.applyParams(params);
    }

    public final void applyParams(Params params) {
        if (params == null) {
            return;
        }
        postTitle = params.getThreadTitle();
        // authorId has already been set earlier in the same response, so authorUid gets the loaded
        // author.
        authorUid = authorId;
        try {
            // Saving history can fail without stopping the load.
            saveReadHistory(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Lays the three bottom buttons out again after a count changed. */
    public static void refreshBottomLayout(SystemPostActivity activity) {
        try {
            activity.adjustButtonWidths();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String invokeFormatCount(SystemPostActivity activity, String count) {
        return activity.formatCount(count);
    }

    public static String formatCount(SystemPostActivity activity, String count) {
        return activity.formatCount(count);
    }

    public final String getShareTitle() {
        // An empty shareTitle falls back to the thread title from params.
        return TextUtils.isEmpty(shareTitle) ? ("" + threadTitle) : shareTitle;
    }

    public static void invokeGetPostData(SystemPostActivity activity) {
        activity.loadSettingsThenPost();
    }

    public static void invokeLoadPostData(SystemPostActivity activity) {
        activity.loadPostData();
    }

    public static void reloadPostData(SystemPostActivity activity) {
        // Resets isFirstLoad so the retry shows the loading view again.
        activity.isFirstLoad = true;
        activity.loadPostData();
    }

    /** Builds the web view once the base settings are there; it loads the first page. */
    public static void runInitWebview(SystemPostActivity activity) {
        // The base settings can answer after the user left; a finishing activity does not build
        // its web view.
        if (activity.isFinishing()) {
            return;
        }
        activity.initWebview();
    }

    /** Loads page currentPage of the post (the tid opened) from the server. */
    public final void loadPage() {
        postTid = threadId;
        // A current page of 0 or less is sent as page 1.
        page = currentPage > 0 ? currentPage : 1;
        // Actions are blocked again until onPageLoaded sets loadState to 1.
        loadState = 0;
        loadSettingsThenPost();
    }

    public static void prepareRefresh(SystemPostActivity activity) {
        // Records the refresh time and makes the next onResume restart UserDataManager.
        activity.lastRefreshTime = System.currentTimeMillis();
        activity.needRefresh = true;
    }

    public static void resetPaging(SystemPostActivity activity) {
        activity.resetPageState();
    }

    public static void resetPage(SystemPostActivity activity) {
        activity.currentPage = 1;
        activity.page = 1;
    }

    public static void resetLoadState(SystemPostActivity activity) {
        activity.loadState = 0;
    }

    /** The floors' order: 1 while the newest floor comes first (order 2), else 0. */
    public static int getReplyCount(SystemPostActivity activity) {
        return activity.orderType == 2 ? 1 : 0;
    }

    /** The order the panel chose (onStateChanged): 1 shows the author's floors only. */
    public static void setState(SystemPostActivity activity, int state) {
        activity.onlyAuthor = state == 1 ? 1 : 0;
    }

    public static void setRefreshFlag(SystemPostActivity activity, int flag) {
        // Flag 1 sets needRefresh, but the refreshPage that follows clears it again.
        activity.needRefresh = flag == 1;
    }

    public static int getShareMode(SystemPostActivity activity) {
        return activity.sortType;
    }

    public static void setShareMode(SystemPostActivity activity, int mode) {
        activity.sortType = mode;
    }

    public static void refreshPage(SystemPostActivity activity) {
        activity.refreshPage();
    }

    /**
     * Reloads the post with the order chosen: a sort picked in the panel (scrollOffset) is sent
     * as it is; the sort toggle (sortOrder 1 newest first, 0 oldest first) gives order 2 or 1.
     */
    public final void refreshPage() {
        // Trace: a panel sort of 2 sets orderType 2 and sortOrder 1 and consumes scrollOffset.
        // Without one, sortOrder 1 gives orderType 2, 0 gives 1, and the starting 2 leaves
        // orderType as it was.
        if (scrollOffset > 0) {
            orderType = scrollOffset;
            sortOrder = orderType == 2 ? 1 : 0;
            scrollOffset = 0;
        } else if (sortOrder == 0 || sortOrder == 1) {
            orderType = sortOrder == 1 ? 2 : 1;
        }
        needRefresh = false;
        loadPage();
    }

    public final void refreshView() {
        reloadPage();
        loadCurrentUrl();
    }

    public final void reloadPage() {
        // Only marks the post as loading and stops the spinner; the caller then loads the page.
        loadState = 0;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    public final void loadCurrentUrl() {
        loadPage();
    }

    public final void refreshHeader() {
        isHeaderShown = true;
        loadPage();
    }

    /** After a red packet was sent or opened: the post's packet state comes with a reload. */
    public final void refreshRedPacket() {
        loadPage();
    }

    /** Asks the page to show its reply list again (a reply was added). */
    public final void refreshReplyList() {
        if (webContainer != null) {
            getIWebview().loadUrl("javascript:if(typeof(client_refresh_reply)!='undefined'){client_refresh_reply();}");
        }
    }

    public final void refreshReplyView() {
        refreshReplyList();
    }

    public final void releaseResources() {
        try {
            // Saving can fail, for example while tid is still null; that only logs, and the
            // screenshot listener and dialog are still cleaned up.
            saveScrollState();
        } catch (Exception e) {
            e.printStackTrace();
        }
        stopScreenShotListen();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public final void unregisterListeners() {
        // Checked first, so a second unregister after onDestroy's own call does nothing.
        if (MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().unregister(this);
        }
        stopScreenShotListen();
    }

    /** Starting state of the bottom bar and its buttons. */
    public final void initViewState() {
        // Sizes the buttons, attaches the share and comment handlers, positions the count badges
        // and shows the starting page text.
        adjustButtonWidths();
        setupClickListeners();
        setupReplyCountPositions();
        tvPage.setText(currentPage + "/" + totalPages);
    }

    public final void initData() {
        // Builds the share panel and starts screenshot detection; initView calls it last.
        initShareDialog();
        initScreenshotDetector();
    }

    public final int computeLastPage(int replyCount) {
        return getPageCount(replyCount);
    }

    public final void updatePager(int totalPages, int currentPage) {
        updatePageIndicator(totalPages, currentPage);
    }

    public static int getPageIndex(SystemPostActivity activity) {
        return activity.currentPage;
    }

    /** 0 while the post is still loading (nothing may be done on it yet). */
    public static int getMode(SystemPostActivity activity) {
        return activity.loadState;
    }

    /** The page has finished loading: inject the bridge, allow sharing and actions. */
    public static void onPageLoaded(SystemPostActivity activity) {
        // loadState becomes 1 before the bridge check, so actions are allowed from this point on
        // every finished load.
        activity.loadState = 1;
        activity.pageFinished = true;
        activity.enabled = true;
        if (activity.icon_share != null) {
            activity.icon_share.setEnabled(true);
        }
        if (activity.swipeRefreshLayout != null) {
            activity.swipeRefreshLayout.setRefreshing(false);
        }
        activity.loadWebPage();
    }

    public static void updateProgressOf(SystemPostActivity activity, int progress) {
        activity.updateProgress(progress);
    }

    public static void setShareEnabled(SystemPostActivity activity, boolean enabled) {
        activity.enabled = enabled;
    }

    public static boolean isEnabledShare(SystemPostActivity activity) {
        return activity.displayed;
    }

    public static boolean isDisplayed(SystemPostActivity activity) {
        return activity.displayed;
    }

    /** Pull to refresh works only while the page is scrolled to its top. */
    public static void setAtTop(SystemPostActivity activity, boolean atTop) {
        activity.setSwipeRefreshEnabled(atTop);
    }

    public static boolean isScrollLocked(SystemPostActivity activity) {
        return activity.isVideoFullScreen;
    }

    public static long getStartTime(SystemPostActivity activity) {
        return activity.startTime;
    }

    public static void setStartTime(SystemPostActivity activity, long time) {
        activity.startTime = time;
    }

    public static long getEndTime(SystemPostActivity activity) {
        return activity.endTime;
    }

    public static void setEndTime(SystemPostActivity activity, long time) {
        activity.endTime = time;
    }

    public static void setLikePending(SystemPostActivity activity, boolean pending) {
        activity.likePending = pending;
    }

    /** Sends the like the user just tapped; callback is the page's JS function (or null). */
    public static void refreshLikeState(SystemPostActivity activity, String callback) {
        activity.likeCallback = callback;
        activity.likePost(callback);
    }

    public static boolean useJsCallback(SystemPostActivity activity) {
        return !TextUtils.isEmpty(activity.likeCallback);
    }

    public static void setChecking(SystemPostActivity activity, boolean checking) {
        activity.isChecking = checking;
    }

    public static void setLoadingState(SystemPostActivity activity, boolean loading) {
        // Writes followInProgress, so the follow request's onAfter allows the next follow.
        activity.followInProgress = loading;
    }

    public static boolean isReplyPending(SystemPostActivity activity) {
        return activity.isReplyAllowed;
    }

    public static void setReplyPending(SystemPostActivity activity, boolean pending) {
        activity.isReplyAllowed = pending;
    }

    public static void setReplyVisible(SystemPostActivity activity, boolean visible) {
        activity.replyVisible = visible;
    }

    public static void setInUpdate(SystemPostActivity activity, boolean value) {
        // Writes dirty, which stops updateProgress from touching the bars.
        activity.dirty = value;
    }

    public static String getAuthorId2(SystemPostActivity activity) {
        // The int is turned into text, so the default 0 gives "0".
        return "" + activity.authorId2;
    }

    public static boolean isShareCallbackEnabled(SystemPostActivity activity) {
        return !TextUtils.isEmpty(activity.pendingShareTag);
    }

    public static String getShareCallbackName(SystemPostActivity activity) {
        return activity.pendingShareTag;
    }

    public static int getCommentCount(SystemPostActivity activity) {
        return activity.commentCount;
    }

    public static int getLoadCount(SystemPostActivity activity) {
        return activity.loadCount;
    }

    public static int getFromPage(SystemPostActivity activity) {
        return activity.fromPage;
    }

    public static String getForumTitle(SystemPostActivity activity) {
        return activity.forumTitle;
    }

    public static String getShareImage(SystemPostActivity activity) {
        return activity.shareImage;
    }

    public static String getShareSource(SystemPostActivity activity) {
        return activity.shareSource;
    }

    public static String getShareDescription(SystemPostActivity activity) {
        return activity.shareDescription;
    }

    public static PaiPublishZhuanFaEntity getPaiPublishEntity(SystemPostActivity activity) {
        return activity.paiPublishEntity;
    }

    public static boolean openFileChooser(SystemPostActivity activity, android.webkit.ValueCallback<Uri[]> callback,
                                          WebChromeClient.FileChooserParams params) {
        return activity.onShowFileChooser(callback, params);
    }

    public static boolean openX5FileChooser(SystemPostActivity activity, ValueCallback<Uri[]> callback,
                                            com.tencent.smtt.sdk.WebChromeClient.FileChooserParams params) {
        return activity.onShowX5FileChooser(callback, params);
    }

    @SuppressWarnings("unchecked")
    public final boolean showFileChooser(android.webkit.ValueCallback callback, WebChromeClient.FileChooserParams params) {
        return onShowFileChooser((android.webkit.ValueCallback<Uri[]>) callback, params);
    }

    @SuppressWarnings("unchecked")
    public final boolean showX5FileChooser(ValueCallback callback, com.tencent.smtt.sdk.WebChromeClient.FileChooserParams params) {
        return onShowX5FileChooser((ValueCallback<Uri[]>) callback, params);
    }

    public static void setSystemCustomViewCallback(SystemPostActivity activity, WebChromeClient.CustomViewCallback callback) {
        activity.customViewCallback = callback;
    }

    public static void showCustomView(SystemPostActivity activity, View view) {
        activity.isVideoFullScreen = true;
        activity.customView = view;
        activity.showFullScreenVideo(view);
    }

    public static void invokeExitFullScreen(SystemPostActivity activity) {
        activity.hideCustomView();
    }

    public final void hideCustomView() {
        isVideoFullScreen = false;
        exitFullScreenVideo();
        imvVideoBack.setVisibility(View.GONE);
    }

    public static boolean handleOverrideUrl(SystemPostActivity activity, android.webkit.WebResourceRequest request) {
        return activity.afterShouldOverrideUrlLoading(request);
    }

    /** Page videos may turn with the device while they play full screen. */
    public final int getVideoOrientation() {
        return ActivityInfo.SCREEN_ORIENTATION_SENSOR;
    }

    public final String getReplyHint() {
        return TextUtils.isEmpty(replyHint) ? getLandlordLabel() : replyHint;
    }

    public final String getReplyText() {
        return getLandlordLabel();
    }

    /**
     * Opens the reply box: pid the floor replied to ("0" the thread), the title "pre after", the
     * replied user, the page's content options, type (1 floor or thread, 2 page) and extra data.
     */
    public final void showReplyDialog(String pid, String titlePre, String titleAfter, String userId,
                                      String content, int type, Map<String, String> extraParams) {
        int pageId = 0;
        try {
            // An empty or non-numeric pid gives page id 0, while "123" gives 123.
            pageId = TextUtils.isEmpty(pid) ? 0 : Integer.parseInt(pid);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        showReplyInput("" + type, titlePre, titleAfter, userId, content, pageId, extraParams);
    }

    public final void openReplyDialog(String pid, String titlePre, String titleAfter, String userId,
                                      String content, int type, Map<String, String> extraParams) {
        showReplyDialog(pid, titlePre, titleAfter, userId, content, type, extraParams);
    }

    public final void showCommentDialog() {
        onReplyClick();
    }

    /** Builds the share panel (once). */
    public final void showShareDialog2() {
        initShareDialog();
    }

    /** Shares the post's link through the system share sheet (share type 1). */
    public final void shareDirectly() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // Subject is the share title; the text is the title, a space and the share link when there
        // is one.
        intent.putExtra(Intent.EXTRA_SUBJECT, getShareTitle());
        intent.putExtra(Intent.EXTRA_TEXT, getShareTitle() + " " + (TextUtils.isEmpty(shareLink) ? "" : shareLink));
        startActivity(Intent.createChooser(intent, "分享"));
    }

    public static void onPosterBitmap(SystemPostActivity activity, Bitmap bitmap) {
        activity.onShareImageReady(bitmap);
    }

    public final void onShareImageReady(Bitmap bitmap) {
        onPosterCreated(bitmap);
    }

    public final void setProgressMessage(String message) {
        showProgress(message);
    }

    public final void setupContentView(View view) {
        contentView = view;
    }

    public final String convertUrl(String url) {
        // Addresses that are already web or javascript URLs, null, or any URL while baseUrl is
        // empty come back unchanged. Others are joined to BASE_URL without a leading slash; for
        // example "/a/b" gives BASE_URL followed by "a/b".
        if (url == null || url.startsWith("http") || url.startsWith("javascript:") || TextUtils.isEmpty(baseUrl)) {
            return url;
        }
        return UrlConstants.BASE_URL + (url.startsWith("/") ? url.substring(1) : url);
    }

    public final String getPageUrl() {
        // Falls back to the last address given to loadUrl.
        return TextUtils.isEmpty(pageUrl) ? currentUrl : pageUrl;
    }

    public final void loadUrl(String url) {
        currentUrl = url;
        getIWebview().loadUrl(url);
    }

    public final void updatePosition(int floor, int offset) {
        floorPosition = floor;
        floorOffset = offset;
    }

    public final void updateFloor(int floor, int offset) {
        currentFloor = floor;
        scrollPosition = offset;
    }

    public final void updateBottomBar(boolean show) {
        showBottom = show;
        if (ll_bottom != null) {
            ll_bottom.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /** Draws the like icon for the current like state (count 1: liked). */
    public final void updateLikeView() {
        if (imageView == null) {
            return;
        }
        // Called from likePost before count flips, so count 1 here means the user just unliked and
        // the plain icon is drawn.
        if (count == 1) {
            imageView.setImageResource(R.mipmap.ic_forum_like_unselected);
        } else {
            imageView.setImageDrawable(DrawableUtils.tint(ContextCompat.getDrawable(mContext, R.mipmap.ic_forum_like_selected),
                    ConfigHelper.getColorMainInt(mContext)));
        }
    }

    public static void updatePageIndicator(SystemPostActivity activity, int totalPages, int currentPage) {
        activity.updatePageIndicator(totalPages, currentPage);
    }

    public static void setDisplayed(SystemPostActivity activity, boolean displayed) {
        activity.displayed = displayed;
    }

    /** The page's header is shown: it gets its callback with status 1. */
    public final void handleJsCallback(String callbackName) {
        // Callers build the name with string concatenation, which turns null into "null"; that
        // text is skipped like an empty name.
        if (TextUtils.isEmpty(callbackName) || "null".equals(callbackName)) {
            return;
        }
        JsCallbackHelper.callback(getIWebview(), 1, "", callbackName);
    }
}
