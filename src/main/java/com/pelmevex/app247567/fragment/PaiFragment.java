/*
 * Builds the main feed screen: an ad carousel, entry tiles, recommended topics and hot bars
 * stacked as a header above a two-tab pager of feeds, all inside a collapsing scroll layout with
 * pull-to-refresh. initViews wires the listeners, sizes the banner, sets up the tiles and tabs,
 * then requests page one of the recommendation data. The response fills each header section, is
 * posted on the application bus, and the header height is then recomputed from whichever sections
 * ended up visible. A pull, a bus refresh event, or a tab reselect or title double-tap while the
 * header is showing all run one shared refresh listener that resets paging and reloads. Lifecycle
 * callbacks start and stop the banner auto-scroll and re-check the upload queue kept in the local
 * database to show or hide a pending-upload badge.
 */
package com.pelmevex.app247567.fragment;

import android.content.Intent;
import android.net.Uri;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app247567.MainTabActivity;
import com.pelmevex.app247567.MyApplication;
import com.pelmevex.app247567.R;
import com.pelmevex.app247567.network.FeedLoader;
import com.pelmevex.app247567.activity.Chat.RadarActivity;
import com.pelmevex.app247567.activity.LoginActivity;
import com.pelmevex.app247567.activity.Pai.PaiFriendActivity;
import com.pelmevex.app247567.activity.Pai.PaiFriendMeetActivity;
import com.pelmevex.app247567.activity.Pai.PaiNearActivity;
import com.pelmevex.app247567.activity.Pai.PaiPublishActivity;
import com.pelmevex.app247567.activity.Pai.PaiSubscribeActivity;
import com.pelmevex.app247567.activity.Pai.PaiTopicActivity;
import com.pelmevex.app247567.activity.Pai.Pai_WeekorMonthHotWithChooseActivity;
import com.pelmevex.app247567.activity.Pai.UploadVideoActivity;
import com.pelmevex.app247567.activity.Setting.ManagerAccountActivity;
import config.AppPaths;
import com.pelmevex.app247567.http.HttpCallback;
import com.pelmevex.app247567.base.BaseFragment;
import event.PublishStateEvent;
import com.pelmevex.app247567.event.PaiRecommendEvent;
import com.pelmevex.app247567.event.IconChangeEvent;
import com.pelmevex.app247567.event.PaiRefreshEvent;
import com.pelmevex.app247567.event.upload.PublishRefreshEvent;
import database.GreenDaoManager;
import com.pelmevex.app247567.entity.pai.PaiRecommendEntity;
import com.pelmevex.app247567.entity.pai.Pai_PublishEntity;
import com.pelmevex.app247567.fragment.adapter.TopAdPagerAdapter;
import com.pelmevex.app247567.fragment.adapter.HotBarAdapter;
import com.pelmevex.app247567.fragment.adapter.TopicAdapter;
import com.pelmevex.app247567.fragment.pai.adapter.PaiPagerAdapter;
import com.pelmevex.app247567.service.UpLoadService;
import com.pelmevex.app247567.util.ImageLoadUtil;
import com.pelmevex.app247567.util.InsertUtil;
import com.pelmevex.app247567.util.LogUtil;
import com.pelmevex.app247567.util.PaiPreference;
import com.pelmevex.app247567.util.StringUtil;
import com.pelmevex.app247567.util.UserManager;
import com.pelmevex.app247567.util.AssetUtil;
import com.pelmevex.app247567.util.AppSettings;
import com.pelmevex.app247567.util.FileUtil;
import com.pelmevex.app247567.wedgit.CircleIndicator;
import com.pelmevex.app247567.wedgit.CyclePaiViewPager;
import com.pelmevex.app247567.wedgit.DoubleTapTextView;
import com.pelmevex.app247567.wedgit.PagerSlidingTabStrip;
import com.pelmevex.app247567.wedgit.PaiViewPager;
import com.facebook.drawee.view.SimpleDraweeView;
import com.greendao.Pai_PublishEntityDao;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

import ru.noties.scrollable.CanScrollVerticallyDelegate;
import ru.noties.scrollable.ScrollableLayout;

/**
 * Registered on the application bus in bindListeners and unregistered in onDestroy, so those two
 * calls must stay paired or the bus keeps a reference to a dead fragment.
 */
public class PaiFragment extends BaseFragment {

    /**
     * Its height is derived from screen width in sizeBanners, and its auto-scroll follows resume,
     * pause and hidden state.
     */
    @BindView(R.id.cycleviewpager) CyclePaiViewPager cycleViewPager; //轮播
    @BindView(R.id.indicator) CircleIndicator indicator;
    @BindView(R.id.layout_active) LinearLayout llBlock;
    @BindView(R.id.rl_block_topic) RelativeLayout rlBlockTopic;//热门话题
    @BindView(R.id.rl_block_nearby) RelativeLayout rlBlockNearby;//附近
    @BindView(R.id.rl_block_talent) RelativeLayout rlBlockTalent;//才艺秀
    @BindView(R.id.rl_block_meet) RelativeLayout rl_block_meet;//好友见面 会
    /**
     * Its current item decides which tab a collapsed-header refresh targets and whose list the
     * outer scroll layout asks about.
     */
    @BindView(R.id.viewpager) PaiViewPager viewPager;
    @BindView(R.id.tabs) PagerSlidingTabStrip tabLayout;
    @BindView(R.id.rl_block_friend) RelativeLayout rlBlockFriend;//好友
    @BindView(R.id.rl_Ad) RelativeLayout rlAd;
    @BindView(R.id.divider_block) View dividerBlock;
    @BindView(R.id.divider_tab) View dividerTab;
    @BindView(R.id.rl_upload_progress) RelativeLayout rlUpload;
    @BindView(R.id.tv_upload_size) TextView tvUploadSize;
    @BindView(R.id.sdv_icon) SimpleDraweeView sdv_icon_pai;
    @BindView(R.id.imv_pai) SimpleDraweeView imv_pai;
    @BindView(R.id.tool_bar) Toolbar paifragment_tool_bar;
    /**
     * Its scroll position decides whether a refresh reloads the whole screen (header showing) or
     * only the current tab (header fully collapsed).
     */
    @BindView(R.id.scrollablelayout) ScrollableLayout slRoot;
    @BindView(R.id.swipe) SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Given an explicit pixel height by updateHeaderHeight rather than wrapping its content.
     */
    @BindView(R.id.header_container) LinearLayout llHeaderContainer;
    @BindView(R.id.tv_pai) DoubleTapTextView tvPai;

    @BindView(R.id.layout_tuijian) LinearLayout llRecommendTopic;//推荐话题
    @BindView(R.id.layout_rexiao) LinearLayout llRecommendHot;//热门
    @BindView(R.id.rl_tuijian) RelativeLayout rlRecommendTopicTop;//推荐话题
    @BindView(R.id.rv_tuijian) RecyclerView rvTopic;//推荐话题
    @BindView(R.id.rv_rexiao) RecyclerView rvHot;//热门
    @BindView(R.id.block_hot) RelativeLayout rlDayHotTop;//本周/月最热
    @BindView(R.id.divider_tuijian) View dividerRecommend;
    /**
     * Shown and hidden together with the hot bar section, and counted in the header height like
     * the other sections.
     */
    @BindView(R.id.tab_hold) View tabHold;

    @BindView(R.id.header) LinearLayout llHeader;
    /**
     * Red dot on the friend tile, visible until the friend tile has been tapped once.
     */
    @BindView(R.id.imv_new) ImageView imvRedPoint;

    /**
     * Assigned in initViewPager, after setupScrollLayout installs a delegate that reads it; the
     * delegate reads it only when invoked, so it must be set before any scroll reaches that
     * delegate.
     */
    private PaiPagerAdapter pagerAdapter;
    /**
     * Created on the first non-empty ad list and reused by later loads.
     */
    TopAdPagerAdapter topAdAdapter;
    private TopicAdapter topicAdapter;
    private HotBarAdapter hotAdapter;
    /**
     * Filled once by addTabTitles with two titles; the pager adapter receives this same list.
     */
    private List<String> tabTitles = new ArrayList<>();
    private FeedLoader<PaiRecommendEntity> recommendRequest;
    /**
     * Null until initSwipeRefresh runs, which is why the bus handlers check it; every refresh path
     * in this class ends up calling it.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener;
    /**
     * Paging cursor for the recommendation request; no code in this class advances it, so every
     * load here asks for page 1 at offset 0.
     */
    private int page = 1, offset;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_pai;
    }


    /**
     * Left empty: all setup, including the first request, happens in initViews.
     */
    @Override
    public void initData() {

    }


    /**
     * Order matters: setupScrollLayout computes a first header height before sizeBanners and
     * before any data, so that value reflects only the initial visibilities; the real height is
     * set again once the recommendation response arrives.
     */
    @Override
    protected void initViews() {
        //butterKnife
        ButterKnife.bind(getActivity());

        // Also registers this fragment on the application bus.
        bindListeners();//绑定View的点击监听器

        // Runs again in onResume, so a login or logout made elsewhere updates the avatar when the
        // user returns.
        refreshIcon();

        //网络请求
        recommendRequest = new FeedLoader<>();

        //加载失败 占位图高度
        if (loadingView != null) {
            // Shifts the loading and failure placeholder down by 50 dp, converted to pixels for
            // the current screen density.
            loadingView.setPaddingTop(AssetUtil.dp2px(context, 50.0F));//加载失败 占位图添加padding
            loadingView.showLoading(false);
        }

        // Must run before initViewPager only in the sense that it installs the delegate; the
        // delegate reads pagerAdapter lazily.
        setupScrollLayout();

        initSwipeRefresh();

        sizeBanners();

        initBlockEntries();
        initTopicBlock();
        initHotBlock();
        addTabTitles();

        // Runs after addTabTitles because the adapter is built from the titles list.
        initViewPager();

        // First request with page 1 and offset 0.
        loadRecommend(page, offset);

    }

  /**
   * The bus registration here is undone in onDestroy; calling this twice would register the
   * fragment twice.
   */
  private void bindListeners() {

      MyApplication.getBus().register(this);

        // Removes the toolbar's default start and end insets so the custom title bar content spans
        // the full width.
        paifragment_tool_bar.setContentInsetsAbsolute(0, 0);


        //点击进入发布界面
        imv_pai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InsertUtil.startPublish(getActivity());
            }
        });

        //点击tv_pai 到顶刷新
        tvPai.setText(R.string.pai_name);
        // A double tap on the title behaves like a tab reselect: scroll to top and refresh, or
        // refresh the current tab if the header is collapsed.
        tvPai.setOnDoubleTapListener(new DoubleTapTextView.OnDoubleTapListener() {
            @Override
            public void onDoubleTap() {
                refreshFromTitle();
            }
        });

        //长按进入直接编辑状态
        imv_pai.setOnLongClickListener(new View.OnLongClickListener() {
            // Returning true consumes the long press in every branch, so the plain click listener
            // above does not also open the publish flow.
            @Override
            public boolean onLongClick(View v) {
                if (UserManager.getInstance().isLogin()) {

                    // When the permission check fails the long press is still consumed and nothing
                    // is opened.
                    if (!AssetUtil.checkPublishPermission(context, 2)) {
                        return true;
                    }

                    // The two extras open text editing directly and skip the photo picker.
                    Intent intent = new Intent(context, PaiPublishActivity.class);
                    //参数1：长按直接进入文字编辑 参数2：不启动照片选择页
                    intent.putExtra("long_click_publish_text", true);
                    intent.putExtra("need_start_photo_select_activity", false);


                    LogUtil.d("onLongClick_Pai", "longClick pai publish text...");

                    startActivity(intent);

                } else {

                    // Users who are not logged in are sent to login instead of publishing.
                    Intent intent = new Intent(context, LoginActivity.class);
                    startActivity(intent);

                }

                return true;
            }
        });


        // The cast requires the host activity to be MainTabActivity; any other host throws
        // ClassCastException on tap.
        sdv_icon_pai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainTabActivity)getActivity()).showshawdon();
            }
        });

        // Opens account management only when logged in; when logged out the press is consumed and
        // nothing happens.
        sdv_icon_pai.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (UserManager.getInstance().isLogin()) {
                    Intent intent = new Intent(context, ManagerAccountActivity.class);
                    context.startActivity(intent);
                }
                return true;
            }
        });

        // The badge is only visible while uploads are pending (see refreshUploadState); tapping it
        // opens the upload list.
        rlUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, UploadVideoActivity.class));
            }
        });
    }

    /**
     * Logged in shows the user's avatar with no tint; logged out shows a fixed placeholder
     * resource tinted with the top-icon color.
     */
    private void refreshIcon() {
        if (UserManager.getInstance().isLogin()) {
            if (sdv_icon_pai == null) {

                LogUtil.d("PaiFragment_setIcon", "setIcon is null");
            } else {
                LogUtil.d("PaiFragment_setIcon", "setIcon not null");
                try {
                    // Concatenating with an empty string turns a null avatar into the text "null",
                    // so Uri.parse gets a string instead of null; any exception from loading is
                    // printed and swallowed so the screen still builds.
                    ImageLoadUtil.loadImage(sdv_icon_pai, Uri.parse("" + UserManager.getInstance().getAvatar()));

                    sdv_icon_pai.setColorFilter(null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            if (sdv_icon_pai != null) {
                ImageLoadUtil.loadImage(sdv_icon_pai, Uri.parse("res:///2131558792"));
                sdv_icon_pai.setColorFilter(ContextCompat.getColor(context, R.color.color_top_icon_tint));
            }
        }
    }

    private void setupScrollLayout() {
        updateHeaderHeight();
        // The outer layout asks this delegate before scrolling; the answer comes from the pager
        // adapter for the current tab index, and the direction argument is not passed on.
        slRoot.setCanScrollVerticallyDelegate(new CanScrollVerticallyDelegate() {
            @Override
            public boolean canScrollVertically(int direction) {
                return pagerAdapter.canScrollVertically(viewPager.getCurrentItem());
            }
        });
    }

    /**
     * Sets the spinner colors and the shared refresh listener used by every refresh path.
     */
    private void initSwipeRefresh() {
        if (swipeRefreshLayout == null && loadingView != null) {
            loadingView.showLoading(false);
        }
        //顶部下拉刷新的progressBar颜色值最多4种颜色
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);

        // A refresh resets paging, reloads header data, and posts a type 2 recommend event with no
        // entity, distinct from the type 1 event that carries loaded data.
        refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                PaiFragment.this.page = 1;
                PaiFragment.this.offset = 0;
                loadRecommend(page, offset);
                PaiRecommendEvent recommendEvent = new PaiRecommendEvent();
                recommendEvent.setType(2);
                //刷新
                MyApplication.getBus().post(recommendEvent);
            }
        };

        swipeRefreshLayout.setOnRefreshListener(refreshListener);

    }

    /**
     * Banner height is screen width divided by 3.3023, truncated: a 1080 px wide screen gives 1080
     * / 3.3023 ≈ 327.05, so 327 px.
     */
    private void sizeBanners() {

        // The container and the pager get the same height; the container's value is what
        // calcHeaderHeight adds up.
        ViewGroup.LayoutParams lp = rlAd.getLayoutParams();
        //设置轮播图高度
        lp.height = (int) (AppPaths.screenWidth / 3.3023);
        cycleViewPager.getLayoutParams().height = (int) (AppPaths.screenWidth / 3.3023);
        //横向滑动轮播图时禁用下拉刷新
        bindRefreshTouch(cycleViewPager);
    }


    /**
     * A hidden-block setting of exactly 1 hides the entry row; any other value shows it.
     */
    private void initBlockEntries() {

        //开关开启时隐藏入口区
        if (AppSettings.getInstance().getPaiBlockHidden() == 1) {
            llBlock.setVisibility(View.GONE);
        } else {
            llBlock.setVisibility(View.VISIBLE);
        }

        //好友入口红点是否已读
        final boolean pointRead = PaiPreference.getInstance().isFriendRedPointRead();
        if (!pointRead) {
            imvRedPoint.setVisibility(View.VISIBLE);
        } else {
            imvRedPoint.setVisibility(View.GONE);
        }
        //好友
        if (AppSettings.getInstance().getFriendMode() == 0) {
            rlBlockFriend.setVisibility(View.VISIBLE);
            rlBlockFriend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!pointRead) {
                        PaiPreference.getInstance().setFriendRedPointRead(true);
                        imvRedPoint.setVisibility(View.GONE);
                    }
                    Intent intent = new Intent(context, PaiFriendActivity.class);
                    intent.putExtra("IsFromPaiFragment", true);
                    startActivity(intent);
                }
            });

            // 好友见面会
            rl_block_meet.setVisibility(View.VISIBLE);
            rl_block_meet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, PaiFriendMeetActivity.class);
                    startActivity(intent);
                }
            });
        } else {
            // In the URL branch the friend tile's visibility is not set here, so it keeps what the
            // layout gave it.
            if ((StringUtil.isEmpty(AppSettings.getInstance().getFriendUrl()))) {//Hide friend tag
                rlBlockFriend.setVisibility(View.GONE);
                // 好友见面会
                rl_block_meet.setVisibility(View.GONE);
            } else {
                rl_block_meet.setVisibility(View.GONE);
                rlBlockFriend.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!pointRead) {
                            PaiPreference.getInstance().setFriendRedPointRead(true);
                            imvRedPoint.setVisibility(View.GONE);
                        }
                        InsertUtil.openUrl(context, AppSettings.getInstance().getFriendUrl(), null);
                    }
                });
                // 好友见面会
                rl_block_meet.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, PaiFriendMeetActivity.class);
                        startActivity(intent);
                    }
                });
            }
        }
        //话题
        rlBlockTopic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, PaiTopicActivity.class);
                startActivity(intent);
            }
        });
        //附近
        rlBlockNearby.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Nearby requires login; logged-in users get the radar screen when the radar
                // setting is on, otherwise the nearby list.
                if (UserManager.getInstance().isLogin()) {
                    if (AppSettings.getInstance().isRadarEnabled()) {
                        Intent intent = new Intent(context, RadarActivity.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, PaiNearActivity.class);
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(context, LoginActivity.class);
                    startActivity(intent);
                }

            }
        });
        //才艺
        rlBlockTalent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, PaiSubscribeActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * The header row opens the full topic list; the horizontal list gets the swipe-refresh touch
     * guard.
     */
    private void initTopicBlock() {
        rlRecommendTopicTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, PaiTopicActivity.class);
                startActivity(intent);
            }
        });
        bindRefreshTouch(rvTopic);
    }

    /**
     * The header row opens the week or month hot screen; the horizontal list gets the
     * swipe-refresh touch guard.
     */
    private void initHotBlock() {
        rlDayHotTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, Pai_WeekorMonthHotWithChooseActivity.class);
                startActivity(intent);
            }
        });
        bindRefreshTouch(rvHot);
    }

    /**
     * Tab order matters: refreshFromTab and refreshFromTitle map pager item 0 to index 0 and any
     * other item to index 1.
     */
    private void addTabTitles() {
        tabTitles.add("最新动态");
        tabTitles.add("好友动态");


    }

    private void initViewPager() {
        // The child fragment manager makes the tab pages nested fragments of this one.
        pagerAdapter = new PaiPagerAdapter(getChildFragmentManager(), tabTitles);
        viewPager.setAdapter(pagerAdapter);
        // The tab strip is bound after the adapter is set, since it reads its tabs from the
        // pager's adapter.
        tabLayout.setViewPager(viewPager);
    }

    /**
     * Replaces the container's layout params with FrameLayout params, so the container's parent
     * must accept that params type.
     */
    private void updateHeaderHeight() {
        // The height is recomputed from the sections that are visible right now.
        llHeaderContainer.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, calcHeaderHeight()));//重新设置头部高度
    }


    /**
     * pageNum is final so the success handler can tell whether this was the first page; retries
     * from the failure view reuse the page and offset fields, not these arguments.
     */
    private void loadRecommend(final int pageNum, int pageOffset) {

        recommendRequest.requestPage(pageNum, pageOffset, new HttpCallback() {
            @Override
            public void onSuccess(Object o) {
                handleRecommend((PaiRecommendEntity) o);
            }

            //失败
            @Override
            public void onError(Request response, Exception e, final int errCode) {
                // Shows the failure placeholder with the error code and makes tapping it retry the
                // load.
                loadingView.showFailed(errCode);
                loadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadRecommend(page, offset);
                    }
                });
            }

            // Stops the spinner first, then a ret of 0 means success; only page 1 fills the
            // header, and a non-zero ret shows the failure placeholder with that code as the
            // error.
            public void handleRecommend(PaiRecommendEntity entity) {
                super.onSuccess(entity);
                swipeRefreshLayout.setRefreshing(false);
                if (entity.getRet() == 0) {
                    // For page 1 the loaded entity is posted on the bus as a type 1 event before
                    // the header sections are filled.
                    if (pageNum == 1) {
                        PaiRecommendEvent recommendEvent = new PaiRecommendEvent();
                        recommendEvent.setType(1);
                        recommendEvent.setEntity(entity);
                        MyApplication.getBus().post(recommendEvent);
                        // A null list leaves that section untouched; an empty list is hidden by
                        // the matching show method.
                        List<PaiRecommendEntity.DataEntity.TopAdEntity> listTopAds = entity.getData().getTop_ad();
                        if (listTopAds != null) {
                            showTopAd(listTopAds);
                        }
                        List<PaiRecommendEntity.DataEntity.TopicsEntity> listTopics = entity.getData().getTopics();
                        if (listTopics != null) {
                            showTopics(listTopics, entity.getData().isClose_topics_cover());
                        }
                        List<PaiRecommendEntity.DataEntity.BarEntity> listHot = entity.getData().getBar();
                        if (listHot != null) {
                            showHotBars(listHot);
                        }
                        // Must follow the three show calls, because they change which sections are
                        // visible and the height is summed from visibility.
                        updateHeaderHeight();
                        loadingView.dismissLoadingView();
                    }
                } else {
                    loadingView.showFailed(entity.getRet());
                    loadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadRecommend(page, offset);
                        }
                    });
                }
            }
        });
    }


    /**
     * An empty list hides the banner and returns before the adapter or auto-scroll is touched.
     */
    private void showTopAd(List<PaiRecommendEntity.DataEntity.TopAdEntity> listTopAds) {

        if (listTopAds.size() == 0) {
            rlAd.setVisibility(View.GONE);
            return;
        } else {
            rlAd.setVisibility(View.VISIBLE);
        }
        // The adapter is reused across loads and only its data is replaced.
        if (topAdAdapter == null) {
            topAdAdapter = new TopAdPagerAdapter(context);
        }
        topAdAdapter.setData(listTopAds);
        cycleViewPager.setAdapter(topAdAdapter);
        cycleViewPager.setItemCount(listTopAds.size());
        indicator.setViewPager(cycleViewPager);

        // With two or more ads the pager uses type 1 and the dot indicator is shown; a single ad
        // uses type 0 with no indicator, for example three ads give item count 3, type 1 and a
        // visible indicator.
        if (listTopAds.size() > 1) {
            cycleViewPager.setPagerType(1);
            indicator.setVisibility(View.VISIBLE);
            indicator.setViewPager1(cycleViewPager);
        } else {
            cycleViewPager.setPagerType(0);
            indicator.setVisibility(View.GONE);
        }
        // Auto-scroll is started for one ad as well as for many.
        cycleViewPager.startAutoScroll();

    }

    /**
     * An empty list hides the topic section and its divider and returns.
     */
    private void showTopics(List<PaiRecommendEntity.DataEntity.TopicsEntity> listTopics, boolean closeTopics) {
        if (listTopics.size() == 0) {
            llRecommendTopic.setVisibility(View.GONE);
            dividerRecommend.setVisibility(View.GONE);
            return;
        } else {
            llRecommendTopic.setVisibility(View.VISIBLE);
        }
        // The adapter and a horizontal layout manager are attached on the first non-empty list
        // only; later loads just swap data.
        if (topicAdapter == null) {
            topicAdapter = new TopicAdapter(context);
            rvTopic.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            rvTopic.setAdapter(topicAdapter);
        }
        topicAdapter.setData(listTopics);
        // The cover flag from the response is passed through so the adapter can show or hide topic
        // covers.
        topicAdapter.setCloseCover(closeTopics);
    }

    /**
     * Unlike the other sections, an empty list does not return early: the section and tabHold are
     * hidden, but the adapter is still created and given the empty list.
     */
    private void showHotBars(List<PaiRecommendEntity.DataEntity.BarEntity> listHot) {
        if (listHot.size() == 0) {
            llRecommendHot.setVisibility(View.GONE);
            tabHold.setVisibility(View.GONE);
        } else {
            llRecommendHot.setVisibility(View.VISIBLE);
            tabHold.setVisibility(View.VISIBLE);
        }
        if (hotAdapter == null) {
            hotAdapter = new HotBarAdapter(context);
            rvHot.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            rvHot.setAdapter(hotAdapter);
        }
        hotAdapter.setData(listHot);
    }


    //滑动时禁用下拉刷新，抬起或取消时恢复
    private void bindRefreshTouch(ViewGroup viewGroup) {
        // Returns false in every case, so the touched view still handles the gesture and keeps
        // scrolling; the listener only toggles the swipe layout.
        viewGroup.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        swipeRefreshLayout.setEnabled(true);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Only disables when currently enabled, so repeated move events do not
                        // call setEnabled again.
                        if (swipeRefreshLayout.isEnabled()) {
                            swipeRefreshLayout.setEnabled(false);
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        swipeRefreshLayout.setEnabled(true);
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Sums the params heights of sections that are VISIBLE; GONE and INVISIBLE ones add nothing,
     * and each counted section must have a fixed pixel height, since MATCH_PARENT or WRAP_CONTENT
     * would add -1 or -2. For example, with only a 327 px banner and a 120 px tab strip visible
     * the result is 447.
     */
    private int calcHeaderHeight() {
        int height = 0;
        if (rlAd.getVisibility() == View.VISIBLE) {
            height += rlAd.getLayoutParams().height;
        }
        if (llBlock.getVisibility() == View.VISIBLE) {
            height += llBlock.getLayoutParams().height;
        }
        if (dividerBlock.getVisibility() == View.VISIBLE) {
            height += dividerBlock.getLayoutParams().height;
        }
        if (llRecommendTopic.getVisibility() == View.VISIBLE) {
            height += llRecommendTopic.getLayoutParams().height;
        }
        if (dividerRecommend.getVisibility() == View.VISIBLE) {
            height += dividerRecommend.getLayoutParams().height;
        }
        if (llRecommendHot.getVisibility() == View.VISIBLE) {
            height += llRecommendHot.getLayoutParams().height;
        }
        if (tabLayout.getVisibility() == View.VISIBLE) {
            height += tabLayout.getLayoutParams().height;
        }
        if (tabHold.getVisibility() == View.VISIBLE) {
            height += tabHold.getLayoutParams().height;
        }
        if (dividerTab.getVisibility() == View.VISIBLE) {
            height += dividerTab.getLayoutParams().height;
        }


        return height;
    }

    /**
     * Re-checks uploads that may have finished while away, restarts the banner and reloads the
     * avatar for login changes.
     */
    @Override
    public void onResume() {
        super.onResume();

        refreshUploadState();

        startBanner();

        refreshIcon();
    }

    /**
     * A change in publish state re-checks the upload badge.
     */
    public void onEvent(PublishStateEvent event) {
        refreshUploadState();
    }

    /**
     * A publish refresh re-checks the upload badge the same way.
     */
    public void onEvent(PublishRefreshEvent event) {
        refreshUploadState();
    }

    /**
     * While the upload service runs, counts this user's rows that have a video, are in state 1 or
     * 2 and whose video file still exists, and shows that count on the badge; for rows in states
     * 1, 2 and 4 whose files all exist the count is 2.
     */
    private void refreshUploadState() {
        if (AssetUtil.isServiceRunning(context, UpLoadService.class.getName())) {
            int count = 0;
            List<Pai_PublishEntity> list = GreenDaoManager.getInstance().getPublishQueryBuilder()
                    .where(Pai_PublishEntityDao.Properties.Uid.eq(UserManager.getInstance().getUid()))
                    .orderDesc(Pai_PublishEntityDao.Properties.Id)
                    .list();
            if (list != null) {
                for (Pai_PublishEntity entity : list) {
                    if (entity.getVideo() != null && (entity.getState() == 1 || entity.getState() == 2)) {
                        // 判断视频是否存在
                        String path = entity.getPublishVideoEntity().getUrl();
                        if (FileUtil.isFileExist(path)) {
                            count++;
                        }
                    }
                }
            }
            // A count of zero hides the badge; the null checks let this run when the views are not
            // bound.
            if (count <= 0) {
                if (rlUpload != null) {
                    rlUpload.setVisibility(View.GONE);
                }
            } else {
                if (rlUpload != null) {
                    rlUpload.setVisibility(View.VISIBLE);
                }
                if (tvUploadSize != null) {
                    tvUploadSize.setText(count + "");
                }
            }
        } else {
            if (rlUpload != null) {
                rlUpload.setVisibility(View.GONE);
            }
            List<Pai_PublishEntity> list = GreenDaoManager.getInstance().getPublishQueryBuilder()
                    .where(Pai_PublishEntityDao.Properties.Uid.eq(UserManager.getInstance().getUid()))
                    .orderDesc(Pai_PublishEntityDao.Properties.Id)
                    .list();
            if (list != null) {
                for (Pai_PublishEntity entity : list) {
                    if (entity.getState() == 1 || entity.getState() == 2) {
                        entity.setState(4);
                        GreenDaoManager.getInstance().updatePublishEntity(entity);
                    }
                }
            }
        }
    }

    /*头像更改*/
    public void onEventMainThread(IconChangeEvent iconChangeEvent) {
        String iconPath;
        iconPath = "res://" + getActivity().getPackageName() + "/2131558792";
        ImageLoadUtil.loadImage(sdv_icon_pai, Uri.parse(iconPath));
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }

    }


    /*刷新*/
    public void onEventMainThread(PaiRefreshEvent paiRefreshEvent) {
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }


    /**
     * Unregisters from the bus to match the registration in bindListeners.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    /**
     * If the header is even partly showing (scrollY below max) the layout jumps to the top and the
     * whole screen refreshes; only a fully collapsed header refreshes just the current tab. For
     * example, with max 600 a scrollY of 250 becomes 0 and does a full refresh, while 600 stays
     * and refreshes the tab.
     */
    @Override
    public void refreshFromTab() {
        if (slRoot == null||swipeRefreshLayout==null) {
            return;
        }
        if (slRoot.getScrollY() < slRoot.getMaxScrollY()) {
            slRoot.abortAnimation();
            slRoot.setScrollY(0);
        }
        LogUtil.debug("sl root scrollY===>" + slRoot.getScrollY());
        if (slRoot.getScrollY() == 0) {//滑动到顶部
            // The spinner is shown at once and the reload runs 300 ms later on the swipe layout's
            // message queue.
            swipeRefreshLayout.setRefreshing(true);
            swipeRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshListener.onRefresh();
                }
            }, 300);
        } else {
            if (viewPager == null) {
                return;
            }
            if (viewPager.getCurrentItem() == 0) {
                pagerAdapter.refreshFromTab(0);
            } else {
                pagerAdapter.refreshFromTab(1);
            }
        }

    }

    /**
     * Same decision as refreshFromTab, but the collapsed case calls the adapter's title-refresh
     * method instead.
     */
    @Override
    public void refreshFromTitle() {
        if (slRoot.getScrollY() < slRoot.getMaxScrollY()) {
            slRoot.abortAnimation();
            slRoot.setScrollY(0);
        }
        LogUtil.debug("sl root scrollY===>" + slRoot.getScrollY());
        if (slRoot.getScrollY() == 0) {//滑动到顶部
            swipeRefreshLayout.setRefreshing(true);
            swipeRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshListener.onRefresh();
                }
            }, 300);
        } else {
            if (viewPager == null) {
                return;
            }
            if (viewPager.getCurrentItem() == 0) {
                pagerAdapter.refreshFromTitle(0);
            } else {
                pagerAdapter.refreshFromTitle(1);
            }
        }

    }


    /**
     * Only a visible carousel is started, so a banner hidden for an empty ad list stays idle.
     */
    private void startBanner() {
        if (cycleViewPager != null && cycleViewPager.getVisibility() == View.VISIBLE) {
            cycleViewPager.startAutoScroll();
        }
    }

    /**
     * Only a visible carousel is stopped.
     */
    private void stopBanner() {
        if (cycleViewPager != null && cycleViewPager.getVisibility() == View.VISIBLE) {
            cycleViewPager.stopAutoScroll();
        }
    }

    /**
     * Stops the carousel so it does not scroll while the fragment is off screen.
     */
    @Override
    public void onPause() {
        super.onPause();
        stopBanner();
    }

    /**
     * Show and hide transactions do not pause the fragment, so the carousel is started and stopped
     * here as well.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (hidden) {
            stopBanner();
        } else {
            startBanner();
        }
    }

    /**
     * Nothing to release here; the banner is stopped in onPause and onHiddenChanged.
     */
    @Override
    public void releaseResources() {
    }
}
