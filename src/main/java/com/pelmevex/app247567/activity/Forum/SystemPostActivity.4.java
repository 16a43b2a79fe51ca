package com.pelmevex.app247567.activity.Forum;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import com.pelmevex.app247567.MyApplication;
import com.pelmevex.app247567.R;
import com.pelmevex.app247567.activity.LoginActivity;
import com.pelmevex.app247567.js.WapAppInterface;
import com.pelmevex.app247567.util.LinkRouter;
import com.pelmevex.app247567.wedgit.dialog.PhotoDialog;
import com.pelmevex.app247567.wedgit.dialog.ShareDialog;
import com.pelmevex.app247567.wedgit.dialog.PageJumpDialog;
import com.pelmevex.app247567.wedgit.dialog.PageJumpDialog2;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.WxParams;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.util.DeviceUtil;
import com.qianfanyun.base.util.DrawableUtils;
import com.qianfanyun.qfui.rlayout.RLinearLayout;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.qfwebview.custom.CustomWebview;
import com.wangjing.qfwebview.customx5.CustomWebviewX5;
import com.wangjing.utilslibrary.StringUtils;
import com.wangjing.utilslibrary.Logger;

import config.AppConfig;

import debug.DebugFunction;

import helper.DoubleClickHelper;

import login.LoginManager;

import preference.PreferenceHelper;

import webview.ForumDetailHelper;
import webview.IWebview;

public class SystemPostActivity extends BaseActivity
{

    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    @BindView(R.id.rel_root)
    LinearLayout rel_root;
    @BindView(R.id.icon_share)
    RelativeLayout icon_share;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.ll_say_post)
    RLinearLayout llWriteComment;
    @BindView(R.id.rl_collect)
    RelativeLayout rlCollect;
    @BindView(R.id.imv_comment)
    ImageView imvComment;
    @BindView(R.id.imv_share_new)
    ImageView imvShareNew;
    @BindView(R.id.rl_forum_detail_like)
    RelativeLayout rl_forum_detail_like;
    @BindView(R.id.imv_like)
    ImageView imvLike;
    @BindView(R.id.tv_page)
    TextView tvPage;

    @BindView(R.id.cover)
    View cover;

    public View contentView;
    public ShareEntity shareEntity;
    /**
     * "0" is the initial post id, and a page jump sets it back to this value.
     */
    public String postId = "0";
    public ShareDialog menuDialog;
    public PhotoDialog photoDialog;
    public int packageId;
    public int orderId;
    public String baseUrl;
    public int loadCount = 0;
    public String emptyText = "";
    public boolean isDeleted = false;
    public boolean isReplyAllowed = false;
    public boolean enabled = true;
    public String shareContent;
    public String shareImage;
    public String postTitle2;
    public int shareFlag = 0;
    public int pageSize = 2;
    public int commentFlag = 0;
    public int currentPage = 1;
    public int totalPages = 1;
    public int collectStatus;
    public int commentMode;
    public String favorState;
    public int loadCount2 = 0;
    public WxParams wxParams;
    public PageJumpDialog chooserDialog;
    public PageJumpDialog2 permissionDialog;
    public DoubleClickHelper dialogLoader;
    public String referer;
    public WapAppInterface wapAppInterface;

    public boolean dirty = false;
    public int loadState;
    public int authorId2 = 0;

    public String authorName;
    public int authorId;
    public int postType;
    public int scrollPosition;
    public String loadUrl;
    public int pageSize2;

    public String extraInfo;
    public int count;
    public boolean displayed = false;
    public boolean needRefresh = false;
    public String postTitle;
    public String forumName;
    public String currentUrl;
    public boolean isScreenShotListening = false;
    public boolean fullscreen;

    public FrameLayout webContainer;

    public ForumDetailHelper forumDetailHelper;
    public ImageView imageView;

    /**
     * Creates the helper lazily and rebuilds it when either it or its webview is null. The X5 or
     * system webview is chosen from AppConfig only at that moment, so a later config change does
     * not replace an existing webview.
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

    private void initView()
    {
        setSupportActionBar(toolbar);
        rel_root.setFitsSystemWindows(true);
        toolbar.setContentInsetsAbsolute(0, 0);
        imageView = (ImageView) (findViewById(R.id.imv_like));
        // Both page dialogs are created before initListener runs, because initListener attaches
        // listeners to chooserDialog's buttons.
        permissionDialog = new PageJumpDialog2(mContext);
        chooserDialog = new PageJumpDialog(mContext);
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
                // A pull-to-refresh shows the bottom bar again and resets paging before reloading.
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
                setCurrentPage(SystemPostActivity.this,page);
                // Choosing a page puts the post id back to "0", its initial value, before the
                // load.
                setPostId(SystemPostActivity.this,"0");
                loadPage();
            }
        });

        rlCollect.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // A collect status of 1 means the post is already collected, so the request sends
                // 0 to cancel. Any other status sends 1. The thread id must parse as an int, or
                // parseInt throws.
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
        MyApplication.getBus().register(this);
        icon_share.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                showShareDialog();
                // The red dot is hidden and the flag is stored in preferences as soon as the share
                // dialog is opened.
                imvShareNew.setVisibility(View.GONE);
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

        addDebugFunction(new DebugFunction("海报固定地址")
        {
            @Override
            public String call() throws Exception
            {
                // Debug toggle that flips the displayed flag and reports which address mode is now
                // active.
                setDisplayed(SystemPostActivity.this, !isDisplayed(SystemPostActivity.this));
                return isDisplayed(SystemPostActivity.this) ? "固定地址" : "正常地址";
            }
        });

        initData();
    }

    /**
     * Returning true means the URL was handled here and the webview should not load it. Only
     * http(s) and unresolvable schemes fall through to the final SDK-dependent result.
     */
    private boolean afterShouldOverrideUrlLoading(android.webkit.WebResourceRequest request)
    {
        Logger.e("aaaa", "" + request.getUrl().toString());
        String url = "" + request.getUrl().toString();
        // ACTION_DIAL only opens the dialer with the number filled in; it does not place the call.
        if (url.startsWith("tel:"))
        {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_DIAL, uri);
            startActivity(intent);
            return true;
        }

        // Links that begin with the app's own pinyin scheme go to in-app navigation instead of the
        // webview.
        if (url.startsWith(getString(R.string.app_name_pinyin)))
        {
            LinkRouter.open(mContext,url,false);
            return true;
        }

        if (url.startsWith("http") || url.startsWith("https"))
        {
            // Below API 26 the page is reloaded here and true is returned. From API 26 on, false
            // is returned and the webview loads the URL itself.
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
                    // Other schemes are started only if some activity can handle them. Otherwise
                    // the method falls through to the SDK-dependent return, as it also does for an
                    // empty URL or a parse exception.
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
        // Nothing is hidden when the input method is inactive. With no focused view, the chooser
        // dialog's edit text supplies the window token, so chooserDialog must already exist.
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
                showCommentDialog();
            }
        });

        dialogLoader = new DoubleClickHelper();
        dialogLoader.bind(rl_forum_detail_like, new DoubleClickHelper.DoubleClickListener()
        {
            @Override
            public void onClick()
            {
                setLikePending(SystemPostActivity.this,false);
                if (LoginManager.getInstance().isLogin())
                {
                    // A mode of 0 means the post is still loading, so the like is refused with a
                    // toast.
                    if (getMode(SystemPostActivity.this) == 0)
                    {
                        Toast.makeText(getToastContext(SystemPostActivity.this), "加载中，请稍后操作...", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Like status 0 sends action 2. Any other status sends action 3.
                    if (getLikeStatus(SystemPostActivity.this) == 0)
                    {
                        getDialogLoader(SystemPostActivity.this).performLike(2);
                    }
                    else
                    {
                        getDialogLoader(SystemPostActivity.this).performLike(3);
                    }

                    // imageView was looked up by the same id as imvLike, so the animation and both
                    // icon updates act on one view.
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
                                // The icon is chosen from the like status read when the animation
                                // ends, not when the tap happened. Any exception while updating is
                                // caught and only printed.
                                if (getLikeStatus(SystemPostActivity.this) == 0)
                                {
                                    imageView.setImageDrawable(DrawableUtils.tint(ContextCompat.getDrawable(getLikeDrawableContext(SystemPostActivity.this), R.mipmap.ic_forum_like_selected), ConfigHelper.getColorMainInt(getColorContext(SystemPostActivity.this))));
                                }
                                else
                                {
                                    imvLike.setImageResource(R.mipmap.ic_forum_like_unselected);
                                }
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
                    // Guards against opening the login screen twice on rapid taps.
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
                // Input that is empty or only whitespace is rejected before parsing.
                if (StringUtils.isEmpty(pageNum.trim()))
                {
                    Toast.makeText(SystemPostActivity.this, "请输入需要跳转的页数", Toast.LENGTH_SHORT).show();
                    return;
                }
                int page = 0;
                try
                {
                    // The untrimmed text is parsed, so input with surrounding spaces fails. A
                    // failed parse leaves page at 0, which the range check below rejects.
                    page = Integer.valueOf(pageNum);
                }
                catch (NumberFormatException e)
                {
                    e.printStackTrace();
                }
                // Valid pages run from 1 to totalPages inclusive. Example: with 5 pages, "6" and
                // "0" show the error toast, while "3" loads page 3.
                if (page < 1 || page > getTotalPages(SystemPostActivity.this))
                {
                    Toast.makeText(SystemPostActivity.this, "请输入正确的页数", Toast.LENGTH_SHORT).show();
                    return;
                }
                setCurrentPage(SystemPostActivity.this,page);
                // The keyboard is hidden before dismiss, while the dialog's edit text is still
                // attached to a window.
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
        photoDialog = new PhotoDialog(mContext);
    }

    /**
     * Puts the paging fields back to the same values as their initializers.
     */
    private void resetPageState()
    {
        shareFlag = 0;
        pageSize = 2;
        commentFlag = 0;
        currentPage = 1;
        totalPages = 1;
    }

    /**
     * These static helpers let anonymous listeners and outside code reach private members of this
     * activity.
     */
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

    public static void setShareContent(SystemPostActivity activity, String value)
    {
        activity.shareContent = value;
    }

    public static void setShareImage(SystemPostActivity activity, String value)
    {
        activity.shareImage = value;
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

    /**
     * Each of these context getters returns the same mContext; the names differ only by call site.
     */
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
}
