/*
 * Shows a user homepage for a profile hidden by privacy settings, built from a fixed JSON literal
 * rather than a server reply. init(Bundle) binds the views, reads the name and avatar from the
 * launching intent and sets up the header RecyclerView adapter; getData then parses the literal
 * into CompanyActivityEntity and passes it through applyExtInfo, applyHeadAndTabs and setupTopBar.
 * With the literal's empty tab list this hides the pager and shows the privacy notice taken from
 * the type-140 head module. Fields written on that path (userType, userId, shareInfo, tabs,
 * remarkName) are read later by the scroll listener and by the share, chat, gift and blacklist
 * actions. Event-bus handlers re-run parts of that path, and the bus registration made in init is
 * removed in onDestroy.
 */
package com.pelmevex.app247567.activity.My;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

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
import com.pelmevex.app247567.fragment.person.AlbumFragment;
import com.pelmevex.app247567.fragment.person.BlendFragment;
import com.pelmevex.app247567.fragment.person.DataListFragment;
import com.pelmevex.app247567.webviewlibrary.SystemWebViewFragment;
import com.pelmevex.app247567.wedgit.PagerSlidingTabStrip;
import com.pelmevex.app247567.wedgit.dialog.ShareDialog2;
import com.pelmevex.app247567.wedgit.dialog.GreetDialog;
import com.qianfan.qfim.core.ImClient;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.NoDataEntity;
import com.qianfanyun.base.entity.PrivacyEntity;
import com.qianfanyun.base.entity.event.gift.GiftResultEvent;
import com.qianfanyun.base.entity.event.pai.PaiGreetEvent;
import com.qianfanyun.base.entity.gift.GiftSourceEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.entity.my.CompanyActivityEntity;
import com.qianfanyun.base.entity.pai.PaiChatEntity;
import com.qianfanyun.base.entity.webview.LocalShareEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.module.base.ModuleDivider;
import com.qianfanyun.base.util.DrawableUtils;
import com.qianfanyun.base.util.ResultHolder;
import com.pelmevex.app247567.wedgit.dialog.gift.GiftDialog;
import com.qianfanyun.base.wedgit.myscrolllayout.ScrollableHelper;
import com.qianfanyun.base.wedgit.myscrolllayout.ScrollableLayout;
import com.qianfanyun.base.wedgit.share.ShareListener;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Chat;
import com.qianfanyun.skinlibrary.bean.config.Global_icon;
import com.wangjing.utilslibrary.ColorUtils;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.StringUtils;
import com.wangjing.utilslibrary.Logger;

import account.LoginManager;

import java.util.ArrayList;
import java.util.List;

import dialog.ConfirmDialog;

import dialog.DialogUtils;

import statusbar.StatusBarUtils;

import api.PaiApi;

import callback.ApiCallback;

import blacklist.BlacklistApi;

import chat.ChatHelper;

import retrofit2.Call;

import event.FollowRefreshEvent;
import event.UserInfoRefreshEvent;
import event.NameChangedEvent;

import network.ApiClient;

import org.jetbrains.annotations.NotNull;

import remark.RemarkChangedEvent;

/**
 * 匿名用户主页，使用本地固定数据展示隐私保护提示
 */

public class AnonymousPersonHomeActivity extends BaseActivity {
    /**
     * Request code matched in onActivityResult; an OK result with this code reloads the page data
     * with needReload set.
     */
    public static final int REQUEST_ALBUM_CODE = 1000;
    public static final int REQUEST_CODE_LIST = 291;
    public static final String TAG = PersonHomeActivity.class.getSimpleName();
    /**
     * 跳转过来的用户id
     */
    public static final String USER_ID = "uid";
    /**
     * 是否是黑名单
     */
    public static final String BLACK_LIST_EXTRA = "BLACK_LIST";
    /**
     * 顶部部分
     */
    @BindView(R.id.cl_root)
    RelativeLayout cl_root;//根布局
    @BindView(R.id.rl_title)
    LinearLayout rl_title;
    @BindView(R.id.tv_title_username)
    TextView tv_title_username;
    @BindView(R.id.tv_title_bakname)
    TextView tv_title_bakname;
    @BindView(R.id.divider_bottom)
    View divider_bottom;
    /**
     * 顶部空间
     */
    @BindView(R.id.space_company)
    View topSpace;
    //底部打招呼
    @BindView(R.id.view_active_company)
    LinearLayout ll_sayhi;
    @BindView(R.id.icon_arrow_left)
    ImageView icon_arrow_left;
    @BindView(R.id.icon_more)
    ImageView icon_more;

    /**
     * Keeps the userName field, the title text and the header adapter in step when another screen
     * reports a new name.
     */
    public void onEvent(NameChangedEvent event) {
        userName = event.getName();
        tv_title_username.setText(event.getName());
        headerAdapter.setUserName(event.getName());
    }

    //list相关
    public VirtualLayoutManager layoutManager;
    public UserHeaderDelegateAdapter headerAdapter;
    public List<CompanyActivityEntity.ExtItemEntity.TabsBean> tabs = new ArrayList<>();
    @BindView(R.id.tabs)
    PagerSlidingTabStrip mPagerSlidingTabStrip;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    //提示信息
    public ConfirmDialog confirmDialog;
    public ShareDialog2 shareDialog;
    public CompanyActivityEntity.ExtItemEntity.ShareBean shareInfo;
    //更新黑名单状态
    public BlacklistApi blacklistService;
    //数据相关
    public CompanyActivityEntity.DataEntity personData;
    public boolean isHeaderReady = false;
    public String userName;
    public String avatarUrl;
    public int userId;
    public String hxId;
    public int gender;
    public int isFollow;//总是 0
    public int isBeFollowed;
    public int isJoinMeet;
    public int isServiceAccount;
    //他的隐私设置相关
    public int userListWho = -1;
    public int userListHowLong = -1;
    //请求拉黑
    public String blacklistActionText = "";
    /**
     * Written by whichever request callback fires and shown by onAfter, so it always holds the
     * outcome of the latest blacklist request.
     */
    public String toastMessage = "";

    public int currentUid;
    public String defaultUid = "";
    public String avatar = "";

    public ResultHolder<ResultUserCheckRelationEntity> relationResult;

    /**
     * Index of the type-3 data list tab found by setupViewPager; -1 means no such tab was built.
     */
    public int dataListTabIndex = -1;

    public int inHerBlacklist = 0;//自己不在对方黑名单里

    public int inBlacklist;

    /**
     * Set before a reload from onActivityResult; while true, applyHeadAndTabs leaves the tab,
     * pager and notice visibility as it is.
     */
    public boolean needReload = false;

    public int userType;

    public boolean isDataReady = false;

    public ProgressDialog waitDialog;
    public ProgressDialog pendingDialog;
    public ProgressDialog progressDialog;
    //来自何处
    public String enterSource;
    public boolean enterFrom24Active = false;
    public boolean enterFromTotalActive = false;
    public boolean enterFromZanActive = false;
    /**
     * Read from the intent extra active_position, defaulting to -1 when the extra is absent.
     */
    public int activePosition = -1;

    @BindView(R.id.rl_share)
    RelativeLayout rl_share;//分享

    @BindView(R.id.fl_shop_container)
    FrameLayout flShopContainer;


    public PopupWindow popupWindow;
    public View anchorView;
    public GiftDialog giftDialog;
    /**
     * 黑名单部分
     */
    @BindView(R.id.ll_blacklist)
    LinearLayout ll_blacklist;//黑名单整体布局
    @BindView(R.id.iv_black_msg)
    ImageView iv_black_msg;//黑名单图标
    @BindView(R.id.tv_black_msg)
    TextView tv_black_msg;//黑名单文本

    @BindView(R.id.rv_header)
    RecyclerView rv_header;

    @BindView(R.id.scrollableLayout)
    ScrollableLayout scrollableLayout;
    public CompanyActivityPagerAdapter pagerAdapter;

    public GreetDialog greetDialog;

    @Override
    public void setAppTheme() {
    }


    @Override
    public void init(Bundle savedInstanceState) {
        // The layout must be inflated before ButterKnife.bind, or the bound view fields stay
        // unset.
        setContentView(R.layout.activity_anonymous_person);
        setSlideBack();
        ButterKnife.bind(this);
        // Must run before getData, because getData calls headerAdapter, which this call creates.
        init();
        scrollableLayout.setCanScroll(true);
        // Runs after the header exists so that the parsed data fills it; the scroll listener is
        // attached afterwards.
        getData();
        setListener();
        // Hides the share entry after setup, so share() is reached only from code paths other than
        // this button.
        rl_share.setVisibility(View.GONE);

    }

    private void getData() {
        // Fixed reply shaped like a homepage response: one type-134 user module at the top, one
        // type-140 notice module in head, no feed, no tabs, no share data, a null ext user and
        // is_user set to 1.
        String jsonstring = "{\"data\":{\"top\":" +
                "[{\"data\":{\"user\":{\"uid\":0,\"user_id\":0,\"avatar\":\"用户头像\",\"is_avatar_verify\":0,\"gender\":0,\"is_vip\":0,\"badges\":[],\"username\":\"用户名\",\"signature\":\"\",\"is_followed\":-1,\"direct\":\"\",\"tags\":{\"is_join_meet\":0,\"groups\":[]}},\"remark_name\":\"\",\"fans\":0,\"follows\":0,\"hot\":0,\"cover\":1,\"attach\":null,\"ip_city\":\"IP归属地：未知\",\"title\":\"\",\"sub_title\":\"\",\"show_title\":0,\"items\":[],\"desc_status\":0,\"desc_content\":\"\",\"desc_direct\":\"\"},\"type\":134,\"line\":3}]," +
                "\"head\":[{\"data\":{\"type\":" + "404,\"text\":\"对方设置了隐私保护，\\n您无法查看他的信息\"}," +
                "\"type\":140,\"line\":0}]," +
                "\"feed\":[]," +
                "\"ext\":{\"share\":null,\"wxMiniProgram\":null,\"tabs\":[],\"in_her_blacklist\":0,\"in_blacklist\":0,\"login_uid\":0,\"is_service_account\":0,\"is_follow\":0,\"is_be_followed\":0,\"home_page_privacy\":{\"user_list_who\":0,\"user_list_how_long\":0},\"is_user\":1,\"is_join_meet\":0,\"user\":null,\"remark_name\":\"\",\"store_type\":\"\",\"is_logoff\":0},\"cursor\":0,\"cursors\":\"0\"},\"ret\":0,\"text\":\"\",\"hasaffair\":0,\"expire_at\":0,\"affair\":null}";

        // getData() on the parsed entity gives the DataEntity whose ext, head and top parts drive
        // the rest of this method.
        personData = JSON.parseObject(jsonstring, CompanyActivityEntity.class).getData();
        CompanyActivityEntity.ExtItemEntity extItemEntity = personData.getExt();
        // The literal's ext user is null, so userId keeps its default of 0 and hxId is not set;
        // the try guards the user accessors.
        try {
            if (extItemEntity.getUser() != null) {
                CompanyActivityEntity.ExtItemEntity.UserInfo userInfo = extItemEntity.getUser();
                userId = userInfo.getUser_id();
                hxId = userInfo.getHx_id() == null ? "" : userInfo.getHx_id();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // is_user is 1 in the literal, so the native header path runs; the else branch, which
        // loads the share URL into a web fragment, is taken only for other values.
        if (personData.getExt().getIs_user() == 1) {
            headerAdapter.setData(personData);
            applyExtInfo(extItemEntity);
            applyHeadAndTabs(personData);
            setupTopBar(userType);
        } else {
            flShopContainer.setVisibility(View.VISIBLE);
            loadRootFragment(R.id.fl_shop_container, SystemWebViewFragment.newInstance(personData.getExt().getShare().getUrl(), "", true));
        }
        // A logged-off account hides the say-hi bar; the literal has is_logoff 0, so the bar keeps
        // the GONE state set in init().
        try {
            if (personData.getExt().getIs_logoff() == 1) {
                ll_sayhi.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();

        }


        // The name and avatar pushed here come from the intent, not from the parsed data, since
        // the literal carries no ext user to overwrite them.
        headerAdapter.setUserName(userName);
        headerAdapter.setAvatar(avatar);
        headerAdapter.notifyHeaderChanged();


    }

    // jsonObject转化成JavaBean，类型不符时返回null
    private <T> T getInfoFlowEntity(Object object, Class t) {
        // Serializes the map back to JSON text and parses it into the requested class; input that
        // is not a JSONObject throws ClassCastException and yields null, while other parse errors
        // still propagate.
        try {
            return (T) JSON.parseObject(((JSONObject) object).toJSONString(), t);
        } catch (ClassCastException e) {
            return null;
        }
    }

    /**
     * Type 1 (a personal user) makes the bar transparent over the header and tells the scroll
     * layout how tall the toolbar is; other types get a solid white bar with a divider.
     */
    public final void setupTopBar(int type) {
        if (type == 1) {
            setIconsColor(type);
            rl_title.setBackgroundColor(Color.TRANSPARENT);
            divider_bottom.setVisibility(View.GONE);
            // Toolbar height is 43dp plus the status bar; for example at density 3 with a 72px
            // status bar, dp2px gives 129px and the total is 201px.
            scrollableLayout.setToolbarHeight(DensityUtil.dp2px(this, 43.0F) + StatusBarUtils.getStatusBarHeight(this));
        } else {
            divider_bottom.setVisibility(View.VISIBLE);
            rl_title.setBackgroundColor(Color.WHITE);
            setIconsColor(type);
        }

    }

    /**
     * Both icons use the same drawables; only the tint changes, white for type 1 over a dark
     * header and color_666666 otherwise.
     */
    public final void setIconsColor(int type) {
        if (type == 1) {
            icon_arrow_left.setImageDrawable(DrawableUtils.tint(ContextCompat.getDrawable(mContext, R.mipmap.icon_arrow_left_expand), ContextCompat.getColor(mContext, R.color.white)));
            icon_more.setImageDrawable(DrawableUtils.tint(ContextCompat.getDrawable(mContext, R.mipmap.icon_share_collapse_white), ContextCompat.getColor(mContext, R.color.white)));
        } else {
            icon_arrow_left.setImageDrawable(DrawableUtils.tint(ContextCompat.getDrawable(mContext, R.mipmap.icon_arrow_left_expand), ContextCompat.getColor(mContext, R.color.color_666666)));
            icon_more.setImageDrawable(DrawableUtils.tint(ContextCompat.getDrawable(mContext, R.mipmap.icon_share_collapse_white), ContextCompat.getColor(mContext, R.color.color_666666)));
        }
    }

    public final void applyHeadAndTabs(CompanyActivityEntity.DataEntity personData) {
        List<ModuleItemEntity> headModules = personData.getHead();
        NoDataEntity noDataEntity = null;
        // Takes the first head module of type 140 as the notice; with the literal this yields a
        // NoDataEntity of type 404 carrying the privacy text.
        if (headModules != null && headModules.size() > 0) {
            for (int i = 0; i < headModules.size(); i++) {
                if (headModules.get(i).getType() == 140) {
                    noDataEntity = getInfoFlowEntity(headModules.get(i).getData(), NoDataEntity.class);
                    break;
                }
            }
        }

        // Only the first load picks which views are visible; a reload triggered from
        // onActivityResult leaves the current choice in place.
        if (!needReload) {
            // Tabs come from applyExtInfo, so applyExtInfo must run before this method; the
            // literal's tabs are empty, so the notice branch is taken.
            if (tabs != null && tabs.size() > 0) {
                mPagerSlidingTabStrip.setVisibility(View.VISIBLE);
                mViewPager.setVisibility(View.VISIBLE);
                ll_blacklist.setVisibility(View.GONE);
                setupViewPager();
                onDataLoaded();
            } else {
                mPagerSlidingTabStrip.setVisibility(View.GONE);
                mViewPager.setVisibility(View.GONE);
                ll_blacklist.setVisibility(View.VISIBLE);
                //设置黑名单提示文字
                if (noDataEntity != null) {
                    onDataLoaded();
                    iv_black_msg.setImageResource(NoDataEntity.getImg(noDataEntity.getType()));
                    tv_black_msg.setText(noDataEntity.getText());
                } else {
                    ll_sayhi.setVisibility(View.GONE);
                }
                // Scrolling is turned off because there is no pager content for the header to
                // collapse over.
                scrollableLayout.setCanScroll(false);
            }
        }

    }

    /**
     * Called once the tab or notice layout has been chosen; its body is empty.
     */
    public final void onDataLoaded() {
    }

    public final void applyExtInfo(CompanyActivityEntity.ExtItemEntity ext) {
        if (ext != null) {
            inHerBlacklist = ext.getIn_her_blacklist();
            tabs = ext.getTabs();
            isFollow = ext.getIs_follow();
            isBeFollowed = ext.getIs_be_followed();
            isServiceAccount = ext.getIs_service_account();
            userType = ext.getIs_user();
            // The name, avatar and remark are taken from ext only when ext carries a user; the
            // literal's null user leaves the intent values in place.
            if (ext.getUser() != null) {
                userName = ext.getUser().getUsername();
                avatarUrl = ext.getUser().getAvatar();
                remarkName = ext.getRemark_name();
                tv_title_username.setText(userName);
                updateTitle(0);

            }
            isJoinMeet = ext.getIs_join_meet();
            // Privacy limits are copied into the fields that setupViewPager hands to the album
            // tab.
            PrivacyEntity homePagePrivacy = ext.getHome_page_privacy();
            userListHowLong = homePagePrivacy.getUser_list_how_long();
            userListWho = homePagePrivacy.getUser_list_who();
            shareInfo = ext.getShare();
            inBlacklist = ext.getIn_blacklist();
            // Type 1 gets a black root and light status bar icons to match the dark header; other
            // types get a white root and dark icons.
            if (userType == 1) {
                cl_root.setBackgroundColor(getResources().getColor(R.color.black));
                StatusBarUtils.setLightStatusBar(this);
            } else {
                cl_root.setBackgroundColor(getResources().getColor(R.color.white));
                StatusBarUtils.setDarkStatusBar(this);
            }

        }

    }

    //设置监听ScrollableLayout滚动位置
    private void setListener() {
        // The title bar's look follows the scroll position of the outer layout.
        scrollableLayout.setOnScrollListener(new ScrollableLayout.OnScrollListener() {
            @Override
            public void onScroll(int currentY, int maxY) {
                if (getUserType(AnonymousPersonHomeActivity.this) == 1) {
                    // For a personal user, alpha is the fraction scrolled; currentY 150 of maxY
                    // 300 gives 0.5, which blends the title background and text colour halfway.
                    float alpha = ((float) currentY) / maxY;
                    rl_title.setBackgroundColor(ColorUtils.instance.blendColor
                            (ContextCompat.getColor(getColorContext(AnonymousPersonHomeActivity.this), R.color.white), alpha));
                    setHeaderAlpha(AnonymousPersonHomeActivity.this, alpha);

                    // Only at full scroll (alpha exactly 1) does the divider show and the icons
                    // switch to gray; below that they stay white over the header.
                    if (alpha == 1) {
                        divider_bottom.setVisibility(View.VISIBLE);
                        setTitleIconsColor(AnonymousPersonHomeActivity.this, 0);
                    } else {
                        divider_bottom.setVisibility(View.GONE);
                        setTitleIconsColor(AnonymousPersonHomeActivity.this, 1);
                    }
                } else {
                    // Other types fade only the title text over the first 200px; currentY 50 gives
                    // alpha 0.25, and past 200 the last value set stays.
                    if (currentY <= 200) {//只改变标题透明度  200px
                        float alpha = ((float) currentY) / 200;
                        setHeaderAlpha(AnonymousPersonHomeActivity.this, alpha);
                    }

                }
            }
        });
    }

    /**
     * Shows the remark in full-width parentheses beside the name when it is not empty, hides that
     * label otherwise, then recolours both texts from color_333333 using alpha.
     */
    public final void updateTitle(float alpha) {
        if (!StringUtils.isEmpty(remarkName)) {
            tv_title_bakname.setText("（" + remarkName + "）");
            tv_title_bakname.setVisibility(View.VISIBLE);
        } else {
            tv_title_bakname.setText("");
            tv_title_bakname.setVisibility(View.GONE);
        }
        tv_title_username.setText(userName);
        tv_title_bakname.setTextColor(ColorUtils.instance.blendColor(ContextCompat.getColor(mContext, R.color.color_333333), alpha));
        tv_title_username.setTextColor(ColorUtils.instance.blendColor(ContextCompat.getColor(mContext, R.color.color_333333), alpha));

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results are handled; for the album request code the data is parsed again with
        // needReload set, so the header refreshes but the tab and notice visibility stay.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_ALBUM_CODE: {
                    try {
                        needReload = true;
                        getData();
                    } catch (Exception e) {
                        try {
                            e.printStackTrace();
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                    break;
                }

            }
        }

    }

    public final void setupViewPager() {
        // A null tab list becomes empty, so the loop and the adapter always receive a list.
        if (tabs == null) {
            tabs = new ArrayList<>();
        }
        List fragments = new ArrayList<>();
        for (int i = 0; i < tabs.size(); i++) {
            // Tab types 1, 4 and 5 become BlendFragment in those modes, 2 an album, 3 a data list
            // and 6 a web tab for the tab's URL; any other type adds no fragment.
            switch (tabs.get(i).getType()) {
                case 1:
                    fragments.add(BlendFragment.newInstance(userId, 1));
                    break;
                case 2: {
                    AlbumFragment albumFragment = AlbumFragment.newInstance(userId, userListWho, userListHowLong, isFollow, isBeFollowed);//传一个是否被关注
                    fragments.add(albumFragment);
                }
                break;
                case 3:
                    DataListFragment dataListFragment = DataListFragment.newInstance(userId);
                    fragments.add(dataListFragment);
                    dataListTabIndex = i;
                    break;
                case 4:
                    fragments.add(BlendFragment.newInstance(userId, 4));
                    break;
                case 5:
                    fragments.add(BlendFragment.newInstance(userId, 5));
                    break;
                case 6:
                    SystemWebViewFragment systemWebViewFragment = SystemWebViewFragment.newTabInstance(tabs.get(i).getUrl(), "", false, true);
                    fragments.add(systemWebViewFragment);
                    break;
            }
        }
        pagerAdapter = new CompanyActivityPagerAdapter(getSupportFragmentManager(), tabs, fragments);

        mViewPager.setAdapter(pagerAdapter);
        // Keeps up to three pages on each side of the current one alive while swiping.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setCurrentItem(0);
        // The scroll layout needs the visible page as its scroll container; the cast requires each
        // fragment built above to implement ScrollableContainer.
        if (fragments.size() > 0) {
            scrollableLayout.getHelper().setCurrentContainer((ScrollableHelper.ScrollableContainer) fragments.get(0));
        }
        mPagerSlidingTabStrip.setViewPager(mViewPager);
        mPagerSlidingTabStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Switching pages hands the newly selected fragment to the scroll helper so the
                // header collapse follows that page's list.
                scrollableLayout.getHelper().setCurrentContainer((ScrollableHelper.ScrollableContainer) fragments.get(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // When the entry source is enter_jiayou and a data list tab exists, the pager opens on
        // that tab instead of the first.
        if ("enter_jiayou".equals(enterSource) && dataListTabIndex != -1) {
            mViewPager.setCurrentItem(dataListTabIndex);
        }


    }


    /**
     * Sends a greeting request for uid with the chosen notice text; on success a non-empty
     * returned message is also sent through the chat client.
     */
    public final void sayHi(int uid, int notifyTextId) {
        ApiClient.getInstance().create(PaiApi.class).sayHi(uid, notifyTextId, 0).enqueue(new ApiCallback<BaseEntity<PaiChatEntity.PaiChatData>>() {
            @Override
            public void onSuc(BaseEntity<PaiChatEntity.PaiChatData> data) {
                PaiChatEntity.PaiChatData paiChatData = data.getData();
                if (paiChatData != null && paiChatData.getMessage() != null && paiChatData.getMessage().length() > 0) {
                    ChatHelper.INSTANCE.sendGreetMessage(paiChatData, new ImClient.SendCallback() {
                        @Override
                        public void onSuccess(@NotNull QfMessage qfMessage) {

                        }

                        @Override
                        public void onFailure(@NotNull QfMessage qfMessage, int i, @NotNull String s) {

                        }
                    });
                }
                // The success toast shows whenever the request succeeds, whether or not a chat
                // message was sent; failures and other return codes are silent.
                Toast.makeText(AnonymousPersonHomeActivity.this, "打招呼成功", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onAfter() {
            }

            @Override
            public void onFail(Call<BaseEntity<PaiChatEntity.PaiChatData>> call, Throwable e, int code) {

            }

            @Override
            public void onOtherRet(BaseEntity<PaiChatEntity.PaiChatData> data, int ret) {

            }
        });
    }

    /**
     * rl_finish backs out of the page and rl_share opens the share dialog.
     */
    @OnClick({R.id.rl_finish, R.id.rl_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_finish:
                onBackPressed();
                break;
            case R.id.rl_share:

                share();
                break;

            default:
                break;
        }
    }


    /**
     * Any open greeting dialog is closed first; the request is sent only when the event tag equals
     * TAG, the simple name of PersonHomeActivity.
     */
    public void onEvent(PaiGreetEvent event) {
        if (greetDialog != null && greetDialog.isShowing()) {
            greetDialog.dismiss();
        }
        Logger.e(TAG, "PaiGreetEvent");
        if (event.getTag().equals(TAG)) {
            sayHi(event.getUid(), event.getNotifytext_id());
        }
    }





    /**
     * Reads the say-hi switch from the skin config chain; a null link at any level, caught as an
     * exception, or a missing chat entry returns 0.
     */
    public int getSayHi(Context context) {
        int open = 0;
        try {
            Global_icon global_icon = ConfigProvider.getInstance(context).getConfig().getOther_setting().getGlobal_icon();
            if (global_icon != null) {
                Chat chat = global_icon.getChat();
                if (chat != null) {
                    open = chat.getSay_hi();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return open;
    }

    /**
     * Lets the header redraw its follow state after a follow change elsewhere.
     */
    public void onEvent(FollowRefreshEvent event) {
        headerAdapter.refreshFollow();
    }

    /**
     * The pager is rebuilt on every gift result, while the page data is parsed again only when
     * isSuccess is 1.
     */
    public void onEvent(GiftResultEvent event) {
        setupViewPager();
        if (event.getIsSuccess() == 1) {
            getData();
        }
    }

    /**
     * Rebuilds the pager from the current tabs, then parses the page data again.
     */
    public void onEvent(UserInfoRefreshEvent event) {
        setupViewPager();
        getData();
    }

    /**
     * 处理备注更改的广播（在别的页面更改备注后通知此页面更新）
     */
    public String remarkName;

    /**
     * A non-empty remark sets the text and shows the label. An empty one hides the
     * label.
     */
    public void onEvent(RemarkChangedEvent event) {
        remarkName = event.getRemarkName();
        if (!StringUtils.isEmpty(remarkName)) {
            tv_title_bakname.setText("（" + remarkName + "）");
            tv_title_bakname.setVisibility(View.VISIBLE);
        } else {
            tv_title_bakname.setVisibility(View.GONE);
            tv_title_bakname.setText("");
        }
        // The header adapter keeps its own copy of the remark, so it is updated along with the
        // title label.
        headerAdapter.setRemarkName(remarkName);

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the registration made in init(), so bus events stop reaching this finished
        // activity.
        MyApplication.getBus().unregister(this);
    }

    private void init() {
        // The guard skips a second registration when this instance is already registered.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }


        userName = getIntent().getStringExtra("username");

        // A missing extra yields null from getStringExtra, and the concatenation then turns it
        // into the text "null".
        avatar = getIntent().getStringExtra("avatar") + "";
        gender = getIntent().getIntExtra("gender", 0);
        getIntent().getAction();

        enterFrom24Active = getIntent().getBooleanExtra("enter_from_24_active", false);
        enterFromTotalActive = getIntent().getBooleanExtra("enter_from_total_active", false);
        activePosition = getIntent().getIntExtra("active_position", -1);
        enterFromZanActive = getIntent().getBooleanExtra("enter_from_zan_active", false);
        currentUid = LoginManager.getInstance().getUid();

        String uidText = null;
        // uidText is always null here, so defaultUid is always "0"; the local shadows the field
        // until it is copied below.
        String defaultUid = StringUtils.isEmpty(uidText) ? "0" : uidText;

        // The top spacer is sized to the status bar height so that the title row starts below it.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) topSpace.getLayoutParams();
        layoutParams.height = StatusBarUtils.getStatusBarHeight(this);
        topSpace.setLayoutParams(layoutParams);
        this.defaultUid = defaultUid;

        layoutManager = new VirtualLayoutManager(this);
        headerAdapter = new UserHeaderDelegateAdapter(this, rv_header.getRecycledViewPool(), layoutManager, true);
        // A change duration of 0 makes header updates from notifyHeaderChanged appear at once
        // rather than cross-fading.
        if (rv_header.getItemAnimator() != null) {
            rv_header.getItemAnimator().setChangeDuration(0);
        }
        // The divider decoration draws module separators from the header adapter's sub-adapters,
        // so it is built after the adapter.
        ModuleDivider itemDecoration = new ModuleDivider(mContext, headerAdapter.getAdapters());
        rv_header.addItemDecoration(itemDecoration);
        rv_header.setLayoutManager(layoutManager);
        rv_header.setAdapter(headerAdapter);

        // The say-hi bar starts hidden; nothing in the shown code makes it visible again.
        ll_sayhi.setVisibility(View.GONE);
        progressDialog = DialogUtils.createProgressDialog(mContext);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCanceledOnTouchOutside(false);

        setUniversalTitle(tv_title_username);

    }


    public final void updateBlacklistState(int to, String uid) {


        // The blacklist client is created on first use and reused for later requests.
        if (blacklistService == null) {
            blacklistService = new BlacklistApi();
        }
        // 1 removes the user from the blacklist and 0 adds them; any other value keeps the
        // previous action text and dialog message.
        if (to == 1) {

            blacklistActionText = "移出黑名单";
            progressDialog.setMessage("正在移出黑名单...");
        } else if (to == 0) {

            blacklistActionText = "拉进黑名单";
            progressDialog.setMessage("正在加入黑名单...");
        }

        // The share entry cannot be tapped while a request is in flight; onAfter re-enables it.
        rl_share.setClickable(false);
        progressDialog.show();


        blacklistService.updateBlacklist(String.valueOf(to), uid, new ApiCallback<BaseEntity<Void>>() {

            // Closes the progress dialog, re-enables the share entry and shows whatever
            // toastMessage the other callbacks set for this request.
            @Override
            public void onAfter() {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                View appbarShadowFab = rl_share;
                if (null != appbarShadowFab) {
                    appbarShadowFab.setClickable(true);
                }
                Toast.makeText(getToastContext(AnonymousPersonHomeActivity.this), toastMessage, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable e, int code) {
                // A network failure shows the generic request-failed string.
                toastMessage = "" + getHostContext(AnonymousPersonHomeActivity.this).getString(R.string.http_request_failed);

            }

            @Override
            public void onSuc(BaseEntity<Void> data) {
                try {
                    // After a successful add, the share dialog's blacklist button is hidden; a
                    // successful removal changes no view here.
                    if (to == 1) {

                    } else if (to == 0) {
                        if (shareDialog != null) {
                            shareDialog.setBlacklistButtonVisible(false);
                        }
                    }
                    toastMessage = blacklistActionText + "成功";
                } catch (Exception e) {
                    toastMessage = blacklistActionText + "失败";
                    e.printStackTrace();
                }

            }

            @Override
            public void onOtherRet(BaseEntity<Void> data, int ret) {
                // Any other server return code shows the server's own text.
                toastMessage = "" + data.getText();
            }
        });
    }


    public final void share() {
        // Nothing is shared until shareInfo is set; the literal's share is null, so with this data
        // the method shows the loading toast and returns.
        if (shareInfo == null) {
            Toast.makeText(mContext, "数据加载中", Toast.LENGTH_SHORT).show();
            return;
        }
        String title = shareInfo.getTitle();
        // An empty title falls back to a personal homepage phrase for user type 1 and a company
        // homepage phrase otherwise.
        if (StringUtils.isEmpty(title)) {
            if (userType == 1) {
                title = userName + "的个人主页，快来关注吧";
            } else {
                title = userName + "的企业主页，快来关注吧";
            }
        }

        String uid = userId + "";
        String content = shareInfo.getContent();
        if (StringUtils.isEmpty(content)) {
            content = getString(R.string.share_default_content);
        }
        String url = shareInfo.getUrl();
        String icon = shareInfo.getPic();
        if (shareDialog == null) {
            // The dialog is built once; its block, unfollow and report flags use the login uid and
            // isFollow at that moment and are not recomputed on later calls.
            shareDialog = new ShareDialog2.Builder(mContext, 2).setShowBlock(LoginManager.getInstance().getUid() != userId).setShowUnfollow(LoginManager.getInstance().getUid() != userId && isFollow == 1).setShowReport(userId != currentUid).build();
        }
        ShareEntity shareEntity = new ShareEntity(String.valueOf(userId), title, url, content, icon, 2, 0, 0, 1, shareInfo.getDirect());
        shareEntity.setUserName(userName);
        shareEntity.setUserAvatar(avatarUrl);
        shareEntity.setIsUser(userType);
        // The local entity carries the blacklist state, remark and name for the dialog's own
        // actions; report type is 1 for personal users and 2 otherwise.
        LocalShareEntity localShareEntity = new LocalShareEntity(url, 2, uid, inBlacklist == 1, remarkName, userName, null);
        localShareEntity.setReportBelongId(userId);
        if (userType == 1) {
            localShareEntity.setReportType(1);
        } else {
            localShareEntity.setReportType(2);
        }
        localShareEntity.setReportUid(userId);

        shareDialog.showShare(shareEntity, localShareEntity, null);
        // The listener is set again on every share call; both actions send a logged-out viewer to
        // login first.
        shareDialog.setShareListener(new ShareListener() {
            @Override
            public void onBlock() {
                super.onBlock();
                if (!LoginManager.getInstance().isLogin()) {
                    gotoLoginFromShare(AnonymousPersonHomeActivity.this);
                    return;
                }
                // The confirm dialog is created on first block request and reused, and its buttons
                // are rewired each time.
                if (getConfirmDialog(AnonymousPersonHomeActivity.this) == null) {
                    setConfirmDialog(AnonymousPersonHomeActivity.this, new ConfirmDialog(getDialogContext(AnonymousPersonHomeActivity.this)));
                }
                getConfirmDialog(AnonymousPersonHomeActivity.this).showInfo(getUserName(AnonymousPersonHomeActivity.this), "确定",
                        "取消");
                getConfirmDialog(AnonymousPersonHomeActivity.this).getOkButton()
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Confirming sends an add-to-blacklist request for the shown user
                                // and closes the dialog.
                                updateBlacklist(AnonymousPersonHomeActivity.this, 0, String.valueOf(getUserId(AnonymousPersonHomeActivity.this)));
                                getConfirmDialog(AnonymousPersonHomeActivity.this).dismiss();
                            }
                        });
                getConfirmDialog(AnonymousPersonHomeActivity.this).getCancelButton()
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getConfirmDialog(AnonymousPersonHomeActivity.this).dismiss();
                            }
                        });
            }

            @Override
            public void onUnblock() {
                super.onUnblock();
                if (!LoginManager.getInstance().isLogin()) {
                    gotoLoginFromShare(AnonymousPersonHomeActivity.this);
                    return;
                }

                // Unblocking goes straight to the remove request without confirmation.
                updateBlacklist(AnonymousPersonHomeActivity.this, 1, String.valueOf(getUserId(AnonymousPersonHomeActivity.this)));
            }
        });
    }

    /**
     * A logged-in viewer opens the chat screen with the user id as text under the uid key plus
     * name and avatar; others go to login.
     */
    public final void startChat() {
        boolean loginFlag = LoginManager.getInstance().isLogin();
        if (loginFlag) {
            Intent intent = new Intent(mContext, ChatActivity.class);
            intent.putExtra(USER_ID, userId + "");
            intent.putExtra("nickname", userName);
            intent.putExtra("headimagename", avatarUrl);
            startActivity(intent);
        } else {
            gotoLogin();
        }
    }

    /**
     * The dialog reference is cleared right after show, so each call builds a new GiftDialog aimed
     * at userId as both recipient and target.
     */
    public final void sendGift() {
        if (LoginManager.getInstance().isLogin()) {
            if (giftDialog == null) {
                giftDialog = new GiftDialog();
            }
            GiftSourceEntity entity = new GiftSourceEntity();
            entity.setType(4);
            entity.setToUid(userId);
            entity.setTargetId(userId);
            giftDialog.show(getSupportFragmentManager(), entity);
            giftDialog = null;
        } else {
            gotoLogin();
        }
    }

    public final void onEditProfileClick() {
        if (LoginManager.getInstance().isLogin()) {
            // Members with isJoinMeet 1 edit their profile in EditPersonInfoActivity with type 3;
            // everyone else opens PersonDetailActivity.
            if (isJoinMeet == 1) {
                Intent intent = new Intent(mContext, EditPersonInfoActivity.class);
                intent.putExtra("type", 3);
                startActivity(intent);
            } else {
                Intent intent = new Intent(mContext, PersonDetailActivity.class);
                startActivity(intent);
            }

        } else {
            gotoLogin();
        }
    }

    private void gotoLogin() {
        Intent mIntent = new Intent(mContext, LoginActivity.class);
        mIntent.putExtra("PERSON_HOME", 1);// 用于标识跳转到登录页面的意图
        mContext.startActivity(mIntent);
    }

    /**
     * These static helpers read or write the activity's fields for the anonymous listener classes
     * above; each just returns the given instance's field.
     */
    public static Context getHostContext(AnonymousPersonHomeActivity anonymousPersonHomeActivity) {
        return anonymousPersonHomeActivity.mContext;
    }

    public static Context getToastContext(AnonymousPersonHomeActivity anonymousPersonHomeActivity) {
        return anonymousPersonHomeActivity.mContext;
    }

    public static Context getColorContext(AnonymousPersonHomeActivity anonymousPersonHomeActivity) {
        return anonymousPersonHomeActivity.mContext;

    }

    public static Context getDialogContext(AnonymousPersonHomeActivity anonymousPersonHomeActivity) {
        return anonymousPersonHomeActivity.mContext;
    }

    public static int getUserType(AnonymousPersonHomeActivity anonymousPersonHomeActivity) {
        return anonymousPersonHomeActivity.userType;
    }

    public static int getUserId(AnonymousPersonHomeActivity anonymousPersonHomeActivity) {
        return anonymousPersonHomeActivity.userId;
    }

    public static String getUserName(AnonymousPersonHomeActivity anonymousPersonHomeActivity) {
        return anonymousPersonHomeActivity.userName;
    }

    public static String getToastMessage(AnonymousPersonHomeActivity anonymousPersonHomeActivity) {
        return anonymousPersonHomeActivity.toastMessage;
    }

    public static String getBlacklistActionText(AnonymousPersonHomeActivity anonymousPersonHomeActivity) {
        return anonymousPersonHomeActivity.blacklistActionText;
    }

    public static ProgressDialog getProgressDialog(AnonymousPersonHomeActivity anonymousPersonHomeActivity) {
        return anonymousPersonHomeActivity.progressDialog;
    }

    public static ShareDialog2 getShareDialog(AnonymousPersonHomeActivity anonymousPersonHomeActivity) {
        return anonymousPersonHomeActivity.shareDialog;
    }

    public static ConfirmDialog getConfirmDialog(AnonymousPersonHomeActivity anonymousPersonHomeActivity) {
        return anonymousPersonHomeActivity.confirmDialog;
    }

    public static void setToastMessage(AnonymousPersonHomeActivity anonymousPersonHomeActivity, String toastMessage) {
        anonymousPersonHomeActivity.toastMessage = toastMessage;
    }

    public static void setConfirmDialog(AnonymousPersonHomeActivity anonymousPersonHomeActivity, ConfirmDialog confirmDialog) {
        anonymousPersonHomeActivity.confirmDialog = confirmDialog;
    }

    /**
     * Forwarding helpers: each calls the matching instance method on the given activity, so
     * listeners can reach blacklist updates, login, title fading and icon tint through one entry
     * point.
     */
    public static void updateBlacklist(AnonymousPersonHomeActivity anonymousPersonHomeActivity, int to, String uid) {
        anonymousPersonHomeActivity.updateBlacklistState(to, uid);
    }

    public static void gotoLoginFromShare(AnonymousPersonHomeActivity anonymousPersonHomeActivity) {
        anonymousPersonHomeActivity.gotoLogin();
    }

    public static void setHeaderAlpha(AnonymousPersonHomeActivity anonymousPersonHomeActivity, float alpha) {
        anonymousPersonHomeActivity.updateTitle(alpha);
    }

    public static void setTitleIconsColor(AnonymousPersonHomeActivity anonymousPersonHomeActivity, int type) {
        anonymousPersonHomeActivity.setIconsColor(type);
    }
}
