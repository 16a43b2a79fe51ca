/*
 * Renders a list of share-sheet action ids as icon-and-title rows and wires a click handler onto
 * each row's icon. The click handlers do one of several things: start activities, open URLs, call
 * forum or nearby endpoints, or post `Message` codes to the `Handler` given by the owner, which
 * then decides what follows. Most rows read the `LocalShareEntity` passed in through
 * `setShareEntity`, so it must be set before those rows are bound. Some clicks change flags on
 * that entity (view-master, order, collect state) and then call `notifyItemChanged` so the row is
 * rebound with the new icon and title. The network helpers at the bottom report success through
 * toasts and further handler messages: 4 after a delete and 7, with the new state in `arg1`, after
 * a collect change.
 */
package com.pelmevex.app247567.wedgit.share.adapter;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app247567.MyApplication;
import com.pelmevex.app247567.R;
import com.pelmevex.app247567.activity.LoginActivity;
import com.pelmevex.app247567.activity.My.SetBakNameActivity;
import com.pelmevex.app247567.activity.redpacket.RedPacketDetailsActivity;
import com.pelmevex.app247567.activity.redpacket.SendRedPacketActivity;
import com.pelmevex.app247567.util.LinkRouter;
import com.pelmevex.app247567.wedgit.dialog.ShareDialog;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowForumExtEntity;
import com.qianfanyun.base.entity.my.CollectResponse;
import com.qianfanyun.base.entity.packet.SendPacketEntity;
import com.qianfanyun.base.entity.webview.LocalShareEntity;
import com.qianfanyun.base.util.ClipboardUtil;
import com.qianfanyun.base.util.PermissionUtil;
import com.qianfanyun.base.util.PublishCheckUtil;
import com.qianfanyun.base.util.ReportUtil;
import com.qianfanyun.base.wedgit.collect.CollectToastUtil;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.base.wedgit.dialog.permission.StoragePermissionDialog;
import com.qianfanyun.base.wedgit.dialog.videodownload.DownVideoDialog;
import com.wangjing.utilslibrary.AppActivityManager;
import com.wangjing.utilslibrary.StringUtils;

import permission.PermissionCallback;
import permission.Permissions;

import java.util.List;

import widget.TwoButtonTitleDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import callback.ApiCallback;
import callback.SuccessCallback;

import urls.UrlConfig;
import urls.WebUrls;

import share.ShareConstants;

import api.ForumService;
import api.NearbyApi;

import network.ApiClient;

import account.LoginManager;
import config.AppConfig;
import events.FollowForumEvent;
import preference.PreferenceHelper;
import tips.PermissionTips;

/**
 * One instance backs one sheet. A row's icon, title, badge and alpha are all decided at bind time
 * from the action id and the current `shareEntity`, so changing that entity only shows up after
 * the affected position is rebound.
 */
public class ShareManagerAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Built once in the constructor from the given context and used only by `onCreateViewHolder`.
     */
    public LayoutInflater inflater;
    /**
     * Used for toasts, string lookups, dialogs and `startActivity`, so it needs to be able to
     * start activities and show dialogs.
     */
    public Context context;
    /**
     * The owner's channel for every action this adapter does not finish by itself. Many clicks
     * send 999 before or alongside their own work; other codes go out alone or carry extra data in
     * `arg1`.
     */
    public Handler handler;
    /**
     * The item being shared or managed. It stays null until `setShareEntity` runs, and click
     * handlers read it at click time, not at bind time.
     */
    public LocalShareEntity shareEntity;
    /**
     * Ids from the `ShareDialog` action constants; list order is display order. An id with no
     * matching case in `onBindViewHolder` gets only its alpha reset.
     */
    public List<Integer> actionIds;

    /**
     * Stores the list by reference, so the owner must call the usual notify methods itself if it
     * changes the list later.
     */
    public ShareManagerAdapter(Context context, Handler handler, List<Integer> actionIds) {
        this.context = context;
        this.handler = handler;
        this.actionIds = actionIds;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Shared by the collect, remark and report actions when no user is logged in. It starts the
     * login screen from the adapter's context without sending any handler message.
     */
    private void navigateToLogin() {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        // One row per id, so a duplicated id shows two identical rows.
        return actionIds.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because `onCreateViewHolder` only ever creates `ShareItemHolder`.
        ShareItemHolder shareItemHolder = (ShareItemHolder) holder;
        int id = actionIds.get(position);
        // Rows are recycled, and the download case can dim a row to 0.5. Resetting alpha first
        // keeps a reused holder from carrying that dimming into another action.
        shareItemHolder.itemView.setAlpha(1.0f);
        switch (id) {
            case ShareDialog.ACTION_REFRESH:
                // 刷新
                shareItemHolder.icon.setImageResource(R.mipmap.icon_refresh);
                shareItemHolder.title.setText(context.getString(R.string.forum_refresh));
                shareItemHolder.newBadge.setVisibility(View.GONE);
                shareItemHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Refresh only sends message 1; unlike most actions it does not also send
                        // 999.
                        handler.sendEmptyMessage(1);
                    }
                });

                break;
            case ShareDialog.ACTION_COPY_LINK:
                // 拷贝网址
                shareItemHolder.icon.setImageResource(R.mipmap.icon_copy_url);
                shareItemHolder.title.setText(context.getString(R.string.forum_copy_url));
                shareItemHolder.newBadge.setVisibility(View.GONE);
                shareItemHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 拷贝网址
                        String link = shareEntity.getLink();
                        // 帖子的URL为空时，自行拼接
                        if (shareEntity.getFrom() == 0 && StringUtils.isEmpty(link)) {
                            link = WebUrls.get(WebUrls.THREAD_LINK) + shareEntity.getTid();
                        }

                        // A non-empty share word wins over the link, so for example a share word
                        // "hello" is copied even when a link exists.
                        String shareWord = !TextUtils.isEmpty(shareEntity.getShareWord()) ? shareEntity.getShareWord() : link;
                        String contentTxt = "" + shareWord;
                        // The toast is shown from the callback that `ClipboardUtil.copy` invokes,
                        // not directly here.
                        ClipboardUtil.INSTANCE.copy("QFCommand", contentTxt, new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                Toast.makeText(context, "拷贝链接成功", Toast.LENGTH_SHORT).show();
                                return null;
                            }
                        });
                        // Sent right after the copy call, without waiting for the toast callback.
                        handler.sendEmptyMessage(999);
                    }
                });
                break;
            case ShareDialog.ACTION_MANAGE:
                // 管理
                shareItemHolder.icon.setImageResource(R.mipmap.icon_manager);
                shareItemHolder.title.setText(context.getString(R.string.forum_manager));
                shareItemHolder.newBadge.setVisibility(View.GONE);
                shareItemHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The URL depends on `from`. With 2 and authorId 45 it is `BASE_URL` +
                        // "audit-view/userManager/45". With 0, tid "7" and authorId 9 it is the
                        // `THREAD_MANAGE` base + "?tid=7&uid=9". Any other value gives the
                        // `PAI_MANAGE` base + "?id=" + tid.
                        String url;
                        if (shareEntity.getFrom() == 2) {
                            url = UrlConfig.BASE_URL + "audit-view/userManager/" + shareEntity.getAuthorId();
                        } else if (shareEntity.getFrom() == 0) {
                            url = WebUrls.get(WebUrls.THREAD_MANAGE) + "?tid=" + shareEntity.getTid() + "&uid=" + shareEntity.getAuthorId();
                        } else {
                            url = WebUrls.get(WebUrls.PAI_MANAGE) + "?id=" + shareEntity.getTid();
                        }
                        LinkRouter.openUrl(context, url, true);
                        handler.sendEmptyMessage(999);
                    }
                });
                break;
            case ShareDialog.ACTION_DELETE:
                // 删除
                shareItemHolder.icon.setImageResource(R.mipmap.icon_btn_delete_normal);
                shareItemHolder.title.setText(context.getString(R.string.forum_delete));
                shareItemHolder.newBadge.setVisibility(View.GONE);
                shareItemHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 999 goes out before any confirmation dialog appears, so the owner gets
                        // it even if the user cancels.
                        handler.sendEmptyMessage(999);
                        //判断是否开启了红包
                        if(shareEntity.getRedPacketStatus()==1){
                            // With a share red packet attached, a two-line dialog with a refund
                            // notice is used instead of the plain confirmation. Its confirm button
                            // runs the same delete path as the plain one.
                            final TwoButtonTitleDialog redPacketDialog=new TwoButtonTitleDialog(context);
                            redPacketDialog.showInfo("您在内容中设置了“分享红包”，确定要删除此内容吗？",
                                    "删除后，余额将在24小时内原路返回至您的账户中",
                                    "确定删除",
                                    "我再想想");
                            redPacketDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Deletion is chosen by source: `from == 0` calls
                                    // `deleteThread` and every other value calls `deletePost`. The
                                    // dialog is dismissed right after the request is queued,
                                    // before any reply arrives.
                                    if (shareEntity.getFrom() == 0) {
                                        // 帖子
                                        deleteThread();
                                    } else {
                                        // 其他
                                        deletePost();
                                    }

                                    redPacketDialog.dismiss();
                                }
                            });
                            redPacketDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    redPacketDialog.dismiss();
                                }
                            });
                            // The button colours are set after `showInfo` has already displayed
                            // the dialog.
                            redPacketDialog.getOkButton().setTextColor(Color.parseColor("#0072FF"));
                            redPacketDialog.getCancelButton().setTextColor(Color.parseColor("#0072FF"));
                        }else{
                            // Used whenever `redPacketStatus` is not 1, including 0 and any other
                            // value.
                            final Custom2btnDialog dialog = new Custom2btnDialog(context);
                            dialog.showInfo("确定要删除此内容吗","确定删除", "我再想想");
                            dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    if (shareEntity.getFrom() == 0) {
                                        // 帖子
                                        deleteThread();
                                    } else {
                                        // 其他
                                        deletePost();
                                    }

                                    dialog.dismiss();
                                }
                            });

                            dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });

                        }
                    }
                });
                break;
            case ShareDialog.ACTION_ADD_RED_PACKET:
                // 增加红包
                shareItemHolder.icon.setImageResource(R.mipmap.icon_add_red_packet);
                shareItemHolder.title.setText(context.getResources().getString(R.string.add_share_red_packet));

                shareItemHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tid that does not parse, for example "abc", leaves the id at 0, and
                        // the red-packet entity is still built with 0.
                        int id = 0;
                        try {
                            id = Integer.parseInt(shareEntity.getTid());
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        // Both branches send 999 before their checks, so the owner is notified
                        // even when publishing is refused or the red-packet switch is off.
                        if (shareEntity.getFrom() == 0) {
                            handler.sendEmptyMessage(999);
                            // Two checks must both pass: `canPublish` with kind 1 for `from == 0`
                            // (2 in the other branch), and a global red-packet switch equal to 1.
                            // If either fails, nothing opens.
                            if (PublishCheckUtil.canPublish(context, 1)&&AppConfig.getInstance().getRedPacketSwitch()==1) {
                                SendPacketEntity packetEntity = new SendPacketEntity(SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_POST, id);
                                // On the first successful click the preference flag is written and
                                // the row is rebound, so the badge logic below hides the new badge
                                // from then on.
                                if (!PreferenceHelper.getInstance().getBoolean("forum_add_share_red_packet", false)) {
                                    PreferenceHelper.getInstance().putBoolean("forum_add_share_red_packet", true);
                                    notifyItemChanged(position);
                                }

                                // The entity goes as the "red_packet_entity" extra; the target
                                // type differs by branch (post here, pai below).
                                Intent intent = new Intent(context, SendRedPacketActivity.class);
                                intent.putExtra("red_packet_entity", packetEntity);
                                context.startActivity(intent);
                            }
                        } else {
                            handler.sendEmptyMessage(999);
                            if (PublishCheckUtil.canPublish(context, 2)&&AppConfig.getInstance().getRedPacketSwitch()==1) {
                                SendPacketEntity packetEntity = new SendPacketEntity(SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_PAI, id);
                                if (!PreferenceHelper.getInstance().getBoolean("pai_add_share_red_packet", false)) {
                                    PreferenceHelper.getInstance().putBoolean("pai_add_share_red_packet", true);
                                    notifyItemChanged(position);
                                }
                                Intent intent = new Intent(context, SendRedPacketActivity.class);
                                intent.putExtra("red_packet_entity", packetEntity);
                                context.startActivity(intent);
                            }
                        }
                    }
                });
                // 未点击过时显示新标识
                if (shareEntity.getFrom() == 0) {
                    if (PreferenceHelper.getInstance().getBoolean("forum_add_share_red_packet", false)) {
                        shareItemHolder.newBadge.setVisibility(View.GONE);
                    } else {
                        shareItemHolder.newBadge.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (PreferenceHelper.getInstance().getBoolean("pai_add_share_red_packet", false)) {
                        shareItemHolder.newBadge.setVisibility(View.GONE);
                    } else {
                        shareItemHolder.newBadge.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case ShareDialog.ACTION_RED_PACKET_RECORD:
                // 红包记录
                shareItemHolder.icon.setImageResource(R.mipmap.icon_red_packet_record);
                shareItemHolder.title.setText(context.getResources().getString(R.string.red_packet_record));
                shareItemHolder.newBadge.setVisibility(View.GONE);
                shareItemHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, RedPacketDetailsActivity.class);
                        // Only the pid is passed to the record screen; no handler message goes out
                        // before it starts.
                        intent.putExtra("pid", shareEntity.getPid());
                        context.startActivity(intent);
                        handler.sendEmptyMessage(999);
                    }
                });
                break;
            case ShareDialog.ACTION_COLLECT:
                // 收藏
                int isCollect = shareEntity.getIsCollect();
                if (isCollect == 1) {
                    // 已收藏
                    shareItemHolder.icon.setImageResource(R.mipmap.icon_collected);
                    shareItemHolder.title.setText(context.getString(R.string.forum_uncollect));
                } else if (isCollect == 0) {
                    // 未收藏
                    shareItemHolder.icon.setImageResource(R.mipmap.icon_collect_normal);
                    shareItemHolder.title.setText(context.getString(R.string.forum_collect));
                }
                shareItemHolder.newBadge.setVisibility(View.GONE);
                shareItemHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 判断是否已登录
                        if (LoginManager.getInstance().isLogin()) {
                            int state = 0;
                            try {
                                // The request asks for the opposite of the current flag. For
                                // example, `isCollect == 1` gives state 0 (uncollect), and any
                                // other value gives state 1.
                                if (shareEntity.getIsCollect() == 1) {
                                    // 取消收藏
                                    state = 0;
                                } else {
                                    // 收藏
                                    state = 1;
                                }

                                // Only the current user's id goes into the builder; it is turned
                                // into a string for `recordCollect`.
                                StringBuilder stringBuilder = new StringBuilder();
                                stringBuilder.append(LoginManager.getInstance().getUid());
                                if (shareEntity.getFrom() == 0) {
                                    // 帖子
                                    handler.sendEmptyMessage(999);
                                    // If tid does not parse, the exception is caught below and a
                                    // failure toast is shown. Message 999 has already been sent by
                                    // then and nothing is recorded.
                                    int id = Integer.valueOf(shareEntity.getTid());
                                    if (state == 1) {
                                        // 收藏帖子
                                        ShareConstants.getInstance().recordCollect("" + stringBuilder, shareEntity.getTid(), shareEntity.gettTitle(), "4", true);
                                    } else if (state == 0) {
                                        // 取消收藏帖子
                                        ShareConstants.getInstance().recordCollect("" + stringBuilder, shareEntity.getTid(), shareEntity.gettTitle(), "4", false);
                                    }

                                    // The local flag is updated only inside `setCollectState`'s
                                    // success callback, not here.
                                    setCollectState(id, state, position);
                                } else if (shareEntity.getFrom() == 1) {
                                    handler.sendEmptyMessage(999);
                                    if (state == 1) {
                                        // 收藏
                                        ShareConstants.getInstance().recordCollect("" + stringBuilder, shareEntity.getTid(), shareEntity.gettTitle(), "6", true);
                                    } else if (state == 0) {
                                        // 取消收藏
                                        ShareConstants.getInstance().recordCollect("" + stringBuilder, shareEntity.getTid(), shareEntity.gettTitle(), "6", false);
                                    }
                                    // This endpoint receives only the tid. `state` only decides
                                    // which toast and message follow success.
                                    requestFavorite(state);
                                } else if (shareEntity.getFrom() == 6) {
                                    // 版块
                                    handler.sendEmptyMessage(999);
                                    if (state == 1) {
                                        // 收藏
                                        ShareConstants.getInstance().recordCollect("" + stringBuilder, shareEntity.getTid(), shareEntity.gettTitle(), "1", true);
                                    } else if (state == 0) {
                                        // 取消收藏
                                        ShareConstants.getInstance().recordCollect("" + stringBuilder, shareEntity.getTid(), shareEntity.gettTitle(), "1", false);
                                    }
                                    // The head forum info is changed in place by `followForum` on
                                    // success, and an event is posted. Any `from` value other than
                                    // 0, 1 or 6 does nothing after login.
                                    followForum(state, shareEntity.getHeadForumInfo());
                                }
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                                Toast.makeText(context, "收藏失败", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // 跳转到登录页
                            navigateToLogin();
                        }
                    }
                });
                break;
            case ShareDialog.ACTION_REMARK:
                // 设置备注名称
                shareItemHolder.icon.setImageResource(R.mipmap.icon_bakname);
                shareItemHolder.newBadge.setVisibility(View.GONE);
                shareItemHolder.title.setText(context.getResources().getString(R.string.set_bak_name));

                shareItemHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (LoginManager.getInstance().isLogin()) {
                            String userName;
                            boolean firstEnter;

                            //备注名为空，就显示用户名，否则显示备注名
                            if (TextUtils.isEmpty(shareEntity.getRemarkName())) {
                                userName = shareEntity.getOtherName();
                                firstEnter = true;
                            } else {
                                userName = shareEntity.getRemarkName();
                                firstEnter = false;
                            }

                            Intent intent = new Intent(context, SetBakNameActivity.class);
                            intent.putExtra("user_name", userName);
                            // For this action the entity's tid holds the target user's id, parsed
                            // to an int for the extra.
                            intent.putExtra("user_id", Integer.parseInt(shareEntity.getTid()));
                            intent.putExtra("first_enter", firstEnter);
                            context.startActivity(intent);
                            handler.sendEmptyMessage(999);
                        } else {
                            // 跳转到登录页
                            navigateToLogin();
                        }
                    }
                });
                break;
            case ShareDialog.ACTION_REPORT:
                // 举报
                shareItemHolder.icon.setImageResource(R.mipmap.icon_report);
                shareItemHolder.title.setText(context.getString(R.string.forum_report));
                shareItemHolder.newBadge.setVisibility(View.GONE);
                shareItemHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 999 is sent before the login check, so it goes out even when the user is
                        // redirected to login.
                        handler.sendEmptyMessage(999);
                        // 判断是否已登录
                        if (LoginManager.getInstance().isLogin()) {
                            switch (shareEntity.getFrom()) {
                                case 0:
                                    // 帖子详情
                                    if (shareEntity.getAuthorId() != 0 && !TextUtils.isEmpty(shareEntity.getTid())) {
                                        ReportUtil.reportThread(context, Integer.valueOf(shareEntity.getTid()), shareEntity.getAuthorId());
                                    } else {
                                        Toast.makeText(context, "举报举报帖子失败，请重新刷新该贴子...", Toast.LENGTH_SHORT).show();
                                    }
                                    break;
                                case 1:
                                    ReportUtil.reportPai(context, shareEntity.getReportBelongId(), shareEntity.getReportUid());
                                    break;
                                case 2:
                                    // For source 2, report type 1 reports the content by its
                                    // belong id; any other type reports a comment with the
                                    // reporter uid.
                                    if (shareEntity.getReportType() == 1) {
                                        ReportUtil.reportContent(context, shareEntity.getReportBelongId());
                                    } else {
                                        ReportUtil.reportComment(context, shareEntity.getReportBelongId(), shareEntity.getReportUid());
                                    }
                                    break;
                                default:
                                    break;
                            }
                        } else {
                            // 跳转到登录页
                            navigateToLogin();
                        }
                    }
                });
                break;
            case ShareDialog.ACTION_BLACKLIST:
                // 拉入/移出黑名单
                if (shareEntity.isIntoBlackList()) {
                    shareItemHolder.icon.setImageResource(R.mipmap.icon_pull_out_blacklist);
                    shareItemHolder.title.setText(context.getResources().getString(R.string.person_pull_out_blacklist));
                } else {
                    shareItemHolder.icon.setImageResource(R.mipmap.icon_pull_into_blacklist);
                    shareItemHolder.title.setText(context.getResources().getString(R.string.person_pull_into_blacklist));
                }

                shareItemHolder.newBadge.setVisibility(View.GONE);
                shareItemHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends 11 when already listed and 10 otherwise. The entity is not changed
                        // and the row is not rebound here, so the owner must update
                        // `isIntoBlackList` and notify for the label to change.
                        if (shareEntity.isIntoBlackList()) {
                            handler.sendEmptyMessage(11);
                        } else {
                            handler.sendEmptyMessage(10);
                        }
                    }
                });
                break;
            case ShareDialog.ACTION_VIEW_MASTER:
                // 只看层主
                if (shareEntity.isViewMaster()) {
                    shareItemHolder.icon.setImageResource(R.mipmap.icon_view_all);
                    shareItemHolder.title.setText(context.getString(R.string.forum_view_all));
                } else {
                    shareItemHolder.icon.setImageResource(R.mipmap.icon_view_author);
                    shareItemHolder.title.setText(context.getString(R.string.forum_view_author));
                }
                shareItemHolder.newBadge.setVisibility(View.GONE);
                shareItemHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //更换文字及图标
                        Message message = new Message();
                        if (shareEntity.isViewMaster()) {
                            // 切换为查看全文
                            message.arg1 = 0;
                            // The flag is flipped on the shared entity before rebinding, so the
                            // rebind shows the new label. For example, true becomes false, `arg1`
                            // is 0, and the row then shows the view-author option.
                            shareEntity.setViewMaster(false);
                        } else {
                            // 切换为只看层主
                            shareEntity.setViewMaster(true);
                            message.arg1 = 1;

                        }
                        // The rebind is requested before the message goes out, but both are
                        // asynchronous.
                        notifyItemChanged(position);
                        message.what = 12;
                        handler.sendMessage(message);
                    }
                });
                break;
            case ShareDialog.ACTION_ORDER:
                // 正/倒序排列
                if (shareEntity.isOrderDesc()) {
                    shareItemHolder.icon.setImageResource(R.mipmap.icon_sort_desc);
                    shareItemHolder.title.setText(context.getString(R.string.forum_sort_desc));
                } else {
                    shareItemHolder.icon.setImageResource(R.mipmap.icon_sort_asc);
                    shareItemHolder.title.setText(context.getString(R.string.forum_sort_asc));
                }
                shareItemHolder.newBadge.setVisibility(View.GONE);
                shareItemHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //更换文字及图标
                        Message message = new Message();
                        // Message 13 uses the opposite `arg1` mapping from view-master: 1 when
                        // switching to ascending, 0 when switching to descending.
                        message.what = 13;
                        if (shareEntity.isOrderDesc()) {
                            // 切换为正序
                            message.arg1 = 1;
                            shareEntity.setOrderDesc(false);
                        } else {
                            // 切换为倒序
                            message.arg1 = 0;
                            shareEntity.setOrderDesc(true);
                        }
                        notifyItemChanged(position);
                        handler.sendMessage(message);
                    }
                });
                break;
            case ShareDialog.ACTION_TO_PAGE:
                // 到第几页
                shareItemHolder.icon.setImageResource(R.mipmap.icon_to_page);
                shareItemHolder.title.setText(context.getString(R.string.forum_to_page));
                shareItemHolder.newBadge.setVisibility(View.GONE);
                shareItemHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only message 14 is sent; no page number is attached.
                        handler.sendEmptyMessage(14);
                    }
                });
                break;
            case ShareDialog.ACTION_EDIT:
                // 编辑
                shareItemHolder.icon.setImageResource(R.mipmap.icon_share_edit);
                shareItemHolder.title.setText(context.getResources().getString(R.string.edit));
                shareItemHolder.newBadge.setVisibility(View.GONE);
                shareItemHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // `allowEditUrl` is opened as given; no link is built here, unlike copy
                        // and manage.
                        LinkRouter.openUrl(context, shareEntity.getAllowEditUrl(), true);
                        handler.sendEmptyMessage(999);
                    }
                });

                break;
            case ShareDialog.ACTION_DOWNLOAD:
                // 保存图片
                shareItemHolder.icon.setImageResource(R.mipmap.icon_share_save);
                shareItemHolder.title.setText(context.getResources().getString(R.string.save_to_photo));
                shareItemHolder.newBadge.setVisibility(View.GONE);
                //视频是否允许下载
                if (shareEntity.getVideoAllow() == 0 && LoginManager.getInstance().getUid() != shareEntity.getAuthorId()) {
                    shareItemHolder.itemView.setAlpha(0.5f);
                    shareItemHolder.icon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Toast.makeText(context, "作者已关闭下载功能", Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    shareItemHolder.itemView.setAlpha(1.0f);
                    shareItemHolder.icon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 已有存储权限则直接下载，否则申请权限
                            if (Permissions.isGranted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                handler.sendEmptyMessage(999);
                                if (!TextUtils.isEmpty(shareEntity.getVideoUrl())) {
                                    // The dialog is created once and kept in `videoDialog` for
                                    // later clicks. It is shown on the current foreground
                                    // activity, which must be a `FragmentActivity` for the cast to
                                    // succeed.
                                    if (videoDialog == null) videoDialog = new DownVideoDialog();
                                    videoDialog.show(((FragmentActivity) AppActivityManager.getCurrentActivity()).getSupportFragmentManager(), shareEntity.getVideoUrl());
                                } else {
                                    Toast.makeText(context, "视频地址获取失败", Toast.LENGTH_SHORT).show();
                                }

                            } else {
                                // Cancel only dismisses the dialog; the system permission request
                                // is made only from its confirm button.
                                final StoragePermissionDialog dialog = new StoragePermissionDialog(context, "保存图片/视频到本地相册");
                                dialog.show();
                                dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });
                                dialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                        // The tip is shown while the system request is pending and
                                        // hidden in both the denied and granted callbacks.
                                        PermissionTips.INSTANCE.show("保存图片/视频到本地相册");
                                        Permissions.with(AppActivityManager.getCurrentActivity()).permission(Manifest.permission.WRITE_EXTERNAL_STORAGE).request(new PermissionCallback() {
                                            @Override
                                            public void onDenied(List<String> permissions, boolean never) {
                                                PermissionTips.INSTANCE.hide();
                                                // If the user chose never to be asked again,
                                                // handling goes to `handleNeverAsk` with code 1; a
                                                // plain denial only shows a toast.
                                                if (never) {
                                                    PermissionUtil.handleNeverAsk(context, 1);
                                                } else {
                                                    Toast.makeText(context, "保存失败，请检查存储权限", Toast.LENGTH_SHORT).show();
                                                }
                                            }

                                            @Override
                                            public void onGranted(List<String> permissions, boolean all) {
                                                PermissionTips.INSTANCE.hide();
                                                // Only a full grant runs the same download path as
                                                // the already-granted branch; a partial grant shows
                                                // the failure toast.
                                                if (all) {
                                                    handler.sendEmptyMessage(999);
                                                    if (!TextUtils.isEmpty(shareEntity.getVideoUrl())) {
                                                        if (videoDialog == null) videoDialog = new DownVideoDialog();
                                                        videoDialog.show(((FragmentActivity) AppActivityManager.getCurrentActivity()).getSupportFragmentManager(), shareEntity.getVideoUrl());
                                                    } else {
                                                        Toast.makeText(context, "视频地址获取失败", Toast.LENGTH_SHORT).show();
                                                    }
                                                } else {
                                                    Toast.makeText(context, "保存失败，请检查存储权限", Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                        });
                                    }
                                });
                            }
                        }
                    });
                }
                break;
            case ShareDialog.ACTION_REMOVE_FAN:
                // 移除粉丝
                shareItemHolder.icon.setImageResource(R.mipmap.icon_remove_fan);
                shareItemHolder.title.setText(context.getResources().getString(R.string.remove_fan));
                shareItemHolder.newBadge.setVisibility(View.GONE);
                shareItemHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removing a fan is left entirely to the owner through message 20; nothing
                        // else happens here.
                        handler.sendEmptyMessage(20);
                    }
                });
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // There is a single view type, and every action uses this layout.
        return new ShareItemHolder(inflater.inflate(R.layout.item_share_dialog_detail, parent, false));
    }

    public class ShareItemHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView title;
        public LinearLayout itemLayout;
        public TextView newBadge;

        public ShareItemHolder(View itemView) {
            super(itemView);
            // The layout's default icon view is hidden and the custom one is shown, so all actions
            // draw into `icon_share_cus`. Click listeners are set on that icon, not on the whole
            // row.
            itemView.findViewById(R.id.icon_share).setVisibility(View.GONE);
            icon = itemView.findViewById(R.id.icon_share_cus);
            icon.setVisibility(View.VISIBLE);
            title = itemView.findViewById(R.id.text_title);
            itemLayout = itemView.findViewById(R.id.ll_item);
            newBadge = itemView.findViewById(R.id.imv_new);
        }
    }

    // 删除帖子
    public final void deleteThread() {
        // The fid is sent as a string next to the tid. Only success is handled: it shows a toast
        // and sends message 4. Failures fall to whatever `SuccessCallback` does by default.
        ApiClient.getInstance().create(ForumService.class).deleteThread(shareEntity.getTid(), "" + shareEntity.getFid()).enqueue(new SuccessCallback<BaseEntity<Void>>() {
            @Override
            public void onSuccess(BaseEntity<Void> entity) {
                Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
                handler.sendEmptyMessage(4);
            }
        });
    }

    // 收藏帖子
    public final void setCollectState(int id, int state, int position) {
        // Sends 999 again; the `from == 0` collect click already sent it once before calling here.
        handler.sendEmptyMessage(999);
        ApiClient.getInstance().create(ForumService.class).collectThread(id, state).enqueue(new ApiCallback<BaseEntity<CollectResponse>>() {
            @Override
            public void onAfter() {
            }

            @Override
            public void onFail(retrofit2.Call<BaseEntity<CollectResponse>> call, Throwable t, int flag) {
            }

            @Override
            public void onOtherRet(BaseEntity<CollectResponse> t, int flag) {
            }

            @Override
            public void onSuc(BaseEntity<CollectResponse> entity) {
                // Only after the server succeeds is the local flag set and the row rebound, so the
                // collect icon flips only on success.
                shareEntity.setIsCollect(state);
                notifyItemChanged(position);
                if (state == 1) {
                    // On collect, the favourite data from the response and the thread id go to
                    // `CollectToastUtil` with type 2; `requestFavorite` uses type 1 for its case.
                    CollectToastUtil.INSTANCE.show(entity.getData().getFavorite(), id, 2);
                } else if (state == 0) {
                    Toast.makeText(context, "" + "取消收藏成功", Toast.LENGTH_SHORT).show();
                }
                // 更新收藏
                Message message = new Message();
                // Message 7 carries the new state in `arg1`: 1 for collected and 0 for
                // uncollected. The same format is used by `requestFavorite` and `followForum`.
                message.arg1 = state;
                message.what = 7;
                handler.sendMessage(message);
            }
        });
    }

    // 收藏或取消收藏
    public final void requestFavorite(final int state) {
        // One endpoint is used for both collect and uncollect with only the tid. The caller's
        // `state` picks the toast and the message 7 payload but is not sent to the server.
        ApiClient.getInstance()
                .create(NearbyApi.class)
                .collect("" + shareEntity.getTid())
                .enqueue(new ApiCallback<BaseEntity<CollectResponse>>() {
                    @Override
                    public void onAfter() {

                    }

                    @Override
                    public void onFail(retrofit2.Call<BaseEntity<CollectResponse>> call, Throwable t, int flag) {

                    }

                    @Override
                    public void onOtherRet(BaseEntity<CollectResponse> t, int flag) {

                    }

                    @Override
                    public void onSuc(BaseEntity<CollectResponse> entity) {
                        if (state == 0) {
                            Toast.makeText(context, "取消收藏成功", Toast.LENGTH_SHORT).show();
                        } else if (state == 1) {
                            // The tid is parsed again here outside any try block;
                            // `CollectToastUtil` gets it with type 1.
                            CollectToastUtil.INSTANCE.show(entity.getData().getFavorite(), Integer.parseInt(shareEntity.getTid()), 1);
                        }
                        // 更新收藏
                        Message message = new Message();
                        message.arg1 = state;
                        message.what = 7;
                        handler.sendMessage(message);
                    }
                });
    }

    // 删除非帖子
    public final void deletePost() {
        // As in the red-packet action, a tid that does not parse sends a delete for id 0.
        int id = 0;
        try {
            id = Integer.parseInt(shareEntity.getTid());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        ApiClient.getInstance()
                .create(NearbyApi.class)
                .delete(id)
                .enqueue(new ApiCallback<BaseEntity<Void>>() {
                    @Override
                    public void onAfter() {

                    }

                    @Override
                    public void onFail(retrofit2.Call<BaseEntity<Void>> call, Throwable t, int flag) {

                    }

                    @Override
                    public void onOtherRet(BaseEntity<Void> t, int flag) {
                        // A non-success reply shows the server's text as a toast, and message 4 is
                        // not sent.
                        Toast.makeText(context, "" + t.getText(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuc(BaseEntity<Void> entity) {
                        Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
                        handler.sendEmptyMessage(4);
                    }
                });
    }

    public final void followForum(final int state, final InfoFlowForumExtEntity forum) {
        // The tid and the requested state go to the follow endpoint. Failures and other replies
        // are ignored, so the forum entity and the event change only on success.
        ApiClient.getInstance().create(ForumService.class).followForum(shareEntity.getTid(), state).enqueue(new ApiCallback<BaseEntity<Void>>() {
            @Override
            public void onAfter() {
            }

            @Override
            public void onFail(retrofit2.Call<BaseEntity<Void>> call, Throwable t, int flag) {
            }

            @Override
            public void onOtherRet(BaseEntity<Void> t, int flag) {
            }

            @Override
            public void onSuc(BaseEntity<Void> entity) {
                // `state` 0 clears the forum's favour flag; any other value sets it to 1 and shows
                // the collect message.
                String text = "";
                if (state == 0) {
                    forum.setIsfavor(0);
                    text = "取消收藏成功";
                } else {
                    forum.setIsfavor(1);
                    text = "收藏成功";
                }

                // The id, name and logo for the event come from the forum entity passed in, not
                // from the share entity.
                int id = forum.getFid();
                String name = forum.getName();
                String icon = forum.getLogo();

                FollowForumEvent event = new FollowForumEvent();
                event.setState(state);
                event.setFromAllPlat(shareEntity.isFromSourceByAllPlat());
                event.setFid(id);
                event.setName(name);
                event.setLogo(icon);
                // The child platform index is added only when the share came from the all-platform
                // source.
                if (shareEntity.isFromSourceByAllPlat()) {
                    event.setChildPlatIndex(shareEntity.getChildPlatIndex());
                }
                // The app-wide follow state is updated before the event is posted, so listeners
                // that read it see the new state.
                MyApplication.followForumPlate(id + "", state);
                MyApplication.getBus().post(event);
                Toast.makeText(context, text, Toast.LENGTH_SHORT).show();

                // 更新收藏
                Message message = new Message();
                message.arg1 = state;
                message.what = 7;
                handler.sendMessage(message);
            }
        });
    }

    /**
     * Created lazily on the first download click and reused after that; it stays null until then.
     */
    public DownVideoDialog videoDialog;

    /**
     * Must be called before binding any row that reads the entity. After a later call, rows show
     * the new entity only once they are rebound, though click handlers read it right away.
     */
    public void setShareEntity(LocalShareEntity shareEntity) {
        this.shareEntity = shareEntity;
    }
}
