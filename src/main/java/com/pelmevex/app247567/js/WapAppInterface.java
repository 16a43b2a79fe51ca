/*
 * Exposes native actions to page JavaScript through @JavascriptInterface methods, which Android
 * invokes on a WebView background thread. Every method except client_enable_loadmore hops onto the
 * activity's UI thread. There it either does the work directly (clipboard copy, toasts, opening
 * screens or links) or posts an event on the app bus tagged through getTag. Reporting, liking,
 * following and commenting first require a logged-in user; otherwise they open the login screen
 * instead. The thread context set through the setters is read only by openUrl.
 */
package com.pelmevex.app247567.js;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.pelmevex.app247567.MyApplication;
import com.pelmevex.app247567.R;
import com.pelmevex.app247567.activity.Forum.SystemPostActivity;
import com.pelmevex.app247567.activity.LoginActivity;
import com.pelmevex.app247567.util.WarningDialogUtil;
import com.pelmevex.app247567.util.LinkRouter;
import com.pelmevex.app247567.util.AgreementLinks;
import com.qianfanyun.base.entity.event.BaseJsEvent;
import com.wangjing.utilslibrary.StringUtils;
import com.wangjing.utilslibrary.Logger;

import account.LoginManager;

import api.ApiUrls;

import config.AppConfig;

import webview.WebviewProvider;

import readstatus.PermissionUtil;

import jsevent.CommentUserEvent;
import jsevent.CancelReplyEvent;
import jsevent.FollowUserEvent;
import jsevent.GetParams4AndroidEvent;
import jsevent.GetTotalPageEvent;
import jsevent.PingThreadEvent;
import jsevent.ReportUserPingEvent;
import jsevent.JumpFromErrorEvent;
import jsevent.JumpForumCommentEvent;
import jsevent.RewardTopListEvent;
import jsevent.UpdatePageEvent;

public class WapAppInterface {
    private static final String TAG = "WapAppInterface";
    private Activity activity;
    /**
     * May be null; getTag then yields an empty string, so events posted by this class carry an
     * empty tag.
     */
    private WebviewProvider iWebView;
    /**
     * These thread fields are read only by openUrl, which copies them into the bundle for
     * non-router links; ints never set stay 0.
     */
    private int tid = 0;
    private int mFid;
    private int mAuthorId;
    /**
     * mTag is sent only as the "wap_tag" bundle extra in openUrl; posted events are tagged from
     * the WebView view through getTag instead.
     */
    private String mTag;
    private int mIsAnonymous;

    /**
     * activity must be non-null: every bridge method except client_enable_loadmore calls
     * activity.runOnUiThread on it.
     */
    public WapAppInterface(Activity activity, WebviewProvider iWebView, String tag) {
        this.activity = activity;
        this.iWebView = iWebView;
        mTag = tag;
    }

    public void setFid(int mFid) {
        this.mFid = mFid;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public void setAuthorId(int mAuthorId) {
        this.mAuthorId = mAuthorId;
    }


    public void setTag(String mTag) {
        this.mTag = mTag;
    }

    public void setAnonymous(int anonymous) {
        mIsAnonymous = anonymous;
    }

    /**
     * 以下是web回调原生的接口
     */

    /**
     * 遵守web统一提出的交互方法，给老版本的使用
     */
    @Deprecated
    @JavascriptInterface
    public void client_get_params4Android(final int fid, final int id, final int authorid, final String threadTitle,
                                          final int isping, final int isfavor, final int can_del, final String sharelink,
                                          final String shareimg, final String sharecontent, final String replynum) {
        // Bridge calls arrive on a WebView background thread; hopping to the UI thread keeps event
        // posting and any UI work on the main thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The event constructor takes can_del last, after replynum, not in its JS
                    // parameter position; keep this mapping in step if either signature changes.
                    BaseJsEvent event = new GetParams4AndroidEvent(fid, id, authorid, threadTitle, isping, isfavor, sharelink, shareimg, sharecontent, replynum, can_del);
                    event.setTag(getTag());
                    MyApplication.getBus().post(event);
                    Logger.e("client_get_params4Android", "fid==>" + fid + "\nid==>" + id + "\nauthorid==>" + authorid + "\nthreadTitle==>" + threadTitle + "\nisping==>" + isping + "\nisfavor==>" + isfavor + "\nsharelink==>" + sharelink + "\nshareimg==>" + shareimg + "\nsharecontent==>" + sharecontent + "\nreplynum==>" + replynum + "\ncan_del==>" + can_del);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    @JavascriptInterface
    public void changeReadStatus(final int enableOnlyReadMaster, final int enableOnlyReadSupport, final int isOnlyRebly) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // PermissionUtil is posted here as the bus event; the three flags are copied
                // through unchanged from JS.
                PermissionUtil event = new PermissionUtil();
                event.setSeeMaster(enableOnlyReadMaster);
                event.setSupportOrder(enableOnlyReadSupport);
                event.setReplyOrder(isOnlyRebly);
                event.setTag(getTag() + "");
                MyApplication.getBus().post(event);

            }
        });
    }

    @JavascriptInterface
    public void contentCopy(final String content) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // 创建普通字符型ClipData
                ClipData mClipData = ClipData.newPlainText("text", content);
                // 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);
                Toast.makeText(activity, "复制成功", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @JavascriptInterface
    public void client_report_userping(final String pid, final String r_authorid) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    Logger.e("client_report_thread", "举报当前帖子pid==>" + pid + "==>authorid==>" + r_authorid);
                    // For guests the report is not posted or kept; the login screen opens and the
                    // page must call again after login.
                    if (LoginManager.getInstance().isLogin()) {
                        BaseJsEvent event = new ReportUserPingEvent(pid, r_authorid);
                        event.setTag(getTag());
                        MyApplication.getBus().post(event);
                    } else {
                        Intent i = new Intent(activity, LoginActivity.class);
                        activity.startActivity(i);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @JavascriptInterface
    public void client_ping_thread(final String js_callback_funcname) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (LoginManager.getInstance().isLogin()) {
                    Logger.e("client_ping_thread", "点赞");
                    // The JS callback name travels inside the event; this class never calls it
                    // itself.
                    BaseJsEvent event = new PingThreadEvent(js_callback_funcname);
                    event.setTag(getTag());
                    MyApplication.getBus().post(event);
                } else {
                    Intent intent = new Intent(activity, LoginActivity.class);
                    activity.startActivity(intent);
                }

            }
        });
    }

    @JavascriptInterface
    public void client_follow_user(final int isfollow, final String js_callback_funcname) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (LoginManager.getInstance().isLogin()) {
                    // isfollow is passed on exactly as JS sent it; this class does not interpret
                    // its value.
                    BaseJsEvent event = new FollowUserEvent(isfollow, js_callback_funcname);
                    event.setTag(getTag());
                    MyApplication.getBus().post(event);
                } else {
                    Logger.e("client_follow_user", "is not login");
                    Intent intent = new Intent(activity, LoginActivity.class);
                    activity.startActivity(intent);
                }
            }
        });
    }

    @Deprecated
    @JavascriptInterface
    public void client_get_totalpage(final int totalpage, final int pingnum) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The totalpage and pingnum counts go onto the event unchanged.
                    Logger.e("client_get_totalpage", "收到client_get_totalpage==》" + totalpage + "\npingnum==>" + pingnum);
                    BaseJsEvent event = new GetTotalPageEvent(totalpage, pingnum);
                    event.setTag(getTag());
                    MyApplication.getBus().post(event);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @JavascriptInterface
    public void client_enable_loadmore() {
        // Only logs; with no UI work it stays on the bridge thread instead of hopping to the UI
        // thread.
        Logger.e("QfWapJsScope", "收到client_enable_loadmore");
    }

    /**
     * 跳转评论层
     */
    @JavascriptInterface
    public void jumpForumComment() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    Logger.e("QfWapH5JsScope", "收到jumpForumComment");
                    BaseJsEvent event = new JumpForumCommentEvent();
                    event.setTag(getTag());
                    MyApplication.getBus().post(event);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @JavascriptInterface
    public void client_comment_user(final String pid, final String r_authorid, final String r_author, final String r_replyname, final String js_callback_funcname) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    Logger.e("client_comment_user", "评论当前帖子");
                    if (LoginManager.getInstance().isLogin()) {
                        BaseJsEvent event = new CommentUserEvent(pid, r_authorid, r_author, r_replyname);
                        event.setTag(getTag());
                        MyApplication.getBus().post(event);
                    } else {
                        Intent intent = new Intent(activity, LoginActivity.class);
                        activity.startActivity(intent);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * js先提前取消二级回复
     */
    @JavascriptInterface
    public void client_cancel_reply() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Logger.e("client_cancel_reply", "client_cancel_reply");
                BaseJsEvent event = new CancelReplyEvent();
                event.setTag(getTag());
                MyApplication.getBus().post(event);
            }
        });
    }

    @JavascriptInterface
    public void openUrl(final String url) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Logger.e("QfWapJsScope", "收到openUrl==>" + url);
                // An empty url only shows a toast and opens nothing.
                if (!StringUtils.isEmpty(url)) {
                    // URLs beginning with the app's pinyin name string are handed to LinkRouter;
                    // every other URL opens through AgreementLinks with the thread context
                    // attached.
                    if (url.startsWith(activity.getString(R.string.app_name_pinyin))) {
                        LinkRouter.route(activity, url, false);
                    } else {
                        // Example: after setFid(12) and setTid(345) with no other setters, the
                        // bundle holds fid=12, tid=345, fourm_author_id=0, is_anonymous=0, and the
                        // constructor's tag as wap_tag.
                        Bundle bundle = new Bundle();
                        bundle.putInt("fid", mFid);
                        bundle.putInt("tid", tid);
                        bundle.putString("wap_tag", mTag);
                        bundle.putInt("fourm_author_id", mAuthorId);
                        bundle.putInt("is_anonymous", mIsAnonymous);
                        AgreementLinks.open(activity, url, bundle);
                    }
                } else {
                    Toast.makeText(activity, "参数不能为空哦", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * js要求更新页码
     */
    @JavascriptInterface
    public void updatePage(final int page) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UpdatePageEvent event = new UpdatePageEvent();
                event.setTag(getTag());
                // The page number is passed on as JS sent it, with no range check here.
                event.setPage(page);
                MyApplication.getBus().post(event);
            }
        });
    }

    /**
     * 跳转web至客户端
     *
     * @param type 类型
     */
    @JavascriptInterface
    public void jump_from_error(final int type) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Logger.e("jump_from_error", "jump_from_error");
                BaseJsEvent event = new JumpFromErrorEvent(type);
                event.setTag(getTag());
                MyApplication.getBus().post(event);
            }
        });
    }

    @JavascriptInterface
    public void manageComment(final int pid) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Any nonzero admin level is accepted; level 0 only gets a toast. With pid 42 the
                // opened URL is the MANAGE_COMMENT URL followed by "?pid=42".
                if (AppConfig.getInstance().getAdminLevel() != 0) {
                    AgreementLinks.open(activity, ApiUrls.getUrl(ApiUrls.MANAGE_COMMENT) + "?pid=" + pid, null);
                } else {
                    Toast.makeText(activity, "只有管理员可以进行此操作哦~", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @JavascriptInterface
    public void showUnTrust(final String host) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The host string from JS is handed to the warning dialog as given.
                WarningDialogUtil.show(activity, host);
            }
        });
    }

    /**
     * 福利领取榜
     */
    @JavascriptInterface
    public void rewardTopList(final int uid, final String name, final String avator) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    Logger.e("QfWapJsScope", "rewardTopList");
                    RewardTopListEvent event = new RewardTopListEvent();
                    // uid, name and avator are copied onto the event exactly as received.
                    event.setUid(uid);
                    event.setName(name);
                    event.setAvator(avator);
                    event.setTag(getTag());
                    MyApplication.getBus().post(event);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 跳转回复详情
     */
    @JavascriptInterface
    public void jumpThreadTargetReply(final int tid, final int rpid) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The tid here is the parameter, not the field. Both ids go into the Intent as
                // strings, so tid 7 and rpid 90 become "7" and "90".
                Intent intent = new Intent(activity, SystemPostActivity.class);
                intent.putExtra("tid", tid + "");
                intent.putExtra("reply_id", rpid + "");
                activity.startActivity(intent);
            }
        });
    }

    /**
     * Supplies the tag that every event posted by this class is stamped with: "" when no provider
     * was given, otherwise the text of the provider view's tag. The + "" in changeReadStatus
     * leaves this value unchanged.
     */
    private String getTag() {
        if (iWebView != null) {
            return "" + iWebView.getIView().getTag().toString();
        }
        return "";
    }
}
