/*
 * Shows the signed-in user's own posts as a two-tab pager. If no user is logged in, it opens the
 * login screen and closes itself. Otherwise it builds a MyForumPagerAdapter from pageTitles and
 * links it to the TabLayout. The back button and the rl_finish area both just close the activity.
 */
package com.pelmevex.app247567.activity.My.myforums;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app247567.R;
import com.pelmevex.app247567.activity.LoginActivity;
import com.pelmevex.app247567.activity.adapter.MyForumPagerAdapter;
import com.google.android.material.tabs.TabLayout;
import com.qianfanyun.base.base.BaseActivity;

import account.LoginManager;

public class MyForumActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * The two entries set both the page count and the tab labels, because the adapter gets this
     * array and the tabs are filled from that adapter.
     */
    public static String[] pageTitles = new String[]{"发帖", "回帖"};
    public MyForumPagerAdapter pagerAdapter;

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_forum);
        // Binding must happen before initView, which uses all four bound views.
        ButterKnife.bind(this);
        // The logged-out path returns before setSlideBack and initView, so the views are bound but
        // no adapter is ever attached.
        if (!LoginManager.getInstance().isLoggedIn()) {
            startActivity(new Intent(mContext, LoginActivity.class));
            finish();
            return;
        }
        setSlideBack();
        initView();
    }

    private void initView() {
        tv_title.setText("我的帖子");
        pagerAdapter = new MyForumPagerAdapter(getSupportFragmentManager(), pageTitles);
        viewpager.setAdapter(pagerAdapter);
        // With only two pages, a limit of 2 keeps both fragments alive, so switching tabs does not
        // rebuild or reload a list.
        viewpager.setOffscreenPageLimit(2);
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mTabLayout.setupWithViewPager(viewpager);
        mTabLayout.setTabsFromPagerAdapter(pagerAdapter);
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        setUniversalTitle(tv_title);
    }

    /**
     * Finishes directly instead of calling super.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
