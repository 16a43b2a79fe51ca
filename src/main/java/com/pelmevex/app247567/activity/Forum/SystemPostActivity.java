package com.pelmevex.app247567.activity.Forum;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import com.pelmevex.app247567.R;
import com.pelmevex.app247567.js.AndroidJsUtil;
import com.pelmevex.app247567.js.WapAppInterface;
import com.pelmevex.app247567.util.LinkRouter;
import com.pelmevex.app247567.webviewlibrary.WebViewConfig;
import com.pelmevex.app247567.wedgit.PostAwardTip;
import com.pelmevex.app247567.wedgit.PostBottomRedPacket;
import com.pelmevex.app247567.wedgit.dialog.PhotoDialog;
import com.pelmevex.app247567.wedgit.dialog.ShareDialog;
import com.pelmevex.app247567.wedgit.dialog.PageJumpDialog;
import com.pelmevex.app247567.wedgit.dialog.PageJumpDialog2;
import com.pelmevex.app247567.wedgit.previewredpacket.CircleTaskProgress;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.WxParams;
import com.qianfanyun.base.entity.pai.PaiPublishZhuanFaEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.wedgit.JsReplyView;
import com.qianfanyun.base.wedgit.LoadingView;
import com.qianfanyun.base.wedgit.custom.ReplyConfig;
import com.qianfanyun.base.wedgit.SharePanel;
import com.qianfanyun.qfui.rlayout.RLinearLayout;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.ValueCallback;
import com.wangjing.utilslibrary.Logger;

import helper.DoubleClickHelper;

import id.LoginManager;

import task.UserDataManager;

import forum.ForumPost;

import stat.ShareConstants;

import image.ImageLoader;

import webview.JsInjector;
import webview.WebviewChecker;

import debug.DebugConfig;

import web.WebviewHolder;

import post.PostHelper;

/**
 * Shows a post page in either an X5 or a system WebView, with a bottom bar for like, collect,
 * comment and share.
 */
public class SystemPostActivity extends BaseActivity {

    public static final int REQUEST_CODE_PHOTO = 520;
    /**
     * Values for sortOrder. The field defaults to 2, which is SORT_DESC.
     */
    public static final int SORT_ASC = 1;
    public static final int SORT_DESC = 2;
    /**
     * Load kinds: first open, pull to refresh, and next page.
     */
    public static final int LOAD_TYPE_INIT = 1;
    public static final int LOAD_TYPE_REFRESH = 2;
    public static final int LOAD_TYPE_MORE = 3;
    /**
     * These are static, so they are shared by every instance and keep their value for the life of
     * the process, not just this screen.
     */
    public static boolean hasShowPraise;
    public static boolean hasShowShareIcon;
    public int authorId;
    public String title;
    public PaiPublishZhuanFaEntity zhuanFaEntity;
    public String content;
    public String imageUrl;
    public int lastScrollY;
    public boolean isFullScreen;
    public String authorName;
    public String shareUrl;
    public String shareWord;
    public ForumPost forumPost;
    public SharePanel sharePanel;
    public ShareEntity shareEntity;
    public String jumpUrl;
    public PageJumpDialog pageJumpDialog;
    public WebviewHolder webviewHolder;
    public ProgressDialog progressDialog;
    public ViewStub viewStub;
    public String currentUrl;
    public WebView web2;
    public PostHelper postHelper;
    public PageJumpDialog2 pageJumpDialog2;
    public ImageView imageView;
    public FrameLayout webContainer;
    public WapAppInterface wapAppInterface;
    @BindView(R.id.circle_task_progress)
    CircleTaskProgress circle_task_progress;
    @BindView(R.id.cover)
    View cover;
    public ShareDialog shareDialog;
    public String baseUrl;
    public String loadUrl;
    public String hint;
    @BindView(R.id.fl_all)
    FrameLayout fl_all;
    @BindView(R.id.frame_full_video_content)
    FrameLayout frameFullVideoContent;
    @BindView(R.id.frame_full_video)
    FrameLayout frame_full_video;
    public View contentView;
    public int replyNum;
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
    public float density;
    public PhotoDialog photoDialog;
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
    public String pendingShareTag;
    public int screenHeight;
    public int toolbarHeight;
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
    public int fromType;
    public boolean isPaused;
    public int position;
    public long lastClickTime;
    @BindView(R.id.rel_root)
    LinearLayout rel_root;
    @BindView(R.id.rl_collect)
    RelativeLayout rlCollect;
    @BindView(R.id.rl_forum_detail_like)
    RelativeLayout rl_forum_detail_like;
    public int replyPosition;
    public WebChromeClient.CustomViewCallback customViewCallback;
    @BindView(R.id.share_tip)
    PostAwardTip share_tip;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    public String shareTitle;
    public IX5WebChromeClient.CustomViewCallback x5CustomViewCallback;
    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    @BindView(R.id.tv_page)
    TextView tvPage;
    @BindView(R.id.tv_say_post)
    TextView tvWriteComment;
    @BindView(R.id.tv_reply_num)
    TextView tv_reply_num;
    public String shareContent;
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
     * Stays null until setThreadId runs. reportPageView in loadWebPage would then send the text
     * "null", and setTaskId gets null itself.
     */
    public String threadId = null;
    public String postId = "0";
    public boolean hasCustomShare = false;
    public int currentPage = 0;
    public int totalPage = 0;
    public boolean isCollected = false;
    public boolean firstLoad = true;
    public String pageTitle = "";
    public String replyContent = "";
    public boolean isLiked = false;
    public boolean isAdmin = false;
    public boolean isAuthor = false;
    public boolean canReply = true;
    public boolean active = true;
    public boolean isChecking = false;
    public int loadTimes = 0;
    /**
     * 2 matches SORT_DESC.
     */
    public int sortOrder = 2;
    public int likeStatus = 0;
    public int orderType = 1;
    public int pageType = 1;
    public int collectStatus = 0;
    public boolean dirty = false;
    /**
     * Created during construction, so it is bound to the thread that builds the activity, which is
     * the main thread.
     */
    public Handler handler = new Handler();
    public long exitTime = 0L;
    public long shareTime = 0L;
    public int originalOrientation = 0;
    public boolean isVideoFullScreen = false;
    public boolean hasPreload = false;
    public boolean isScreenShotListening = false;
    public boolean isShowRedPacket = false;
    public long startTime = 0L;
    public boolean isBackToHide = false;
    public boolean isSharing = false;
    public boolean showBottom = true;
    public boolean isLoading = false;
    public boolean isDestroyed = false;

    /**
     * Static accessors like this let the anonymous callbacks and other classes read or write this
     * activity's state. They do no checks and no copying.
     */
    public static JsReplyView getJsReplyView(SystemPostActivity activity) {
        return activity.jsReplyView;
    }

    public static void setPostId(SystemPostActivity activity, String postId) {
        activity.postId = postId;
    }

    /**
     * Every getLoadingView variant returns the same mLoadingView, so callers can use any of them.
     */
    public static LoadingView getLoadingViewA(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    /**
     * Every getHostContext variant returns the same mContext.
     */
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
     * Runs once the page has loaded. It injects the client JS bridge if the page lacks it, then
     * marks the page ready for the task progress view. Any exception here is printed and
     * swallowed, so steps after the failing one are skipped.
     */
    private void loadWebPage() {
        // The debug console is injected before the bridge check, whether or not the bridge is
        // already present.
        if (DebugConfig.isVConsoleEnabled()) {
            JsInjector.evaluate(getIWebview(), AndroidJsUtil.getVConsoleJs());
        }

        // The "" + prefixes turn null values into the text "null", so the report never receives a
        // null argument.
        ShareConstants.getInstance().reportPageView("" + String.valueOf(LoginManager.getInstance().getUid()), "" + threadId, "" + referer, "", "0", "" + LinkRouter.getCurrentTime(), 0, "4", "", "", "");

        try {
            // X5 and the system WebView need different ValueCallback types, so the same chain is
            // written out twice.
            if (WebviewChecker.isX5(getIWebview())) {
                getIWebview().getX5WebView().evaluateJavascript("javascript:typeof QF == 'function'", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        // The probe returns the result as a string. Only "true" skips injection,
                        // so a page that already has QF is not injected again, and neither
                        // QFH5ready nor a pending reply runs from here.
                        if (!"true".equals(value)) {
                            Logger.d("未注入过js，开始注入，注入完成调用QFH5ready");
                            // The scripts run strictly one after another in this order: video,
                            // wap, general, then the ready call. Each starts only in the callback
                            // of the previous one, so later scripts can rely on earlier ones.
                            JsInjector.evaluateWithCallback(SystemPostActivity.getWebviewProvider(SystemPostActivity.this), AndroidJsUtil.getAndroidVideoJs(SystemPostActivity.getHostContextB(SystemPostActivity.this)), null, new ValueCallback() {
                                @Override
                                public void onReceiveValue(Object value) {
                                    JsInjector.evaluateWithCallback(SystemPostActivity.getWebviewProvider(SystemPostActivity.this), AndroidJsUtil.getAndroidWapJs(SystemPostActivity.getHostContextE(SystemPostActivity.this)), null, new ValueCallback() {
                                        @Override
                                        public void onReceiveValue(Object value) {
                                            JsInjector.evaluateWithCallback(SystemPostActivity.getWebviewProvider(SystemPostActivity.this), AndroidJsUtil.getAndroidJs(SystemPostActivity.getHostContextG(SystemPostActivity.this)), null, new ValueCallback() {
                                                @Override
                                                public void onReceiveValue(Object value) {
                                                    // QFH5ready is called only if the page defines it,
                                                    // so pages without it do not throw.
                                                    JsInjector.evaluateWithCallback(SystemPostActivity.getWebviewProvider(SystemPostActivity.this), "if(typeof(QFH5ready) != \"undefined\"){QFH5ready();}", null, new ValueCallback() {
                                                        @Override
                                                        public void onReceiveValue(Object value) {
                                                            // A pending reply is cleared before
                                                            // client_view_reply is called, so it fires at most
                                                            // once per pending request.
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
                            // For the system WebView the callback is the third argument and null
                            // is the fourth. This is the reverse of the X5 branch above.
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

            // This runs right after the probe starts, not after injection ends, because
            // evaluateJavascript returns at once and calls back later.
            this.swipeRefreshLayout.setRefreshing(false);
            this.isChecking = true;
            this.icon_share.setEnabled(true);
            // active only ever goes from true to false here, marking that the first load has
            // happened.
            if (this.active) {
                this.active = false;
            }

            // The task id is set before the progress view is attached, and the page is flagged
            // ready only after both.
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
     * Mirrors WebView load progress from 0 to 100 into the top bar. It is ignored while dirty is
     * true.
     */
    private void updateProgress(int newProgress) {
        try {
            if (!this.dirty) {
                ProgressBar progressbar = this.progressbar;
                // Only setProgress is guarded against a null bar. Any exception from the calls
                // below is caught and printed.
                if (progressbar != null) {
                    progressbar.setProgress(newProgress);
                }

                // 100 means loading is finished. The bar is hidden (8 is View.GONE), the bottom
                // bar is shown (0 is View.VISIBLE), and any refresh spinner stops.
                if (newProgress == 100) {
                    this.progressbar.setVisibility(8);
                    this.linBottom.setVisibility(0);
                    this.swipeRefreshLayout.setRefreshing(false);
                } else {
                    this.progressbar.setVisibility(0);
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
     * Returns true when the app handled the URL itself and the WebView must not load it.
     */
    private boolean shouldOverrideUrl(WebResourceRequest request) {
        Logger.e("aaaa", "" + request.getUrl().toString());
        // The "" + prefix guarantees a non-null string for the prefix checks below.
        String url = "" + request.getUrl().toString();
        // tel: links open the dialer with the number filled in. ACTION_DIAL does not place the
        // call.
        if (url.startsWith("tel:")) {
            Uri uri = Uri.parse(url);
            startActivity(new Intent("android.intent.action.DIAL", uri));
            return true;
        }
        // URLs starting with the app's own scheme are routed inside the app by LinkRouter.
        if (url.startsWith(getString(R.string.app_name_pinyin))) {
            LinkRouter.jump(mContext, url, false);
            return true;
        }
        // The "http" prefix also matches "https", so the second check never changes the result.
        // Anything else is offered to an external app.
        if (!url.startsWith("http") && !url.startsWith("https")) {
            try {
                if (!TextUtils.isEmpty(url)) {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    // The intent starts only if some app can handle it, which avoids
                    // ActivityNotFoundException. If none can, control falls through to the
                    // API-level return.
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
        // This also decides the case of a non-http scheme that no app handles: true below API 26,
        // false from 26 on.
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
        return activity.likeStatus;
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

    /**
     * This wrapper and the other access methods expose private methods to the WebView client
     * callbacks.
     */
    public static void accessLoadWebPage(SystemPostActivity activity) {
        activity.loadWebPage();
    }

    public static Context getHostContextP(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static String getReferer(SystemPostActivity activity) {
        return activity.referer;
    }

    /**
     * Called from the chrome client with each progress value from 0 to 100.
     */
    public static void accessUpdateProgress(SystemPostActivity activity, int newProgress) {
        activity.updateProgress(newProgress);
    }

    public static LoadingView getLoadingViewM(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static String getThreadId(SystemPostActivity activity) {
        return activity.threadId;
    }

    /**
     * File chooser entry for the system WebView.
     */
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

    /**
     * File chooser entry for the X5 WebView. It takes the X5 callback and params types instead of
     * the android.webkit ones.
     */
    public static boolean accessShowX5FileChooser(SystemPostActivity activity, ValueCallback callback,
            com.tencent.smtt.sdk.WebChromeClient.FileChooserParams params) {
        return activity.showX5FileChooser(callback, params);
    }

    public static Context getHostContextQ(SystemPostActivity activity) {
        return activity.mContext;
    }
}
