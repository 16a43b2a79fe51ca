package com.pelmevex.app247567.activity.Forum;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import com.pelmevex.app247567.R;
import com.pelmevex.app247567.js.WapAppInterface;
import com.pelmevex.app247567.js.WebAppInterface;
import com.pelmevex.app247567.js.system.SystemCookieUtil;
import com.pelmevex.app247567.util.WebCacheUtil;
import com.pelmevex.app247567.webviewlibrary.PermissionRequestAdapter;
import com.pelmevex.app247567.webviewlibrary.WebPermissionHelper;
import com.pelmevex.app247567.webviewlibrary.X5PermissionRequestAdapter;
import com.pelmevex.app247567.wedgit.dialog.PhotoDialog;
import com.pelmevex.app247567.wedgit.dialog.ShareDialog;
import com.pelmevex.app247567.wedgit.dialog.PageJumpDialog;
import com.pelmevex.app247567.wedgit.dialog.PageJumpDialog2;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.forum.Params;
import com.qianfanyun.base.util.AppInfoUtil;
import com.qianfanyun.base.util.DeviceUtil;
import com.qianfanyun.base.wedgit.JsReplyView;
import com.qianfanyun.base.wedgit.custom.ReplyConfig;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.ValueCallback;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.Logger;
import com.wangjing.utilslibrary.ResUtils;

import config.AppConfig;
import config.AppPaths;

import forum.ForumPost;

import offline.OfflineResourceLoader;

import userdata.UserDataManager;

import webclient.FileChooserCallback;
import webclient.RequestInterceptor;
import webclient.UrlLoadingCallback;
import webclient.WebCallback;

import webcore.OnScrollChangedListener;
import webcore.WebviewBuilder;
import webcore.WebviewProvider;

import webtype.WebviewTypeUtil;

import x5client.X5FileChooserCallback;
import x5client.X5RequestInterceptor;
import x5client.X5UrlLoadingCallback;
import x5client.X5WebCallback;

public class SystemPostActivity extends BaseActivity {
    public static final int MODE_NORMAL = 1;
    public static final int MODE_REPLY = 2;
    public static final int STATE_LOADING = 1;
    public static final int STATE_SUCCESS = 2;
    public static final int STATE_FAILED = 3;
    public String postUrl;
    public String hint;
    public String category;
    public String currentUrl;
    public ForumPost shareHelper;
    public PageJumpDialog chooserDialog;
    public ProgressDialog progressDialog;
    public String postTitle;
    public PageJumpDialog2 permissionDialog;
    public ImageView imageView;
    public FrameLayout webContainer;
    public WapAppInterface wapAppInterface;
    public ShareDialog menuDialog;
    public String forumName;
    public String forumTitle;
    @BindView(R.id.fl_all)
    FrameLayout fl_all;
    @BindView(R.id.frame_full_video_content)
    FrameLayout frameFullVideoContent;
    @BindView(R.id.frame_full_video)
    FrameLayout frame_full_video;
    public View contentView;
    public int scrollPosition;
    public int scrollOffset;
    @BindView(R.id.icon_share)
    RelativeLayout icon_share;
    public float density;
    public PhotoDialog photoDialog;
    public String authorName;
    public int count;
    public String baseUrl;
    public int pageSize;
    public int commentMode;
    public String searchText;
    public int authorId;
    public boolean fullscreen;
    public int loadState;
    public JsReplyView jsReplyView;
    public ReplyConfig replyConfig;
    public String lastSearch;
    public int loadCount;
    public String threadId = null;
    public String postId = "0";
    public boolean isReplyAllowed = false;
    public boolean hasCustomShare = false;
    public boolean canReply = true;
    public String shareContent = "";
    public String shareImageUrl = "";
    public boolean autoScroll = false;
    public boolean initialized = false;
    public boolean followInProgress = false;
    public boolean enabled = true;
    public boolean displayed = true;
    public int shareFlag = 0;
    public int favorState = 0;
    public boolean isDeleted = false;
    public Handler handler = new Handler();
    public long lastRefreshTime = 0L;
    public long endTime = 0L;
    public int collectStatus = 0;
    public boolean active = false;
    public boolean firstLoad = true;

    private void initWebview() {
        webContainer.addView(getIWebview().getIView(), new ViewGroup.LayoutParams(-1, -1));
        webContainer.setVisibility(View.VISIBLE);

        //设置允许嵌入第三方cookie
        getIWebview().setAcceptThirdPartyCookies(true);

        SystemCookieUtil.syncBBSCookie(this, "." + ResUtils.getString(R.string.site_domain));


        String userAgent = getIWebview().getUserAgentString() + "; " + AppPaths.USER_AGENT_SUFFIX;
        wapAppInterface = new WapAppInterface(this, getIWebview(), baseUrl);
        if (WebviewTypeUtil.isX5(getIWebview())) {
            DeviceUtil.configX5WebView(getIWebview().getX5WebView());

            if (getIWebview().getX5WebView().getX5WebViewExtension() != null) {
                Bundle data = new Bundle();
                data.putBoolean("standardFullScreen", false);// false表示X5全屏
                data.putBoolean("supportLiteWnd", false);// false：关闭小窗
                data.putInt("DefaultVideoScreen", 2);// 2：以全屏开始
                getIWebview().getX5WebView().getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
            }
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
            }).setX5FileChooserCallback(new X5FileChooserCallback() {
                @Override
                public boolean onShowFileChooser(ValueCallback<Uri[]> filePathCallback, com.tencent.smtt.sdk.WebChromeClient.FileChooserParams fileChooserParams) {
                    return openX5FileChooser(SystemPostActivity.this, filePathCallback, fileChooserParams);
                }
            }).setX5UrlLoadingCallback(new X5UrlLoadingCallback() {
                @Override
                public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView webView, String str) {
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
                    if (getCustomViewCallback(SystemPostActivity.this) != null) {
                        getCustomViewCallback(SystemPostActivity.this).onCustomViewHidden();
                        setCustomViewCallback(SystemPostActivity.this, null);
                    }
                    fl_all.setVisibility(View.VISIBLE);
                    frameFullVideoContent.removeAllViews();
                    frame_full_video.setVisibility(View.GONE);
                }

                @Override
                public void onJsAlert(String str, String str2, JsResult jsResult) {
                    AlertDialog.Builder cancelable = new AlertDialog.Builder(x5JsAlertContextOf(SystemPostActivity.this)).setTitle("提示").setMessage(str2).setNegativeButton("取消", new DialogInterface.OnClickListener() {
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
                    cancelable.setCancelable(false);
                    cancelable.create();
                    cancelable.show();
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
                public void onPermissionRequest(PermissionRequest permissionRequest) {
                    WebPermissionHelper.handlePermissionRequest(x5PermissionContextOf(SystemPostActivity.this), new X5PermissionRequestAdapter(permissionRequest));
                }

                @Override
                public void onProgressChanged(int i) {
                    super.onProgressChanged(i);
                    updateProgressOf(SystemPostActivity.this, i);

                }

                @Override
                public void onReceivedSslError(SslErrorHandler sslErrorHandler, SslError sslError) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(x5SslContextOf(SystemPostActivity.this));
                    builder.setMessage("SSL证书验证失败");
                    builder.setPositiveButton("继续", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            sslErrorHandler.proceed();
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
                    setCustomViewCallback(SystemPostActivity.this, customViewCallback);
                    frameFullVideoContent.removeAllViews();
                    frameFullVideoContent.addView(view, 0);
                    frame_full_video.setVisibility(View.VISIBLE);
                    fl_all.setVisibility(View.GONE);
                }
            }).setX5RequestInterceptor(new X5RequestInterceptor() {
                @Override
                public WebResourceResponse shouldInterceptRequest(com.tencent.smtt.sdk.WebView view, WebResourceRequest request) {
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
                    return null;
                }
            }));

            getIWebview().getX5WebView().setDownloadListener(new DownloadListener() {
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
        } else {
            DeviceUtil.configWebView(getIWebview().getWebView());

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
                    return handleOverrideUrl(SystemPostActivity.this, webResourceRequest);
                }
            }).setWebCallback(new WebCallback() {
                @Override
                public void onHideCustomView() {
                    super.onHideCustomView();
                    Logger.e("Debug", "onHideCustomView");
                    callHideCustomView(SystemPostActivity.this);
                }

                @Override
                public void onJsAlert(String str, String str2, android.webkit.JsResult jsResult) {
                    AlertDialog.Builder cancelable = new AlertDialog.Builder(jsAlertContextOf(SystemPostActivity.this)).setTitle("提示").setMessage(str2).setNegativeButton("取消", new DialogInterface.OnClickListener() {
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
                    cancelable.setCancelable(false);
                    cancelable.create();
                    cancelable.show();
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
                public void onProgressChanged(int i) {
                    super.onProgressChanged(i);
                    updateProgressOf(SystemPostActivity.this, i);
                }

                @Override
                public void onReceivedSslError(android.webkit.SslErrorHandler sslErrorHandler, android.net.http.SslError sslError) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(sslContextOf(SystemPostActivity.this));
                    builder.setMessage("SSL证书验证失败");
                    builder.setPositiveButton("继续", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            sslErrorHandler.proceed();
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

                if (WebviewTypeUtil.isX5(getIWebviewOf(SystemPostActivity.this))) {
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
                return false;
            }
        });
        getIWebview().getIView().setDrawingCacheEnabled(true);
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

    public static String getHint(SystemPostActivity activity) {
        return activity.hint;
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
        return activity.collectStatus;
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

}
