/*
 * Shows one forum board: it takes the board id (fid) and optional type and sort ids from the
 * fragment arguments or the launching intent, then loadData requests the board data and fills a
 * header list, an ad slot, a tab pager, a sort filter popup and a type popup from the reply.
 * loadData runs again on pull-to-refresh and on a retry tap. Fields such as typeId, sortId, tabs,
 * currentTabId, filters and themeType carry the reply's values to the click and page listeners.
 * Event-bus handlers toggle the publish button, refresh the main tab bar, apply a chosen type and
 * stop the refresh spinner.
 */
package com.pelmevex.app247567.fragment.forum;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app247567.MyApplication;
import com.pelmevex.app247567.R;
import com.pelmevex.app247567.activity.Forum.ForumPublishActivity;
import com.pelmevex.app247567.activity.Forum.SelectTypeActivity;
import com.pelmevex.app247567.activity.LoginActivity;
import com.pelmevex.app247567.activity.infoflowmodule.delegateadapter.ForumPlateHeadDelegateAdapter;
import com.pelmevex.app247567.fragment.adapter.ForumPlatePagerAdapter;
import com.pelmevex.app247567.newforum.activity.NewForumPublish2Activity;
import com.pelmevex.app247567.util.LinkRouter;
import com.pelmevex.app247567.wedgit.AlphaMaskLayout;
import com.pelmevex.app247567.wedgit.NoHScrollFixedViewPager;
import com.pelmevex.app247567.wedgit.PagerSlidingTabStrip;
import com.pelmevex.app247567.wedgit.QFSwipeRefreshLayout;
import com.pelmevex.app247567.wedgit.dialog.ShareDialog2;
import com.pelmevex.app247567.wedgit.FilterPopup;
import com.pelmevex.app247567.wedgit.TypePopup;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.qianfanyun.base.base.fragment.BaseHomeFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.cmd.UpdateUserInfoEvent;
import com.qianfanyun.base.entity.event.LoginOutEvent;
import com.qianfanyun.base.entity.forum.ForumPlateFilterEntity;
import com.qianfanyun.base.entity.forum.ForumPlateShareEntity;
import com.qianfanyun.base.entity.forum.ThemeTypeEntity;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowForumExtEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.webview.LocalShareEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.module.base.ModuleDivider;
import com.qianfanyun.base.util.AdUtils;
import com.qianfanyun.base.util.FaceAuthLimitUtil;
import com.qianfanyun.base.util.DrawableUtils;
import com.qianfanyun.base.util.PermissionUtils;
import com.qianfanyun.base.wedgit.MainTabBar.MainTabBar;
import com.qianfanyun.base.wedgit.doubleclick.DoubleTapRelativeLayout;
import com.qianfanyun.skinlibrary.bean.config.Module;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.dbhelper.model.TypesBean;
import com.wangjing.utilslibrary.ResUtils;
import com.wangjing.utilslibrary.StringUtils;
import com.wangjing.utilslibrary.UrlUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import account.LoginManager;

import callback.ApiCallback;

import api.ApiService;

import listener.DoubleTapListener;

import retrofit2.Call;

import network.ApiClient;

import config.AppConfig;

import event.PublishVisibleEvent;
import event.RefreshEvent;
import event.SetTypeIdEvent;
import event.TypeSelectedEvent;

public class ForumPlateFragment extends BaseHomeFragment {
    /**
     * Created in initViews; the success path of loadData fills headAdapter, so initViews must run
     * before any reply is handled, as init arranges.
     */
    public VirtualLayoutManager layoutManager;
    public ForumPlateHeadDelegateAdapter headAdapter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appBar)
    AppBarLayout barLayout;
    @BindView(R.id.tv_forum_name)
    TextView tv_forum_name;
    @BindView(R.id.iv_publish)
    FloatingActionButton iv_publish;
    @BindView(R.id.srf_refresh)
    QFSwipeRefreshLayout srf_refresh;
    @BindView(R.id.viewpager)
    NoHScrollFixedViewPager viewpager;
    @BindView(R.id.tabLayout)
    PagerSlidingTabStrip tabLayout;
    @BindView(R.id.rv_content)
    RecyclerView rv_content;
    @BindView(R.id.mainTabBar)
    MainTabBar mainTabBar;
    @BindView(R.id.iv_forward)
    ImageView iv_forward;
    @BindView(R.id.imv_search)
    ImageView imvSearch;
    @BindView(R.id.rl_toolbar)
    DoubleTapRelativeLayout rl_toolbar;
    @BindView(R.id.imv_filter)
    ImageView imv_filter;
    @BindView(R.id.aml_layout)
    AlphaMaskLayout aml_layout;
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;

    /**
     * Built only on the first successful load and null until then, which is why the double-tap
     * handlers check it before refreshing a page.
     */
    public ForumPlatePagerAdapter pagerAdapter;
    /**
     * Read both from the fragment arguments (newInstance stores the same "fid" key) and from the
     * launching intent's extras.
     */
    public static final String FID_KEY = "fid";
    public static final String FNAME_KEY = "FNAME";
    /**
     * Intent extra read in init and handed to the share dialog together with CHILD_PLAT_INDEX_KEY;
     * it defaults to false and -1 when absent.
     */
    public static final String FROM_SOURCE_KEY = "from_source_by_allplat";
    public static final String CHILD_PLAT_INDEX_KEY = "f_child_plat_index";
    public boolean fromAllPlat = false;
    public int childPlatIndex = -1;
    public String[] argStrings = new String[3];
    public String fid = null;
    public String forumName = null;
    /**
     * Set only when the screen is opened by an ACTION_VIEW intent that carries a data Uri,
     * mirroring Activity.isTaskRoot at that moment.
     */
    public boolean isTaskRoot = false;
    public ApiService apiService = ApiClient.getInstance().create(ApiService.class);
    /**
     * Holds -1 until the first reply picks a tab; after that it tracks the selected page and is
     * sent in SetTypeIdEvent on each pull-to-refresh.
     */
    public int currentTabId = -1;
    @BindView(R.id.fl_ad)
    FrameLayout flAd;
    /**
     * Set to true by pull-to-refresh; while it is true, loadData leaves the filter popup's data
     * untouched instead of resetting it to the reply's sortId.
     */
    public boolean refreshing = false;
    /**
     * Flips to true once the pager and tabs are built, so later reloads update header, filters and
     * types but keep the existing pages.
     */
    public boolean pagerReady = false;
    public boolean filterShowing;
    public FilterPopup filterPopup;
    /**
     * 0 means no type or sort was chosen; a link's typeid and sortid query values, and later a
     * TypeSelectedEvent, change them, and loadData sends both to the server.
     */
    public int typeId = 0;
    public int sortId = 0;
    public TypePopup typePopup;
    public List<TypesBean> typeList;
    /**
     * Only the value "1" lets the publish button show; initViews replaces it with the bbs_publish
     * string resource, and PublishVisibleEvent checks it again.
     */
    public String publishConfig = "1";
    public static final String TAG = "ForumPlateActivity";
    public String pageTitle = "";
    @BindView(R.id.icon_share)
    LinearLayout icon_share;
    public ShareDialog2 shareDialog;
    public ForumPlateShareEntity shareEntity;
    public InfoFlowForumExtEntity localForumExt;
    public InfoFlowForumExtEntity forumExt;
    public List<ModuleDataEntity.DataEntity.ExtEntity.Tabs> tabs;
    /**
     * Taken from the forum part of the reply; the value 1 sends the publish button to
     * SelectTypeActivity instead of the publish screens.
     */
    public int sortMode;
    public ThemeTypeEntity themeType;
    public List<ForumPlateFilterEntity> filters;
    /**
     * True while a loadData request is in flight; shareForum shows a notice and does nothing
     * during that time.
     */
    public boolean initializing;
    /**
     * Read from the arguments; when true, init skips intent parsing and the pager uses the child
     * fragment manager.
     */
    public boolean fromModule;

    /**
     * Event handlers and onResume call this too, so the null check covers a tab bar that is not
     * bound.
     */
    private void refreshMainTabBar() {
        if (mainTabBar != null) {
            mainTabBar.refresh();
        }
    }

    /**
     * The keys must match init: "fid", "isFromModule" and the spelling "pagettitle" are read back
     * there.
     */
    public static ForumPlateFragment newInstance(String fid, boolean isFromModule, String pageTitle) {
        final ForumPlateFragment instance = new ForumPlateFragment();
        Bundle args = new Bundle();
        args.putString("fid", fid);
        args.putBoolean("isFromModule", isFromModule);
        args.putString("pagettitle", pageTitle);
        instance.setArguments(args);
        return instance;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_forum_plate;
    }

    @Override
    public void init() {
        // The isRegistered check keeps a repeated init from registering twice; onDestroy
        // unregisters.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        if (getArguments() != null) {
            fromModule = getArguments().getBoolean("isFromModule");
            fid = getArguments().getString(FID_KEY);
            pageTitle = getArguments().getString("pagettitle");
        }
        if (!fromModule) {//判断是否从模块跳转，模块不需要处理url里带的参数
            try {
                // The whole intent block sits in one try, so any exception is printed and keeps
                // the fid and ids already set.
                String action = getActivity().getIntent().getAction();
                if (Intent.ACTION_VIEW.equals(action)) {
                    Uri retUri = getActivity().getIntent().getData();
                    if (retUri != null) {
                        // A link's fid replaces the one from the arguments.
                        fid = retUri.getQueryParameter("fid");
                        if (fid == null) {
                            // As ForumPlateActivity does: a link without fid takes the fid extra.
                            fid = getActivity().getIntent().getStringExtra(FID_KEY);
                        }
                        String typeid = retUri.getQueryParameter("typeid");
                        String sortid = retUri.getQueryParameter("sortid");

                        // A non-numeric typeid keeps typeId unchanged: "?typeid=12" gives 12,
                        // while "?typeid=abc" leaves the default 0.
                        try {
                            if (!TextUtils.isEmpty(typeid)) {
                                typeId = Integer.parseInt(typeid);
                            }
                        } catch (NumberFormatException exception) {
                            exception.printStackTrace();
                        }
                        // A bad sortid is reset to 0 explicitly, so "?sortid=x" and a missing
                        // sortid both end with sortId 0.
                        try {
                            if (!TextUtils.isEmpty(sortid)) {
                                sortId = Integer.parseInt(sortid);
                            }
                        } catch (NumberFormatException exception) {
                            exception.printStackTrace();
                            sortId = 0;
                        }
                        // Links carry no board name; updateForumName fills forumName once the
                        // reply arrives.
                        forumName = "";

                        if (getActivity().isTaskRoot()) {
                            isTaskRoot = true;
                        } else {
                            isTaskRoot = false;
                        }

                    }
                } else {
                    // A plain launch takes fid and the board name from the extras, replacing any
                    // fid from the arguments.
                    fid = getActivity().getIntent().getStringExtra(FID_KEY);
                    forumName = getActivity().getIntent().getExtras().getString(FNAME_KEY, "");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // With no fid only the empty state is shown, and views, listeners and the request are not
        // set up.
        if (!StringUtils.isEmpty(fid)) {
            loadingView.showLoading(true);
            initViews();
            bindListeners();
            loadData();
        } else {
            loadingView.showEmpty(true);
        }

        // Read for every launch, module or not; only shareForum uses these values.
        fromAllPlat = getActivity().getIntent().getBooleanExtra(FROM_SOURCE_KEY, false);//判断是否从全部版块进入,默认为false
        childPlatIndex = getActivity().getIntent().getIntExtra(CHILD_PLAT_INDEX_KEY, -1);
        // The success path of loadData writes into typeList, typePopup and filterPopup, so they
        // must exist before a reply is handled.
        initTypePopup();
        initFilterPopup();
        // Starts the filter popup on tab index 0, the same page the pager shows first.
        filterPopup.setTabIndex(0);
    }

    /**
     * Posts one board request built from typeId, fid and sortId and spreads the reply over the
     * header adapter, ad slot, pager, filter popup, type popup, share data and title.
     */
    private void loadData() {
        initializing = true;
        apiService.getForumPlateData(1, typeId, fid, 0, sortId, null).enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onAfter() {
                // Clears the flag that shareForum checks.
                initializing = false;
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable e, int errorCode) {
                loadingView.showFailed(errorCode);
                // Tapping the failed view repeats the request with the current typeId and sortId.
                loadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadData();
                    }
                });
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> data, int ret) {
                // A reply carrying a non-success ret shows that code; no retry listener is
                // attached on this path.
                loadingView.showFailed(data.getRet());
            }

            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> data) {
                loadingView.dismissLoadingView();
                if (data.getData() != null) {
                    // Clearing first makes a refresh replace the header modules instead of adding
                    // to them.
                    headAdapter.cleanData();
                    headAdapter.setData(data.getData().getHead());
                    if (AdUtils.adEnabled) {
                        AdUtils.loadAd(getActivity(), data.getData().getTop(), flAd, "8_3");
                    }
                    ModuleDataEntity.DataEntity.ExtEntity localExt = data.getData().getExt();
                    if (localExt != null) {
                        int tab_id = localExt.getTab_id();
                        new StringBuilder().append("getTab_id: ").append(tab_id);

                        tabs = localExt.getTabs();
                        for (int i = 0; i < tabs.size(); i++) {
                            new StringBuilder().append("getTab_name: ").append(tabs.get(i).getTab_name());
                            new StringBuilder().append("getTab_id: ").append(tabs.get(i).getTab_id());
                        }
                        // Only the first successful reply builds the pager; the tabs of later
                        // replies are stored in tabs but not turned into pages.
                        if (!pagerReady) {
                            viewpager.removeAllViews();

                            FragmentManager fragmentManager = null;
                            // An embedded module page uses the child manager; otherwise the
                            // fragment's own manager is tried, then the activity's, and the method
                            // stops without a pager if the activity is gone.
                            if (fromModule) {
                                fragmentManager = getChildFragmentManager();
                            } else {
                                fragmentManager = getFragmentManager();
                                if (fragmentManager == null && isAdded()) {
                                    if (getActivity() == null) {
                                        return;
                                    }
                                    fragmentManager = getActivity().getSupportFragmentManager();
                                }
                            }
                            pagerAdapter = new ForumPlatePagerAdapter(fragmentManager, fid, typeId, tabs, sortId);
                            viewpager.setAdapter(pagerAdapter);
                            tabLayout.setViewPager(viewpager);
                            // Keeps up to three pages on each side of the current one alive while
                            // switching tabs.
                            viewpager.setOffscreenPageLimit(3);

                            // Picks the last tab whose id equals the reply's getTabid, defaulting
                            // to 0; with tab ids [1, 5, 9] and getTabid 5 the pager opens page 1
                            // and currentTabId becomes 5.
                            int tabPosition = 0;
                            for (int i = 0; i < tabs.size(); i++) {
                                if (localExt.getTabid() == tabs.get(i).getTab_id()) {
                                    tabPosition = i;
                                }
                            }
                            viewpager.setCurrentItem(tabPosition);
                            currentTabId = tabs.get(tabPosition).getTab_id();
                            pagerReady = true;
                        }
                        forumExt = localExt.getForum();

                        if (forumExt != null) {
                            filters = forumExt.getSort();
                            if (filters != null && filters.size() > 0) {
                                imv_filter.setVisibility(View.VISIBLE);
                                // The filter popup shows only when the reply has sort options, and
                                // it gets the current sortId to mark.
                                if (!refreshing) {
                                    filterPopup.setData(filters, sortId);
                                }
                            } else {
                                imv_filter.setVisibility(View.GONE);
                            }
                            themeType = forumExt.getType();
                            if (themeType != null) {
                                List<TypesBean> typeses = themeType.getTypes();
                                if (typeses != null && typeses.size() > 0) {
                                    // With typeId > 0 the matching type is marked and its name
                                    // shown; a leading entry with type id 0 is added and is marked
                                    // only when nothing matched, in which case the board name is
                                    // shown. Example: typeId 7 with types [3, 7] gives [0, 3, 7]
                                    // with 7 marked; typeId 99 gives 0 marked.
                                    boolean success = false;
                                    if (typeId > 0) {
                                        for (TypesBean mTypes : typeses) {
                                            if (mTypes.getTypeid() == typeId) {
                                                mTypes.setSelect(true);
                                                tv_forum_name.setText(mTypes.getTypename() + "");
                                                success = true;
                                                break;
                                            }
                                        }
                                        TypesBean allTpes = new TypesBean();
                                        allTpes.setTypeid(0);
                                        allTpes.setTypename("全部");
                                        allTpes.setSelect(!success);
                                        // This adds to the list inside themeType itself, so the
                                        // publish handler has to take the id-0 entry out again
                                        // before passing themeType on.
                                        typeses.add(0, allTpes);
                                        if (!success) {
                                            tv_forum_name.setText(localExt.getForum().getName() + "");
                                        }
                                    } else {
                                        TypesBean allTpes = new TypesBean();
                                        allTpes.setTypeid(0);
                                        allTpes.setTypename("全部");
                                        allTpes.setSelect(true);
                                        typeses.add(0, allTpes);
                                    }
                                    // typeList is a separate list given to the popup, so removing
                                    // the entry from themeType later leaves the popup's list
                                    // intact.
                                    typeList.clear();
                                    typeList.addAll(typeses);
                                    iv_forward.setVisibility(View.VISIBLE);
                                    tv_forum_name.setEnabled(true);
                                    typePopup.setData(typeList);
                                } else {
                                    // Without types the title cannot be clicked and the arrow is
                                    // hidden, so the type popup cannot be opened.
                                    iv_forward.setVisibility(View.GONE);
                                    tv_forum_name.setEnabled(false);
                                }
                            }
                            sortMode = forumExt.getIs_sort();
                        }
                        shareEntity = localExt.getShare();
                        // updateForumName only overwrites the title when typeId is 0, so a type
                        // name set above stays visible.
                        if (localExt.getForum() != null) {
                            updateForumName(localExt.getForum());
                        }
                        // Kept for the share dialog, which reads its favourite state.
                        localForumExt = localExt.getForum();
                    }
                }
            }
        });
    }

    /**
     * Wires the back, publish, double-tap, refresh, page change and share controls; init calls it
     * only when a fid exists.
     */
    private void bindListeners() {
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        //发布
        iv_publish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Users who are not logged in go to LoginActivity; logged-in users pass the
                // permission check before any publish screen opens.
                if (LoginManager.getInstance().isLogin()) {
                    if (!PermissionUtils.check(context, 1)) {
                        return;
                    }
                    if (sortMode == 1) {
                        Intent intent_select_type = new Intent(context, SelectTypeActivity.class);
                        intent_select_type.putExtra("fname", "" + forumName);
                        intent_select_type.putExtra("fid", "" + fid);
                        context.startActivity(intent_select_type);
                    } else {
                        // Publish type 0 passes the face-auth limit check and opens
                        // ForumPublishActivity with the board, themeType and current typeId; type
                        // 1 opens the newer publish screen and needs fid to be numeric; other
                        // types do nothing.
                        if (AppConfig.getInstance().getPublishType() == 0) {
                            if (FaceAuthLimitUtil.INSTANCE.isLimited(0)) {
                                return;
                            }
                            // 发布时去掉“全部”分类
                            if (themeType != null) {
                                List<TypesBean> typeses = themeType.getTypes();
                                if (typeses != null && typeses.size() > 0) {
                                    TypesBean removeObject = null;
                                    for (int i = 0; i < typeses.size(); i++) {
                                        TypesBean mTypesBean = typeses.get(i);
                                        if (mTypesBean.getTypeid() == 0) {
                                            removeObject = mTypesBean;
                                            break;
                                        }
                                    }
                                    if (removeObject != null) {
                                        typeses.remove(removeObject);
                                    }
                                }
                            }
                            Intent intent = new Intent(context, ForumPublishActivity.class);
                            intent.putExtra("fname", "" + forumName);
                            intent.putExtra("fid", "" + fid);
                            intent.putExtra("ftheme", themeType);
                            intent.putExtra("type_id", typeId);
                            context.startActivity(intent);
                        } else if (AppConfig.getInstance().getPublishType() == 1) {
                            NewForumPublish2Activity.navToActivityWithFid(context, Integer.valueOf(fid));
                        }
                    }
                } else {
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                }
            }
        });
        // A double tap on the toolbar reloads only the page shown now.
        rl_toolbar.setOnDoubleTapListener(new DoubleTapListener() {
            @Override
            public void onDoubleTap() {
                if (pagerAdapter != null) {
                    pagerAdapter.refresh(viewpager.getCurrentItem());
                }
            }
        });
        srf_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The flag makes this and all later reloads keep the filter popup's state; the
                // pager is not rebuilt because pagerReady is already true.
                refreshing = true;
                loadData();
                // Tells listeners which tab was active when the refresh began, using the id
                // tracked by the page listener.
                SetTypeIdEvent mEvent = new SetTypeIdEvent();
                mEvent.setTabId(currentTabId);
                MyApplication.getBus().post(mEvent);
            }
        });
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The third page (index 2) never shows the filter icon; other pages show it when
                // filters exist and point the popup at their index.
                if (position == 2) {
                    imv_filter.setVisibility(View.GONE);
                } else {
                    if (filters != null && filters.size() > 0) {
                        imv_filter.setVisibility(View.VISIBLE);
                    }
                    if (filterPopup != null) {
                        filterPopup.setTabIndex(position);
                    }
                }
                if (tabs != null) {
                    // Keeps currentTabId in step with the page so a refresh reports the visible
                    // tab.
                    currentTabId = tabs.get(position).getTab_id();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        icon_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareForum();
            }
        });
    }

    /**
     * Builds the share and local-share data from the reply's share block and board data; the
     * dialog is created once and reused, and nothing happens if the reply had no share block.
     */
    private void shareForum() {
        if (initializing) {
            Toast.makeText(context, "正在初始化...", Toast.LENGTH_SHORT).show();
            return;
        }
        if (shareEntity != null) {
            if (shareDialog == null) {
                shareDialog = new ShareDialog2.Builder(context, 6).build();
            }
            ShareEntity shareEntity = new ShareEntity(fid, this.shareEntity.getTitle(), this.shareEntity.getUrl(), this.shareEntity.getDesc(), this.shareEntity.getImage(), 6, 0, 0, 1, this.shareEntity.getDirect());
            LocalShareEntity localShareEntity = new LocalShareEntity(fid, this.shareEntity.getUrl(), 6, localForumExt.getIsfavor(), fromAllPlat, childPlatIndex, localForumExt);
            shareDialog.showShare(shareEntity, localShareEntity, null);
        }
    }

    /**
     * Sets up the title, publish button, search icon, header recycler and app bar listener; it
     * runs before loadData so the reply's handler finds headAdapter ready.
     */
    private void initViews() {
        refreshMainTabBar();
        publishConfig = ResUtils.getString(R.string.bbs_publish);

        if ("1".equals(publishConfig)) {
            iv_publish.show();
        } else {
            iv_publish.hide();
        }

        srf_refresh.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        toolbar.setContentInsetsAbsolute(0, 0);
        tv_forum_name.setText("" + forumName);

        tv_forum_name.setEnabled(false);
        imv_filter.setVisibility(View.GONE);
        // Search shows only when the app's search type is 2; tapping it routes a "powerfulsearch"
        // link with type thread and the board id as category_id.
        if (AppConfig.getInstance().getSearchType() == 2) {//大搜索类型为2才有搜索
            imvSearch.setVisibility(View.VISIBLE);
            imvSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HashMap<String, String> param = new HashMap<String, String>();
                    param.put("type", "thread");
                    param.put("category_id", fid);

                    String url = UrlUtils.INSTANCE.buildUrl(ResUtils.getString(R.string.app_name_pinyin), "powerfulsearch", param);
                    LinkRouter.jump(context, url, false);
                }
            });
        } else {
            imvSearch.setVisibility(View.GONE);
        }
        layoutManager = new VirtualLayoutManager(context);
        rv_content.setLayoutManager(layoutManager);
        headAdapter = new ForumPlateHeadDelegateAdapter(context, rv_content.getRecycledViewPool(), layoutManager);
        // A change duration of 0 makes item updates redraw without a change animation.
        if (rv_content.getItemAnimator() != null) {
            rv_content.getItemAnimator().setChangeDuration(0);
        }
        // The divider is built from the same adapter list the header adapter renders.
        rv_content.addItemDecoration(new ModuleDivider(context, headAdapter.getAdapters()));
        rv_content.setAdapter(headAdapter);
        barLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Pull-to-refresh works only while the app bar is fully expanded: offset 0 enables
                // it, while -40 (partly collapsed) disables it.
                if (verticalOffset >= 0) {
                    srf_refresh.setEnabled(true);
                } else {
                    srf_refresh.setEnabled(false);
                }
            }
        });

        setPageTitle(tv_forum_name, pageTitle);
    }

    /**
     * Always stores the latest board name for the title and publish extras, but puts it on screen
     * only while no type is chosen.
     */
    public void updateForumName(InfoFlowForumExtEntity entity) {
        if (typeId == 0) {
            tv_forum_name.setText(entity.getName());
        }
        forumName = entity.getName() + "";
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void scrollToTop() {

    }

    @Override
    public void onTabSelected() {

    }

    /**
     * Releases the first ad view in the slot, drops event-bus delivery and hides the filter popup
     * before clearing it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (flAd != null && flAd.getChildCount() > 0) {
            AdUtils.destroyAd(flAd.getChildAt(0));
        }
        MyApplication.getBus().unregister(this);
        if (filterPopup != null) {
            filterPopup.hide();
            filterPopup = null;
        }
    }

    @Override
    public void refreshPage() {

    }

    /**
     * A non-null module swaps the toolbar for the main tab bar, hides the publish button and makes
     * a double tap on the tab bar refresh the current page.
     */
    @Override
    public void initModule(Module mModule) {
        if (mModule != null) {
            mainTabBar.setVisibility(View.VISIBLE);
            toolbar.setVisibility(View.GONE);
            mainTabBar.setModule(mModule);
            iv_publish.hide();
            mainTabBar.setOnDoubleClickListener(new DoubleTapListener() {
                @Override
                public void onDoubleTap() {
                    if (pagerAdapter != null) {
                        pagerAdapter.refresh(viewpager.getCurrentItem());
                    }
                }
            });
        }
    }

    /**
     * State 0 hides the publish button, state 1 shows it only when publishConfig is "1", and any
     * other state is ignored.
     */
    public void onEvent(PublishVisibleEvent mEvent) {
        if (mEvent.getState() == 0) {
            if (iv_publish != null) {
                iv_publish.hide();
            }
        } else if (mEvent.getState() == 1) {
            if (iv_publish != null && "1".equals(publishConfig)) {
                iv_publish.show();
            }
        }
    }

    public void onEvent(UpdateUserInfoEvent mEvent) {
        refreshMainTabBar();
    }

    public void onEventMainThread(LoginOutEvent mLoginOutEvent) {
        refreshMainTabBar();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshMainTabBar();
    }

    /**
     * The icon toggles the popup and the filterShowing flag; the dismiss listener also resets
     * mask, flag and icon, so any dismissal leaves the same state as a second tap.
     */
    public final void initFilterPopup() {
        filterPopup = new FilterPopup(getActivity());
        imv_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!filterShowing) {
                    imv_filter.setImageDrawable(DrawableUtils.tint(ContextCompat.getDrawable(context, R.mipmap.ic_filtrer_select), ConfigHelper.getColorMainInt(context)));
                    filterShowing = true;
                    filterPopup.show(toolbar);
                    aml_layout.showMask();
                } else {
                    filterShowing = false;
                    imv_filter.setImageDrawable(DrawableUtils.tint(ContextCompat.getDrawable(context, R.mipmap.ic_filtrer_normal), ContextCompat.getColor(context, R.color.color_666666)));
                    if (filterPopup != null) {
                        filterPopup.hide();
                    }
                }
            }
        });
        filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                aml_layout.hideMask();
                filterShowing = false;
                imv_filter.setImageDrawable(DrawableUtils.tint(ContextCompat.getDrawable(context, R.mipmap.ic_filtrer_normal), ContextCompat.getColor(context, R.color.color_666666)));
            }
        });
    }

    /**
     * The title and the arrow both open the same type popup anchored at the title and do nothing
     * while it is already showing; the title is disabled until types arrive.
     */
    public final void initTypePopup() {
        typeList = new ArrayList<>();
        typePopup = new TypePopup(getActivity());
        tv_forum_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!typePopup.isShowing()) {
                    typePopup.show(tv_forum_name);
                }
            }
        });
        iv_forward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!typePopup.isShowing()) {
                    typePopup.show(tv_forum_name);
                }
            }
        });
    }

    /**
     * Marks only the entries whose id matches the chosen one, shows the board name for id 0 or the
     * type name otherwise, and stores the new typeId; no request is sent from here.
     */
    public void onEvent(TypeSelectedEvent mEvent) {
        typePopup.hide();
        try {
            for (int i = 0; i < typeList.size(); i++) {
                TypesBean typesBean = typeList.get(i);
                if (typesBean.getTypeid() == mEvent.getTypeId()) {
                    typesBean.setSelect(true);
                    if (typesBean.getTypeid() == 0) {
                        tv_forum_name.setText(forumName);
                    } else {
                        tv_forum_name.setText(typesBean.getTypename());
                    }
                    typeId = mEvent.getTypeId();
                } else {
                    typesBean.setSelect(false);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Stops the swipe spinner when a refresh finishes elsewhere.
     */
    public void onEvent(RefreshEvent mEvent) {
        srf_refresh.setRefreshing(false);
    }
}
