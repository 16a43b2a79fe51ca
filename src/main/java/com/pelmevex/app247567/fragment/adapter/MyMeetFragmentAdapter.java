/*
 * Backs a RecyclerView list of meet records, followed by a single footer row that shows the
 * loading state held in footerState. The owner replaces the rows with setData, which also fixes
 * meetType, or appends rows with addData. Each record row shows avatar, online dot, last-login
 * text, name, VIP badge, a gender-coloured age badge, height and education. The row's option
 * button opens chat, offers the paid friend-making dialog, or loads greeting lines for a greeting
 * dialog, depending on actionType and meetType. deleteRecord removes a row only after the server
 * confirms, with a progress dialog showing meanwhile, and the footer's retry reports back through
 * the owner's Handler.
 */
package com.pelmevex.app247567.fragment.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app247567.MyApplication;
import com.pelmevex.app247567.R;
import com.pelmevex.app247567.activity.Chat.ChatActivity;
import com.pelmevex.app247567.activity.DatingHomeActivity;
import com.pelmevex.app247567.activity.My.PayMakeFriendsActivity;
import com.pelmevex.app247567.activity.My.PersonHomeActivity;
import com.pelmevex.app247567.entity.MeetRecordListUserEntity;
import com.pelmevex.app247567.entity.pai.PaiHiEntity;
import com.pelmevex.app247567.util.AgreementLinks;
import com.pelmevex.app247567.util.DatingHiUtil;
import com.pelmevex.app247567.wedgit.dialog.GreetDialog;
import com.pelmevex.app247567.wedgit.dialog.PayMakeFriendsDialog;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.Logger;
import com.wangjing.utilslibrary.PermissionUtil;

import image.ImageLoader;
import image.ImageOptions;

import java.util.ArrayList;
import java.util.List;

import dialog.DialogUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import api.DeleteMeetRecordApi;
import callback.ApiCallback;
import event.MeetRecordEvent;
import retrofit2.Call;
import network.ApiClient;
import account.LoginManager;
import config.AppConfig;

/**
 * Untyped adapter, so onBindViewHolder tells holders apart with instanceof. Positions 0 to
 * items.size()-1 are records, and position items.size() is always the footer.
 */
public class MyMeetFragmentAdapter extends RecyclerView.Adapter {

    private static final String TAG = MyMeetFragmentAdapter.class.getSimpleName();
    /**
     * Private list backing the record rows. setData replaces its contents in place, addData
     * appends to it, and a confirmed delete removes one entry.
     */
    private List<MeetRecordListUserEntity> items;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Owner's Handler. Here it is used only by the footer's retry click.
     */
    private Handler handler;

    /**
     * View-type ids returned by getItemViewType. Any other value makes onCreateViewHolder log an
     * error and return null.
     */
    private static final int TYPE_ITEM = 1204;
    private static final int TYPE_FOOTER = 1203;
    /**
     * The switch in updateFooterState has no default, so passing any other int to setFooterState
     * leaves the footer views as they were last bound.
     */
    private static final int STATE_LOAD = 1103;//加载更多状态
    private static final int STATE_COMPLETE = 1104;//刷新完毕
    private static final int STATE_NOMORE = 1105;//没有更多数据
    private static final int STATE_ERROR = 1106;//加载过程中出错
    /**
     * 15dp converted to pixels once, then passed to PermissionUtil.setRoundBackground for every
     * age badge.
     */
    private int borderWidth;
    /**
     * Starts as STATE_LOAD, so the footer shows the spinner until the owner reports a result.
     */
    private int footerState = STATE_LOAD;
    /**
     * 2 makes the option button a send-message action; any other value makes it a greeting. The
     * value 1 also makes a successful delete post MeetRecordEvent(2).
     */
    private int actionType; //打招呼和发消息
    private Custom2btnDialog customDialog;
    /**
     * Assigned only in setData and 0 before that. Value 1 shows the online dot and last-login line
     * and opens chat directly; other values hide both and send the message action to the paid
     * dialog.
     */
    private int meetType;//  认识数据的类型

    /**
     * The inflater and the badge width are derived once from the given context, which is also used
     * later to start activities.
     */
    public MyMeetFragmentAdapter(Context context, Handler handler, int actionType) {
        this.context = context;
        this.handler = handler;
        inflater = LayoutInflater.from(context);
        this.actionType = actionType;
        items = new ArrayList<>();
        borderWidth = DensityUtil.dp2px(this.context, 15f);
    }

    /**
     * A null page is ignored. The whole list is redrawn, not just the appended range.
     */
    public void addData(List<MeetRecordListUserEntity> listData) {
        if (listData != null) {
            items.addAll(listData);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is the footer. For example, with 3 records the count is 4 and
        // position 3 returns TYPE_FOOTER.
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    public class MyMeetViewHolder extends RecyclerView.ViewHolder {
        ImageView avatarView;//用户头像
        ImageView onlineLineView;//用户是否在线
        TextView nameText;//用户昵称
        ImageView vipIcon;//会员标识
        LinearLayout ageLayout;//年龄布局
        ImageView sexIcon;//性别图标
        TextView ageText;//年龄
        TextView heightText;//身高
        TextView educationText;//学历
        TextView optionText;//选项文本
        TextView descText;//描述文本   最后登录


        public MyMeetViewHolder(View view) {
            super(view);
            avatarView = (ImageView) view.findViewById(R.id.iv_avatar_item_meet);
            onlineLineView = (ImageView) view.findViewById(R.id.iv_line_item_meet);
            nameText = (TextView) view.findViewById(R.id.tv_name);
            vipIcon = (ImageView) view.findViewById(R.id.iv_vip_item_meet);
            ageLayout = (LinearLayout) view.findViewById(R.id.ll_age_item_meet);
            sexIcon = (ImageView) view.findViewById(R.id.iv_sex_item_meet);
            ageText = (TextView) view.findViewById(R.id.tv_age_item_meet);
            heightText = (TextView) view.findViewById(R.id.tv_height_item_meet);
            educationText = (TextView) view.findViewById(R.id.tv_education_item_meet);
            optionText = (TextView) view.findViewById(R.id.tv_option_item_meet);
            descText = (TextView) view.findViewById(R.id.tv_des_my_meet);
        }
    }

    public class MyMeetFooterViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;
        TextView loadMoreText;
        TextView noMoreText;
        TextView retryText;
        LinearLayout footerLayout;

        public MyMeetFooterViewHolder(View view) {
            super(view);
            progressBar = (ProgressBar) view.findViewById(R.id.pro_footer);
            noMoreText = (TextView) view.findViewById(R.id.tv_footer_nomore);
            retryText = (TextView) view.findViewById(R.id.tv_footer_again);
            loadMoreText = (TextView) view.findViewById(R.id.tv_footer_loadmore);
            footerLayout = (LinearLayout) view.findViewById(R.id.ll_footer);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof MyMeetViewHolder) {
            MyMeetViewHolder itemHolder = (MyMeetViewHolder) holder;
            // position is always below items.size() here, because only positions before the footer
            // get record holders.
            final MeetRecordListUserEntity item = items.get(position);

            ImageLoader.INSTANCE.loadImage(itemHolder.avatarView, item.getData().getAvatar(), ImageOptions.builder()
                    .placeholder(R.mipmap.icon_default_avatar)
                    .error(R.mipmap.icon_default_avatar)
                    .build());


            // The online dot and last-login line appear only for meetType 1 and are hidden for
            // every other type.
            if (meetType == 1) {
                if (item.getData().is_online() == 1) {
                    //  在线
                    itemHolder.onlineLineView.setVisibility(View.VISIBLE);
                } else {
                    itemHolder.onlineLineView.setVisibility(View.GONE);
                }
                if (TextUtils.isEmpty(item.getData().getLast_login())) {
                    itemHolder.descText.setVisibility(View.GONE);
                } else {
                    itemHolder.descText.setVisibility(View.VISIBLE);
                    // The last-login value followed by the localized online suffix, e.g. the value
                    // plus R.string.online.
                    itemHolder.descText.setText(item.getData().getLast_login() + context.getString(R.string.online));
                }
            } else {
                itemHolder.onlineLineView.setVisibility(View.GONE);
                itemHolder.descText.setVisibility(View.GONE);
            }
            itemHolder.nameText.setText(item.getData().getUsername());


            if (item.getData().is_vip() == 1) {
                //会员显示标识
                itemHolder.vipIcon.setVisibility(View.VISIBLE);
            } else {
                itemHolder.vipIcon.setVisibility(View.GONE);
            }

            // Gender 1 gets a blue badge and the boy icon. Every other value gets a pink badge and
            // the girl icon.
            if (item.getData().getGender() == 1) {
                PermissionUtil.setRoundBackground(itemHolder.ageLayout, Color.parseColor("#3BC9FF"), borderWidth);
                itemHolder.sexIcon.setImageResource(R.mipmap.icon_boy);
            } else {
                PermissionUtil.setRoundBackground(itemHolder.ageLayout, Color.parseColor("#FF6596"), borderWidth);
                itemHolder.sexIcon.setImageResource(R.mipmap.icon_gril);
            }
            itemHolder.ageText.setText(item.getData().getAge());

            if (TextUtils.isEmpty(item.getData().getHeight())) {
                itemHolder.heightText.setVisibility(View.GONE);
            } else {
                itemHolder.heightText.setVisibility(View.VISIBLE);
                itemHolder.heightText.setText(item.getData().getHeight());
            }

            if (TextUtils.isEmpty(item.getData().getEducation())) {
                itemHolder.educationText.setVisibility(View.GONE);
            } else {
                itemHolder.educationText.setVisibility(View.VISIBLE);
                itemHolder.educationText.setText(item.getData().getEducation());
            }

            // The label follows the same actionType test as the click handler below, so the text
            // matches the action.
            if (actionType == 2) {
                itemHolder.optionText.setText("发消息");
            } else {
                itemHolder.optionText.setText("打招呼");
            }

            // A new listener is set on every bind and captures this row's item, so a click always
            // acts on the record currently shown.
            itemHolder.optionText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A logged-out user is sent to login whatever the mode.
                    if (LoginManager.getInstance().isLogin()) {
                        if (actionType == 2) {
                            // Direct chat needs meetType 1. Other types show PayMakeFriendsDialog,
                            // and its callback opens PayMakeFriendsActivity.
                            if (meetType == 1) {
                                Intent intent = new Intent(context, ChatActivity.class);
                                intent.putExtra("isShowMeetTips", true);
                                // The user id is sent as a String by concatenating it onto an
                                // empty string.
                                intent.putExtra("uid", "" + item.getData().getUser_id());
                                intent.putExtra("nickname", item.getData().getUsername());
                                intent.putExtra("headimagename", item.getData().getAvatar());
                                context.startActivity(intent);
                            } else {
                                new PayMakeFriendsDialog(context, 1, "", new Function1<Integer, Unit>() {
                                    @Override
                                    public Unit invoke(Integer integer) {
                                        context.startActivity(new Intent(context, PayMakeFriendsActivity.class));
                                        // Returning null satisfies the Kotlin Unit return type
                                        // from Java.
                                        return null;
                                    }
                                }).show();
                            }


                        } else {
                            showPaiHiDialog(item);
                        }
                    } else {
                        AgreementLinks.jumpToLogin();
                    }

                }
            });

            // The profile screen is chosen at click time: config switch 1 opens the dating home
            // with extra user_id, and any other value opens the person home with extra uid.
            itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳转个人主页

                    if (AppConfig.getInstance().getDatingHomeSwitch() == 1) {
                        Intent intent = new Intent(context, DatingHomeActivity.class);
                        intent.putExtra("user_id", "" + item.getData().getUser_id());
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, PersonHomeActivity.class);
                        intent.putExtra("uid", "" + item.getData().getUser_id());
                        context.startActivity(intent);
                    }
                }
            });

        } else if (holder instanceof MyMeetFooterViewHolder) {
            updateFooterState(holder);
        }
    }

    /**
     * In each of the four known states, exactly one of spinner, load-more, no-more and retry is
     * visible.
     */
    private void updateFooterState(RecyclerView.ViewHolder holder) {
        MyMeetFooterViewHolder viewHolder = (MyMeetFooterViewHolder) holder;
        switch (footerState) {
            case STATE_LOAD:
                viewHolder.progressBar.setVisibility(View.VISIBLE);
                viewHolder.loadMoreText.setVisibility(View.GONE);
                viewHolder.noMoreText.setVisibility(View.GONE);
                viewHolder.retryText.setVisibility(View.GONE);
                break;
            case STATE_COMPLETE:
                viewHolder.progressBar.setVisibility(View.GONE);
                viewHolder.loadMoreText.setVisibility(View.VISIBLE);
                viewHolder.noMoreText.setVisibility(View.GONE);
                viewHolder.retryText.setVisibility(View.GONE);
                break;
            case STATE_NOMORE:
                viewHolder.loadMoreText.setVisibility(View.GONE);
                viewHolder.progressBar.setVisibility(View.GONE);
                viewHolder.noMoreText.setVisibility(View.VISIBLE);
                viewHolder.retryText.setVisibility(View.GONE);
                break;
            case STATE_ERROR:
                viewHolder.loadMoreText.setVisibility(View.GONE);
                viewHolder.progressBar.setVisibility(View.GONE);
                viewHolder.noMoreText.setVisibility(View.GONE);
                viewHolder.retryText.setVisibility(View.VISIBLE);
                // The retry listener is attached only in the error state. It sends message
                // STATE_ERROR to the Handler supplied by the owner.
                viewHolder.retryText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handler.sendEmptyMessage(STATE_ERROR);
                    }
                });
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_ITEM:
                holder = new MyMeetViewHolder(inflater.inflate(R.layout.item_my_meet, parent, false));
                break;
            case TYPE_FOOTER:
                holder = new MyMeetFooterViewHolder(inflater.inflate(R.layout.item_footer, parent, false));

                break;
            default:
                Logger.e(TAG, "onCreateViewHolder,no such type");
                break;
        }
        return holder;
    }

    private ProgressDialog loadingDialog;

    /*改变底部View状态*/
    public void setFooterState(int state) {
        footerState = state;
        // Rebinds only the last position, which is always the footer, so record rows are not
        // redrawn.
        notifyItemChanged(getItemCount() - 1);
    }


    /*删除*/
    public final void deleteRecord(int id, final int index) {
        // The target object is captured before the request, so a later change to the list cannot
        // change which record the response removes. An index out of range gives null, and removing
        // null then leaves the list unchanged.
        final MeetRecordListUserEntity target = (index >= 0 && index < items.size()) ? items.get(index) : null;
        // The progress dialog is created on the first delete and reused for later ones.
        if (loadingDialog == null) {
            loadingDialog = DialogUtils.createProgressDialog(context);
        }
        loadingDialog.setMessage("正在加载中");
        loadingDialog.show();

        ApiClient.getInstance()
                .createService(DeleteMeetRecordApi.class)
                .deleteMeetRecord(id)
                .enqueue(new ApiCallback<BaseEntity<Void>>() {
                    @Override
                    public void onFail(Call<BaseEntity<Void>> call, Throwable throwable, int id) {
                        // On failure the dialog is dismissed and the list is left as it was.
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }

                    }

                    @Override
                    public void onSuc(BaseEntity<Void> ret) {
                        try {
                            if (loadingDialog != null && loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                            // This removes the row that sat at the index when the delete was
                            // requested. The catch swallows any exception here, so a failed
                            // removal fails silently.
                            items.remove(target);
                            notifyDataSetChanged();
                            // Only greeting mode (actionType 1) posts MeetRecordEvent(2) on the
                            // application bus after a delete.
                            if (actionType == 1) {
                                MyApplication.getBus().post(new MeetRecordEvent(2));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<Void> ret, int id) {
                        // A non-success response is treated like a failure: the dialog closes and
                        // the row stays.
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }

    /*改变适配器的数据*/
    public void setData(List<MeetRecordListUserEntity> entities, int currentMeetType) {
        // meetType is updated even when entities is null; in that case the existing rows are kept.
        // A non-null list replaces all rows.
        this.meetType = currentMeetType;
        if (entities != null) {
            items.clear();
            items.addAll(entities);
            notifyDataSetChanged();
        }
    }

    /*打招呼*/
    private void showPaiHiDialog(final MeetRecordListUserEntity item) {
        // Fetches greeting lines for this user. The user id must be numeric text, because
        // Integer.parseInt throws on anything else.
        DatingHiUtil datingHiUtil = DatingHiUtil.INSTANCE;
        datingHiUtil.loadSayHiList(Integer.parseInt(item.getData().getUser_id()), new Function2<BaseEntity<List<PaiHiEntity.PaiHiData>>, Integer, Unit>() {
            @Override
            public Unit invoke(BaseEntity<List<PaiHiEntity.PaiHiData>> listBaseEntity, Integer integer) {
                // Only callback code 0 is handled. Non-empty data opens GreetDialog with the lines
                // and the user's avatar, name and VIP flag; empty or null data shows the server's
                // text as a toast; other codes do nothing here.
                if (integer == 0) {
                    if (listBaseEntity.getData() != null && listBaseEntity.getData().size() > 0) {
                        GreetDialog greetDialog = new GreetDialog(context, "MyMeetActivity");
                        greetDialog.showSayHi(Integer.parseInt(item.getData().getUser_id()), listBaseEntity.getData(), item.getData().getAvatar(), item.getData().getUsername(), item.getData().is_vip() == 1);
                    } else {
                        // Concatenating with an empty string means a null text becomes the string
                        // "null" instead of passing null to makeText.
                        Toast.makeText(context, listBaseEntity.getText() + "", Toast.LENGTH_SHORT).show();
                    }
                }
                return null;
            }
        });
    }
}
