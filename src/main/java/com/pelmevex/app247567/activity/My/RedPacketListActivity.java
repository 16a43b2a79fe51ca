/*
 * Shows a two-tab pager of red packet lists, with one tab backed by RedPacketActivitiesFragment
 * and one by RedPacketShareFragment, and a tab strip bound to the pager. init sets the layout,
 * binds the annotated views through ButterKnife and then builds the pager, so the view fields are
 * usable only after binding. The launching intent drives two choices: an int extra "type" picks
 * the starting tab, and a string extra "url" decides whether a tip bar is shown whose button opens
 * that address in SystemWebviewActivity.
 */
package com.pelmevex.app247567.activity.My;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app247567.R;
import com.pelmevex.app247567.fragment.packet.RedPacketActivitiesFragment;
import com.pelmevex.app247567.fragment.packet.RedPacketShareFragment;
import com.pelmevex.app247567.webviewlibrary.SystemWebviewActivity;
import com.pelmevex.app247567.wedgit.PagerSlidingTabStrip;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.qfui.rlayout.RTextView;
import com.wangjing.utilslibrary.AppActivityManager;
import com.wangjing.utilslibrary.StringUtils;

import listener.NoDoubleClickListener;

/**
 * @ClassName RedPacketlistActivity
 * @Description 红包列表界面
 */

public class RedPacketListActivity extends com.qianfanyun.base.base.BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tvTitle;

    @BindView(R.id.tabLayout)
    PagerSlidingTabStrip tabLayout;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.rl_tip)
    RelativeLayout rl_tip;
    @BindView(R.id.tv_button)
    RTextView tv_button;

    public RedPacketPagerAdapter pagerAdapter;

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_red_packet_list);
        ButterKnife.bind(this);
        setSlideBack();
        initView();
    }

    /**
     * 初始化
     */
    private void initView() {
        setBaseBackToolbar(toolbar, mContext.getResources().getString(R.string.red_packet_list));
        // Defaults to 0, the first tab; any nonzero value selects the second tab below.
        // naveToActivity puts no "type" extra, so activities opened through it start on the first
        // tab.
        int type = 0;
        if (getIntent() != null) {
            type = getIntent().getIntExtra("type", 0);
        }
        pagerAdapter = new RedPacketPagerAdapter(getSupportFragmentManager());
        vpContent.setAdapter(pagerAdapter);
        // With only two pages, a limit of 2 keeps both fragments attached while the user swipes
        // between them.
        vpContent.setOffscreenPageLimit(2);
        tabLayout.setViewPager(vpContent);
        if (type != 0) {
            vpContent.setCurrentItem(1);
        }
        setUniversalTitle(tvTitle);
        String url = getIntent().getStringExtra("url");
        // An empty url hides the tip bar and leaves the button without a listener; otherwise the
        // bar is shown and the button opens the url.
        if (StringUtils.isEmpty(url)) {
            rl_tip.setVisibility(View.GONE);
        } else {
            rl_tip.setVisibility(View.VISIBLE);
            tv_button.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", url);
                    // The web page is started from whichever activity AppActivityManager reports
                    // as on top, with the url passed in a bundle under the key "url".
                    Intent aboutIntent = new Intent(AppActivityManager.getTopActivity(), SystemWebviewActivity.class);
                    aboutIntent.putExtras(bundle);
                    AppActivityManager.getTopActivity().startActivity(aboutIntent);
                }
            });
        }

    }

    public static void naveToActivity(Context context,String url) {
        Intent intent = new Intent(context, RedPacketListActivity.class);
        intent.putExtra("url",url);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        finish();
    }


    /**
     * Builds each tab's fragment lazily and keeps it in a field, so getItem returns the same
     * instance for a position on later calls; the tab count and titles come from the titles array.
     */
    public class RedPacketPagerAdapter extends FragmentStatePagerAdapter {
        public RedPacketActivitiesFragment activitiesFragment;
        public RedPacketShareFragment shareFragment;
        public String[] titles = {"活动红包", "现金红包"};

        public RedPacketPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment;
            switch (position) {
                case 1:
                    if (shareFragment == null) {
                        shareFragment = RedPacketShareFragment.newInstance();
                    }
                    fragment = shareFragment;
                    break;
                // Position 0, and any position other than 1, falls through to the activities
                // fragment.
                case 0:
                default:
                    if (activitiesFragment == null) {
                        activitiesFragment = RedPacketActivitiesFragment.newInstance();
                    }
                    fragment = activitiesFragment;
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        /**
         * Errors while restoring saved pager state are printed and swallowed, so the pager starts
         * without that state instead of crashing the activity.
         */
        @Override
        public void restoreState(@Nullable Parcelable state, @Nullable ClassLoader loader) {
            try {
                super.restoreState(state, loader);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // After the base class has handled the page, the fragment is also removed in its own
            // transaction through the manager it is attached to.
            super.destroyItem(container, position, object);
            Fragment fragment = (Fragment) object;
            FragmentManager fragmentManager = fragment.getFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.remove(fragment);
            fragmentTransaction.commit();
        }
    }
}
