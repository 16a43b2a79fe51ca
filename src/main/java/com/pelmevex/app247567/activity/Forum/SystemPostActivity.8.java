package com.pelmevex.app247567.activity.Forum;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app247567.MyApplication;
import com.pelmevex.app247567.activity.LoginActivity;
import com.pelmevex.app247567.js.WapAppInterface;
import com.pelmevex.app247567.util.LinkRouter;
import com.pelmevex.app247567.util.StatsReporter;
import com.pelmevex.app247567.webviewlibrary.SystemWebviewActivity;
import com.pelmevex.app247567.wedgit.PostBottomRedPacket;
import com.pelmevex.app247567.wedgit.dialog.PageJumpDialog;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.WxParams;
import com.qianfanyun.base.entity.event.LoginEvent;
import com.qianfanyun.base.entity.event.forum.ForumReplySuccessEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_AddressEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_JumpBindMobileEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_OpenShareEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_RefreshEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_SetShareInfoEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_SetTitleEvent;
import com.qianfanyun.base.entity.pai.PaiPublishZhuanFaEntity;
import com.qianfanyun.base.entity.webview.LocalShareEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.util.FaceAuthLimitUtil;
import com.qianfanyun.base.util.GuideRecordUtil;
import com.qianfanyun.base.util.ShareUtil;
import com.qianfanyun.base.wedgit.expression.ExpressionManager;
import com.qianfanyun.base.wedgit.expression.entity.EveryExpression;
import com.qianfanyun.base.wedgit.expression.entity.ExpressionClassification;
import com.wangjing.utilslibrary.DelayExecutor;
import com.wangjing.utilslibrary.Logger;
import com.wangjing.utilslibrary.StringUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import b3.UserDataManager;

import b9.JsCallbackHelper;
import b9.WebviewTypeHelper;

import id.LoginManager;

import ka.ForumPost;

import ld.WebviewStrategy;

import n9.ApiCallback;

import p9.ShareConstants;

import q8.ForumApi;

import r1.ImageLoader;

import s0.HeaderRefreshEvent;
import s0.QrCaptureEvent;
import s0.ReloadEvent;
import s0.WebviewLoginEvent;

import sd.ApiClient;

import z0.FollowUserEvent;
import z0.JsCallbackEvent;
import z0.LegacyJsEvent;
import z0.PageChangeEvent;
import z0.ReplyFloorEvent;
import z0.ReplyThreadEvent;
import z0.RewardEvent;
import z0.RewardListEvent;

public class SystemPostActivity extends BaseActivity {
    public ImageView imageView;
    public FrameLayout webContainer;
    public WapAppInterface wapAppInterface;
    public PageJumpDialog chooserDialog;
    public String postUrl;
    public String threadId = null;
    public String fid = "0";
    public String postTitle;
    public String postTitle2;
    public String postId;
    public int postType;
    public int localShareType;
    public String localShareText;
    public String shareExtra;
    public String shareAppLink;
    public int shareType;
    public PaiPublishZhuanFaEntity zhuanFaEntity;
    public ProgressDialog progressDialog;
    public WebChromeClient.CustomViewCallback customViewCallback;
    public ImageLoader imageLoader;
    public long lastClickTime;
    public int replyCount;
    public String wapTag;
    public int authorId;
    public int fromPage = 0;
    public int loadCount = 0;
    public boolean followInProgress = false;
    public int currentPage = 1;
    public int totalPages = 1;
    public Handler handler = new Handler();

    public WebView webView;
    public m2.ScreenShotListenManager pageLoadHelper;
    public int loadState;
    public WebviewStrategy forumDetailHelper;
    public boolean needRefresh = false;

    public ShareEntity shareEntity;

    public String shareLink;
    public String shareContent;
    public String shareImage;
    public String shareDescription;
    public WxParams wxParams;
    public boolean hasCustomShare = false;
    public boolean isHeaderShown = false;
    public boolean isFromNewJs = false; // 是否来自新的JS接口
    public String pendingShareTag;

    @BindView(com.pelmevex.app247567.R.id.tv_reply_num)
    TextView tv_reply_num;
    @BindView(com.pelmevex.app247567.R.id.rel_root)
    LinearLayout rel_root;
    @BindView(com.pelmevex.app247567.R.id.post_bottom_redPacket)
    PostBottomRedPacket postBottomRedPacket;
    @BindView(com.pelmevex.app247567.R.id.tv_page)
    TextView tvPage;

    public String baseUrl;
    public boolean canReply = true;

    @Override
    public void setAppTheme() {
        // requestWindowFeature only works before content is set, so this has to run during theme
        // setup.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

    }

    @Override
    public void onDestroy() {
        try {
            // Reading time is measured in whole seconds since lastClickTime; for example, 95,400
            // ms gives 95.
            int readTime = (int) ((System.currentTimeMillis() - lastClickTime) / 1000);
            ShareConstants.getInstance().report(String.valueOf(LoginManager.getInstance().getUid()), threadId, postId, "", "1", String.valueOf(LinkRouter.getNetworkType()), readTime, "4", String.valueOf(System.currentTimeMillis() / 1000), "", "");
            // Everything in this try block is skipped after the first exception. super.onDestroy()
            // below always runs.
            releaseResources();
            // 取消事件总线注册
            MyApplication.getBus().unregister(this);
            ((ViewGroup) getWindow().getDecorView()).removeAllViews();
            if (rel_root != null && webContainer != null) {
                if (webView != null) {
                    // The WebView is destroyed before its container is detached and cleared.
                    webView.destroy();
                }
               getIWebview().release();
                forumDetailHelper = null;
                webContainer.setVisibility(View.GONE);
                webContainer.removeAllViews();
                rel_root.removeView(webContainer);
                webContainer = null;
            }
            // Clearing all queued callbacks keeps posted runnables from running against a
            // destroyed activity.
            handler.removeCallbacksAndMessages(null);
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
        // The first onResume after creation only clears the flag. Every later resume refreshes the
        // red-packet task info.
        if (canReply) {
            canReply = false;
        } else {
            postBottomRedPacket.getReplyPackageTaskInfo();
        }
        // needRefresh is set by LoginEvent, so user data is restarted on the next resume after a
        // login.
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



    public void showShareDialog() {
        // A loadState of 0 means the page is still loading; sharing is refused until it changes.
        if (loadState == 0) {
            Toast.makeText(mContext, "加载中，请稍后操作...", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            // shareHelper is created on first use.
            if (shareHelper == null) {
                showShareDialog2();
            }
            // The "" + prefix turns null fields into the text "null" instead of passing null.
            shareEntity = new ShareEntity("" + threadId, "" + getShareTitle(), "" + shareLink, "" + shareDescription, "" + shareImage,
                    0, fromPage, loadCount, shareType, "" + shareAppLink, o9.UrlConstants.getUrl(o9.UrlConstants.THREAD_SHARE) + threadId, shareExtra, wxParams);

            LocalShareEntity le;

            // shareFlag == 1 and commentFlag == 0 are passed in as booleans.
            le = new LocalShareEntity("" + threadId, "" + shareLink, 0, loadState, fromPage, loadCount, "" + localShareText, localShareType, authorId, shareFlag == 1, commentFlag == 0, null);
            le.settTitle(getShareTitle());
            if (hasCustomShare)
                shareHelper.showCustom(true, true, shareEntity, le, getIWebview().getIView().getDrawingCache());
            else
                shareHelper.show(shareEntity, le, getIWebview().getIView().getDrawingCache());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void stopScreenShotListen() {
        // The listening flag is cleared only when a helper exists to stop.
        if (isScreenShotListening) {
            if (pageLoadHelper != null) {
                pageLoadHelper.stopListen();
                isScreenShotListening = false;
            }
        }
    }

    public boolean isScreenShotListening = false;

    /**
     * LoginEvent is not filtered by tag, so every open post page reloads and refreshes user data
     * on resume.
     */
    public void onEvent(LoginEvent event) {
        Logger.e("onEvent", "收到LoginEvent");
        if (webContainer != null) {
            reloadPage();
            releaseResources();
            loadCurrentUrl();
        }
        needRefresh = true;
    }

    public void onEvent(WebviewLoginEvent event) {
        // Events carry the page URL as their tag. Only events for this page's baseUrl are handled.
        if (!event.getTag().equals(baseUrl)) return;
        Logger.e("onEvent", "收到WebviewLoginEvent");
        if (webContainer != null) {
            // Only a failed login with a callback name answers the page here. A successful login
            // reloads the page through LoginEvent.
            if (!LoginManager.getInstance().isLogin() && !TextUtils.isEmpty(event
                    .getFunctionName())) {
                // 登录失败
                JSONObject obj = new JSONObject();
                obj.put("error", "登录失败");
                // Callbacks into the page take a status first: 0 is failure, 1 is success and 2 is
                // cancelled, followed by a JSON object.
                String url = "javascript:" + event.getFunctionName() + "(0," + obj.toString() + ");";
               getIWebview().loadUrl(url);
            }
        }
    }

    public void onEvent(QfH5_JumpBindMobileEvent event) {
        if (!baseUrl.equals(event.getTag())) return;
        JSONObject obj = new JSONObject();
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
            // On success, the user fields go back to the page first, and then the page is
            // reloaded.
            JsCallbackHelper.callback(getIWebview(), 1, obj.toString(), event.getFunctionName());
            loadCurrentUrl();
        } else {
            obj.put("error", "绑定手机失败");
            JsCallbackHelper.callback(getIWebview(), 0, obj.toString(), event.getFunctionName());
            Logger.e("QfH5_JumpBindMobileEvent", "bind fail");
        }
    }

    /**
     * This always returns true, so the WebView never loads the URL itself. Checks run in order:
     * dial links, the app's own scheme, http(s), then any other app that can view it.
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
                // Empty URLs, and URLs no installed app can open, are dropped silently.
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
        // Content equal to the fixed marker string is answered as cancelled with status 2.
        // Anything else is returned as scanned content with status 1.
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
        if (LoginManager.getInstance().isLogin()) {
            // Clearing autoScroll makes the next reply success post under floor "0".
            autoScroll = false;
            // Checks run in order: page loaded, publish permission, face-auth limit. The first
            // failure ends the reply quietly.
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
        isHeaderShown = true;
        handleJsCallback("" + event.getJsCallbackName());
    }

    public void onEvent(HeaderRefreshEvent event) {
        refreshHeader();

    }

    public void onEvent(FollowUserEvent event) {
        if (!event.getTag().equals(baseUrl)) return;
        // The reply inverts the current state: status 1 sends 0 (unfollow), and anything else
        // sends 1 (follow).
        int followType = event.getFollowStatus() == 1 ? 0 : 1;
        // A second follow request is refused while followInProgress is set.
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
        // The final copy lets the anonymous callback use the chosen type.
        final int finalFollowType = followType;
        ApiClient.getInstance().create(ForumApi.class).followUser("" + authorId, followType).enqueue(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onAfter() {
                try {
                    // onAfter may run off the UI thread, so view work is posted to it. The dialog
                    // is dismissed only while the activity is not finishing.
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
                // Only ret 0 counts as success. The page callback then receives the new follow
                // type.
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

    public String replyPid = "";
    public int shareFlag = 0;
    public int commentFlag = 0;

    public ForumPost shareHelper;

    public String replyContentHtml;

    public void onEvent(ForumReplySuccessEvent event) {
        try {
            // This event is matched on threadId, not on baseUrl like the page events.
            if (!event.getTag().equals(threadId)) return;
            GuideRecordUtil.INSTANCE.record(mContext, 4);
            // A floor reply sets autoScroll to true and stores replyPid, so the new comment goes
            // under that floor. A thread reply clears autoScroll, so "0" is sent.
            String replyPid = autoScroll ? this.replyPid : "0";
            replyContentHtml = "" + event.getReplyContent();
            // Expression tokens look like [s:12]. Each one is matched by name against every
            // expression in every classification.
            String regex = "\\[s:[0-9]+\\]";
            Pattern p = Pattern.compile(regex);
            // The matcher scans the original reply text. Replacing into replyContentHtml does not
            // shift it, and replace() already swaps every copy of a token, so a repeated token
            // finds nothing left on later passes.
            Matcher m = p.matcher(replyContentHtml);
            while (m.find()) {
                String content = m.group();
                for (ExpressionClassification everyClassification : ExpressionManager.getInstance().getAllClassifications()) {
                    // 在每组表情中查找该表情
                    for (EveryExpression everyExpression : everyClassification.allExpression) {
                        if (everyExpression.getName().equals(content)) {
                            String localSmilePath = everyExpression.getLocalSmilePath();
                            Bitmap smileBitmap;
                            // Paths under the local expression directory are decoded from disk.
                            // Any other path is loaded from the app assets.
                            if (localSmilePath.startsWith(ExpressionManager.LOCAL_DIR)) {
                                smileBitmap = BitmapFactory.decodeFile(localSmilePath);
                            } else {
                                smileBitmap = vd.AssetImageLoader.load(mContext, localSmilePath);
                            }
                            // 将表情图片转为Base64
                            String base64Smile = m1.BitmapUtil.toBase64(smileBitmap);
                            String imgString = "<img src='data:image/png;base64,"
                                    + base64Smile
                                    + "' width='24' height='24' />";
                            // Line breaks are stripped from the whole reply only when at least one
                            // expression matched. Otherwise they reach the page as escaped \n or
                            // \r.
                            replyContentHtml = replyContentHtml.replace(content, imgString).replace("\n", "").replace("\r", "");
                        }
                    }
                }
            }
            String url = "javascript:client_comment_user(" + toJsString(replyPid) + "," + toJsString(LoginManager.getInstance()
                    .getFaceUrl()) + "," + toJsString(LoginManager.getInstance().getUserName()) + "," + toJsString(replyContentHtml) + "," + toJsString(event
                    .getReply_username()) + "," + toJsString(event.getReply_avatar()) + "," + toJsString(event
                    .getPid()) + ")";
            Logger.e("ForumReplySuccessEvent", "url: " + url);
            if (WebviewTypeHelper.isX5(getIWebview())) {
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
            // The reply count label is updated before wapTag is parsed, so it still changes if the
            // parse throws.
            replyCount += 1;
            // 回复数有变化，需要更新
            tv_reply_num.setText(formatCount(String.valueOf(replyCount)));
            tv_reply_num.setVisibility(View.VISIBLE);
            refreshReplyList();
            // wapTag holds the reply total as a decimal string. If it is null or not a number, the
            // exception is caught below and the pager update and task tip are skipped.
            int reply_count = Integer.parseInt(wapTag);
            reply_count += 1;
            wapTag = reply_count + "";
            totalPages = computeLastPage(reply_count);
            updatePager(totalPages, currentPage);
            // The red-packet task tip is shown after a 1000 ms delay.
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
        com.qianfanyun.base.util.RewardDialogUtil.show(mContext, Integer.valueOf(threadId), Integer.valueOf(event.getRewardType()), Integer.valueOf(event.getPid()));
    }

    public void onEvent(PageChangeEvent event) {
        try {
            if (!event.getTag().equals(baseUrl)) return;
            // A new page number is taken only while currentPage does not exceed totalPages. The
            // label reads current/total, for example 2/5.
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

    public boolean autoScroll = true;

    public void onEvent(ReplyFloorEvent event) {
        if (!event.getTag().equals(baseUrl)) return;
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
        // When the label contains the thread-starter marker, it is appended to the name in
        // parentheses.
        if (!TextUtils.isEmpty(event.getLabel()) && event.getLabel().contains("楼主")) {
            replyContent = event.getUserName() + "(楼主)";
        }
        openReplyDialog(replyPid, "回复", replyContent, replyUser, null, 1, null);
        // These two fields tell ForumReplySuccessEvent which floor the new reply belongs to.
        this.autoScroll = true;
        this.replyPid = replyPid;
    }

    public void onEvent(RewardListEvent event) {
        if (!event.getTag().equals(baseUrl)) return;
        Logger.info("devtag", "postActivity rewardlist");
        event.getTargetId();
        event.getTargetName();
        String header = event.getHeader();
        Intent intent = new Intent(this, RankListActivity.class);
        // An empty threadId is sent as 0.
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

    public void onEvent(ReloadEvent event) {
        reloadPage();
        loadCurrentUrl();
    }

    public void onEvent(QfH5_OpenShareEvent event) {
        if (!event.getTag().equals(baseUrl)) return;
        Logger.e("PostActivity", "QfH5_OpenShareEvent===>platform: " + event.getPlatform());
        ShareUtil share = new ShareUtil(mContext, getSupportFragmentManager(), "" + threadId,
                "" + getShareTitle(), "" + shareLink, "" + shareDescription, "" + shareImage,
                0, shareType, wxParams, shareExtra);
        share.setScreenshot(getIWebview().getIView().getDrawingCache());
        // Platform codes: 1 and 2 are WeChat chat and Moments, 3 and 4 are QQ and Qzone, 5 is
        // Weibo, and 6 is in-app sharing.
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
                // Platform 6 replaces shareEntity with a shorter constructor that carries no
                // wxParams or extra data.
                shareEntity = new ShareEntity("" + threadId, "" + getShareTitle(), "" + shareLink, "" + shareDescription, "" + shareImage,
                        0, shareType, shareAppLink);
                com.qianfanyun.base.util.InnerShareUtil.share(mContext, shareEntity);
                break;
            default:
                // Unknown platforms are reported only when the page registered a share callback.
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
        // "" + null stores the text "null" in these string fields. shareAppLink is kept as given.
        shareContent = "" + event.getTitle();
        shareLink = "" + event.getUrl();
        shareImage = "" + event.getImage();
        shareDescription = "" + event.getDescription();
        shareType = event.getShareType();
        shareAppLink = event.getShareAppLink();
        isFromNewJs = event.isFromNewJS();
        // The callback name is kept so that later share errors can be reported back to the page.
        pendingShareTag = event.getFunctionName();
        Logger.e("PostActivity", "QfH5_SetShareInfoEvent===>threadTitle: " + shareContent + "; shareLink : " + shareLink + ": sahreimg: " + shareImage + "; sharecontent: " + shareDescription + "; fromNewJs: " + isFromNewJs
                + "; shareFunctionName: " + pendingShareTag);
    }

}
