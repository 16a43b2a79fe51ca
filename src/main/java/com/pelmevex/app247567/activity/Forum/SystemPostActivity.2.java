package com.pelmevex.app247567.activity.Forum;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import com.pelmevex.app247567.R;
import com.pelmevex.app247567.js.WapAppInterface;
import com.pelmevex.app247567.wedgit.dialog.ShareDialog;
import com.pelmevex.app247567.wedgit.dialog.PermissionDialog;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.WxParams;
import com.qianfanyun.base.util.DrawableUtils;
import com.qianfanyun.base.wedgit.JsReplyView;
import com.qianfanyun.base.wedgit.share.ShareListener;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.wangjing.utilslibrary.Logger;

import forumshare.ForumPost;

import id.LoginManager;

import config.AppConfig;

import image.ImageLoader;

public class SystemPostActivity extends BaseActivity {
    public int replyCount;
    public String postTitle;
    public String forumName;
    public String shareTitle;
    public String authorName;
    public String currentUrl;
    public ForumPost shareHelper;
    public String extraInfo;
    public PermissionDialog permissionDialog;
    public ImageView imageView;
    public FrameLayout webContainer;
    public WapAppInterface wapAppInterface;
    public ShareDialog menuDialog;
    public String hint;
    public String referer;
    public View contentView;
    public int commentMode;
    @BindView(R.id.imv_collect)
    ImageView imvCollect;
    public int orderId;
    public String shareContent;
    public int collectStatus;
    public int loadCount;
    public int authorId;
    public String shareImage;
    public int pageSize;
    public int postType;
    public IX5WebChromeClient.CustomViewCallback x5CustomViewCallback; // 全屏的回调接口
    public String category;
    public String shareDesc;
    public JsReplyView jsReplyView;
    public String shareUrl;
    public int sortType;
    public WxParams wxParams;
    public ImageLoader eventHelper;
    public String postId = "0";
    public boolean hasCustomShare = false;
    public int fromPage = 0;
    public int startPage = 0;
    public boolean followInProgress = false;
    public String pageTitle = "";
    public boolean isDeleted = false;
    public boolean enabled = true;
    public boolean isChecking = false;
    public long endTime = 0L;
    public boolean isOwner = false;
    public boolean isFromNewJs = false;

    // Builds the share panel; with a custom share all post actions are hidden
    private void initShareDialog() {
        // The share option follows the share config, the special-post flag comes from postType 1,
        // and the forum entry is shown only when forumName is non-empty.
        ForumPost.Builder shareBuilder = new ForumPost.Builder(mContext, 0)
                .setShareEnabled(AppConfig.getInstance().getShareConfig() != 0)
                .setSpecialPost(postType == 1)
                .setShowForum(!TextUtils.isEmpty(forumName));
        if (!hasCustomShare) {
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
        // Set after either build path so both panel kinds act on the same web view.
        shareHelper.setWebView(getIWebview());
        shareHelper.setShareListener(new ShareListener() {
            @Override
            public void onExit() {
                super.onExit();
                // Leaving from the panel closes this activity as well.
                finish();
            }

            @Override
            public void onShare() {
                super.onShare();
                Logger.e("cost_time_load",""+System.currentTimeMillis());
                if (SystemPostActivity.isEnabledShare(SystemPostActivity.this)) {
                    loadShareWeb("https://app.example/wap/thread/view-thread/tid/211583/share_user_id/1730");
                } else {
                    loadShareWeb(SystemPostActivity.getShareUrl(SystemPostActivity.this));
                }
            }

            @Override
            public void onStateChanged(int order) {
                super.onStateChanged(order);
                // The new state is stored and the refresh flag set before refreshPage, so the
                // reload picks up both.
                SystemPostActivity.setState(SystemPostActivity.this, order);
                SystemPostActivity.setRefreshFlag(SystemPostActivity.this, 1);
                SystemPostActivity.refreshPage(SystemPostActivity.this);
            }

            @Override
            public void onSortToggle() {
                super.onSortToggle();
                // The order flips on the reply count: 0 gives sort order 1, anything else gives 0.
                if (SystemPostActivity.getReplyCount(SystemPostActivity.this) == 0) {
                    SystemPostActivity.setSortOrder(SystemPostActivity.this, 1);
                } else {
                    SystemPostActivity.setSortOrder(SystemPostActivity.this, 0);
                }
                // Page and load state are reset so the reload starts from the first page instead
                // of appending under the new order.
                SystemPostActivity.resetPage(SystemPostActivity.this);
                SystemPostActivity.resetLoadState(SystemPostActivity.this);
                SystemPostActivity.refreshPage(SystemPostActivity.this);
            }

            @Override
            public void onSortSelected(int forumOrder) {
                super.onSortSelected(forumOrder);
                SystemPostActivity.setScrollOffset(SystemPostActivity.this, forumOrder);
                // Only share mode 1 moves to 2; any other mode is left as it is.
                if (SystemPostActivity.getShareMode(SystemPostActivity.this) == 1) {
                    SystemPostActivity.setShareMode(SystemPostActivity.this, 2);
                }
                SystemPostActivity.setRefreshFlag(SystemPostActivity.this, 1);
                SystemPostActivity.refreshPage(SystemPostActivity.this);
            }

            @Override
            public void onJumpPage() {
                super.onJumpPage();
                // Earlier input is cleared so the dialog never reopens with a stale page number.
                SystemPostActivity.getJumpDialog(SystemPostActivity.this).getPageInput().setText(null);
                // Shows current over total, e.g. page 3 of 10 reads "当前3/10页".
                String strCurrent = "当前" + SystemPostActivity.getCurrentPage(SystemPostActivity.this) + "/" + SystemPostActivity.getTotalPages(SystemPostActivity.this) + "页";
                SystemPostActivity.getJumpDialog(SystemPostActivity.this).getPageInfo().setText(strCurrent);
                // Opens the keyboard together with the dialog so a page number can be typed
                // straight away.
                SystemPostActivity.getJumpDialog(SystemPostActivity.this).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                SystemPostActivity.getJumpDialog(SystemPostActivity.this).show();
            }

            @Override
            public void onCollect(int status) {
                super.onCollect(status);
                SystemPostActivity.setCollectStatus(SystemPostActivity.this, status);
                // The icon follows the favourite state read back after storing status, not the
                // status argument itself; selected is tinted with the main theme colour, otherwise
                // grey.
                if (SystemPostActivity.getFavorState(SystemPostActivity.this) == 1) {
                    imvCollect.setImageDrawable(DrawableUtils.tint(ContextCompat.getDrawable(SystemPostActivity.getCollectedContext(SystemPostActivity.this), R.mipmap.ic_forum_collection_selected), ConfigHelper.getColorMainInt(SystemPostActivity.getThemeContext(SystemPostActivity.this))));
                } else {
                    imvCollect.setImageDrawable(DrawableUtils.tint(ContextCompat.getDrawable(SystemPostActivity.getUnselectedContext(SystemPostActivity.this), R.mipmap.ic_forum_collection_unselected), ContextCompat.getColor(SystemPostActivity.getColorContext(SystemPostActivity.this), R.color.color_666666)));
                }
            }

            @Override
            public void onRefresh() {
                super.onRefresh();
                // Same reset as a sort toggle but the sort order is kept.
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

}
