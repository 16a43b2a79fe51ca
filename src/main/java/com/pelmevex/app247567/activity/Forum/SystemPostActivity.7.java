package com.pelmevex.app247567.activity.Forum;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app247567.R;
import com.pelmevex.app247567.js.WapAppInterface;
import com.pelmevex.app247567.wedgit.cropscreenshare.CropScreenShareDialog;
import com.pelmevex.app247567.wedgit.dialog.PageJumpDialog2;
import com.pelmevex.app247567.wedgit.dialog.ShareDialog;
import com.pelmevex.app247567.wedgit.postview.NewSharePosterView;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.WxParams;
import com.qianfanyun.base.entity.forum.CheckAnonymous;
import com.qianfanyun.base.entity.forum.Params;
import com.qianfanyun.base.entity.gift.GiftSourceEntity;
import com.qianfanyun.base.entity.pai.PaiPublishZhuanFaEntity;
import com.qianfanyun.base.entity.umeng.event.UmengContentDetailEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.util.UserSessionStore;
import com.qianfanyun.base.wedgit.JsReplyView;
import com.qianfanyun.base.wedgit.custom.ReplyConfig;
import com.qianfanyun.base.wedgit.dialog.gift.GiftDialog;
import com.qianfanyun.base.wedgit.SharePanel;
import com.tencent.mmkv.MMKV;
import com.wangjing.dbhelper.model.ViewHistoryItemEntity;
import com.wangjing.utilslibrary.AppActivityManager;
import com.wangjing.utilslibrary.StringUtils;
import com.wangjing.utilslibrary.Logger;

import java.util.HashMap;
import java.util.Map;

import api.CheckAnonymousApi;
import callback.ApiCallback;
import capture.ImageLoader;
import capturecallback.CaptureCallback;
import config.AppConfig;
import config.BaseSettingListener;
import constants.UrlConstants;
import history.ViewHistoryHelper;
import http.ApiClient;
import jsbridge.JsCallback;
import login.LoginManager;
import retrofit2.Call;
import screenshot.ScreenshotDetector;
import statistics.ForumStatistics;

public class SystemPostActivity extends BaseActivity {
    public String threadId = null;
    /**
     * Defaults to "0" when no reply floor is given.
     */
    public String postId = "0";//回复楼层的id
    public WebChromeClient.CustomViewCallback customViewCallback;
    public String shareLink;
    public String shareImage;
    public String shareTitle;
    public String forumTitle;
    public int fromPage = 0;
    public int loadCount = 0;
    public boolean autoScroll = true;
    public float density;
    public String keyword = "";
    public String searchText = "";
    public String hint;

    public FrameLayout webContainer;
    public String baseUrl;

    public int orderId;

    public JsReplyView jsReplyView;

    public ReplyConfig replyConfig;

    public int commentCount;

    public boolean initialized = false;
    public boolean isReplyAllowed = false;
    public boolean isChecking = false; // 是否正在进行校验

    public PageJumpDialog2 permissionDialog;

    public int currentPage = 1;

    public PaiPublishZhuanFaEntity paiPublishEntity;

    public int loadCount2 = 0;

    public String shareSource;
    public String authorName;
    public String postUrl;
    public String postType;
    public int rootPaddingBottom;
    public boolean rootFitsSystemWindows;
    public ImageView imageView;
    public WapAppInterface wapAppInterface;
    public ShareDialog menuDialog;
    public String loadUrl;
    public String pageUrl;
    public View customView;
    public int totalPage;
    public int forumId;
    public int viewMode;
    public int scrollOffset;
    public int currentFloor;
    public ShareEntity shareEntity;
    public ScreenshotDetector screenshotDetector;

    @BindView(R.id.post_zan_num)
    TextView post_zan_num;
    @BindView(R.id.imv_like)
    ImageView imvLike;
    @BindView(R.id.post_share_num)
    TextView post_share_num;
    @BindView(R.id.pai_image_share)
    ImageView pai_image_share;
    @BindView(R.id.tv_page)
    TextView tvPage;
    @BindView(R.id.frame_full_video)
    FrameLayout frame_full_video;
    @BindView(R.id.frame_full_video_content)
    FrameLayout frameFullVideoContent;
    @BindView(R.id.fl_all)
    FrameLayout fl_all;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.imv_comment)
    ImageView imvComment;
    @BindView(R.id.tv_reply_num)
    TextView tv_reply_num;
    @BindView(R.id.rel_root)
    LinearLayout rel_root;
    @BindView(R.id.fl_poster_loading)
    RelativeLayout pbPoster;
    public SharePanel sharePanel;

    public WxParams wxParams;
    /**
     * Time of the last isFastDoubleClick call. 0 means none yet.
     */
    public long packageTime = 0L;
    public ImageLoader eventHelper;

    public int pingOpen;
    public ProgressDialog progressDialog;
    /**
     * Set when the page opens and used as the start time for the reported durations.
     */
    public long lastClickTime;

    /**
     * True once the screenshot listener has been registered for this activity.
     */
    public boolean isScreenShotListening = false;

    // 退出网页视频全屏
    public final void exitFullScreenVideo() {
        WebChromeClient.CustomViewCallback callback = customViewCallback;
        // The callback is notified and cleared first, so a second call does not notify the
        // WebChromeClient again.
        if (callback != null) {
            callback.onCustomViewHidden();
            customViewCallback = null;
        }
        frameFullVideoContent.removeAllViews();
        frame_full_video.setVisibility(View.GONE);
        customView = null;
        // Restores the root's saved fitsSystemWindows and bottom padding, which full-screen
        // playback changed.
        rel_root.setFitsSystemWindows(rootFitsSystemWindows);
        rel_root.setPadding(0, 0, 0, rootPaddingBottom);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Clears full screen and forces non-full-screen so the status bar comes back, then returns
        // to portrait.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        fl_all.setVisibility(View.VISIBLE);
    }

    // 保存浏览历史
    public final void saveReadHistory(Params params) {
        // Reading history is skipped when "not_save_read_history" is set in the default MMKV
        // store.
        if (MMKV.defaultMMKV().getBoolean("not_save_read_history", false)) {
            return;
        }
        ViewHistoryItemEntity entity = new ViewHistoryItemEntity();
        // History entries are stored under the logged-in user's id.
        entity.setUid(LoginManager.getInstance().getUserId());
        entity.setSide_id(params.getTid());
        entity.setContent(params.getThreadTitle());
        entity.setNum_replay(params.getReplies());
        entity.setType(1);
        entity.setNum_like(-1);
        ViewHistoryHelper.getInstance().insert(entity);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        lastClickTime = System.currentTimeMillis();
        setContentView(R.layout.activity_systempost);
        ButterKnife.bind(this);
        setSlideBack();
        menuDialog = new ShareDialog(mContext);
        if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            Uri uri = getIntent().getData();
            if (uri != null) {
                try {
                    // A deep link that starts its own task, or that opens with no main activity
                    // alive, must return to the main screen on back rather than simply finishing.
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
                threadId = "" + getIntent().getExtras().getString("tid", "");
                postId = "" + getIntent().getExtras().getString("reply_id", "0");
                currentPage = getIntent().getExtras().getInt("target_page", 1);
                loadCount2 = getIntent().getExtras().getInt("point", 0);
                isReplyAllowed = getIntent().getExtras().getBoolean("toComment", false);
                Logger.e("reply_id", "" + postId);
                Logger.e("reply_id", "reply_id==>" + postId);
                // For in-app launches, the caller decides through isGoToMain whether back should
                // lead to the main screen.
                initialized = getIntent().getBooleanExtra("isGoToMain", false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        webContainer = findViewById(R.id.web_layout);

        if (!StringUtils.isEmpty(threadId)) {
            // The current time in milliseconds followed by the thread id gives a value unique to
            // this opening. For example, 1700000000000 and "42" give "170000000000042".
            baseUrl = System.currentTimeMillis() + threadId;
            initView();
            if (mLoadingView != null) {
                mLoadingView.showLoading(true);
            }
            // The web view is built only after the base settings arrive, so the page can rely on
            // them being loaded.
            AppConfig.getInstance().requestBaseSetting(new BaseSettingListener() {
                @Override
                public void onBaseSettingReceived(boolean show) {
                    runInitWebview(SystemPostActivity.this);
                }
            });
        }
        ForumStatistics.record(Integer.parseInt(threadId));
    }

    public boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - packageTime;
        packageTime = time;
        // packageTime is updated on every call, including calls that return true. Calls at 5000 ms
        // and 5900 ms return true because the gap of 900 is within the inclusive 1000 ms limit.
        // The first call returns false because packageTime starts at 0.
        return timeD <= 1000;
    }

    public final void showShareDialog() {
        // forumId stays 0 until the post details have loaded. Until then sharing only shows a
        // "please wait" toast.
        if (forumId == 0) {
            Toast.makeText(mContext, "加载中，请稍后操作...", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            // The share panel is built once and reused for later shares. shareEntity is kept for
            // loadShareWeb.
            if (sharePanel == null) {
                sharePanel = new SharePanel(mContext, 1);
            }
            ShareEntity entity = shareEntity = new ShareEntity("" + threadId, "" + forumTitle, "" + shareLink,
                    "" + shareImage, "" + shareTitle, 0, fromPage, loadCount, commentCount, "" + shareSource,
                    UrlConstants.getBaseUrl(UrlConstants.THREAD_DETAIL) + threadId, postUrl, wxParams);
            sharePanel.show(entity, paiPublishEntity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 生成长截图海报
    public final void createLongScreenshot(WebView webView) {
        // The capture helper is built once. Later calls reuse the WebView passed on the first
        // call.
        if (eventHelper == null) {
            eventHelper = new ImageLoader.Builder(this).setWebView(webView).setCaptureAll(true).setMaxCount(10)
                    .setCallback(new CaptureCallback() {
                        @Override
                        public void onStart() {}

                        @Override
                        public void onSuccess(Bitmap bitmap, boolean finished) {
                            pbPoster.setVisibility(View.GONE);
                            onPosterBitmap(SystemPostActivity.this, bitmap);
                            Logger.e("cost_time_pic_merg", "" + System.currentTimeMillis());
                            // Returns the page to the top once the capture has finished.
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
        // The flag keeps a second call from registering another listener and starting the detector
        // twice.
        if (!isScreenShotListening && screenshotDetector != null) {
            screenshotDetector.setListener(path -> {
                // Mode 0 shows a "please wait" toast instead of the crop-and-share dialog.
                if (getMode(this) == 0) {
                    Toast.makeText(getToastContext(this), "请稍后操作，请稍后操作...", Toast.LENGTH_SHORT).show();
                } else {
                    ShareEntity shareEntity = new ShareEntity("" + getThreadId(this), "" + getForumTitle(this), "" + getShareLink(this), "" + getShareImage(this), "" + getShareTitle(this), 0,
                            getFromPage(this), getLoadCount(this), getCommentCount(this), "" + getShareSource(this), UrlConstants.getBaseUrl(UrlConstants.THREAD_DETAIL) + getThreadId(this), getPostUrl(this), getWxParams(this));
                    CropScreenShareDialog cropScreenShareDialog = new CropScreenShareDialog();
                    // The dialog is attached to whatever activity is on top when the screenshot is
                    // detected, which may not be this one.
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
        // Passes true only when pingOpen is exactly 1.
        newSharePosterView.setShareData(url, shareEntity, pingOpen == 1 ? true : false);
        newSharePosterView.showPoster(this);
    }

    public final void reportContentDetail() {
        UmengContentDetailEntity umengContentDetailEntity = new UmengContentDetailEntity();
        umengContentDetailEntity.setUM_Key_Content_id(threadId);
        LoginManager loginManager = LoginManager.getInstance();
        // User id and level are reported only for logged-in users.
        if (loginManager.isLogin()) {
            umengContentDetailEntity.setUM_Key_User_ID(loginManager.getUserId());
            umengContentDetailEntity.setUM_Key_User_Level("0");
        }
        umengContentDetailEntity.setUM_Key_Content_Type("帖子");
        umengContentDetailEntity.setUM_Key_Content_forum(String.valueOf(forumId));
        // lastClickTime is set when init runs, so both durations measure time since the page
        // opened.
        umengContentDetailEntity.setUM_Key_Content_Video_Watch_Length(System.currentTimeMillis() - lastClickTime);
        // The watch length is in milliseconds, while the hold duration uses whole seconds by
        // integer division. For example, 12345 ms becomes 12.
        umengContentDetailEntity.setUM_Key_Hold_Duration((System.currentTimeMillis() - lastClickTime) / 1000L);
        UserSessionStore.reportEvent(mContext, umengContentDetailEntity);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 621:
                if (data != null) {
                    String addressTitle = data.getExtras().getString("poi_name");
                    String latitude = data.getExtras().getString("latitude", "");
                    String lontitude = data.getExtras().getString("lontitude", "");
                    String jsCallbackName = data.getExtras().getString("jsCallbackName", "");
                    // Without a JavaScript callback name there is no one to answer, so the result
                    // is dropped.
                    if (!TextUtils.isEmpty(jsCallbackName)) {
                        // "显示位置" is treated as the title when no location was picked, so the page
                        // gets status 2 with an error instead of coordinates.
                        if (addressTitle.equals("显示位置")) {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("error", "未选择位置");
                            JsCallback.invoke(getIWebview(), 2, jsonObject.toString(), jsCallbackName);
                        } else {
                            JSONObject jsonObject1 = new JSONObject();
                            jsonObject1.put("address", addressTitle);
                            jsonObject1.put("latitude", latitude);
                            jsonObject1.put("lontitude", lontitude);
                            JsCallback.invoke(getIWebview(), 1, jsonObject1.toString(), jsCallbackName);
                        }
                    }
                }
                break;
            case 564:
                // Only a successful result opens the gift dialog. authorId is used both as
                // recipient and as target.
                if (resultCode == RESULT_OK) {
                    GiftDialog giftDialog = new GiftDialog();
                    GiftSourceEntity giftSourceEntity = new GiftSourceEntity();
                    giftSourceEntity.setType(1);
                    giftSourceEntity.setToUid(authorId);
                    giftSourceEntity.setTargetId(authorId);
                    giftDialog.showGift(getSupportFragmentManager(), giftSourceEntity);
                }
            default:
                break;

        }
    }


    @Override
    public void onBackPressed() {
        // While a full-screen video is showing, back only closes the video and keeps the user on
        // the post.
        if (frame_full_video != null && frame_full_video.getVisibility() == View.VISIBLE) {
            if (customViewCallback != null) {
                customViewCallback.onCustomViewHidden(); // 退出全屏
            }
            fl_all.setVisibility(View.VISIBLE);
            frame_full_video.removeAllViews();
            frame_full_video.setVisibility(View.GONE);

        } else {
            // initialized set in init decides whether leaving goes to the main screen or just
            // finishes.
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


    public int authorId;

    // 0 否 1 是 2匿名模式下选匿名
    public final void showReplyInput(String page_type, String page_title_pre, String page_title_after, String page_extra, String page_content, int page_id, Map<String, String> extraParams) {
        // The reply view and config are created once and reused. Every field below is overwritten
        // on each call, so settings never carry over between replies.
        if (jsReplyView == null) {
            jsReplyView = new JsReplyView();
        }
        if (replyConfig == null) {
            replyConfig = new ReplyConfig();
        }
        CheckAnonymousApi checkAnonymousApi = ApiClient.getInstance().create(CheckAnonymousApi.class);
        Map<String, Object> map = new HashMap<>();
        map.put("fid", forumId);
        map.put("tid", threadId);
        checkAnonymousApi.checkAnonymous(map).enqueue(new ApiCallback<BaseEntity<CheckAnonymous>>() {
            @Override
            public void onSuc(BaseEntity<CheckAnonymous> data) {
                // When anonymity is on, hideUser is 2 if the anonymous button should start
                // selected, otherwise 1. When anonymity is off, hideUser is 0.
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

                // With no page_content, emoji and @ are enabled and attach is 3. With
                // page_content, each option follows its JSON flag and attach becomes 1 or 0.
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
                    String textPlaceholder = cacheOptions.getString("textPlaceholder");
                    if (!TextUtils.isEmpty(textPlaceholder)) {
                        getReplyConfig(SystemPostActivity.this).page_title_pre = "回复给";
                        // Strips the word "回复" from the placeholder, so "回复楼主" becomes "楼主" after
                        // the fixed "回复给" prefix.
                        getReplyConfig(SystemPostActivity.this).page_title_after = textPlaceholder.replace("回复", "");
                    }
                }

                getReplyConfig(SystemPostActivity.this).filter_type = 0;
                getReplyConfig(SystemPostActivity.this).callBackName = "";
                getReplyConfig(SystemPostActivity.this).attach_options = "{\"picFormat\":0,\"picMaxSize\":1280,\"compressOption\":80,\"uploadNum\":9,\"uploadType\":0,\"showCamera\":true}";
                getReplyConfig(SystemPostActivity.this).position = 1;

                // The callback can arrive after the activity is gone, and showing a dialog on a
                // destroyed fragment manager must be avoided.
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
        // Displayed as current/total, so updatePageIndicator(10, 3) shows "3/10". Note that the
        // argument order is the reverse of the display order.
        tvPage.setText(String.valueOf(currentPage) + "/" + String.valueOf(totalPages));
        tvPage.setVisibility(View.VISIBLE);

    }

    public final void setSwipeRefreshEnabled(boolean enabled) {
        // The refresh layout may be absent, so the call is skipped rather than failing.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(enabled);
        }
    }


    public final void setupReplyCountPositions() {
        // Each listener removes itself on the first layout, so the badge positions are computed
        // once. Later changes to a badge's width are not re-applied.
        tv_reply_num.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 移除监听器以防止多次调用
                tv_reply_num.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // The badge's left edge sits at the icon's right edge minus width/2.2, so it
                // overlaps the icon by about 45% of its own width. For example, an icon right edge
                // of 300 and a badge width of 44 give x = 300 - 20 = 280.
                tv_reply_num.setX((imvComment.getRight() - tv_reply_num.getWidth() / 2.2f));
                // getHeight() / 4 is integer division, so a 30 px badge is lifted by 7 px, not
                // 7.5.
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


}
