/*
 * Builds the header of a user's home page as a vlayout DelegateAdapter made of sub-adapters.
 * bindData turns the page's top module list into these sub-adapters. The first module that parses
 * as PersonHeadItemEntity becomes the PersonHeadAdapter, and each later module becomes a
 * ModuleRowAdapter row. The host activity then calls the update methods, which change the head
 * adapter's shared head and ext models in place and rebind it. PersonHeadAdapter reads those
 * models, plus the login state and the host activity, each time it binds. Its buttons call back
 * into PersonHomeActivity or AnonymousPersonHomeActivity, depending on the page.
 */
package com.pelmevex.app247567.activity.My.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.fastjson.JSON;
import com.pelmevex.app247567.R;
import com.pelmevex.app247567.activity.My.AnonymousPersonHomeActivity;
import com.pelmevex.app247567.activity.My.EditPersonInfoActivity;
import com.pelmevex.app247567.activity.My.PersonHomeActivity;
import com.qianfan.module_delegate_adapter.ModuleRowAdapter;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.entity.my.CompanyActivityEntity;
import com.qianfanyun.base.entity.my.PersonHeadItemEntity;
import com.qianfanyun.base.wedgit.myscrolllayout.ScrollableLayout;
import com.wangjing.utilslibrary.DensityUtil;

import java.util.ArrayList;
import java.util.List;

import account.LoginManager;
import image.ImageLoader;
import image.ImageOptions;

/**
 * Header of a user's home page: one module per entry of the page's top list. The first (head)
 * module shows the avatar, name and remark, level, signature, tags, the follow, fans and likes
 * counts, and the follow / chat buttons (or "edit profile" on one's own page).
 */
public class UserHeaderDelegateAdapter extends DelegateAdapter {

    /**
     * All views are inflated with this context. The head's buttons cast it to the home page
     * activity.
     */
    public Context context;
    public RecyclerView.RecycledViewPool viewPool;
    public VirtualLayoutManager layoutManager;
    public ScrollableLayout scrollableLayout;
    /**
     * True on the anonymous home page, where no follow or chat buttons are shown (its own user's
     * edit button opens the page's onEditProfileClick).
     */
    public boolean anonymous;
    /**
     * The modules now shown; the same list object is handed to ModuleDivider.
     */
    public final List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
    /**
     * Null until bindData finds a head module. Every update method checks it first, so updates
     * before data arrives do nothing.
     */
    public PersonHeadAdapter headAdapter;
    /**
     * Kept as the last data passed to bindData; the head adapter reads its ext part.
     */
    public CompanyActivityEntity.DataEntity data;

    public UserHeaderDelegateAdapter(Context context, RecyclerView.RecycledViewPool viewPool,
                                     VirtualLayoutManager layoutManager, ScrollableLayout scrollableLayout, boolean anonymous) {
        super(layoutManager);
        this.context = context;
        this.viewPool = viewPool;
        this.layoutManager = layoutManager;
        this.scrollableLayout = scrollableLayout;
        this.anonymous = anonymous;
    }

    public UserHeaderDelegateAdapter(Context context, RecyclerView.RecycledViewPool viewPool,
                                     VirtualLayoutManager layoutManager, boolean anonymous) {
        // For pages without a ScrollableLayout; the field stays null.
        this(context, viewPool, layoutManager, null, anonymous);
    }

    public List<DelegateAdapter.Adapter> getAdapters() {
        return adapters;
    }

    /**
     * Shows the page's top modules; the first is the head module (PersonHeadItemEntity).
     */
    public void bindData(CompanyActivityEntity.DataEntity data) {
        // Each call rebuilds the whole module list and clears headAdapter, so the page must call
        // this again after a reload.
        this.data = data;
        adapters.clear();
        headAdapter = null;
        if (data != null && data.getTop() != null) {
            for (int i = 0; i < data.getTop().size(); i++) {
                ModuleItemEntity module = data.getTop().get(i);
                if (module == null || module.getData() == null) {
                    continue;
                }
                // Modules before the head are only tried as the head. Example: top = [A, B, C]
                // where parsing A throws → A is dropped, B becomes the head and C becomes a row.
                if (headAdapter == null) {
                    // If parsing fails, head is null and headAdapter stays null, so the next
                    // module is tried as the head.
                    PersonHeadItemEntity head = parse(module.getData());
                    if (head != null) {
                        headAdapter = new PersonHeadAdapter(this, head, data.getExt());
                        adapters.add(headAdapter);
                    }
                } else {
                    // The other modules get the base's own row.
                    ModuleRowAdapter row = ModuleRowAdapter.of(context, module.getData());
                    // A module that ModuleRowAdapter cannot build returns null and is skipped. Its
                    // position does not stay empty.
                    if (row != null) {
                        adapters.add(row.withLine(module.getLine()));
                    }
                }
            }
        }
        // The adapters list itself is handed over, so later changes to it change what this adapter
        // lays out.
        setAdapters(adapters);
        notifyDataSetChanged();
    }

    /**
     * Converting to JSON and back maps the module's data object onto the head entity. Any
     * exception during the round trip gives null, which bindData treats as "not a head".
     */
    private static PersonHeadItemEntity parse(Object data) {
        try {
            return JSON.parseObject(JSON.toJSONString(data), PersonHeadItemEntity.class);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The viewer now follows (1) or no longer follows (0) this user.
     */
    public void refreshFollowStatus(int isFollow) {
        // The bind treats the user as followed when either user.is_followed or ext.is_follow is 1.
        // Both are set here so that 0 truly shows "follow" again.
        if (headAdapter != null) {
            if (headAdapter.head.getUser() != null) {
                headAdapter.head.getUser().setIs_followed(isFollow);
            }
            if (headAdapter.ext != null) {
                headAdapter.ext.setIs_follow(isFollow);
            }
            headAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A fan (userId) was removed from the viewer's fans: on the viewer's own page the fans count
     * goes down by one.
     */
    public void updateFans(int userId) {
        if (headAdapter == null || headAdapter.head.getUser() == null) {
            return;
        }
        // The count only changes on the viewer's own page. On someone else's page nothing happens
        // and nothing is rebound.
        if (headAdapter.head.getUser().getUid() == LoginManager.getInstance().getUid()) {
            try {
                // The fans count is a String. Example: "5" becomes "4", while "0" stays "0"
                // because of the max.
                int fans = Integer.parseInt(headAdapter.head.getFans());
                headAdapter.head.setFans(String.valueOf(Math.max(0, fans - 1)));
            } catch (Exception e) {
                // not a number: left as it is
            }
            // The rebind runs even when the count was left unchanged.
            headAdapter.notifyDataSetChanged();
        }
    }

    public void updateUsername(String name) {
        if (headAdapter != null && headAdapter.head.getUser() != null) {
            headAdapter.head.getUser().setUsername(name);
            headAdapter.notifyDataSetChanged();
        }
    }

    public void updateRemark(String remark) {
        if (headAdapter != null) {
            if (headAdapter.ext != null) {
                headAdapter.ext.setRemark_name(remark);
            }
            // The rebind runs even without ext, in which case the remark stays hidden.
            headAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The follow state of userId changed in a follower list; applied when it is this page's user.
     */
    public void updateFollowStatus(int userId, int status) {
        // Ignored until there is a head with a user whose uid matches. A change for another user
        // leaves this header as it is.
        if (headAdapter != null && headAdapter.head.getUser() != null && headAdapter.head.getUser().getUid() == userId) {
            refreshFollowStatus(status);
        }
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    // The names the anonymous home page calls.
    public void setData(CompanyActivityEntity.DataEntity data) {
        bindData(data);
    }

    public void setUserName(String name) {
        updateUsername(name);
    }

    /**
     * Changes only the model, without notifying. The new avatar shows on the next bind, for
     * example after refresh() or notifyHeaderChanged().
     */
    public void setAvatar(String avatar) {
        if (headAdapter != null && headAdapter.head.getUser() != null) {
            headAdapter.head.getUser().setAvatar(avatar);
        }
    }

    public void setRemarkName(String remark) {
        updateRemark(remark);
    }

    public void refreshFollow() {
        refresh();
    }

    public void notifyHeaderChanged() {
        refresh();
    }

    /**
     * The head module.
     */
    public static class PersonHeadAdapter extends DelegateAdapter.Adapter<PersonHeadAdapter.HeadViewHolder> {

        /**
         * Gives the head access to the context, the anonymous flag and nothing else of the
         * parent's state.
         */
        public final UserHeaderDelegateAdapter parent;
        /**
         * The same objects the parent's update methods change, so a rebind shows their latest
         * values.
         */
        public final PersonHeadItemEntity head;
        public final CompanyActivityEntity.ExtItemEntity ext;

        public PersonHeadAdapter(UserHeaderDelegateAdapter parent, PersonHeadItemEntity head,
                                 CompanyActivityEntity.ExtItemEntity ext) {
            this.parent = parent;
            this.head = head;
            this.ext = ext;
        }

        @Override
        public LayoutHelper onCreateLayoutHelper() {
            // The head is a single full-width row in the vlayout.
            return new LinearLayoutHelper();
        }

        @Override
        public int getItemCount() {
            return 1;
        }

        @Override
        public HeadViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
            View view = LayoutInflater.from(parent.context).inflate(R.layout.item_person_head, group, false);
            return new HeadViewHolder(view);
        }

        @Override
        public void onBindViewHolder(HeadViewHolder holder, int position) {
            final Context context = parent.context;
            final PersonHeadItemEntity.User user = head.getUser();
            // With no user, the name is empty and uid becomes 0 below.
            String name = user == null ? "" : user.getUsername();
            holder.tvName.setText(name);
            String remark = ext == null ? null : ext.getRemark_name();
            if (TextUtils.isEmpty(remark)) {
                holder.tvRemark.setVisibility(View.GONE);
            } else {
                holder.tvRemark.setVisibility(View.VISIBLE);
                // The remark is wrapped in full-width parentheses. Example: "Ann" shows as
                // "（Ann）".
                holder.tvRemark.setText("（" + remark + "）");
            }
            if (user != null && !TextUtils.isEmpty(user.getLevel_name())) {
                holder.tvLevel.setVisibility(View.VISIBLE);
                holder.tvLevel.setText(user.getLevel_name());
            } else {
                holder.tvLevel.setVisibility(View.GONE);
            }
            if (user != null && !TextUtils.isEmpty(user.getSign())) {
                holder.tvSign.setText(user.getSign());
            } else {
                holder.tvSign.setText("");
            }
            holder.tvFollowNum.setText(count(head.getFollow()));
            holder.tvFansNum.setText(count(head.getFans()));
            holder.tvLikeNum.setText(count(head.getLike()));
            // Tag views are built by hand, so they are removed first; without this, each rebind
            // would add the tags again.
            holder.llTags.removeAllViews();
            if (head.getTags() != null) {
                for (String tag : head.getTags()) {
                    TextView tv = new TextView(context);
                    tv.setText(tag);
                    tv.setTextSize(11);
                    tv.setTextColor(Color.parseColor("#4B8DFF"));
                    int pad = DensityUtil.dp2px(context, 6);
                    tv.setPadding(pad, pad / 3, pad, pad / 3);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    lp.rightMargin = pad;
                    holder.llTags.addView(tv, lp);
                }
            }
            // The row is hidden when the tags list is missing or empty.
            holder.llTags.setVisibility(holder.llTags.getChildCount() > 0 ? View.VISIBLE : View.GONE);
            try {
                // Failures while loading the image are printed and do not stop the rest of the
                // bind, which sets up the buttons.
                ImageLoader.instance.loadImage(holder.ivAvatar, user == null ? null : user.getAvatar(),
                        ImageOptions.Companion.newBuilder()
                                .placeholder(R.mipmap.icon_default_avatar)
                                .error(R.mipmap.icon_default_avatar)
                                .build());
            } catch (Exception e) {
                e.printStackTrace();
            }

            // With no user, uid 0 only equals the login uid when that is also 0.
            final int uid = user == null ? 0 : user.getUid();
            // The anonymous page knows its user by name only.
            boolean self = LoginManager.getInstance().isLogin() && (parent.anonymous
                    ? TextUtils.equals(name, LoginManager.getInstance().getUserName()) : uid == LoginManager.getInstance().getUid());
            // Either flag set to 1 counts as followed.
            boolean followed = (user != null && user.getIs_followed() == 1) || (ext != null && ext.getIs_follow() == 1);
            // Three cases: another user on the anonymous page shows no buttons; the viewer's own
            // page shows only edit; any other page shows follow and chat.
            if (parent.anonymous && !self) {
                holder.btnFollow.setVisibility(View.GONE);
                holder.btnChat.setVisibility(View.GONE);
                holder.btnEdit.setVisibility(View.GONE);
            } else if (self) {
                holder.btnFollow.setVisibility(View.GONE);
                holder.btnChat.setVisibility(View.GONE);
                holder.btnEdit.setVisibility(View.VISIBLE);
                holder.btnEdit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (parent.anonymous) {
                            ((AnonymousPersonHomeActivity) context).onEditProfileClick();
                        } else { // a dating member (the page's is_join_meet 1) edits with type 3
                            context.startActivity(new Intent(context, EditPersonInfoActivity.class).putExtra("type",
                                    context instanceof PersonHomeActivity && ((PersonHomeActivity) context).isJoinMeet == 1 ? 3 : 0));
                        }
                    }
                });
            } else {
                holder.btnEdit.setVisibility(View.GONE);
                holder.btnFollow.setVisibility(View.VISIBLE);
                holder.btnChat.setVisibility(View.VISIBLE);
                // The label is fixed for this bind. It changes only after refreshFollowStatus or
                // another update causes a rebind.
                holder.btnFollow.setText(followed ? "已关注" : "关注");
                // Captured at bind time, so a tap acts on the state shown, not on a later change
                // to the model.
                final boolean isFollowed = followed;
                holder.btnFollow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Taps do nothing outside PersonHomeActivity, because the follow calls
                        // live there.
                        if (!(context instanceof PersonHomeActivity)) {
                            return;
                        }
                        PersonHomeActivity activity = (PersonHomeActivity) context;
                        if (isFollowed) {
                            // Unfollowing needs a login. When logged out, the tap does nothing in
                            // this branch.
                            if (LoginManager.getInstance().isLogin()) {
                                activity.followDialog.setMessage("正在取消关注...");
                                activity.requestFollow(0);
                            }
                        } else {
                            activity.followUser();
                        }
                    }
                });
                holder.btnChat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((PersonHomeActivity) context).openChat();
                    }
                });
            }
        }

        /**
         * A missing or empty count shows as "0"; any other text is shown unchanged.
         */
        private static String count(String value) {
            return TextUtils.isEmpty(value) ? "0" : value;
        }

        public static class HeadViewHolder extends RecyclerView.ViewHolder {
            public ImageView ivAvatar;
            public TextView tvName;
            public TextView tvRemark;
            public TextView tvLevel;
            public TextView tvSign;
            public LinearLayout llTags;
            public TextView tvFollowNum;
            public TextView tvFansNum;
            public TextView tvLikeNum;
            public Button btnFollow;
            public Button btnChat;
            public Button btnEdit;

            /**
             * All views are looked up once here and reused on each bind of the single head row.
             */
            public HeadViewHolder(View itemView) {
                super(itemView);
                ivAvatar = itemView.findViewById(R.id.iv_head_avatar);
                tvName = itemView.findViewById(R.id.tv_head_name);
                tvRemark = itemView.findViewById(R.id.tv_head_remark);
                tvLevel = itemView.findViewById(R.id.tv_head_level);
                tvSign = itemView.findViewById(R.id.tv_head_sign);
                llTags = itemView.findViewById(R.id.ll_head_tags);
                tvFollowNum = itemView.findViewById(R.id.tv_head_follow_num);
                tvFansNum = itemView.findViewById(R.id.tv_head_fans_num);
                tvLikeNum = itemView.findViewById(R.id.tv_head_like_num);
                btnFollow = itemView.findViewById(R.id.btn_head_follow);
                btnChat = itemView.findViewById(R.id.btn_head_chat);
                btnEdit = itemView.findViewById(R.id.btn_head_edit);
            }
        }
    }
}
