package com.pelmevex.app247567.activity.Forum;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app247567.MainTabActivity;
import com.pelmevex.app247567.R;
import com.pelmevex.app247567.activity.advertisement.RewardVideoActivity;
import com.pelmevex.app247567.js.WapAppInterface;
import com.pelmevex.app247567.wedgit.PostBottomRedPacket;
import com.pelmevex.app247567.wedgit.dialog.PageJumpDialog;
import com.pelmevex.app247567.wedgit.previewredpacket.CircleTaskProgress;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.CusShareEntity;
import com.qianfanyun.base.entity.event.forum.CustomForumReplyEvent;
import com.qianfanyun.base.entity.event.gift.GiftResultEvent;
import com.qianfanyun.base.entity.event.my.JsOpenRedPacketEvent;
import com.qianfanyun.base.entity.event.my.PayResultEvent;
import com.qianfanyun.base.entity.event.pai.JsAddRedPacketEvent;
import com.qianfanyun.base.entity.event.pai.RedPacketReceiveEvent;
import com.qianfanyun.base.entity.event.webview.CusShareEvent;
import com.qianfanyun.base.entity.event.webview.FullVideoSizeEvent;
import com.qianfanyun.base.entity.event.webview.InspireVideoEvent;
import com.qianfanyun.base.entity.event.webview.JsUploadEvent;
import com.qianfanyun.base.entity.event.webview.PostSideEvent;
import com.qianfanyun.base.entity.event.webview.PostThreadEvent;
import com.qianfanyun.base.entity.event.webview.PreloadInspireEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_HideMenuEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_OpenShareDialogEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_SetOutOpenEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_SetSharableEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_SetShareWordEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_ShareFailedEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_ShareSuccessEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_jumpNewWebviewEvent;
import com.qianfanyun.base.entity.event.webview.UpdateInsipreTask;
import com.qianfanyun.base.entity.packet.SendPacketEntity;
import com.qianfanyun.base.util.FaceAuthLimitUtil;
import com.qianfanyun.base.util.ImageSaveUtil;
import com.qianfanyun.base.util.InspireVideoHelper;
import com.qianfanyun.base.wedgit.JsReplyView;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.utilslibrary.HandlerUtils;
import com.wangjing.utilslibrary.Logger;
import com.wangjing.utilslibrary.StringUtils;

import account.LoginManager;
import forum.ForumPost;
import image.SaveImageEvent;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jsbridge.JsCallbackHelper;

import loader.ImageLoader;

import packet.PermissionUtil;
import packet.RedPacketSendEvent;

import publish.ReloadEvent;
import publish.UploadForumFailedEvent;
import publish.UploadPaiFailedEvent;
import publish.UploadPaiSuccessEvent;

import reply.ReplyPostEvent;

import reward.InspireRewardEvent;
import reward.RewardPayEvent;

import userdata.UserDataManager;
import userdata.UserDataResetEvent;
import userdata.UserInfoChangedEvent;

import webview.WebviewCloseEvent;

/**
 * Post page whose onEvent handlers turn app events into JavaScript callbacks on its webview. Most
 * handlers drop events whose tag is not mJsTag, so only the page that made a request gets the
 * answer. Several handlers below (red packets, user info, custom share) have no tag check and act
 * on every event.
 */
public class SystemPostActivity extends BaseActivity {

    public String hint;
    public String category;
    public String pendingShareTag;
    public ForumPost shareHelper;
    public String extraInfo;
    public PageJumpDialog pageJumpDialog;
    public ImageView imageView;
    public FrameLayout webContainer;
    public WapAppInterface wapAppInterface;
    @BindView(R.id.circle_task_progress)
    CircleTaskProgress circle_task_progress;
    public String currentUrl;
    public String forumTitle;
    public View contentView;
    @BindView(R.id.icon_share)
    RelativeLayout icon_share;
    public int orderId;
    public float density;
    public String authorName;
    public String mJsTag;
    public int loadProgress;
    @BindView(R.id.post_bottom_redPacket)
    PostBottomRedPacket postBottomRedPacket;
    public int scrollOffset;
    @BindView(R.id.rl_collect)
    RelativeLayout rlCollect;
    public int titleHeight;
    public WebChromeClient.CustomViewCallback customViewCallback;
    @BindView(R.id.tv_reply_num)
    TextView tv_reply_num;
    public JsReplyView jsReplyView;
    public int collectStatus;
    public ImageLoader imageLoader;
    public String threadId = null; // 帖子的tid
    public int shareFlag = 0;
    public int pageSize = 2;
    public int commentFlag = 0;
    public boolean hasPreload = false;

    public void onEvent(QfH5_ShareSuccessEvent event) {
        // Only reported while pendingShareTag is non-empty and webContainer exists. The callback
        // is posted to run 500 ms later on the UI thread, and any failure there is printed, not
        // rethrown.
        if (StringUtils.isEmpty(pendingShareTag)) {
            return;
        }
        if (webContainer != null) {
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
                    // Concatenation turns a null reason into the text "null".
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
        // Only type 2 applies here. A hideMenu of 1 hides share and collect together; any other
        // value shows both.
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
        // Any value other than 1 shows sharing again; nothing happens while shareHelper is null.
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
        // Type 1 opens MainTabActivity in a new task before this page finishes; every other type
        // only finishes.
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
                    // This local shadows the orderId field, so a gold payment reports order 0 and
                    // cash 0 and leaves the stored reward order untouched.
                    int orderId = 0;
                    object.put("order_id", orderId);
                    object.put("cash", 0);
                    object.put("gold", event.getGold());
                    object.put("desc", desc);
                    JsCallbackHelper.invoke(getIWebview(), 1, object.toString(), event.getCallbackName());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (event.getPayType() == 3) {
                // Kept for the later PayResultEvent, which matches on orderId; nothing is sent to
                // the page here.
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
        // Answers with a one-element array that merges the fields of event.object with open and
        // err. open also serves as the callback status. There is no tag check, so every open page
        // answers. A failed conversion or call is printed and no callback is sent.
        try {
            JSONArray array = new JSONArray();
            JSONObject object = null;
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
        // No tag check: any user info change rebinds task progress for the current threadId.
        UserDataManager.getInstance().bindTaskProgress(circle_task_progress, threadId);
    }


    public void onEvent(PayResultEvent event) {
        // mJsTag must be set before this runs, because here it is the receiver; in other handlers
        // the event tag is the receiver.
        if (!mJsTag.equals(event.getTag())) {
            return;
        }
        // A 9000 result whose order matches the orderId stored by a payType 3 RewardPayEvent runs
        // client_reward_success. It passes uid, name, face URL, the constant 2, the stored gold
        // amount (held in density) and authorName. A 9000 for any other order answers the callback
        // 200 ms later with the order id. Any other code is passed through as the callback status,
        // with the result text as error.
        if (event.getResultCode() == 9000 && orderId == event.getOrderId()) {
            String js = "javascript:client_reward_success(" + LoginManager.getInstance().getUid() + ","
                    + toJsString(LoginManager.getInstance().getUserName()) + ","
                    + toJsString(LoginManager.getInstance().getFaceUrl())
                    + ",2," + density + "," + toJsString(authorName) + ")";
            if (webContainer != null) {
                getIWebview().loadUrl(js);
            }
        } else {

            if (event.getResultCode() == 9000) {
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
     * Builds a quoted JavaScript string literal for the javascript: URL. JSON escaping handles
     * quotes and backslashes, so a"b becomes "a\"b". String.valueOf turns null into the text
     * "null", so the page receives the string "null" rather than null. U+2028 and U+2029 are legal
     * inside JSON strings but end a line inside older JavaScript literals, so they are escaped as
     * well.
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
        // Until this arrives, the flags stay at 0, 2 and 0.
        shareFlag = event.getShareFlag();
        pageSize = event.getPageSize();
        commentFlag = event.getCommentFlag();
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

    /**
     * currentUrl holds the callback name stored by PostSideEvent, not a page URL. Until one
     * arrives, upload results are dropped. sid and uid are sent as strings.
     */
    public void onEvent(final UploadPaiSuccessEvent event) {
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
        // Later UploadPai events answer this callback name.
        currentUrl = event.getFunctionName();
    }

    public void onEvent(UploadForumFailedEvent event) {

        // forumTitle holds the callback name stored by PostThreadEvent; failure is reported with
        // status 2.
        if (TextUtils.isEmpty(forumTitle)) {
            return;
        }

        JSONObject object = new JSONObject();
        object.put("error", "帖子发布失败");
        JsCallbackHelper.invoke(getIWebview(), 2, object.toString(), forumTitle);
        Logger.e("UploadForumFailedlEvent", "帖子发布失败");
    }

    public void onEvent(ReloadEvent event) {

        // Success reports tid, fid, title and uid as strings with status 1; null values become the
        // text "null".
        if (TextUtils.isEmpty(forumTitle)) {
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

    public void onEvent(QfH5_jumpNewWebviewEvent event) {
        Logger.e("QfH5_jumpNewWebviewEvent", "收到QfH5_jumpNewWebviewEvent 回调");
        if (TextUtils.isEmpty("" + event.getFunctionName())) {
            return;
        }
        // Matched on the source tag, not getTag.
        if (!mJsTag.equals(event.getFromTag())) {
            return;
        }
        JsCallbackHelper.invoke(getIWebview(), 1, "", event.getFunctionName());
    }

    /**
     * 帖子发布成功 和 发布失败
     */
    public void onEvent(PostThreadEvent event) {
        if (!mJsTag.equals(event.getTag())) {
            return;
        }
        // Later ReloadEvent and UploadForumFailedEvent answer this callback name.
        forumTitle = event.getFunctionName();

    }

    public void onEvent(GiftResultEvent event) {
        if (!mJsTag.equals(event.getTag())) {
            return;
        }
        JSONObject object = new JSONObject();
        // Failure sends an empty object with status 0.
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
        if (event.getTargetType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_POST) {
            // Only post red packets for this thread trigger a refresh. The target id is compared
            // as decimal text, so 123 matches "123". threadId must be non-null.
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
        // An empty word is rejected with status 2; the word and callback name are stored either
        // way.
        if (!TextUtils.isEmpty(hint)) {
            JsCallbackHelper.invoke(getIWebview(), 1, "", category);
        } else {
            JSONObject object = new JSONObject();
            object.put("error", "口令不能为空哦");
            JsCallbackHelper.invoke(getIWebview(), 2, object.toString(), category);
        }
    }

    public void onEvent(JsAddRedPacketEvent event) {


        // No tag check; every open page answers the named callback.
        JSONObject object = new JSONObject();
        object.put("order_id", event.getOrder_id());
        object.put("package_id", event.getPackage_id());
        JsCallbackHelper.invoke(getIWebview(),
                1,
                object.toString(),
                event.getFuncationName());

    }

    public void onEvent(ReplyPostEvent event) {

        if (mJsTag.equals(event.getTag())) {

            // When face auth limits replies, no dialog opens. The map carries the request URL,
            // callback name and jsTag so the resulting reply can be routed back to this page.
            if (FaceAuthLimitUtil.Companion.isLimited(1)) {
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
            // The count shown in tv_reply_num grows by one for each reply from this page. The
            // callback receives the page's own params plus is_anonymous.
            collectStatus += 1;
            tv_reply_num.setText(formatCount(String.valueOf(collectStatus)));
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
        // shareHelper must be non-null here; unlike the other handlers, this one has no null or
        // tag check.
        shareHelper.setCusShareList(list);
        shareHelper.setWebview(getIWebview());
    }

    public void onEvent(FullVideoSizeEvent event) {

        Logger.e("Debug", "收到FullVideoSizeEvent==》width==>" + event.getWidth() + " height==>" + event.getHeight());
        // Acts only while a custom view callback is held. Landscape is requested only when width
        // exceeds height, as with 1920x1080; 1080x1920 keeps the current orientation.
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
            // Passed to RewardVideoActivity so it knows a preload was requested; cleared when the
            // reward result arrives.
            hasPreload = true;
            InspireVideoHelper.Companion.preload(mContext, event.getType(), mJsTag);
        }
    }

    public void onEvent(InspireVideoEvent event) {
        Logger.e("webview", "收到InspireVideoEvent==》" + event.getType() + event.getJsCallbackName());
        if (mJsTag.equals(event.getTag())) {
            // Kept as the callback name for the matching InspireRewardEvent, so this event must
            // arrive first.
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
                // Reset so the next video does not assume a preload.
                hasPreload = false;
                InspireVideoHelper.Companion.onRewardResult(getIWebview(), event.getResultCode(),
                        event.getResultData(), extraInfo);
            }
        }
    }

    public void onEvent(UserDataResetEvent event) {
        if (event != null) {
            if (mJsTag.equals(event.getTag())) {
                // Clears all stored user data, but only for this page's tag.
                UserDataManager.getInstance().clear();
            }
        }
    }

    public void onEvent(SaveImageEvent event) {
        if (event != null) {
            if (mJsTag.equals(event.getTag())) {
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
}
