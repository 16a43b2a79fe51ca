/*
 * Builds the share and action panel of a post page. The Builder fixes which entries may show;
 * build makes a full panel and buildSimple can make a share-only one. show, showCustom and share
 * each create a new ShareDialog and keep it in dialog, which isShowing and dismiss act on.
 * showPanel picks the action tiles from the flags, adds a row of text entries (the poster and the
 * page's own entries), and hands the tiles' results to the ShareListener. The listener, web view,
 * custom entries and hidden flags are read when a panel is built, so they must be set before it is
 * shown.
 */
package forum;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qianfanyun.base.entity.CusShareEntity;
import com.qianfanyun.base.entity.webview.LocalShareEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.wedgit.share.ShareListener;

import java.util.ArrayList;
import java.util.List;

import webview.IWebview;

/**
 * Share and actions panel of a post page: the app's share dialog with the platforms, the poster
 * and page entries, and the post actions the Builder turned on (collect, refresh, jump to page,
 * reply order). Each action's result goes to the ShareListener.
 */
public class ForumPost {

    private final Context context;
    /**
     * Passed to every ShareDialog this object creates.
     */
    private final int type;
    private boolean shareEnabled;
    private boolean specialPost;
    private boolean showForum;
    private boolean showEdit;
    private boolean showManage;
    private boolean showReply = true;
    private boolean showDelete = true;
    private boolean showCollect = true;
    private boolean showTop = true;
    private boolean showJump = true;
    private boolean showRefresh = true;
    private boolean showOrder = true;
    private boolean showEssence = true;
    private boolean showFontSize = true;
    private boolean simple;
    /**
     * Hides the platforms and the poster entry; showCustom changes it only for one panel.
     */
    private boolean shareHidden;
    private boolean outOpenHidden;
    /**
     * Last collect state reported by the dialog's collect tile.
     */
    private int collectState;
    private IWebview webview;
    private ShareListener shareListener;
    /**
     * Never null, since setCusShareList swaps null for an empty list; each entry becomes a text
     * item that loads its address in the web view.
     */
    private List<CusShareEntity> cusShareList = new ArrayList<>();
    private ShareEntity shareEntity;
    private LocalShareEntity localShareEntity;
    private Bitmap screenshot;
    /**
     * The most recent panel; null until the first show, showCustom or share.
     */
    private Dialog dialog;

    /**
     * Only reachable through the Builder; copies its flags, with simple false from build and the
     * caller's value from buildSimple.
     */
    private ForumPost(Builder b, boolean simple) {
        this.context = b.context;
        this.type = b.type;
        this.shareEnabled = b.shareEnabled;
        this.specialPost = b.specialPost;
        this.showForum = b.showForum;
        this.showEdit = b.showEdit;
        this.showManage = b.showManage;
        this.showReply = b.showReply;
        this.showDelete = b.showDelete;
        this.showCollect = b.showCollect;
        this.showTop = b.showTop;
        this.showJump = b.showJump;
        this.showRefresh = b.showRefresh;
        this.showOrder = b.showOrder;
        this.showEssence = b.showEssence;
        this.showFontSize = b.showFontSize;
        this.simple = simple;
    }

    public void setWebView(IWebview webview) {
        this.webview = webview;
    }

    /**
     * Sets the same field as setWebView, so either name works.
     */
    public void setWebview(IWebview webview) {
        this.webview = webview;
    }

    public IWebview getWebview() {
        return webview;
    }

    public void setShareListener(ShareListener shareListener) {
        this.shareListener = shareListener;
    }

    public void setShareHidden(boolean hidden) {
        this.shareHidden = hidden;
    }

    public void setOutOpenHidden(boolean hidden) {
        this.outOpenHidden = hidden;
    }

    public void setCusShareList(List<CusShareEntity> list) {
        this.cusShareList = list == null ? new ArrayList<CusShareEntity>() : list;
    }

    /**
     * False before any panel has been made.
     */
    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Shows the panel for a post: share entries (unless hidden) and the post actions.
     */
    public void show(ShareEntity shareEntity, LocalShareEntity localShareEntity, Bitmap screenshot) {
        this.shareEntity = shareEntity;
        this.localShareEntity = localShareEntity;
        this.screenshot = screenshot;
        // With simple true, only the copy link tile and the entry row are shown.
        showPanel(simple);
    }

    /**
     * Shows the panel of a page with its own share entries (setCusShareList); onlyCustom hides the
     * post actions.
     */
    public void showCustom(boolean onlyCustom, boolean showShare, ShareEntity shareEntity, LocalShareEntity localShareEntity,
                           Bitmap screenshot) {
        this.shareEntity = shareEntity;
        this.localShareEntity = localShareEntity;
        this.screenshot = screenshot;
        // The flag is saved and put back after the panel is built, so showShare false hides the
        // share platforms of this panel only.
        boolean hidden = shareHidden;
        if (!showShare) {
            shareHidden = true;
        }
        // Either onlyCustom or simple drops every action tile except copy link.
        showPanel(onlyCustom || simple);
        shareHidden = hidden;
    }

    private void showPanel(boolean onlyShare) {
        // Tile order is collect, copy link, refresh, jump to page, reply order; copy link is
        // always added. With default flags the full panel has all five, and a share-only panel has
        // copy link alone.
        List<Integer> actions = new ArrayList<>();
        if (!onlyShare && showCollect) {
            actions.add(com.pelmevex.app247567.wedgit.dialog.ShareDialog.ACTION_COLLECT);
        }
        actions.add(com.pelmevex.app247567.wedgit.dialog.ShareDialog.ACTION_COPY_LINK);
        if (!onlyShare) {
            if (showRefresh) {
                actions.add(com.pelmevex.app247567.wedgit.dialog.ShareDialog.ACTION_REFRESH);
            }
            if (showJump) {
                actions.add(com.pelmevex.app247567.wedgit.dialog.ShareDialog.ACTION_TO_PAGE);
            }
            if (showOrder) {
                actions.add(com.pelmevex.app247567.wedgit.dialog.ShareDialog.ACTION_ORDER);
            }
        }
        com.pelmevex.app247567.wedgit.dialog.ShareDialog shareDialog =
                new com.pelmevex.app247567.wedgit.dialog.ShareDialog(context, type, actions);
        // Kept so isShowing and dismiss reach this newest dialog.
        dialog = shareDialog;
        // The poster and the page's own entries in a row under the platforms.
        final LinearLayout root = new LinearLayout(context);
        ((ViewGroup) shareDialog.platformsLayout.getParent()).addView(root, 1);
        // With sharing disabled or hidden, the platforms go and no poster entry is added, though
        // the page's own entries are still added to the row.
        if (!shareEnabled || shareHidden) {
            shareDialog.platformsLayout.setVisibility(View.GONE);
        } else {
            addItem(root, "分享海报", new Runnable() {
                @Override
                public void run() {
                    // Tapping the poster entry only reports to the listener; nothing happens when
                    // none is set.
                    if (shareListener != null) {
                        shareListener.onShare();
                    }
                }
            });
        }
        // Each entry loads its address in the web view on tap; nothing happens when no web view is
        // set or the address is null.
        for (final CusShareEntity entity : cusShareList) {
            addItem(root, "" + entity.getTitle(), new Runnable() {
                @Override
                public void run() {
                    if (webview != null && entity.getUrl() != null) {
                        webview.loadUrl(entity.getUrl());
                    }
                }
            });
        }
        // The tiles' results: collect (its request sent by the tile), refresh, jump, order.
        shareDialog.setShareActionListener(new com.pelmevex.app247567.wedgit.share.ShareActionListener() {
            @Override
            public void onCollectChanged(int isCollected) {
                // The state is stored before the listener hears of it, so it is current even
                // without a listener.
                collectState = isCollected;
                if (shareListener != null) {
                    shareListener.onCollect(isCollected);
                }
            }

            @Override
            public void onRefresh() {
                if (shareListener != null) {
                    shareListener.onRefresh();
                }
            }

            @Override
            public void onToPage() {
                if (shareListener != null) {
                    shareListener.onJumpPage();
                }
            }

            @Override
            public void onOrderChanged(int ascending) {
                // The ascending value is not passed on; the listener is only told to toggle the
                // order.
                if (shareListener != null) {
                    shareListener.onSortToggle();
                }
            }
        });
        // The share data and the screenshot are handed to the dialog after the entries and the
        // action listener are in place.
        shareDialog.setShareData(shareEntity, localShareEntity, screenshot);
    }

    private void addItem(LinearLayout root, String text, final Runnable action) {
        TextView item = new TextView(context);
        item.setText(text);
        item.setGravity(Gravity.CENTER);
        item.setPadding(0, 20, 0, 20);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The panel closes first, then the entry's action runs.
                dismiss();
                action.run();
            }
        });
        // Width 0 with weight 1 splits the row evenly; a poster entry and two page entries each
        // take a third.
        root.addView(item, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
    }

    /**
     * Shows the plain share panel of an item (share platforms and copy link), as a content page
     * such as a paid video uses it.
     */
    public void share(ShareEntity shareEntity, LocalShareEntity localShareEntity, Bitmap screenshot) {
        // Only the copy link tile: no entry row and no action listener, so shareListener is never
        // called from this panel.
        this.shareEntity = shareEntity;
        this.localShareEntity = localShareEntity;
        this.screenshot = screenshot;
        List<Integer> actions = new ArrayList<>();
        actions.add(com.pelmevex.app247567.wedgit.dialog.ShareDialog.ACTION_COPY_LINK);
        com.pelmevex.app247567.wedgit.dialog.ShareDialog shareDialog =
                new com.pelmevex.app247567.wedgit.dialog.ShareDialog(context, type, actions);
        dialog = shareDialog;
        shareDialog.setShareData(shareEntity, localShareEntity, screenshot);
    }

    /**
     * Chooses what the panel of a post shows.
     */
    public static class Builder {
        private final Context context;
        private final int type;
        /**
         * Share defaults on, as do reply, delete, collect, top, jump, refresh, order, essence and
         * font size; specialPost, forum, edit and manage default off.
         */
        private boolean shareEnabled = true;
        private boolean specialPost;
        private boolean showForum;
        private boolean showEdit;
        private boolean showManage;
        private boolean showReply = true;
        private boolean showDelete = true;
        private boolean showCollect = true;
        private boolean showTop = true;
        private boolean showJump = true;
        private boolean showRefresh = true;
        private boolean showOrder = true;
        private boolean showEssence = true;
        private boolean showFontSize = true;

        public Builder(Context context, int type) {
            this.context = context;
            this.type = type;
        }

        public Builder setShareEnabled(boolean v) { shareEnabled = v; return this; }

        public Builder setSpecialPost(boolean v) { specialPost = v; return this; }

        public Builder setShowForum(boolean v) { showForum = v; return this; }

        public Builder setShowEdit(boolean v) { showEdit = v; return this; }

        public Builder setShowManage(boolean v) { showManage = v; return this; }

        public Builder setShowReply(boolean v) { showReply = v; return this; }

        public Builder setShowDelete(boolean v) { showDelete = v; return this; }

        public Builder setShowCollect(boolean v) { showCollect = v; return this; }

        public Builder setShowTop(boolean v) { showTop = v; return this; }

        public Builder setShowJump(boolean v) { showJump = v; return this; }

        public Builder setShowRefresh(boolean v) { showRefresh = v; return this; }

        public Builder setShowOrder(boolean v) { showOrder = v; return this; }

        public Builder setShowEssence(boolean v) { showEssence = v; return this; }

        public Builder setShowFontSize(boolean v) { showFontSize = v; return this; }

        /**
         * Full panel: simple is false, so the action tiles follow the flags.
         */
        public ForumPost build() {
            return new ForumPost(this, false);
        }

        /**
         * A panel with share entries only when simple is true.
         */
        public ForumPost buildSimple(boolean simple) {
            // With simple false this gives the same panel as build.
            return new ForumPost(this, simple);
        }
    }
}
