/*
 * Shows a person's or an enterprise's home page. It reads the target uid from a deep link or from
 * intent extras, fetches the profile, and then builds one of two layouts: a header list with
 * tabbed content pages for a person, or an embedded web page for an enterprise. The scroll
 * position of the collapsing layout drives the title bar colours, the status bar style and the
 * compact avatar with its follow or chat button. Follow, unfollow, fan removal, blocking, greeting
 * and gift actions call the server, update shared fields such as isFollow, inBlacklist and
 * companyData, rebuild the header and post bus events so other screens can sync. The activity
 * registers on the app bus in init and unregisters in onDestroy, and its onEvent handlers apply
 * changes made on other screens.
 */
package com.pelmevex.app247567.activity.My;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import followers.FollowerListEvent;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app247567.MyApplication;
import com.pelmevex.app247567.R;
import com.pelmevex.app247567.activity.Chat.ChatActivity;
import com.pelmevex.app247567.activity.LoginActivity;
import com.pelmevex.app247567.activity.My.adapter.UserHeaderDelegateAdapter;
import com.pelmevex.app247567.activity.adapter.CompanyActivityPagerAdapter;
import com.pelmevex.app247567.entity.my.ResultUserCheckRelationEntity;
import com.pelmevex.app247567.entity.pai.PaiHiEntity;
import com.pelmevex.app247567.fragment.person.AlbumFragment;
import com.pelmevex.app247567.fragment.person.BlendFragment;
import com.pelmevex.app247567.fragment.person.DataListFragment;
import com.pelmevex.app247567.webviewlibrary.SystemWebViewFragment;
import com.pelmevex.app247567.wedgit.dialog.ShareDialog2;
import com.pelmevex.app247567.wedgit.dialog.GreetDialog;
import com.qianfan.qfim.core.QfImCore;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.NoDataEntity;
import com.qianfanyun.base.entity.PrivacyEntity;
import com.qianfanyun.base.entity.event.gift.GiftResultEvent;
import com.qianfanyun.base.entity.event.my.UpdateMyFollowEvent;
import com.qianfanyun.base.entity.event.pai.PaiGreetEvent;
import com.qianfanyun.base.entity.gift.GiftSourceEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.entity.my.CompanyActivityEntity;
import com.qianfanyun.base.entity.my.PersonHeadItemEntity;
import com.qianfanyun.base.entity.pai.PaiChatEntity;
import com.qianfanyun.base.entity.webview.LocalShareEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.module.base.ModuleDivider;
import com.qianfanyun.base.util.DrawableUtils;
import com.qianfanyun.base.util.ResultHolder;
import com.qianfanyun.base.util.TipManager;
import com.qianfanyun.base.wedgit.button.VariableStateButton;
import com.pelmevex.app247567.wedgit.dialog.gift.GiftDialog;
import com.qianfanyun.base.wedgit.myscrolllayout.ScrollableHelper;
import com.qianfanyun.base.wedgit.myscrolllayout.ScrollableLayout;
import com.qianfanyun.base.wedgit.share.ShareListener;
import com.qianfanyun.qfui.rlayout.RImageView;
import com.qianfanyun.qfui.tablelayout.QFSlidingTabLayout;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Chat;
import com.qianfanyun.skinlibrary.bean.config.Global_icon;
import com.wangjing.utilslibrary.ColorUtils;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.Logger;
import com.wangjing.utilslibrary.StringUtils;

import tablayout.OnTabSelectListener;

import account.LoginManager;

import image.ImageLoader;
import image.ImageOptions;

import java.util.ArrayList;
import java.util.List;

import dialog.ConfirmDialog;
import dialog.DialogUtils;

import statusbar.StatusBarUtils;

import chat.PaiChatManager;

import api.PaiApi;

import callback.ApiCallback;

import api.ApiUrls;

import config.AppPaths;

import blacklist.BlacklistApi;
import api.ForumApi;

import retrofit2.Call;

import event.FansChangedEvent;
import event.FansRemovedEvent;
import event.FollowChangedEvent;
import event.FollowRefreshEvent;
import event.FollowSyncEvent;
import event.NameChangedEvent;
import event.ProfileFollowEvent;

import network.ApiClient;

import config.AppConfig;

import org.jetbrains.annotations.NotNull;

import remark.RemarkChangedEvent;

/**
 * 个人主页页面
 */
public class PersonHomeActivity extends BaseActivity {

    /**
     * Also passed to GreetDialog as its tag; the PaiGreetEvent handler only sends a greeting when
     * the event carries this same tag, so greetings picked from other screens' dialogs are ignored
     * here.
     */
    public static final String TAG = "PersonHomeActivity"; // 日志TAG
    public static final String BLACK_LIST = "BLACK_LIST";
    public static final int REQUEST_CODE_LIST = 291;
    /**
     * Matched in onActivityResult: an OK result for this code reloads the profile with isRefresh
     * true, so the header is refreshed but the tabs and pages are not rebuilt.
     */
    public static final int REQUEST_ALBUM_CODE = 1000;

    @BindView(R.id.rv_header)
    RecyclerView rv_header;
    @BindView(R.id.scrollableLayout)
    ScrollableLayout scrollableLayout;
    @BindView(R.id.tabs)
    QFSlidingTabLayout mPagerSlidingTabStrip;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    /**
     * Created in initPages from the tabs list and the fragments built for them; replaced each time
     * initPages runs.
     */
    public CompanyActivityPagerAdapter pagerAdapter;
    @BindView(R.id.rl_share)
    RelativeLayout rl_share;
    @BindView(R.id.icon_arrow_left)
    ImageView icon_arrow_left;
    @BindView(R.id.icon_more)
    ImageView icon_more;
    @BindView(R.id.rl_title)
    LinearLayout rl_title;
    @BindView(R.id.view_active_company)
    LinearLayout activeView;
    @BindView(R.id.iv_active_company)
    RImageView ivActive;
    @BindView(R.id.iv_gift_company)
    RImageView ivGift;
    @BindView(R.id.iv_sayhi_company)
    RImageView ivSayhi;
    @BindView(R.id.bt_care_top)
    VariableStateButton btTopFollow;
    /**
     * True while the say-hi and gift buttons are expanded; tapping the active button toggles it,
     * and choosing either action sets it back to false and hides both buttons.
     */
    public boolean isActiveShown = false;
    @BindView(R.id.divider_bottom)
    View divider_bottom;
    @BindView(R.id.iv_avatar)
    ImageView ivTopAvatar;
    @BindView(R.id.tv_title_username)
    TextView tv_title_username;
    @BindView(R.id.cl_root)
    RelativeLayout cl_root;
    @BindView(R.id.space_company)
    View topSpace;

    /**
     * Profile owner's id. It stays 0 until the profile response or the abnormal-account branch
     * assigns it; follow, gift, chat, share and blacklist requests all use this value, while
     * uidText keeps the id as it was requested.
     */
    public int userId;
    /**
     * 1 marks a personal page and any other value an enterprise page. bindExtInfo copies it from
     * is_user and the abnormal-account branch forces it to 1; it selects the title bar style, the
     * scroll behaviour, the share title and the report type.
     */
    public int relation;

    @BindView(R.id.fl_shop_container)
    FrameLayout flShopContainer;
    @BindView(R.id.tv_title_bakname)
    TextView tv_title_bakname;
    public UserHeaderDelegateAdapter headerAdapter;//header
    public VirtualLayoutManager layoutManager;
    /**
     * Logged-in uid read once in init; comparing it with userId hides the actions that make no
     * sense on one's own page, such as the follow button, block and report.
     */
    public int myUserId;
    /**
     * Tab descriptors from the profile's ext data; initPages turns each known type into one
     * fragment, and an empty list makes bindHeadEntity show the empty-message block instead of the
     * pager.
     */
    public List<CompanyActivityEntity.ExtItemEntity.TabsBean> tabs = new ArrayList<>();
    /**
     * Kept as 0 or 1 and updated from the server response, from requestFollow and from
     * FollowChangedEvent; the scroll listener reads it to choose between the follow and chat
     * labels.
     */
    public int isFollow;//是否关注
    public int isBeFollowed;//是否被关注
    public int isJoinMeet;//是否可以约见
    public int isServiceAccount;//是否是客服
    public int inBlacklist;//是否拉黑
    /**
     * When 1, followUser shows a refusal toast and sends no request.
     */
    public int inHerBlacklist = 0;//是否被拉黑
    public String enterType;

    public GreetDialog hiDialog;//打招呼dialog

    public GiftDialog giftDialog;//打赏dialog
    /**
     * Set only when an album result triggers a reload.
     */
    public boolean fromPush = false;
    /**
     * For deep links it records whether this page started its own task; for normal launches it
     * comes from the isGoToMain extra.
     */
    public boolean isTaskRoot = false;

    public String username;
    public String avatar;
    public String remarkName;
    /**
     * Null until the profile or the abnormal-account share button fills it; shareProfile only
     * shows a loading toast and returns while it is null.
     */
    public CompanyActivityEntity.ExtItemEntity.ShareBean shareInfo;
    public boolean fromActive24 = false;//是否是二十四小时动态
    public boolean fromTotalActive = false;//是否是总动态
    public boolean fromZanActive = false;//是否是获赞列表
    /**
     * Row position in the list that opened this page, echoed back in FollowSyncEvent or
     * ProfileFollowEvent so that list can update the matching row; -1 when no position was passed.
     */
    public int activePosition = -1;//位置标识
    /**
     * Privacy settings from home_page_privacy, passed to AlbumFragment and copied into the follow
     * sync events; -1 until bindExtInfo sets them.
     */
    public int listWho = -1;
    public int listHowLong = -1;
    /**
     * Action name shared between showBlacklistResult and its callback, which appends the outcome,
     * e.g. "拉进黑名单" plus "成功" on success, to form toastText.
     */
    public String emptyText = "";
    /**
     * Filled by whichever blacklist callback runs and shown by onAfter, so a success, a network
     * failure and a server error all end in exactly one toast.
     */
    public String toastText = "";//dialog的toasttext
    /**
     * Requested id as text; "0" when the deep link or extras gave none, in which case init(Bundle)
     * sends no profile request.
     */
    public String uidText = "";//id
    public boolean isVip = false;
    /**
     * Cleared only in the abnormal-account share path, where it is passed to the share dialog
     * builder through setShowShare.
     */
    public boolean showShare = true;

    public ConfirmDialog confirmDialog;//拉黑确定的dialog

    @BindView(R.id.iv_black_msg)
    ImageView iv_black_msg;//空消息图标
    @BindView(R.id.tv_black_msg)
    TextView tv_black_msg;//空消息文字
    @BindView(R.id.ll_blacklist)
    LinearLayout ll_blacklist;// 拉黑后展示的img,text

    public ProgressDialog dialog;//请求loading
    public ProgressDialog loadingDialog;
    public ProgressDialog followDialog;
    public PopupWindow popupWindow;
    public View popupView;//取消关注
    public boolean needSyncFollow = false;//是否需要同步关注关系

    /**
     * Position of the last type-3 tab found by initPages, or -1; used to open that tab when
     * enterType is "enter_jiayou".
     */
    public int fragmentIndex = -1;

    public ResultHolder<ResultUserCheckRelationEntity> relationHolder;
    /**
     * Last profile response. Follow changes edit its first top module and rebind the header from
     * it; the scroll listener reads its logoff flag.
     */
    public CompanyActivityEntity.DataEntity companyData;
    public String hxId;
    public BlacklistApi blacklistApi;
    public String avatarUrl;
    /**
     * Built on the first shareProfile call and reused, so its report, unfollow, block and followed
     * flags are fixed at that moment; later follow changes reach it only through
     * updateFollowState.
     */
    public ShareDialog2 shareDialog;

    @Override
    public void init(Bundle savedInstanceState) {
        // Views must exist before ButterKnife binds the fields and before init() touches topSpace,
        // rv_header and the other bound views.
        setContentView(R.layout.activity_company);
        ButterKnife.bind(this);
        init();
        scrollableLayout.setCanScroll(true);
        // The private init() has already replaced a missing uid with "0", so this branch covers
        // both a missing id and an explicit 0; no profile request is sent then.
        if (TextUtils.isEmpty(uidText) || uidText.equals("0")) { // 空uid
            mLoadingView.setEmptyEnabled(false);
        } else { // 有uid
            mLoadingView.setLoadingEnabled(false);
            // First load: isRefresh is false, so the response will build the tab pages.
            getData(false);
        }
        // The request above runs asynchronously, so the scroll listener is in place before any
        // response arrives.
        setListener();
    }

    private void init() {
        // The check keeps a recreated or re-initialised page from registering twice on the app
        // bus.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        String uid = null;
        // Deep-link launch: the target id comes from the URI's uid query parameter instead of
        // intent extras.
        if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            try {
                Uri uri = getIntent().getData();
                if (uri != null) {
                    uid = uri.getQueryParameter("uid");
                    // A link without a uid means the viewer's own page: the viewer's uid is used
                    // when logged in, otherwise the login screen opens and this page finishes.
                    if (uid == null) {
                        if (!LoginManager.getInstance().isLogin()) {
                            Intent intent = new Intent(mContext, LoginActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            uid = LoginManager.getInstance().getUid() + "";
                        }
                    }
                    enterType = uri.getQueryParameter("enter_type");
                    // Records whether this page is the root of its task, i.e. whether the link
                    // opened the app directly.
                    if (isTaskRoot()) {
                        isTaskRoot = true;
                    } else {
                        isTaskRoot = false;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any error while reading the link falls back to "0", which later skips the
                // profile request.
                uid = "0";
            }

        } else {
            if (getIntent() != null) {
                Bundle bundle = getIntent().getExtras();
                if (bundle != null) {
                    // The uid extra is only read when the intent carries extras at all.
                    uid = getIntent().getStringExtra("uid");
                }
                isTaskRoot = getIntent().getBooleanExtra("isGoToMain", false);
                enterType = getIntent().getStringExtra("enter_type");
            }
        }
        // Entry flags and the row position tell requestFollow and the FollowChangedEvent handler
        // which list, if any, should be told about a follow change.
        fromActive24 = getIntent().getBooleanExtra("enter_from_24_active", false);
        fromTotalActive = getIntent().getBooleanExtra("enter_from_total_active", false);
        activePosition = getIntent().getIntExtra("active_position", -1);
        fromZanActive = getIntent().getBooleanExtra("enter_from_zan_active", false);
        myUserId = LoginManager.getInstance().getUid();

        // Sizes the spacer to the status bar height so the title bar sits below the status bar;
        // the cast requires the spacer's parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) topSpace.getLayoutParams();
        layoutParams.height = StatusBarUtils.getStatusBarHeight(this);
        topSpace.setLayoutParams(layoutParams);
        // A null or empty uid becomes "0", e.g. a deep link whose uid could not be read.
        uidText = !StringUtils.isEmpty(uid) ? uid : "0";
        layoutManager = new VirtualLayoutManager(this);
        // The header adapter shares rv_header's recycled view pool and the VirtualLayoutManager,
        // and receives scrollableLayout.
        headerAdapter = new UserHeaderDelegateAdapter(this, rv_header.getRecycledViewPool(), layoutManager, scrollableLayout, false);
        if (rv_header.getItemAnimator() != null) {
            // Zero change duration makes the rebinds that follow each follow change redraw items
            // at once instead of animating them.
            rv_header.getItemAnimator().setChangeDuration(0);
        }
        // The divider is built from the header adapter's sub-adapters, so the adapter has to exist
        // before the decoration is added.
        rv_header.addItemDecoration(new ModuleDivider(mContext, headerAdapter.getAdapters()));
        rv_header.setLayoutManager(layoutManager);
        rv_header.setAdapter(headerAdapter);
        if (myUserId == userId) {
            activeView.setVisibility(View.GONE);
        } else {
            updateActiveVisibility();
        }
        // Spinner used only by showBlacklistResult; touches outside it do not cancel it while a
        // blacklist request runs.
        loadingDialog = DialogUtils.createProgressDialog(mContext);
        loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        loadingDialog.setCanceledOnTouchOutside(false);
        initPopupWindow();
        setUniversalTitle(tv_title_username);
    }

    /**
     * 加载popupwindow
     */
    public final void initPopupWindow() {
        // Created once and shared by follow, unfollow and fan removal; each caller sets its own
        // message before showing it.
        if (followDialog == null) {
            followDialog = DialogUtils.createProgressDialog(mContext);
            followDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        popupView = LayoutInflater.from(mContext).inflate(R.layout.item_unfollow_user, null);
        // The last argument makes the popup focusable, and the transparent background lets the
        // view's own layout show through.
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setContentView(popupView);
        popupWindow.setTouchable(true);
        ColorDrawable dw = new ColorDrawable(ContextCompat.getColor(mContext, R.color.transparent));
        popupWindow.setBackgroundDrawable(dw);

        // A tap anywhere on the popup means unfollow: it dismisses the popup and sends
        // requestFollow(0), or opens login when logged out.
        popupView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //取消关注
                if (LoginManager.getInstance().isLogin()) {
                    followDialog.setMessage("正在取消关注...");
                    popupWindow.dismiss();
                    requestFollow(0);
                } else {
                    openLogin();
                }
            }
        });
    }


    private void setListener() {
        scrollableLayout.setOnScrollListener(new ScrollableLayout.OnScrollListener() {
            @Override
            public void onScroll(int currentY, int maxY) {
                // Near the top of the page, a follow change recorded by requestFollow is pushed
                // into the header once, then the flag is cleared so later scrolls skip it.
                if (currentY < 300) {//刷新关注状态到列表
                    if (needSyncFollow) {
                        needSyncFollow = false;
                        headerAdapter.refreshFollowStatus(isFollow);
                    }
                }
                // A personal page fades its title bar over the whole scroll range; an enterprise
                // page only fades the title text over the first 200 px.
                if (relation == 1) { // 个人主页

                    // Fraction of the collapse, e.g. currentY 300 with maxY 600 gives 0.5, passed
                    // as the blend amount for both the white title background and the title text.
                    float alpha = currentY / (float) maxY;
                    rl_title.setBackgroundColor(ColorUtils.instance
                            .blendColor(ContextCompat.getColor(mContext, R.color.white), alpha));
                    updateTitleAlpha(alpha);
                    // Only a fully collapsed header (currentY equal to maxY) shows the compact
                    // avatar, the follow or chat button, the divider and the dark status bar with
                    // gray icons.
                    if (alpha == 1) {
                        StatusBarUtils.setDarkStatusBar(PersonHomeActivity.this);
                        ivTopAvatar.setVisibility(View.VISIBLE);
                        try {
                            // The button is hidden on one's own page and on a logged-off account;
                            // the try block catches failures such as companyData still being null
                            // before the response arrives.
                            if (myUserId != userId && companyData.getExt().getIs_logoff() == 0) {
                                if (isFollow == 0) {
                                    // The label text doubles as the action selector: onClick
                                    // compares it with "关注" and "聊天" to decide between following
                                    // and opening chat.
                                    btTopFollow.setText("关注");
                                    btTopFollow.setBgColor(Color.parseColor("#4B8DFF"));
                                } else {
                                    btTopFollow.setText("聊天");
                                    btTopFollow.setBgColor(Color.parseColor("#FF7154"));
                                }
                                btTopFollow.setVisibility(View.VISIBLE);
                            } else {
                                btTopFollow.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        divider_bottom.setVisibility(View.VISIBLE);
                        setBackIconColor(0);

                    } else {
                        StatusBarUtils.setLightStatusBar(PersonHomeActivity.this);
                        ivTopAvatar.setVisibility(View.GONE);
                        btTopFollow.setVisibility(View.GONE);
                        divider_bottom.setVisibility(View.GONE);
                        // Any position short of full collapse restores white back and share icons
                        // over the transparent bar.
                        setBackIconColor(1);
                    }
                } else {
                    if (currentY <= 200) {// 自主定义滑动范围
                        // Text fades in over the first 200 px, e.g. currentY 100 gives 0.5; beyond
                        // 200 no update is made, so the title keeps the value it had at the last
                        // step of 200 or less.
                        updateTitleAlpha(currentY / 200f);
                    }
                }
            }
        });

    }

    /**
     * isRefresh false is the first load and builds the tab pages; true refreshes the header and
     * fields while keeping the existing pager.
     */
    private void getData(final boolean isRefresh) {
        // Resets the loading view so the failure, no-data or abnormal state of a previous attempt
        // does not stay on screen.
        mLoadingView.reset();
        ApiClient.getInstance().create(ForumApi.class).getCompanyData("" + uidText).enqueue(new ApiCallback<BaseEntity<CompanyActivityEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<CompanyActivityEntity.DataEntity> entity) {
                if (entity.getData() != null) {
                    companyData = entity.getData();
                    CompanyActivityEntity.ExtItemEntity ext = entity.getData().getExt();
                    try {
                        // userId and hxId come from the response rather than uidText, so later
                        // requests use the server's numeric id.
                        if (ext.getUser() != null) {
                            CompanyActivityEntity.ExtItemEntity.UserInfo user = ext.getUser();
                            userId = user.getUser_id();
                            hxId = user.getHx_id() == null ? "" : user.getHx_id();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // bindExtInfo must run before bindHeadEntity and setTitleBarStyle, because it
                    // sets tabs and relation, which those two read.
                    if (entity.getData().getExt().getIs_user() == 1) {// 个人主页
                        headerAdapter.bindData(entity.getData());
                        bindExtInfo(ext);
                        bindHeadEntity(entity.getData(), isRefresh);
                        setTitleBarStyle(relation);
                        // The first top module holds the header data; it is parsed into
                        // PersonHeadItemEntity to read the avatar, VIP flag and gender for the
                        // compact title bar.
                        PersonHeadItemEntity headEntity = getInfoFlowEntity(companyData.getTop().get(0).getData(),
                                PersonHeadItemEntity.class);
                        avatarUrl = headEntity.getUser().getAvatar();
                        isVip = headEntity.getUser().getIs_vip() == 1;
                        try {
                            ImageLoader.instance.loadImage(ivTopAvatar, avatarUrl,
                                    ImageOptions.Companion.newBuilder()
                                            .placeholder(R.mipmap.icon_default_avatar)
                                            .error(R.mipmap.icon_default_avatar)
                                            .build());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The say-hi and gift entry appears only for another user with a known
                        // gender: 1 picks the boy icon and any other non-zero value the girl icon.
                        if (headEntity.getUser().getGender() != 0 && myUserId != userId) {
                            activeView.setVisibility(View.VISIBLE);
                            if (headEntity.getUser().getGender() == 1) {
                                ivActive.setImageResource(R.mipmap.ic_active_boy);
                            } else {
                                ivActive.setImageResource(R.mipmap.ic_active_girl);
                            }
                        } else {
                            activeView.setVisibility(View.GONE);
                        }
                    } else {// 企业主页，加载网页
                        // Enterprise pages skip the header and tabs and load the share URL into a
                        // web fragment in fl_shop_container.
                        flShopContainer.setVisibility(View.VISIBLE);
                        SystemWebViewFragment fragment = SystemWebViewFragment.newInstance(
                                entity.getData().getExt().getShare().getUrl(), "", true);
                        loadRootFragment(R.id.fl_shop_container, fragment);
                    }
                    try {
                        // A logged-off account never shows the say-hi and gift entry, whichever
                        // branch ran above.
                        if (entity.getData().getExt().getIs_logoff() == 1) {
                            activeView.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mLoadingView.dismissLoadingView();
                } else {
                    // A successful call without data shows the no-data state and leaves the fields
                    // untouched.
                    mLoadingView.noData();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<CompanyActivityEntity.DataEntity>> call, Throwable t, int code) {
                // On a network or server failure, tapping the failure view closes the page instead
                // of retrying.
                if (mLoadingView != null) {
                    mLoadingView.showFailed(false, code);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    }, 0);
                }
            }

            @Override
            public void onOtherRet(BaseEntity<CompanyActivityEntity.DataEntity> entity, int ret) {
                if (mLoadingView != null) {
                    // Return code 10006 with data gets the abnormal-account view: it still fills
                    // the follow, blacklist and name fields so the share and block actions work,
                    // and marks the page personal.
                    if (10006 == ret && entity.getData() != null) {
                        relation = 1;
                        int followed = entity.getData().getIs_follow();
                        inBlacklist = entity.getData().getIn_blacklist();
                        userId = entity.getData().getUser_id();
                        username = entity.getData().getUsername();
                        isBeFollowed = entity.getData().getIs_be_followed();
                        mLoadingView.showUserAbnormal("" + userId, followed == 1, false, true, entity.getText());
                        mLoadingView.setOnBackClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        });
                        mLoadingView.getShareIv().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                shareInfo = new CompanyActivityEntity.ExtItemEntity.ShareBean();
                                // Abnormal accounts have no share data from the server, so a
                                // profile URL is built from the base URL and the user id.
                                String url = ApiUrls.BASE_URL + "wap-view/homepage/profile/" + userId;
                                shareInfo.setDirect(url);
                                shareInfo.setUrl(url);
                                // Passed to the share dialog builder through setShowShare; only
                                // this path turns it off.
                                showShare = false;
                                if (userId == 0) {
                                    // Falls back to the requested id; parseInt throws
                                    // NumberFormatException if uidText is not a number.
                                    userId = Integer.parseInt(uidText);
                                }
                                shareProfile();
                            }
                        });
                    } else {
                        // Any other non-success code shows the server's message, and the failure
                        // click below closes the page.
                        mLoadingView.showFailedMessage(false, entity.getText());
                    }
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    }, 0);
                }
            }

            @Override
            public void onAfter() {
            }

        });
    }

    /**
     * Each tab type 1 to 6 becomes one fragment; any other type adds nothing.
     */
    private void initPages() {
        if (tabs == null) {
            tabs = new ArrayList<>();
        }
        final List fragments = new ArrayList<>();
        for (int j = 0; j < tabs.size(); j++) {
            switch (tabs.get(j).getType()) {
                case 1:
                    // Types 1, 4 and 5 all use BlendFragment, told apart by the type passed in.
                    fragments.add(BlendFragment.newInstance(userId, 1));
                    break;
                case 2:
                    // The album page receives the privacy settings and both follow flags as they
                    // are when the pages are built.
                    fragments.add(AlbumFragment.newInstance(userId, listWho, listHowLong, isFollow, isBeFollowed));
                    break;
                case 3:
                    DataListFragment dataListFragment = DataListFragment.newInstance(userId);
                    fragments.add(dataListFragment);
                    // If several type-3 tabs exist, the last one's position is kept.
                    fragmentIndex = j;
                    break;
                case 4:
                    fragments.add(BlendFragment.newInstance(userId, 4));
                    break;
                case 5:
                    fragments.add(BlendFragment.newInstance(userId, 5));
                    break;
                case 6:// 自定义的网页
                    fragments.add(SystemWebViewFragment.newTabInstance(tabs.get(j).getUrl(), "", false, true));
                    break;
                default:
                    break;
            }
        }

        pagerAdapter = new CompanyActivityPagerAdapter(getSupportFragmentManager(), tabs, fragments);
        mViewPager.setAdapter(pagerAdapter);
        // Keeps up to three pages on each side of the current one alive, so switching between
        // neighbouring tabs does not recreate them.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setCurrentItem(0);
        if (fragments.size() > 0) {
            // ScrollableLayout needs to know which child scrolls, so the first page becomes the
            // scroll container; every fragment added must implement
            // ScrollableHelper.ScrollableFragment or this cast throws ClassCastException.
            scrollableLayout.getHelper().setCurrentScrollableContainer((ScrollableHelper.ScrollableFragment) fragments.get(0));
        }
        // Tab style 3 gets bold text and a rounded indicator as wide as the title; style 2 gets
        // bold text and an indicator half the title's width.
        if (AppPaths.tabStyle == 3) {
            mPagerSlidingTabStrip.setTextBold(1);
            mPagerSlidingTabStrip.setIndicatorStyle(3);
            mPagerSlidingTabStrip.setIndicatorCornerRadius(3F);
            mPagerSlidingTabStrip.setIndicatorHeight(5F);
            mPagerSlidingTabStrip.setIndicatorWidthEqualTitle(true);
            mPagerSlidingTabStrip.setIndicatorPadding(0F, 0F, 0F, 0F);
        }

        if (AppPaths.tabStyle == 2) {
            mPagerSlidingTabStrip.setTextBold(1);
            mPagerSlidingTabStrip.setIndicatorWidthHalfTitle(true);
            mPagerSlidingTabStrip.setIndicatorPadding(0F, 0F, 0F, 0F);
        }

        mPagerSlidingTabStrip.setViewPager(mViewPager);

        mPagerSlidingTabStrip.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelected(final int position) {
                // Switching tabs moves the scroll container to the newly selected page.
                scrollableLayout.getHelper().setCurrentScrollableContainer((ScrollableHelper.ScrollableFragment) fragments.get(position));
            }

            @Override
            public void onTabReselected(final int position) {

            }

            @Override
            public void onTabPreselect(final int position) {

            }

            @Override
            public void onTabUnselected(final int position) {

            }
        });

        // This entry type opens directly on the data-list tab when one exists; otherwise the first
        // page stays selected.
        if ("enter_jiayou".equals(enterType)) {
            if (fragmentIndex != -1) {
                mViewPager.setCurrentItem(fragmentIndex);
            }
        }

    }

    /**
     * 更新打招呼/打赏入口的显示
     */
    public final void updateActiveVisibility() {
        // The entry is hidden only when say-hi is switched off and gifts are hidden, e.g. say_hi 0
        // with isGiftHidden 1 hides it, while say_hi 1 with gifts hidden still shows it.
        if (getSayHi(mContext) != 1 && AppConfig.getInstance().isGiftHidden() == 1) {
            activeView.setVisibility(View.GONE);
        } else {
            activeView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Walks the skin config to the chat say_hi value; a missing global icon or chat section, or
     * any exception on the way, yields 0, which onClick and updateActiveVisibility treat as
     * switched off.
     */
    public int getSayHi(Context context) {
        try {
            Global_icon config = ConfigProvider.getInstance(context).getConfig().getOther_setting().getGlobal_icon();
            if (config != null) {
                Chat chat = config.getChat();
                if (chat != null) {
                    return chat.getSay_hi();
                }
            }
            return 0;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    // 将信息流模块的数据转换为指定实体
    private <T> T getInfoFlowEntity(Object data, Class clazz) {
        // Serialises the module's JSONObject and parses it into the requested class; data that is
        // not a JSONObject gives null, while parse errors are not caught here.
        try {
            return (T) JSON.parseObject(((JSONObject) data).toJSONString(), clazz);
        } catch (ClassCastException e) {
            return null;
        }
    }

    /**
     * Looks for the first head module of type 140 and parses it as the empty-page message; the
     * result is only used when there are no tabs.
     */
    public final void bindHeadEntity(CompanyActivityEntity.DataEntity dataEntity, boolean isRefresh) {
        List<ModuleItemEntity> headList = dataEntity.getHead();
        NoDataEntity noDataEntity = null;
        if (headList != null && headList.size() > 0) {
            for (int i = 0; i < headList.size(); i++) {
                ModuleItemEntity itemEntity = headList.get(i);
                if (itemEntity.getType() == 140) {
                    noDataEntity = getInfoFlowEntity(itemEntity.getData(), NoDataEntity.class);
                    break;
                }
            }
        }
        // On a refresh the pager and blacklist views are left as they are, so getData(true) never
        // rebuilds fragments.
        if (!isRefresh) {//非刷新数据
            if (tabs != null && tabs.size() > 0) {
                mPagerSlidingTabStrip.setVisibility(View.VISIBLE);
                mViewPager.setVisibility(View.VISIBLE);
                ll_blacklist.setVisibility(View.GONE);
                // Own page: the say-hi and gift entry stays hidden; otherwise the config decides.
                if (myUserId == userId) {
                    activeView.setVisibility(View.GONE);
                } else {
                    updateActiveVisibility();
                }
                initPages();

            } else {
                mPagerSlidingTabStrip.setVisibility(View.GONE);
                mViewPager.setVisibility(View.GONE);
                // No tabs: the message block replaces the pager, showing the image and text of the
                // type-140 module, and scrolling is turned off so the empty page cannot collapse
                // the header.
                ll_blacklist.setVisibility(View.VISIBLE);
                if (noDataEntity != null) {
                    updateActiveVisibility();
                    iv_black_msg.setImageResource(NoDataEntity.getImg(noDataEntity.getType()));
                    tv_black_msg.setText(noDataEntity.getText());
                } else {
                    activeView.setVisibility(View.GONE);
                }
                scrollableLayout.setCanScroll(false);
            }
        }
    }

    /**
     * 更新ext字段
     */
    private void bindExtInfo(CompanyActivityEntity.ExtItemEntity extItemEntity) {
        // Copies the ext fields into this activity's state; a null ext leaves every field as it
        // was.
        if (extItemEntity != null) {
            inHerBlacklist = extItemEntity.getIn_her_blacklist();
            tabs = extItemEntity.getTabs();
            isFollow = extItemEntity.getIs_follow();
            isBeFollowed = extItemEntity.getIs_be_followed();
            isServiceAccount = extItemEntity.getIs_service_account();
            // is_user becomes relation, which the root background and status bar choice below
            // depend on.
            relation = extItemEntity.getIs_user();
            if (extItemEntity.getUser() != null) {
                username = extItemEntity.getUser().getUsername();
                avatar = extItemEntity.getUser().getAvatar();
                remarkName = extItemEntity.getRemark_name();
                tv_title_username.setText(username);
                // Starts the title fully faded; the scroll listener raises it as the page scrolls.
                updateTitleAlpha(0);
            }
            isJoinMeet = extItemEntity.getIs_join_meet();
            PrivacyEntity privacyEntity = extItemEntity.getHome_page_privacy();
            // home_page_privacy has to be present here, since its fields are read without a null
            // check.
            listHowLong = privacyEntity.getUser_list_how_long();
            listWho = privacyEntity.getUser_list_who();
            shareInfo = extItemEntity.getShare();
            inBlacklist = extItemEntity.getIn_blacklist();

            // Personal pages use a black root with a light status bar; enterprise pages use white
            // with a dark status bar.
            if (relation == 1) {
                cl_root.setBackgroundColor(getResources().getColor(R.color.black));
                StatusBarUtils.setLightStatusBar(this);
            } else {
                cl_root.setBackgroundColor(getResources().getColor(R.color.white));
                StatusBarUtils.setDarkStatusBar(this);
            }
        }
    }


    /**
     * 拿到数据更新title
     *
     * @param percent 透明度
     */
    private void updateTitleAlpha(float percent) {
        // A remark name shows beside the username in full-width parentheses; without one the
        // remark view is cleared and hidden.
        if (!StringUtils.isEmpty(remarkName)) {
            tv_title_bakname.setText("（" + remarkName + "）");
            tv_title_bakname.setVisibility(View.VISIBLE);
        } else {
            tv_title_bakname.setText("");
            tv_title_bakname.setVisibility(View.GONE);
        }
        tv_title_username.setText(username);
        // Both title texts use the same blend amount, so the username and the remark fade in
        // together.
        tv_title_bakname.setTextColor(ColorUtils.instance
                .blendColor(ContextCompat.getColor(mContext, R.color.color_333333), percent));
        tv_title_username.setTextColor(ColorUtils.instance
                .blendColor(ContextCompat.getColor(mContext, R.color.color_333333), percent));
    }

    /**
     * 控制顶部栏背景样式
     *
     * @param type 0,1
     */
    private void setTitleBarStyle(int type) {
        // Personal pages start with a transparent bar and white icons; the toolbar height of 43 dp
        // plus the status bar is what the collapsing layout keeps visible, e.g. roughly 129 px
        // plus the status bar on a 3x screen.
        if (type == 1) {//透明背景，白色图标
            setBackIconColor(type);//返回图标颜色
            rl_title.setBackgroundColor(Color.TRANSPARENT);
            divider_bottom.setVisibility(View.GONE);
            scrollableLayout.setToolbarHeight(DensityUtil.dp2px(this, 43f) + StatusBarUtils.getStatusBarHeight(this));
        } else {//白色背景，灰色返回图标
            divider_bottom.setVisibility(View.VISIBLE);
            rl_title.setBackgroundColor(Color.WHITE);
            setBackIconColor(type);
        }
    }

    /**
     * 更改back图标
     *
     * @param type 0, 1
     */
    private void setBackIconColor(int type) {
        // Type 1 tints the back and share icons white for the transparent bar; any other value
        // tints them gray for a white bar.
        if (type == 1) {
            icon_arrow_left.setImageDrawable(DrawableUtils.tint(ContextCompat.getDrawable(mContext, R.mipmap.icon_arrow_left_expand),
                    ContextCompat.getColor(mContext, R.color.white)));
            icon_more.setImageDrawable(DrawableUtils.tint(ContextCompat.getDrawable(mContext, R.mipmap.icon_share_collapse_white),
                    ContextCompat.getColor(mContext, R.color.white)));
        } else {
            icon_arrow_left.setImageDrawable(DrawableUtils.tint(ContextCompat.getDrawable(mContext, R.mipmap.icon_arrow_left_expand),
                    ContextCompat.getColor(mContext, R.color.color_666666)));
            icon_more.setImageDrawable(DrawableUtils.tint(ContextCompat.getDrawable(mContext, R.mipmap.icon_share_collapse_white),
                    ContextCompat.getColor(mContext, R.color.color_666666)));
        }
    }

    @OnClick({R.id.rl_finish, R.id.rl_share, R.id.iv_active_company,
            R.id.iv_sayhi_company, R.id.iv_gift_company, R.id.bt_care_top})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_finish:
                onBackPressed();
                break;
            case R.id.bt_care_top:// 关注，聊天
                // The label set by the scroll listener or by requestFollow decides the action; any
                // other text does nothing.
                if ("关注".equals(btTopFollow.getText())) {//关注
                    followUser();
                } else if ("聊天".equals(btTopFollow.getText())) {//聊天
                    openChat();
                }
                break;
            case R.id.rl_share:
                shareProfile();
                break;
            case R.id.iv_active_company:
                // Toggles the two sub-buttons; when opening, each is shown only if its config
                // allows it.
                if (isActiveShown) {
                    isActiveShown = false;
                    ivSayhi.setVisibility(View.GONE);
                    ivGift.setVisibility(View.GONE);
                } else {
                    isActiveShown = true;
                    if (getSayHi(mContext) == 1) {
                        ivSayhi.setVisibility(View.VISIBLE);
                    } else {
                        ivSayhi.setVisibility(View.GONE);
                    }
                    if (AppConfig.getInstance().isGiftHidden() == 1) {
                        ivGift.setVisibility(View.GONE);
                    } else {
                        ivGift.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case R.id.iv_sayhi_company:
                // Both action buttons collapse the panel before starting their request or dialog.
                isActiveShown = false;
                ivSayhi.setVisibility(View.GONE);
                ivGift.setVisibility(View.GONE);
                getHiData();
                break;
            case R.id.iv_gift_company:
                isActiveShown = false;
                ivSayhi.setVisibility(View.GONE);
                ivGift.setVisibility(View.GONE);
                openGiftDialog();
                break;
            default:
                break;
        }
    }

    /**
     * 打开礼物dialog
     */
    private void openGiftDialog() {
        if (LoginManager.getInstance().isLogin()) {
            if (giftDialog == null) {
                giftDialog = new GiftDialog();
            }
            GiftSourceEntity giftSourceEntity = new GiftSourceEntity();
            // Both the receiver and the target of the gift are this page's user.
            giftSourceEntity.setType(4);
            giftSourceEntity.setToUid(userId);
            giftSourceEntity.setTargetId(userId);
            giftDialog.show(getSupportFragmentManager(), giftSourceEntity);
            giftDialog = null;
        } else {
            openLogin();
        }
    }

    /**
     * 打开聊天
     */
    public void openChat() {
        if (LoginManager.getInstance().isLogin()) {
            Intent intent = new Intent(mContext, ChatActivity.class);
            // The chat screen gets the id, name and avatar from the loaded profile fields.
            intent.putExtra("uid", userId + "");
            intent.putExtra("nickname", username);
            intent.putExtra("headimagename", avatar);
            startActivity(intent);
        } else {
            openLogin();
        }
    }

    /**
     * 分享个人主页
     */
    private void shareProfile() {
        // Share data arrives with the profile, so a tap before loading only shows a loading toast.
        if (shareInfo == null) {
            Toast.makeText(mContext, "数据加载中", Toast.LENGTH_SHORT).show();
            return;
        }
        String nickname;
        if (TextUtils.isEmpty(username)) {
            // Without a username the id is shown instead, e.g. "uid:1024".
            nickname = "uid:" + uidText;
        } else {
            nickname = username;
        }
        String title = shareInfo.getTitle();
        // Without a server title, a default naming the person or enterprise page is used.
        if (StringUtils.isEmpty(title)) {
            if (relation == 1) {
                title = nickname + "的个人主页，快来关注吧";
            } else {
                title = nickname + "的企业主页，快来关注吧";
            }
        }

        String content = shareInfo.getContent();
        if (StringUtils.isEmpty(content)) {
            content = getString(R.string.share_default_content);
        }

        String url = shareInfo.getUrl();
        String pic = shareInfo.getPic();

        if (shareDialog == null) {
            // The dialog is built once; report and unfollow are offered only for another user, and
            // unfollow only when the viewer follows them at that moment.
            ShareDialog2.Builder builder = new ShareDialog2.Builder(mContext, 2)
                    .setShowReport(LoginManager.getInstance().getUid() != userId)
                    .setShowUnfollow(LoginManager.getInstance().getUid() != userId && isFollow == 1)
                    .setShowBlock(userId != myUserId)
                    .setShowAuthor(AppConfig.getInstance().isAuthorEnabled() == 1)
                    .setShowFollowed(isBeFollowed == 1)
                    .setShowShare(showShare);

            shareDialog = builder.build();
        }

        ShareEntity shareData = new ShareEntity(String.valueOf(userId), title, url, content, pic, 2, 0, 0, 1,
                shareInfo.getDirect());
        shareData.setUserName(nickname);
        shareData.setUserAvatar(avatar);
        shareData.setIsUser(relation);
        // Local share data carries the current blacklist state and remark name for the dialog's
        // block and remark entries.
        LocalShareEntity shareEntity = new LocalShareEntity(
                url,
                2,
                String.valueOf(userId),
                inBlacklist == 1,
                remarkName,
                nickname,
                null);

        // 设置举报通知内容id
        shareEntity.setReportBelongId(userId);
        // Report type 1 marks a personal account and 2 an enterprise account.
        if (relation == 1) { // 标记个人号
            shareEntity.setReportType(1);
        } else { // 标记企业号
            shareEntity.setReportType(2);
        }

        // 设置举报targetid
        shareEntity.setReportUid(userId);

        if (AppConfig.getInstance().isAuthorEnabled() == 1) {
            // 设置作者ID
            shareEntity.setAuthorId(userId);
        }

        shareDialog.show(shareData, shareEntity, null);
        // The listener is set on every open, replacing the previous one.
        shareDialog.setShareListener(new ShareListener() {
            @Override
            public void onUnblock() {//取消拉黑
                super.onUnblock();
                // Unblocking sends type 1 to showBlacklistResult, after a login check.
                if (LoginManager.getInstance().isLogin()) {
                    showBlacklistResult(1, String.valueOf(userId));
                } else {
                    openLogin();
                }
            }

            @Override
            public void onRemoveFans() {
                super.onRemoveFans();
                removeFans();//移除粉丝
            }

            @Override
            public void onBlock() {//拉黑
                super.onBlock();
                if (LoginManager.getInstance().isLogin()) {
                    // Blocking first asks for confirmation naming the user, or the id when the
                    // name is unknown; only the positive button sends type 0.
                    if (confirmDialog == null) {
                        confirmDialog = new ConfirmDialog(mContext);
                    }
                    confirmDialog.show(username == null ? uidText : username, "确定", "取消");
                    confirmDialog.getPositiveButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showBlacklistResult(0, String.valueOf(userId));
                            confirmDialog.dismiss();
                        }
                    });
                    confirmDialog.getNegativeButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            confirmDialog.dismiss();
                        }
                    });
                } else {
                    openLogin();
                }
            }
        });
    }

    /**
     * 移除粉丝
     */
    public final void removeFans() {
        // Reuses the follow spinner with a new message; an already showing instance is dismissed
        // first so show() starts cleanly.
        if (followDialog != null) {
            if (followDialog.isShowing()) {
                followDialog.dismiss();
            }
            followDialog.setMessage("正在移除粉丝...");
            followDialog.show();
        }
        // Removes this page's user from the viewer's fans; on success other screens are told
        // through UpdateMyFollowEvent, and the spinner closes in onAfter whatever the outcome.
        ApiClient.getInstance().create(ForumApi.class).removeFan(LoginManager.getInstance().getUid() + "", 2, userId).enqueue(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> entity) {
                Toast.makeText(mContext, "移除粉丝成功", Toast.LENGTH_SHORT).show();
                MyApplication.getBus().post(new UpdateMyFollowEvent());
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int code) {

            }

            @Override
            public void onOtherRet(BaseEntity<String> entity, int ret) {

            }

            @Override
            public void onAfter() {
                if (followDialog.isShowing()) {
                    followDialog.dismiss();
                }
            }

        });
    }

    /**
     * 获取打招呼内容
     */
    private void getHiData() {
        // The loading dialog is created once and reused for later greeting checks.
        if (dialog == null) {
            dialog = DialogUtils.createProgressDialog(this);
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            dialog.setMessage("正在加载中...");
        }
        if (dialog != null) {
            dialog.show();
        }
        ApiClient.getInstance().create(PaiApi.class).greetCheck(userId).enqueue(new ApiCallback<BaseEntity<List<PaiHiEntity.PaiHiData>>>() {
            @Override
            public void onSuc(BaseEntity<List<PaiHiEntity.PaiHiData>> entity) {
                // The server returns the greeting choices; a non-empty list opens the dialog, and
                // an empty one shows the server's text instead.
                if (entity.getData() != null && entity.getData().size() > 0) {
                    if (hiDialog == null) {
                        // The dialog is tagged with TAG, which the PaiGreetEvent handler checks
                        // before calling sendGreeting.
                        hiDialog = new GreetDialog(mContext, TAG);
                    }
                    hiDialog.showGreetDialog(userId, entity.getData(), avatar, username, isVip);
                } else {
                    Toast.makeText(mContext, "" + entity.getText(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<List<PaiHiEntity.PaiHiData>>> call, Throwable t, int code) {

            }

            @Override
            public void onOtherRet(BaseEntity<List<PaiHiEntity.PaiHiData>> entity, int ret) {

            }

            @Override
            public void onAfter() {
                // onAfter closes the spinner after success, failure or any other return code.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }

        });
    }

    /**
     * 拉黑，取消拉黑请求
     *
     * @param type 移出黑名单：1
     *             加入黑名单：0
     * @param uid  用户id
     */
    private void showBlacklistResult(final int type, final String uid) {
        if (blacklistApi == null) {
            blacklistApi = new BlacklistApi();
        }
        // Type 1 removes from and type 0 adds to the blacklist; the message and toast prefix
        // follow the type.
        if (type == 1) {
            emptyText = "移出黑名单";
            loadingDialog.setMessage("正在移出黑名单...");
        } else {
            if (type == 0) {
                emptyText = "拉进黑名单";
                loadingDialog.setMessage("正在加入黑名单...");
            }
        }
        // Share is disabled while the request runs so the dialog cannot start a second blacklist
        // call; onAfter enables it again.
        rl_share.setClickable(false);
        loadingDialog.show();
        blacklistApi.updateBlacklist(String.valueOf(type), uid, new ApiCallback<BaseEntity<Void>>() {
            @Override
            public void onSuc(BaseEntity<Void> entity) {
                try {
                    if (type == 1) {//移出黑名单

                    } else if (type == 0) {//加入黑名单
                        if (shareDialog != null) {
                            // Blocking a user also clears the follow state shown in the share
                            // dialog.
                            shareDialog.updateFollowState(false);
                        }
                    }
                    toastText = emptyText + "成功";
                    // inBlacklist is set to match the change that succeeded, so the next share
                    // dialog shows the right block option.
                    if (type == 0) {
                        inBlacklist = 1;
                    } else {
                        inBlacklist = 0;
                    }

                } catch (Exception ex) {
                    toastText = emptyText + "失败";
                    ex.printStackTrace();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable t, int code) {
                // Failures and other return codes only change the toast text; inBlacklist keeps
                // its previous value.
                toastText = "" + mContext.getString(R.string.http_request_failed);
            }

            @Override
            public void onOtherRet(BaseEntity<Void> entity, int ret) {
                toastText = "" + entity.getText();
            }

            @Override
            public void onAfter() {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                if (rl_share != null) {
                    rl_share.setClickable(true);
                }
                Toast.makeText(mContext, toastText, Toast.LENGTH_SHORT).show();
            }

        });
    }

    /**
     * 发送打招呼请求
     *
     * @param uid  用户id
     * @param hiId 招呼内容id
     */
    private void sendGreeting(int uid, int hiId) {
        // The greeting request returns chat data; a non-empty message is then sent over IM through
        // PaiChatManager, with both send results left unhandled.
        ApiClient.getInstance().create(PaiApi.class).greet(uid, hiId, 0).enqueue(new ApiCallback<BaseEntity<PaiChatEntity.PaiChatData>>() {
            @Override
            public void onSuc(BaseEntity<PaiChatEntity.PaiChatData> entity) {
                PaiChatEntity.PaiChatData chatData = entity.getData();
                if ((chatData != null) && (chatData.getMessage() != null) && (chatData.getMessage().length() > 0)) {
                    // 送招呼
                    PaiChatManager.instance.send(chatData, new QfImCore.SendCallback() {
                        @Override
                        public void onFailure(@NotNull QfMessage qfMessage, final int code, @NotNull final String text) {

                        }

                        @Override
                        public void onSuccess(@NotNull QfMessage qfMessage) {

                        }
                    });
                }
                // The success toast appears for every successful greeting response, whether or not
                // a message was sent.
                Toast.makeText(PersonHomeActivity.this, "打招呼成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(Call<BaseEntity<PaiChatEntity.PaiChatData>> call, Throwable t, int code) {

            }

            @Override
            public void onOtherRet(BaseEntity<PaiChatEntity.PaiChatData> entity, int ret) {

            }

            @Override
            public void onAfter() {

            }

        });
    }

    /**
     * 跳转登录
     */
    private void openLogin() {
        Intent intent = new Intent(mContext, LoginActivity.class);
        // The PERSON_HOME extra tells the login screen this page opened it.
        intent.putExtra("PERSON_HOME", 1);
        mContext.startActivity(intent);
    }

    @Override
    public void setAppTheme() {
    }

    /**
     * 关注用户
     */
    public final void followUser() {
        if (LoginManager.getInstance().isLogin()) {
            // A user who blacklisted the viewer cannot be followed; the toast is shown and no
            // request is made.
            if (inHerBlacklist == 1) {
                Toast.makeText(mContext, "对方拒绝了你的关注", Toast.LENGTH_LONG).show();
            } else {
                followDialog.setMessage("正在关注...");
                requestFollow(1);
            }
        } else {
            openLogin();
        }
    }

    /**
     * 请求关注
     *
     * @param followStatus 1 关注 0 取消关注
     */
    public final void requestFollow(final int followStatus) {
        // The top button stays disabled until onAfter, so repeated taps cannot send overlapping
        // follow requests.
        btTopFollow.setEnabled(false);
        if (followDialog != null) {
            if (followDialog.isShowing()) {
                followDialog.dismiss();
            }
            followDialog.show();
        }
        ApiClient.getInstance().create(ForumApi.class).follow(String.valueOf(userId), followStatus)
                .enqueue(new ApiCallback<BaseEntity<String>>() {
                    @Override
                    public void onSuc(BaseEntity<String> entity) {
                        // Only return code 0 applies the change; other codes leave isFollow and
                        // the header as they were.
                        if (entity.getRet() == 0) {
                            if (shareDialog != null) {
                                shareDialog.updateFollowState(followStatus == 1);
                            }

                            isFollow = followStatus;
                            // The header is rebound below; the scroll listener also refreshes it
                            // when the page scrolls back near the top.
                            needSyncFollow = true;
                            MyApplication.getBus().post(new FollowChangedEvent(String.valueOf(userId), followStatus, false));
                            // At most one sync event goes out: the liked-by list wins over the
                            // 24-hour and total activity lists, and each event carries the row
                            // position so the source list can update that row.
                            if (fromZanActive) {//是否是从赞的列表跳转过来的
                                FollowSyncEvent event = new FollowSyncEvent();
                                event.setActivePosition(activePosition);//位置
                                event.setFollowStatus(followStatus);//关注状态
                                event.setFromZanActive(fromZanActive);//是否是从赞的列表跳转过来的
                                event.setIsBeFollowed(isBeFollowed);//是否被关注
                                event.setListHowLong(listHowLong);
                                event.setListWho(listWho);
                                MyApplication.getBus().post(event);
                            } else if (fromActive24 || fromTotalActive) {//24小时动态/总动态界面跳转过来的
                                ProfileFollowEvent event = new ProfileFollowEvent();
                                event.setActivePosition(activePosition);// 位置
                                event.setFromActive24(fromActive24);// 是否是从24小时动态界面跳转过来的
                                event.setFromTotalActive(fromTotalActive);
                                event.setFollowStatus(followStatus);// 关注状态
                                event.setIsBeFollowed(isBeFollowed);// 是否被关注
                                event.setListHowLong(listHowLong);
                                event.setListWho(listWho);
                                MyApplication.getBus().post(event);
                            }
                            // After a follow the top button switches to chat; after an unfollow
                            // its label is left unchanged.
                            if (followStatus == 1) {
                                btTopFollow.setText("聊天");
                                btTopFollow.setBgColor(Color.parseColor("#FF7154"));
                                TipManager.instance.showTip(mContext, 2);
                            }
                            MyApplication.getBus().post(new FansChangedEvent(userId, followStatus));
                            // Adjusts the fans count in the first top module by one, e.g. "12"
                            // becomes "13" after a follow and "11" after an unfollow, and sets the
                            // profile's follow flags, so the header's button shows the new state.
                            // The module is parsed into PersonHeadItemEntity, changed, and stored
                            // back as parsed JSON, so headerAdapter.bindData gets the same shape the
                            // server sent. A missing top list, a null head entity or a non-numeric
                            // fans string throws, and the exception is caught, so the header keeps
                            // its old count.
                            try {//列表数据刷新
                                List<ModuleItemEntity> topEntityList = companyData.getTop();
                                ModuleItemEntity topItem = companyData.getTop().get(0);
                                PersonHeadItemEntity headEntity = getInfoFlowEntity(topItem.getData(),
                                        PersonHeadItemEntity.class);
                                int fans = Integer.parseInt(headEntity.getFans());
                                headEntity.setFans(followStatus == 0 ? String.valueOf(fans - 1) : String.valueOf(fans + 1));
                                headEntity.getUser().setIs_followed(followStatus);
                                companyData.getExt().setIs_follow(followStatus);
                                topItem.setData(JSON.parse(JSON.toJSONString(headEntity)));
                                topEntityList.set(0, topItem);
                                companyData.setTop(topEntityList);
                                headerAdapter.bindData(companyData);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<String>> call, Throwable t, int code) {

                    }

                    @Override
                    public void onOtherRet(BaseEntity<String> entity, int ret) {

                    }

                    @Override
                    public void onAfter() {
                        // Runs after success, failure or any other return code, so the button is
                        // always enabled again and the spinner closed.
                        btTopFollow.setEnabled(true);
                        if (followDialog != null) {
                            if (followDialog.isShowing()) {
                                followDialog.dismiss();
                            }
                        }
                    }

                });
    }

    /**
     * Applies a follow change made on another screen, repeating the sync events and the header
     * rebuild of requestFollow; unlike requestFollow, it hides the top button after a follow and
     * leaves the ext follow flag in companyData unchanged.
     */
    public void onEvent(FollowChangedEvent event) {
        // Only successful changes reported elsewhere for this page's user are applied.
        if (event.isSuccess() && String.valueOf(userId).equals(event.uid)) {
            int followStatus = event.getFollowStatus();
            if (shareDialog != null) {
                shareDialog.updateFollowState(followStatus == 1);
            }

            isFollow = followStatus;
            //如果是赞列表进入
            if (fromZanActive) {
                FollowSyncEvent followSyncEvent = new FollowSyncEvent();
                followSyncEvent.setActivePosition(activePosition);
                followSyncEvent.setFollowStatus(followStatus);
                followSyncEvent.setFromZanActive(fromZanActive);
                followSyncEvent.setIsBeFollowed(isBeFollowed);
                followSyncEvent.setListHowLong(listHowLong);
                followSyncEvent.setListWho(listWho);
                MyApplication.getBus().post(followSyncEvent);
            } else if (fromActive24 || fromTotalActive) {//24小时动态/总动态界面跳转过来的
                ProfileFollowEvent event1 = new ProfileFollowEvent();
                event1.setActivePosition(activePosition);
                event1.setFromActive24(fromActive24);
                event1.setFromTotalActive(fromTotalActive);
                event1.setFollowStatus(followStatus);
                event1.setIsBeFollowed(isBeFollowed);
                event1.setListHowLong(listHowLong);
                event1.setListWho(listWho);
                MyApplication.getBus().post(event1);
            }
            if (followStatus == 1) {
                btTopFollow.setVisibility(View.GONE);
                TipManager.instance.showTip(mContext, 2);
            }
            MyApplication.getBus().post(new FansChangedEvent(userId, followStatus));
            try {//列表数据刷新
                List<ModuleItemEntity> topEntityList = companyData.getTop();
                ModuleItemEntity topItem = companyData.getTop().get(0);
                PersonHeadItemEntity headEntity = getInfoFlowEntity(topItem.getData(),
                        PersonHeadItemEntity.class);
                // Same fans adjustment as in requestFollow, e.g. "12" becomes "13" after a follow;
                // errors are caught and the header keeps its old count.
                int fans = Integer.parseInt(headEntity.getFans());
                headEntity.setFans(followStatus == 0 ? String.valueOf(fans - 1) : String.valueOf(fans + 1));
                headEntity.getUser().setIs_followed(followStatus);
                topItem.setData(JSON.parse(JSON.toJSONString(headEntity)));
                topEntityList.set(0, topItem);
                companyData.setTop(topEntityList);
                headerAdapter.bindData(companyData);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from the app bus so the handlers stop receiving events after the page is
        // destroyed.
        MyApplication.getBus().unregister(this);
    }

    /**
     * 更新粉丝
     */
    public void onEvent(FansRemovedEvent event) {
        // Passes the removed fan's id to the header adapter.
        headerAdapter.updateFans(event.getUserId());
    }

    /**
     * 礼物打赏成功后刷新数据
     */
    public void onEvent(GiftResultEvent mEvent) {
        // Only a successful gift reloads the profile, with isRefresh true so the tab pages are
        // kept.
        if (mEvent.getIsSuccess() == 1) {
            getData(true);
        }
    }

    public void onEvent(NameChangedEvent event) {
        // The field is updated as well, so later share titles and chat extras use the new name.
        username = event.getName();
        tv_title_username.setText(event.getName());
        headerAdapter.updateUsername(event.getName());
    }

    /**
     * 打招呼事件
     */
    public void onEvent(PaiGreetEvent mEvent) {
        Logger.error(TAG, "PaiGreetEvent");
        // Greetings chosen in dialogs created by other screens carry a different tag and are
        // ignored.
        if (mEvent.getTag().equals(TAG)) {
            sendGreeting(mEvent.getUid(), mEvent.getNotifytext_id());
        }
    }

    public void onEvent(RemarkChangedEvent event) {
        remarkName = event.getRemarkName();
        // Same display rule as updateTitleAlpha: full-width parentheses around a non-empty remark,
        // otherwise the remark view is hidden.
        if (!StringUtils.isEmpty(remarkName)) {
            tv_title_bakname.setText("（" + remarkName + "）");
            tv_title_bakname.setVisibility(View.VISIBLE);
        } else {
            tv_title_bakname.setVisibility(View.GONE);
            tv_title_bakname.setText("");
        }
        headerAdapter.updateRemark(remarkName);
    }


    public void onEvent(FollowerListEvent event) {
        // Forwards a follow change from a follower list to the header adapter with that user's id
        // and status.
        headerAdapter.updateFollowStatus(event.getUserId(), event.getStatus());
    }

    /**
     * 刷新列表数据
     */
    public void onEvent(FollowRefreshEvent event) {
        headerAdapter.refresh();
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode != RESULT_OK) {
            return;
        }

        if (requestCode == REQUEST_ALBUM_CODE) {
            try {
                // Marks the reload as coming from an album result, then refreshes without
                // rebuilding the pages.
                fromPush = true;
                getData(true);
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }
    }

}
