/*
 * Builds a bottom sheet of text rows whose content depends on type and on flags set through
 * Builder. buildItems clears and rebuilds the rows each time show runs, and again when
 * updateFollowState changes the follow flag while the sheet is showing. Each row tap dismisses
 * first, then does one of four things: copies the link, follows or unfollows a forum through a
 * throwaway ShareManagerAdapter after a login check, sends an unfollow request whose success posts
 * a FollowChangedEvent, or calls the ShareListener. On home pages (type 2), the remark and manage
 * tiles of ShareManagerAdapter appear in a horizontal row above the text rows.
 */
package com.pelmevex.app247567.wedgit.dialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pelmevex.app247567.MyApplication;
import com.pelmevex.app247567.R;
import com.pelmevex.app247567.activity.LoginActivity;
import com.pelmevex.app247567.wedgit.share.adapter.ShareManagerAdapter;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.webview.LocalShareEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.wedgit.share.ShareListener;
import com.wangjing.utilslibrary.DensityUtil;

import java.util.ArrayList;

import account.LoginManager;
import api.ForumApi;
import callback.ApiCallback;
import event.FollowChangedEvent;
import network.ApiClient;
import retrofit2.Call;

/**
 * Bottom panel of a home page (type 2) or forum (type 6): another user's remark name and the
 * author's management (the share panel's tiles), copy the link, follow or unfollow the forum, report, unfollow, remove a fan, pull into or out of the blacklist. Unfollow is done here (the change is posted as a
 * FollowChangedEvent); the others are handed to the ShareListener.
 */
public class ShareDialog2 extends Dialog {

    public final Context context;
    public final int type;
    public boolean showReport;
    public boolean showUnfollow;
    public boolean showBlock;
    public boolean showAuthor;
    public boolean showFollowed;
    /**
     * Defaults to true, so copy link shows unless turned off.
     */
    public boolean showShare = true;
    /**
     * Whether the viewer follows the user; with showUnfollow it decides the unfollow row, and a
     * successful unfollow clears it.
     */
    public boolean followed;
    public ShareEntity shareEntity;
    public LocalShareEntity localShareEntity;
    public ShareListener shareListener;
    public LinearLayout itemsLayout;

    public ShareDialog2(Context context, int type) {
        super(context, R.style.DialogTheme);
        this.context = context;
        this.type = type;
        itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(LinearLayout.VERTICAL);
        itemsLayout.setBackgroundColor(Color.WHITE);
        setContentView(itemsLayout);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    /** Whether the next showing offers the blacklist (block) item. */
    public void setBlacklistButtonVisible(boolean visible) {
        showBlock = visible;
    }

    public void setShareListener(ShareListener shareListener) {
        this.shareListener = shareListener;
    }

    /**
     * Whether the viewer now follows the user (shows or hides "unfollow").
     */
    public void updateFollowState(boolean followed) {
        this.followed = followed;
        // Rebuilt only while showing; otherwise the next show rebuilds anyway.
        if (isShowing()) {
            buildItems();
        }
    }

    public void show(ShareEntity shareEntity, LocalShareEntity localShareEntity, Bitmap screenshot) {
        this.shareEntity = shareEntity;
        this.localShareEntity = localShareEntity;
        buildItems();
        show();
    }

    public void showShare(ShareEntity shareEntity, LocalShareEntity localShareEntity, Bitmap screenshot) {
        show(shareEntity, localShareEntity, screenshot);
    }

    private void buildItems() {
        // Clearing first keeps repeated builds from stacking duplicate rows.
        itemsLayout.removeAllViews();
        ArrayList<Integer> tiles = new ArrayList<>();
        // The report flag also adds the remark tile; manage comes from showAuthor.
        if (showReport) {
            tiles.add(ShareDialog.ACTION_REMARK);
        }
        if (showAuthor) {
            tiles.add(ShareDialog.ACTION_MANAGE);
        }
        // The tile row needs type 2, at least one tile and a local entity to bind, so type 6 never
        // shows it.
        if (type == 2 && !tiles.isEmpty() && localShareEntity != null) {
            // A home page: the share panel's remark tile (another user's remark name) and, with the
            // author entry on, its manage tile (user management of the author).
            androidx.recyclerview.widget.RecyclerView actions = new androidx.recyclerview.widget.RecyclerView(context);
            actions.setId(R.id.rv_share_actions);
            actions.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(context,
                    androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL, false));
            com.pelmevex.app247567.wedgit.share.adapter.ShareManagerAdapter adapter = new com.pelmevex.app247567.wedgit.share.adapter.ShareManagerAdapter(context,
                    new android.os.Handler(android.os.Looper.getMainLooper(), msg -> {
                        dismiss();
                        return true;
                    }), tiles);
            adapter.setShareEntity(localShareEntity);
            actions.setAdapter(adapter);
            itemsLayout.addView(actions);
        }
        if (showShare) {
            addItem(R.id.share2_copy_link, context.getString(R.string.share_copy_link), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    copyLink();
                    dismiss();
                }
            });
        }
        if (type == 6 && localShareEntity != null && localShareEntity.getHeadForumInfo() != null) {
            // The plate: follow or unfollow it as the share panel's collect tile does for source 6.
            final int state = localShareEntity.getIsCollect() == 1 ? 0 : 1;
            addItem(R.id.share2_follow_plate, context.getString(state == 1 ? R.string.forum_plate_follow
                    : R.string.share_unfollow), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    // Guests are sent to LoginActivity instead of calling the API.
                    if (!LoginManager.getInstance().isLogin()) {
                        context.startActivity(new Intent(context, LoginActivity.class));
                        return;
                    }
                    // A throwaway adapter with an empty tile list, used only to run followForum
                    // for this entity's forum.
                    ShareManagerAdapter adapter = new ShareManagerAdapter(context, new Handler(Looper.getMainLooper()),
                            new ArrayList<Integer>());
                    adapter.setShareEntity(localShareEntity);
                    adapter.followForum(state, localShareEntity.getHeadForumInfo());
                }
            });
        }
        if (showReport) {
            addItem(R.id.share2_report, context.getString(R.string.share_report), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (shareListener != null) {
                        shareListener.onReport();
                    }
                }
            });
        }
        // Shown only when the unfollow entry is enabled and the viewer currently follows.
        if (showUnfollow && followed) {
            addItem(R.id.share2_unfollow, context.getString(R.string.share_unfollow), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    unfollow();
                }
            });
        }
        if (showFollowed) {
            addItem(R.id.share2_remove_fans, context.getString(R.string.share_remove_fans), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (shareListener != null) {
                        shareListener.onRemoveFans();
                    }
                }
            });
        }
        if (showBlock) {
            // Label and action are fixed when the rows are built: in the blacklist the row offers
            // pull-out and calls onUnblock, otherwise pull-in and onBlock.
            final boolean inBlacklist = localShareEntity != null && localShareEntity.isIntoBlackList();
            addItem(R.id.share2_blacklist, context.getString(inBlacklist ? R.string.person_pull_out_blacklist
                    : R.string.person_pull_into_blacklist), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (shareListener != null) {
                        if (inBlacklist) {
                            shareListener.onUnblock();
                        } else {
                            shareListener.onBlock();
                        }
                    }
                }
            });
        }
        // Cancel is always the last row.
        addItem(R.id.share2_cancel, context.getString(R.string.share_cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Full-width centred row with 15sp text, at least 48dp tall, appended below the earlier rows.
     */
    private void addItem(int id, String text, View.OnClickListener listener) {
        TextView item = new TextView(context);
        item.setId(id);
        item.setText(text);
        item.setTextSize(15);
        item.setTextColor(Color.parseColor("#333333"));
        item.setGravity(Gravity.CENTER);
        item.setMinHeight(DensityUtil.dp2px(context, 48));
        item.setOnClickListener(listener);
        itemsLayout.addView(item, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    private void copyLink() {
        // shareEntity's link wins; the local link is used only when that one is null or empty, and
        // with neither, nothing is copied or toasted.
        String link = shareEntity != null ? shareEntity.getLink() : null;
        if (TextUtils.isEmpty(link) && localShareEntity != null) {
            link = localShareEntity.getLink();
        }
        if (TextUtils.isEmpty(link)) {
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // No toast when the clipboard service is unavailable.
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("link", link));
            Toast.makeText(context, "链接已复制", Toast.LENGTH_SHORT).show();
        }
    }

    private void unfollow() {
        // The local tid is read only when shareEntity is null; an empty id sends nothing.
        final String uid = shareEntity != null ? shareEntity.getTid() : localShareEntity != null ? localShareEntity.getTid() : null;
        if (TextUtils.isEmpty(uid)) {
            return;
        }
        // Sends follow with 0 as its second argument, the same value the FollowChangedEvent
        // carries on success.
        ApiClient.getInstance().create(ForumApi.class).follow(uid, 0).enqueue(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> entity) {
                // The sheet is already dismissed, so this only affects the next build.
                followed = false;
                // Lets bus subscribers of FollowChangedEvent see the change for this uid.
                MyApplication.getBus().post(new FollowChangedEvent(uid, 0, true));
                Toast.makeText(context, "已取消关注", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onOtherRet(BaseEntity<String> entity, int ret) {
                // Non-success server codes show the server's text.
                Toast.makeText(context, "" + entity.getText(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int code) {
                Toast.makeText(context, context.getString(R.string.http_request_failed), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAfter() {
            }
        });
    }

    /**
     * Which entries the panel offers.
     */
    public static class Builder {
        /**
         * Created in the Builder constructor; setters write its fields directly, and build returns
         * that same instance each time.
         */
        private final ShareDialog2 dialog;

        public Builder(Context context, int type) {
            dialog = new ShareDialog2(context, type);
        }

        public Builder setShowReport(boolean show) {
            dialog.showReport = show;
            return this;
        }

        /**
         * Offers "unfollow"; show true also means the viewer follows the user now.
         */
        public Builder setShowUnfollow(boolean show) {
            // Whatever show is, the unfollow entry is enabled; show only sets followed, so false
            // hides the row until updateFollowState(true).
            dialog.showUnfollow = true;
            dialog.followed = show;
            return this;
        }

        public Builder setShowBlock(boolean show) {
            dialog.showBlock = show;
            return this;
        }

        public Builder setShowAuthor(boolean show) {
            dialog.showAuthor = show;
            return this;
        }

        /**
         * The user follows the viewer: offers "remove fan".
         */
        public Builder setShowFollowed(boolean show) {
            dialog.showFollowed = show;
            return this;
        }

        public Builder setShowShare(boolean show) {
            dialog.showShare = show;
            return this;
        }

        public ShareDialog2 build() {
            return dialog;
        }
    }
}
