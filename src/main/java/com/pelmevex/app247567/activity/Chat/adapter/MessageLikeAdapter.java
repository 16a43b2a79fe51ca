/*
 * Shows a paged list of message entries, each with the sender's avatar, name, time, content and a
 * thank-or-chat button, followed by one footer row that reflects loading state. Callers append
 * pages through addData and move the footer through setFooterState. Footer taps are not handled
 * here; they are posted to the caller's Handler as STATE_LOAD_MORE or STATE_LOADING messages. The
 * caller passes dataList in and can read it back through getData, so positions index straight into
 * it and the footer always sits at index dataList.size().
 */
package com.pelmevex.app247567.activity.Chat.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app247567.R;
import com.pelmevex.app247567.activity.LoginActivity;
import com.pelmevex.app247567.activity.My.PersonHomeActivity;
import com.pelmevex.app247567.entity.chat.ChatMessageEntity;
import com.pelmevex.app247567.util.AgreementLinks;
import com.pelmevex.app247567.util.LinkRouter;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.util.NumberUtils;
import com.qianfanyun.base.wedgit.LayerIconsAvatar;
import com.qianfanyun.base.wedgit.dialog.CustomGoThankDialog;
import com.tencent.mmkv.MMKV;
import com.wangjing.utilslibrary.ClickUtil;
import com.wangjing.utilslibrary.Logger;

import account.LoginManager;
import image.ImageLoader;
import image.ImageOptions;
import api.ChatApi;
import callback.ApiCallback;
import network.ApiClient;
import retrofit2.Call;

import java.util.List;

public class MessageLikeAdapter extends RecyclerView.Adapter {
    /**
     * Static, so the most recently constructed adapter sets it for every instance; it is used only
     * as the log tag.
     */
    public static String TAG;
    public Context context;
    /**
     * Held by reference: addData and clear change the caller's list, and any change the caller
     * makes to it must be followed by a notify call.
     */
    public List<ChatMessageEntity.ChatMessageData> dataList;
    public static final int TYPE_CONTENT = 1204;
    public static final int TYPE_FOOTER = 1203;
    /**
     * Starts at 0, which matches no STATE_ constant, so until setFooterState is called
     * updateFooter changes no visibility.
     */
    public int footerState;
    /**
     * These codes also serve as the Handler message what-values sent on footer taps, so the
     * receiving Handler must switch on the same numbers.
     */
    public static final int STATE_LOADING = 1103;
    public static final int STATE_LOAD_MORE = 1104;
    public static final int STATE_NO_MORE = 1105;
    public static final int STATE_LOAD_FAILED = 1106;
    public Handler handler;

    public MessageLikeAdapter(Context context, List<ChatMessageEntity.ChatMessageData> dataList, Handler handler) {
        this.context = context;
        this.dataList = dataList;
        this.handler = handler;
        TAG = this.getClass().getName();
    }

    /**
     * 追加数据
     */
    public void addData(List<ChatMessageEntity.ChatMessageData> data) {
        // An empty page appends nothing and switches the footer to its no-more text.
        if (data.size() > 0) {
            int size = dataList.size();
            // An empty list gets a full refresh; otherwise only the appended range is announced.
            // For example, 20 existing rows plus 10 new ones gives notifyItemRangeInserted(20,
            // 10), which moves the footer to position 30.
            if (size == 0) {
                dataList.addAll(data);
                this.notifyDataSetChanged();
            } else {
                dataList.addAll(size, data);
                this.notifyItemRangeInserted(size, data.size());
            }
        } else {
            setFooterState(STATE_NO_MORE);
        }

    }

    @Override
    public int getItemCount() {
        // The extra row is the footer, so the count is at least 1 even with no data.
        return dataList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position except the last is content: with 3 entries the count is 4, and only
        // position 3 is TYPE_FOOTER.
        if (position < (getItemCount() - 1)) {
            return TYPE_CONTENT;
        }
        return TYPE_FOOTER;
    }

    /**
     * Each known state shows exactly one of the progress bar, load-more text, no-more text or
     * retry text. Any other footerState leaves the views as they are.
     */
    public final void updateFooter(FooterViewHolder footerViewHolder) {
        switch (footerState) {
            case STATE_LOADING:
                footerViewHolder.proFooter.setVisibility(View.VISIBLE);
                footerViewHolder.tvFooterLoadmore.setVisibility(View.GONE);
                footerViewHolder.tvFooterNomore.setVisibility(View.GONE);
                footerViewHolder.tvFooterAgain.setVisibility(View.GONE);
                break;
            case STATE_LOAD_MORE:
                footerViewHolder.proFooter.setVisibility(View.GONE);
                footerViewHolder.tvFooterLoadmore.setVisibility(View.VISIBLE);
                footerViewHolder.tvFooterNomore.setVisibility(View.GONE);
                footerViewHolder.tvFooterAgain.setVisibility(View.GONE);
                // The listener is attached again on each bind. A tap only posts STATE_LOAD_MORE;
                // the Handler must start the request and update the footer state itself.
                footerViewHolder.tvFooterLoadmore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handler.sendEmptyMessage(STATE_LOAD_MORE);
                    }
                });
                break;
            case STATE_NO_MORE:
                footerViewHolder.tvFooterLoadmore.setVisibility(View.GONE);
                footerViewHolder.proFooter.setVisibility(View.GONE);
                footerViewHolder.tvFooterNomore.setVisibility(View.VISIBLE);
                footerViewHolder.tvFooterAgain.setVisibility(View.GONE);
                break;
            case STATE_LOAD_FAILED:
                footerViewHolder.tvFooterLoadmore.setVisibility(View.GONE);
                footerViewHolder.proFooter.setVisibility(View.GONE);
                footerViewHolder.tvFooterNomore.setVisibility(View.GONE);
                footerViewHolder.tvFooterAgain.setVisibility(View.VISIBLE);
                footerViewHolder.tvFooterAgain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A retry is posted as STATE_LOADING rather than STATE_LOAD_MORE, so the
                        // Handler can tell a retry after a failure from a normal next-page
                        // request.
                        handler.sendEmptyMessage(STATE_LOADING);
                    }
                });
                break;
        }
    }

    /**
     * 绑定内容
     */
    public final void bindContent(final MyViewHolder myViewHolder, final int position) {

        // Content is written only when non-empty; otherwise conTv keeps whatever text it already
        // shows.
        if (!dataList.get(position).getContent().isEmpty()) {
            myViewHolder.conTv.setText(dataList.get(position).getContent());
        }

        //头像
        myViewHolder.customAvatar.setAvatar(dataList.get(position).getUser_icon(), dataList.get(position).getUser_badges());
        // When the user is logged in, the tap opens the sender's profile with the user id passed
        // as a string extra "uid". Otherwise it opens the login screen. Any exception while
        // starting the activity is printed and swallowed.
        myViewHolder.customAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (LoginManager.getInstance().isLogin()) {
                        // 进入个人主页
                        Intent intent = new Intent(context, PersonHomeActivity.class);
                        intent.putExtra("uid", "" + dataList.get(position).getUser_id());
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        //昵称
        if (!dataList.get(position).getUser_name().equals("")) {
            myViewHolder.name.setText(dataList.get(position).getUser_name());
        } else {
            Logger.e(TAG, "没有获取到昵称");
        }

        //时间
        if (!dataList.get(position).getCreated_at().equals("")) {
            myViewHolder.time.setText(dataList.get(position).getCreated_at());
        } else {
            Logger.e(TAG, "没有获取到创建时间");
        }

        //thread_icon
        if (!dataList.get(position).getImg().equals("")) {
            myViewHolder.img.setVisibility(View.VISIBLE);
            myViewHolder.txt.setVisibility(View.GONE);
            ImageLoader.INSTANCE.load(myViewHolder.img, "" + dataList.get(position).getImg(), ImageOptions.Companion.create().placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).fadeDuration(500).build());
        } else if (!dataList.get(position).getImg_text().equals("")) {
            myViewHolder.img.setVisibility(View.GONE);
            myViewHolder.txt.setVisibility(View.VISIBLE);
            myViewHolder.txt.setText(NumberUtils.parseText(context, myViewHolder.txt, dataList.get(position).getImg_text()));
        } else {
            Logger.e(TAG, "没有获取到图片和文字");
            myViewHolder.img.setVisibility(View.GONE);
            myViewHolder.txt.setVisibility(View.GONE);
        }

        //感谢状态
        if (dataList.get(position).getThx_status() == 0){
            myViewHolder.goChatIv.setImageResource(R.mipmap.ic_thank);
            myViewHolder.goChatTv.setText(R.string.chat_thank);
        }else {
            myViewHolder.goChatIv.setImageResource(R.mipmap.ic_go_chat);
            myViewHolder.goChatTv.setText(R.string.go_chat);
        }
        myViewHolder.goChatLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid repeated taps are dropped, so one burst cannot fire several thank requests
                // or dialogs.
                if (ClickUtil.isFastClick()) return;
                if (dataList.get(position).getThx_status() == 0){
                    // The confirmation dialog appears only until the user confirms once.
                    // Confirming stores the MMKV flag already_chat_dialog as true, and later
                    // thanks are sent directly. Cancelling only dismisses the dialog and does not
                    // set the flag.
                    if (MMKV.defaultMMKV().getBoolean("already_chat_dialog",false)){
                        sendThank(dataList.get(position),position);
                    }else {
                        CustomGoThankDialog customGoThankDialog = new CustomGoThankDialog(context);
                        customGoThankDialog.getCancelView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                customGoThankDialog.dismiss();
                            }
                        });
                        customGoThankDialog.getConfirmView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                sendThank(dataList.get(position),position);
                                customGoThankDialog.dismiss();
                                MMKV.defaultMMKV().putBoolean("already_chat_dialog",true);
                            }
                        });
                        customGoThankDialog.show();
                    }
                }else {
                    AgreementLinks.goChat(context, dataList.get(position).getUser_id(), dataList.get(position).getUser_name(), dataList.get(position).getUser_icon());
                }
            }
        });

        //整体区域点击事件
        myViewHolder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap anywhere on the row opens the entry's direct link through LinkRouter.
                LinkRouter.openLink(context, dataList.get(position).getDirect(),false);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // An unknown type is only logged, and null is returned; getItemViewType yields only the
        // two known types.
        RecyclerView.ViewHolder holder = null;
        View view = null;
        switch (type) {
            case TYPE_CONTENT:
                view = LayoutInflater.from(context).inflate(R.layout.item_chat_message_like, parent, false);
                holder = new MyViewHolder(view);
                break;
            case TYPE_FOOTER:
                view = LayoutInflater.from(context).inflate(R.layout.item_footer, parent, false);
                holder = new FooterViewHolder(view);
                break;
            default:
                Logger.e(TAG, "onCreateViewHolder,no such type");
                break;
        }
        return holder;
    }

    /**
     * Because the list is shared, the caller's reference is emptied too, and the footer remains as
     * the only item.
     */
    public void clear() {
        dataList.clear();
        notifyDataSetChanged();
    }

    public List<ChatMessageEntity.ChatMessageData> getData() {
        return dataList;
    }

    /**
     * 发送私信感谢
     */
    public final void sendThank(ChatMessageEntity.ChatMessageData datum, int position){
        // Only onSuc acts on the result: it shows a toast, sets thx_status to 1 on the same entry
        // object and rebinds that row, so its button switches to go-chat. Failures and other
        // return codes leave the row unchanged.
        ApiClient.getInstance().create(ChatApi.class).thankMessage(datum.getId()).enqueue(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onAfter() {
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int code) {
            }

            @Override
            public void onOtherRet(BaseEntity<String> data, int code) {
            }

            @Override
            public void onSuc(BaseEntity<String> data) {
                Toast.makeText(context,"私信感谢成功",Toast.LENGTH_SHORT).show();
                datum.setThx_status(1);
                notifyItemChanged(position);
            }
        });
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_footer)
        LinearLayout llFooter;
        @BindView(R.id.pro_footer)
        ProgressBar proFooter;
        @BindView(R.id.tv_footer_nomore)
        TextView tvFooterNomore;
        @BindView(R.id.tv_footer_again)
        TextView tvFooterAgain;
        @BindView(R.id.tv_footer_loadmore)
        TextView tvFooterLoadmore;

        public FooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Every footer holder gets this fixed load-more text once, at creation.
            tvFooterLoadmore.setText("查看历史信息");
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ca_avatar)
        LayerIconsAvatar customAvatar;
        @BindView(R.id.message_like_name)
        TextView name;
        @BindView(R.id.message_like_time)
        TextView time;
        @BindView(R.id.message_like_from)
        TextView from;
        @BindView(R.id.message_like_txt)
        TextView txt;
        @BindView(R.id.message_like_img)
        ImageView img;
        @BindView(R.id.container)
        RelativeLayout container;
        @BindView(R.id.message_like_con)
        TextView conTv;
        @BindView(R.id.ll_go_chat_zan)
        LinearLayout goChatLl;
        @BindView(R.id.iv_go_chat_zan)
        ImageView goChatIv;
        @BindView(R.id.tv_go_chat_zan)
        TextView goChatTv;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * The footer is always the last row, so only that position is rebound. For example, with 10
     * entries this calls notifyItemChanged(10).
     */
    public void setFooterState(int state) {
        this.footerState = state;
        notifyItemChanged(getItemCount() - 1);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's class decides how it is bound, and the footer is redrawn from footerState
        // on every bind.
        if (holder instanceof MessageLikeAdapter.MyViewHolder) {
            bindContent((MyViewHolder) holder, position);
        } else if (holder instanceof MessageLikeAdapter.FooterViewHolder) {
            updateFooter((FooterViewHolder) holder);
        }
    }
}
