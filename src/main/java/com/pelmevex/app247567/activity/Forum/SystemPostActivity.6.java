package com.pelmevex.app247567.activity.Forum;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import com.pelmevex.app247567.MyApplication;
import com.pelmevex.app247567.R;
import com.pelmevex.app247567.activity.LoginActivity;
import com.pelmevex.app247567.js.WapAppInterface;
import com.pelmevex.app247567.js.system.SystemCookieUtil;
import com.pelmevex.app247567.webviewlibrary.WebViewUtil;
import com.pelmevex.app247567.wedgit.PostBottomRedPacket;
import com.pelmevex.app247567.wedgit.dialog.PhotoDialog;
import com.pelmevex.app247567.wedgit.dialog.ShareDialog;
import com.pelmevex.app247567.wedgit.dialog.PageJumpDialog2;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.WxParams;
import com.qianfanyun.base.entity.event.pai.PaiPostLikeEvent;
import com.qianfanyun.base.entity.forum.ThumbsUpEntity;
import com.qianfanyun.base.entity.my.CollectResponse;
import com.qianfanyun.base.entity.pai.PaiPublishZhuanFaEntity;
import com.qianfanyun.base.util.BanCheckUtil;
import com.qianfanyun.base.util.FaceAuthLimitUtil;
import com.qianfanyun.base.util.DrawableUtils;
import com.qianfanyun.base.wedgit.JsReplyView;
import com.qianfanyun.base.wedgit.collect.CollectToastUtil;
import com.qianfanyun.base.wedgit.custom.ReplyConfig;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.ValueCallback;
import com.wangjing.dbhelper.model.ForumViewStateEntity;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.StringUtils;
import com.wangjing.utilslibrary.Logger;

import helper.DoubleClickHelper;

import java.net.MalformedURLException;
import java.net.URL;

import api.ForumService;
import callback.ApiCallback;
import common.DeviceUtil;
import common.ForumPost;
import config.AppConfig;
import config.BaseSettingListener;
import dao.GreenDaoManager;
import db.ForumViewStateDao;
import id.LoginManager;
import jsbridge.JsCallHelper;

import stats.ShareConstants;

import image.ImageLoader;

import network.ApiClient;

import retrofit2.Call;

public class SystemPostActivity extends BaseActivity {
    public static final int POST_TYPE = 3;
    public PaiPublishZhuanFaEntity zhuanFaEntity;
    public String authorName;
    public int pingOpen;
    public boolean isAnonymousPost;
    public String shareTitle;
    public ForumPost forumPost;
    public ProgressDialog progressDialog;
    public PageJumpDialog2 pageJumpDialog;
    public ImageView imageView;
    public FrameLayout webContainer;
    public WapAppInterface wapAppInterface;
    public ShareDialog shareDialog;
    public String shareImage;
    public String shareLink;
    @BindView(R.id.fl_all)
    FrameLayout fl_all;
    @BindView(R.id.frame_full_video_content)
    FrameLayout frameFullVideoContent;
    @BindView(R.id.frame_full_video)
    FrameLayout frame_full_video;
    public View contentView;
    public int webHeight;
    public int contentHeight;
    @BindView(R.id.imv_collect)
    ImageView imvCollect;
    @BindView(R.id.imv_video_back)
    ImageView imvVideoBack;
    public PhotoDialog photoDialog;
    public String jumpUrl;
    public int loadState;
    public int currentPage;
    public int authorId;
    public String referer;
    @BindView(R.id.post_bottom_redPacket)
    PostBottomRedPacket postBottomRedPacket;
    @BindView(R.id.post_comment)
    RelativeLayout post_comment;
    @BindView(R.id.post_share)
    RelativeLayout post_share;
    @BindView(R.id.post_zan_num)
    TextView post_zan_num;
    public int count;
    public int pageSize2;
    public long lastClickTime;
    @BindView(R.id.rel_root)
    LinearLayout rel_root;
    @BindView(R.id.rl_forum_detail_like)
    RelativeLayout rl_forum_detail_like;
    public int totalPage;
    public WebChromeClient.CustomViewCallback customViewCallback;
    public String posterName;
    public IX5WebChromeClient.CustomViewCallback x5CustomViewCallback;
    public String posterAvatar;
    public String shareContent;
    public JsReplyView jsReplyView;
    public ReplyConfig replyConfig;
    public String replyHint;
    public DoubleClickHelper dialogLoader;
    public int replyType;
    public WxParams wxParams;
    public ImageLoader imageLoader;
    public String tid = null;
    public String orderType = "0";
    public int floorPosition = 0;
    public int floorOffset = 0;
    public boolean isChecking = false;
    public boolean autoScroll = true;
    public String replyContent = "";
    public boolean pageFinished = false;
    public boolean webReady = false;
    public boolean isActive = true;
    public boolean needRefresh = false;
    public int commentCount = 0;
    public boolean isDetached = false;
    public int retryCount = 0;
    public boolean hasScrolled = false;
    public boolean fromPush = false;
    public boolean jsReady = false;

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

    public static void setPageSize2(SystemPostActivity activity, int state) {
        activity.pageSize2 = state;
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

    public static int getCurrentPage(SystemPostActivity activity) {
        return activity.currentPage;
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

    public static int getCount(SystemPostActivity activity) {
        return activity.count;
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
    public final int getPageCount(int s) {
        int one = 1;

        if (s == 0) {
            return one;
        }

        return (s / 10) + (s % 10 <= 0 ? 0 : one);
    }

    public final void jumpToReward() {
        getIWebview().loadUrl("javascript:client_reward_jump()");
    }

    public final void toggleSoftInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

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
            progressDialog = ProgressDialog.show(mContext, null, text);
        } else {
            progressDialog = ProgressDialog.show(mContext, null, text);
        }
    }

    public final void showFullScreenVideo(View view) {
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
        isAnonymousPost = rel_root.getFitsSystemWindows();
        pingOpen = rel_root.getPaddingTop();
        rel_root.setFitsSystemWindows(false);
        rel_root.setPadding(0, 0, 0, 0);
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
            host = myURL.getHost();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        return host;
    }

    public final int getSavedScrollY() {

        ForumViewStateEntity forumViewStateEntity = ForumViewStateDao.getForumViewState(Integer.parseInt(tid));
        if (forumViewStateEntity == null) {
            return 0;
        } else {

            return forumViewStateEntity.getScrollY();
        }
    }

    public final String getLandlordLabel() {
        return !TextUtils.isEmpty(authorName) ? ("楼主(" + authorName + ")") : "楼主";
    }

    public final String getShareContentOrReferer() {
        return TextUtils.isEmpty(shareContent) ? referer : shareContent;
    }

    public final void onReplyClick() {
        if (isFastDoubleClick()) {
            return;
        }
        if (LoginManager.getInstance().isLogin()) {
            if (loadState == 0) {
                Toast.makeText(mContext, "加载中，请稍后操作...", Toast.LENGTH_SHORT).show();
                return;
            }
            autoScroll = false;
            if (!BanCheckUtil.check(mContext, 3)) return;
            if (FaceAuthLimitUtil.INSTANCE.isLimited(1)) return;
            showReplyDialog("0", "回复 ", getLandlordLabel(), "" + authorId, null, 1, null);
        } else {
            startActivity(new Intent(SystemPostActivity.this, LoginActivity.class));
        }
    }

    public final void setupClickListeners() {
        post_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                .collect(favId, favType)
                .enqueue(new ApiCallback<BaseEntity<CollectResponse>>() {


                    @Override
                    public void onSuc(BaseEntity<CollectResponse> ret) {
                        if (SystemPostActivity.getPageSize2(SystemPostActivity.this) == 0) {
                            SystemPostActivity.setPageSize2(SystemPostActivity.this, 1);
                            SystemPostActivity activity = SystemPostActivity.this;
                            activity.imvCollect.setImageDrawable(DrawableUtils.tint(ContextCompat.getDrawable(SystemPostActivity.collectIconContext(activity), R.mipmap.ic_forum_collection_selected), ConfigHelper.getColorMainInt(SystemPostActivity.collectColorContext(SystemPostActivity.this))));
                            CollectToastUtil.INSTANCE.showCollectToast(ret.getData().getFavorite(), favId, 2);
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
                        if (!SystemPostActivity.this.isFinishing() && SystemPostActivity.getProgressDialog(SystemPostActivity.this) != null) {
                            SystemPostActivity.getProgressDialog(SystemPostActivity.this).dismiss();
                        }
                    }
                });

    }

    public final void likePost(String callbackFunction) {
        if (isChecking) return;
        int type;
        if (count == 1) {
            type = 0;
        } else {
            type = 1;
        }
        isChecking = true;
        final int finalType = type;
        ApiClient.getInstance()
                .create(ForumService.class)
                .thumbsUp(type, "" + authorId, "" + tid, referer, 3)
                .enqueue(new ApiCallback<BaseEntity<ThumbsUpEntity>>() {

                    @Override
                    public void onSuc(BaseEntity<ThumbsUpEntity> ret) {
                        String uid = "" + LoginManager.getInstance().getUid();
                        String uName = "" + LoginManager.getInstance().getUserName();
                        String pic = "" + LoginManager.getInstance().getAvatar();
                        PaiPostLikeEvent evt = new PaiPostLikeEvent();
                        evt.setFid(Integer.valueOf(SystemPostActivity.getTid(SystemPostActivity.this)));
                        evt.setLike(SystemPostActivity.getCount(SystemPostActivity.this) == 0);
                        MyApplication.getBus().post(evt);
                        if (SystemPostActivity.getCount(SystemPostActivity.this) == 0) {
                            int i;
                            if (StringUtils.isEmpty(SystemPostActivity.this.post_zan_num.getText().toString())) {
                                i = 0;
                            } else {
                                i = Integer.parseInt(SystemPostActivity.this.post_zan_num.getText().toString());
                            }
                            i++;
                            SystemPostActivity.this.post_zan_num.setVisibility(View.VISIBLE);
                            SystemPostActivity activity = SystemPostActivity.this;
                            activity.post_zan_num.setText(SystemPostActivity.invokeFormatCount(activity, String.valueOf(i)));
                        } else {
                            int i = Integer.parseInt(SystemPostActivity.this.post_zan_num.getText().toString());
                            i--;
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

                        SystemPostActivity.invokeUpdateLikeView(SystemPostActivity.this);
                        if (SystemPostActivity.useJsCallback(SystemPostActivity.this)) {
                            SystemPostActivity activity = SystemPostActivity.this;
                            activity.imageView.setImageDrawable(DrawableUtils.tint(ContextCompat.getDrawable(SystemPostActivity.likedIconContext(activity), R.mipmap.ic_forum_like_selected), ConfigHelper.getColorMainInt(SystemPostActivity.likedColorContext(SystemPostActivity.this))));
                            JsCallHelper.evaluate(SystemPostActivity.getWebviewOf(SystemPostActivity.this), callbackFunction + "(" + uid + "," + uName + "," + pic + ");");
                        } else {
                            SystemPostActivity.getWebviewOf(SystemPostActivity.this)
                                    .loadUrl("javascript:client_ping_thread(" + uid + ",\"" + uName + "\",\"" + pic + "\")");
                        }
                        if (SystemPostActivity.getCount(SystemPostActivity.this) == 0) {
                            SystemPostActivity.setCount(SystemPostActivity.this, 1);
                        } else {
                            SystemPostActivity.setCount(SystemPostActivity.this, 0);
                        }
                        SystemPostActivity.getDialogLoader(SystemPostActivity.this).setLikeState(SystemPostActivity.getCount(SystemPostActivity.this));

                        if (finalType == 1) {
                            ShareConstants.getInstance().reportLike(String.valueOf(LoginManager.getInstance().getUid()), SystemPostActivity.getTid(SystemPostActivity.this),
                                    SystemPostActivity.getThreadId(SystemPostActivity.this), 1, "4");
                        } else {
                            ShareConstants.getInstance().reportLike(String.valueOf(LoginManager.getInstance().getUid()), SystemPostActivity.getTid(SystemPostActivity.this),
                                    SystemPostActivity.getThreadId(SystemPostActivity.this), 2, "4");
                        }

                        if (finalType == 1 && ret.getData() != null && ret.getData().task_info != null) {
                            SystemPostActivity.this.postBottomRedPacket.setTaskInfo(ret.getData().task_info);
                            SystemPostActivity.this.postBottomRedPacket.showTaskInfo(ret.getData().task_info);
                        }

                    }

                    @Override
                    public void onOtherRet(BaseEntity<ThumbsUpEntity> ret, int rspCd) {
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
                        SystemPostActivity.getDialogLoader(SystemPostActivity.this).setLikeState(SystemPostActivity.getCount(SystemPostActivity.this));
                        SystemPostActivity.setChecking(SystemPostActivity.this, false);
                    }

                    @Override
                    public void onAfter() {
                        SystemPostActivity.setChecking(SystemPostActivity.this, false);
                    }
                });
    }

}
