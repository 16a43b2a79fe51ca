/*
 * Builds a bottom-anchored sheet in code: a row of five share platforms, a four-column grid of
 * action tiles drawn by ShareManagerAdapter from actionIds, and a cancel row, with a save row
 * inserted above cancel for images. The adapter reports taps as Messages on a main-looper Handler,
 * which onAction turns into dismissals and ShareActionListener calls. Every show entry point fills
 * shareEntity and localShareEntity through setShareData, which rebinds the adapter and shows the
 * dialog. Platform taps read those fields in shareTo and hand a title, link and optional image to
 * the share SDK. ShareDialogBuilder picks the tile ids from flags.
 */
package com.pelmevex.app247567.wedgit.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app247567.R;
import com.pelmevex.app247567.wedgit.share.ShareActionListener;
import com.pelmevex.app247567.wedgit.share.adapter.ShareManagerAdapter;
import com.qianfanyun.base.entity.webview.LocalShareEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.util.ImageSaveUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.List;

/**
 * The bottom share panel: a row of share platforms (WeChat, Moments, QQ, QZone, Weibo) and rows
 * of actions on the item (ShareManagerAdapter: collect, copy link, report, delete, red packet,
 * download, ...), chosen by the builder for the item's source (from). The actions' results come
 * back through the ShareActionListener. new ShareDialog(context) makes a panel for a plain link or
 * image (showForUrl, showForImage) with only copy-link, and for an image 保存.
 */
public class ShareDialog extends Dialog {

    /** Action ids of ShareManagerAdapter. */
    public static final int ACTION_REFRESH = 1;
    public static final int ACTION_COPY_LINK = 2;
    public static final int ACTION_MANAGE = 3;
    public static final int ACTION_DELETE = 4;
    public static final int ACTION_ADD_RED_PACKET = 5;
    public static final int ACTION_RED_PACKET_RECORD = 6;
    public static final int ACTION_COLLECT = 7;
    public static final int ACTION_REMARK = 8;
    public static final int ACTION_REPORT = 9;
    public static final int ACTION_BLACKLIST = 10;
    public static final int ACTION_VIEW_MASTER = 12;
    public static final int ACTION_ORDER = 13;
    public static final int ACTION_TO_PAGE = 14;
    public static final int ACTION_EDIT = 15;
    public static final int ACTION_DOWNLOAD = 16;
    public static final int ACTION_REMOVE_FAN = 20;

    public final Context context;
    public final int from;
    /**
     * Ids of the tiles in display order; updateRedPacket edits this list and then notifies the
     * adapter.
     */
    public final List<Integer> actionIds = new ArrayList<>();
    /**
     * Read by shareTo for the title, link and image, and set by setShareData.
     */
    public ShareEntity shareEntity;
    public LocalShareEntity localShareEntity;
    public Bitmap screenshot;
    public ShareActionListener shareActionListener;
    public ShareManagerAdapter adapter;
    public RecyclerView actionsView;
    public LinearLayout platformsLayout;

    /**
     * Bound to the main looper, so adapter messages run onAction on the UI thread, where the
     * dialog can be dismissed.
     */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            onAction(msg);
        }
    };

    /**
     * A panel for a plain link or image: share platforms and copy link.
     */
    public ShareDialog(Context context) {
        // Source -1 with only the copy-link tile; showForUrl and showForImage then fill the data.
        this(context, -1, defaultActions());
    }

    public ShareDialog(Context context, int from, List<Integer> actions) {
        super(context);
        this.context = context;
        this.from = from;
        actionIds.addAll(actions);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(0, 24, 0, 0);

        platformsLayout = new LinearLayout(context);
        platformsLayout.setId(R.id.ll_share_platforms);
        platformsLayout.setOrientation(LinearLayout.HORIZONTAL);
        addPlatform(SHARE_MEDIA.WEIXIN, context.getString(R.string.share_platform_weixin));
        addPlatform(SHARE_MEDIA.WEIXIN_CIRCLE, context.getString(R.string.share_platform_weixin_circle));
        addPlatform(SHARE_MEDIA.QQ, context.getString(R.string.share_platform_qq));
        addPlatform(SHARE_MEDIA.QZONE, context.getString(R.string.share_platform_qzone));
        addPlatform(SHARE_MEDIA.SINA, context.getString(R.string.share_platform_sina));
        root.addView(platformsLayout);

        actionsView = new RecyclerView(context);
        actionsView.setId(R.id.rv_share_actions);
        // Four tiles per row, so six ids wrap to two rows.
        actionsView.setLayoutManager(new GridLayoutManager(context, 4));
        // The adapter gets handler, so tile taps come back through onAction.
        adapter = new ShareManagerAdapter(context, handler, actionIds);
        actionsView.setAdapter(adapter);
        root.addView(actionsView);

        root.addView(textRow(R.id.tv_share_cancel, R.string.share_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        }));

        setContentView(root);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            // Bottom gravity with full width and wrapped height makes the dialog a bottom sheet.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    /** A row of the panel under the tiles (保存, 取消) that runs listener. */
    private TextView textRow(int id, int text, View.OnClickListener listener) {
        TextView row = new TextView(context);
        row.setId(id);
        row.setText(text);
        row.setGravity(Gravity.CENTER);
        row.setPadding(0, 30, 0, 30);
        row.setOnClickListener(listener);
        return row;
    }

    private static List<Integer> defaultActions() {
        List<Integer> actions = new ArrayList<>();
        actions.add(ACTION_COPY_LINK);
        return actions;
    }

    private void addPlatform(final SHARE_MEDIA platform, String label) {
        TextView item = new TextView(context);
        item.setText(label);
        item.setGravity(Gravity.CENTER);
        item.setPadding(0, 20, 0, 20);
        item.setTag(platform.name());
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareTo(platform);
            }
        });
        // Width 0 with weight 1 gives each of the five platforms an equal fifth of the row.
        platformsLayout.addView(item, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
    }

    /**
     * Shares the item's title and link to platform through the share SDK.
     */
    public void shareTo(final SHARE_MEDIA platform) {
        // Null when no Activity is in the wrapper chain; the share SDK receives it as it is.
        Activity activity = findActivity(context);
        String title = shareEntity != null && shareEntity.getTitle() != null ? shareEntity.getTitle() : "";
        // The link falls back from shareEntity to localShareEntity to an empty string; a null
        // shareEntity with local link L shares the text " L" and the url L.
        String link = shareEntity != null && shareEntity.getLink() != null ? shareEntity.getLink()
                : localShareEntity != null && localShareEntity.getLink() != null ? localShareEntity.getLink() : "";
        String imageUrl = shareEntity != null ? shareEntity.getImageUrl() : null;
        ShareAction action = new ShareAction(activity);
        // The image is attached only when shareEntity has a non-empty image address.
        if (imageUrl != null && !imageUrl.isEmpty()) action.withMedia(new UMImage(activity, imageUrl));
        action.setPlatform(platform).withText(title + " " + link).withUrl(link)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA media) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA media) {
                        // Success and failure each toast and report the platform name with true or
                        // false; start and cancel report nothing.
                        Toast.makeText(context, "分享成功", Toast.LENGTH_SHORT).show();
                        if (shareActionListener != null) {
                            shareActionListener.onShared(platform.name(), true);
                        }
                    }

                    @Override
                    public void onError(SHARE_MEDIA media, Throwable throwable) {
                        Toast.makeText(context, "分享失败", Toast.LENGTH_SHORT).show();
                        if (shareActionListener != null) {
                            shareActionListener.onShared(platform.name(), false);
                        }
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA media) {
                    }
                }).share();
        // The sheet closes as soon as the share starts; the SDK callback still reaches context and
        // the listener afterwards.
        dismiss();
    }

    public void setShareActionListener(ShareActionListener listener) {
        this.shareActionListener = listener;
    }

    /**
     * Sets what is shared; the action tiles are bound from localShareEntity.
     */
    public void setShareData(ShareEntity shareEntity, LocalShareEntity localShareEntity, Bitmap screenshot) {
        this.shareEntity = shareEntity;
        // Without a local entity, one is made from shareEntity's link, or null, so the adapter
        // always gets an entity to bind.
        this.localShareEntity = localShareEntity != null ? localShareEntity : new LocalShareEntity(
                shareEntity != null ? shareEntity.getLink() : null, null);
        this.screenshot = screenshot;
        adapter.setShareEntity(this.localShareEntity);
        adapter.notifyDataSetChanged();
        // Every show helper ends here, so setting data always opens the sheet.
        show();
    }

    /**
     * Shares a plain link (e.g. a QR code's address).
     */
    public void showForUrl(String url) {
        ShareEntity entity = new ShareEntity();
        entity.setLink(url);
        setShareData(entity, new LocalShareEntity(url, null), null);
    }

    /**
     * Shares an image by its address; its 保存 saves the image to the album.
     */
    public void showForImage(final String imageUrl) {
        // The parent of platformsLayout is the constructor's root, holding platforms at index 0,
        // tiles at 1 and cancel at 2.
        LinearLayout root = (LinearLayout) platformsLayout.getParent();
        View oldSave = root.findViewById(R.id.tv_share_save);
        // Removing an earlier save row keeps repeated calls from stacking rows and binds the new
        // image address.
        if (oldSave != null) root.removeView(oldSave);
        // Inserted at index 2, between the tile grid and cancel; the click closes the sheet and
        // saves imageUrl, toasting success or the error text.
        root.addView(textRow(R.id.tv_share_save, R.string.save, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                ImageSaveUtil.saveImage(imageUrl, new ImageSaveUtil.SaveCallback() {
                    @Override
                    public void onSuccess(String filePath) {
                        Toast.makeText(context, "保存成功", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onError(String error) {
                        Toast.makeText(context, error, Toast.LENGTH_LONG).show();
                    }
                });
            }
        }), 2);
        ShareEntity entity = new ShareEntity();
        entity.setImageUrl(imageUrl);
        // The image address doubles as the link, so platform shares send it as text and url.
        entity.setLink(imageUrl);
        setShareData(entity, new LocalShareEntity(imageUrl, null), null);
    }

    /** Title and link that a following showWithImage shares with its image (kind from). */
    private String infoTitle;
    private String infoLink;

    /**
     * Only title and link are stored, and they stay until replaced, so they also apply to later
     * showWithImage calls.
     */
    public void setShareInfo(String title, String link, int from) {
        this.infoTitle = title;
        this.infoLink = link;
    }

    /**
     * Shares an image (a long-pressed picture of a page) with the title and link set by
     * setShareInfo.
     */
    public void showWithImage(String imageUrl) {
        ShareEntity entity = new ShareEntity();
        entity.setImageUrl(imageUrl);
        entity.setTitle(infoTitle);
        // An empty or missing info link falls back to the image address: setShareInfo("T", null,
        // f) then showWithImage(U) shares "T U" with url U.
        entity.setLink(infoLink != null && !infoLink.isEmpty() ? infoLink : imageUrl);
        setShareData(entity, new LocalShareEntity(entity.getLink(), null), null);
    }

    /**
     * Whether the add-red-packet and red-packet-record tiles show.
     */
    public void updateRedPacket(boolean canSendRedPacket, boolean hasRedPacket) {
        setAction(ACTION_ADD_RED_PACKET, canSendRedPacket);
        setAction(ACTION_RED_PACKET_RECORD, hasRedPacket);
        adapter.notifyDataSetChanged();
    }

    /**
     * Shown adds the id at the front only if it is absent, so ids never duplicate; hidden removes
     * it. updateRedPacket(true, true) on a list with neither gives [6, 5, ...], the reverse of the
     * builder's [5, 6, ...].
     */
    private void setAction(int id, boolean shown) {
        if (shown && !actionIds.contains(id)) {
            actionIds.add(0, id);
        } else if (!shown) {
            // Integer.valueOf makes this remove(Object), deleting the id by value; remove(int)
            // would delete by position.
            actionIds.remove(Integer.valueOf(id));
        }
    }

    /**
     * The adapter's messages: 999 closes the panel; the others go to the listener.
     */
    public void onAction(Message msg) {
        ShareActionListener listener = shareActionListener;
        // The what values match the ACTION_ ids (1 refresh, 4 delete, 7 collect, 10 blacklist, 12
        // view master, 13 order, 14 to page, 20 remove fan); other ids, such as copy link or
        // report, get no handling here.
        switch (msg.what) {
            case 999:
                dismiss();
                break;
            case 1:
                dismiss();
                if (listener != null) listener.onRefresh();
                break;
            case 4:
                dismiss();
                if (listener != null) listener.onDeleted();
                break;
            // Collect leaves the sheet open and passes arg1 on to the listener.
            case 7:
                if (listener != null) listener.onCollectChanged(msg.arg1);
                break;
            case 10:
            // 10 reports onBlacklist(true) and 11 reports onBlacklist(false).
            case 11:
                dismiss();
                if (listener != null) listener.onBlacklist(msg.what == 10);
                break;
            case 12:
                dismiss();
                if (listener != null) listener.onViewMasterChanged(msg.arg1);
                break;
            case 13:
                dismiss();
                if (listener != null) listener.onOrderChanged(msg.arg1);
                break;
            case 14:
                dismiss();
                if (listener != null) listener.onToPage();
                break;
            case 20:
                dismiss();
                if (listener != null) listener.onRemoveFan();
                break;
            default:
                break;
        }
    }

    /**
     * Walks the ContextWrapper chain and returns the first Activity, or null when the chain ends
     * without one, as for an application context.
     */
    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Builds the panel of an item from source from (1 moment, 8 paid video, ...) with the tiles
     * its flags ask for.
     */
    public static class ShareDialogBuilder {
        private final Context context;
        private final int from;
        private boolean showCollect;
        private boolean showReport;
        private boolean admin;
        private boolean author;
        private boolean canSendRedPacket;
        private boolean hasRedPacket;
        private boolean showDownload;

        public ShareDialogBuilder(Context context, int from) {
            this.context = context;
            this.from = from;
        }

        public ShareDialogBuilder setShowCollect(boolean showCollect) {
            this.showCollect = showCollect;
            return this;
        }

        public ShareDialogBuilder setShowReport(boolean showReport) {
            this.showReport = showReport;
            return this;
        }

        public ShareDialogBuilder setAdmin(boolean admin) {
            this.admin = admin;
            return this;
        }

        public ShareDialogBuilder setAuthor(boolean author) {
            this.author = author;
            return this;
        }

        public ShareDialogBuilder setCanSendRedPacket(boolean canSendRedPacket) {
            this.canSendRedPacket = canSendRedPacket;
            return this;
        }

        public ShareDialogBuilder setHasRedPacket(boolean hasRedPacket) {
            this.hasRedPacket = hasRedPacket;
            return this;
        }

        public ShareDialogBuilder setShowDownload(boolean showDownload) {
            this.showDownload = showDownload;
            return this;
        }

        /**
         * Tile order is fixed: add red packet, red packet record, collect, copy link (always),
         * download, manage, delete, report. setAuthor(true) with setShowReport(true) gives [2, 4,
         * 9]; setAdmin(true) alone gives [2, 3, 4].
         */
        public ShareDialog build() {
            List<Integer> actions = new ArrayList<>();
            if (canSendRedPacket) actions.add(ACTION_ADD_RED_PACKET);
            if (hasRedPacket) actions.add(ACTION_RED_PACKET_RECORD);
            if (showCollect) actions.add(ACTION_COLLECT);
            actions.add(ACTION_COPY_LINK);
            if (showDownload) actions.add(ACTION_DOWNLOAD);
            if (admin) actions.add(ACTION_MANAGE);
            // Admins get delete as well as authors.
            if (author || admin) actions.add(ACTION_DELETE);
            if (showReport) actions.add(ACTION_REPORT);
            return new ShareDialog(context, from, actions);
        }
    }
}
