/*
 * Shows authentication application lists in a tabbed pager. init reads the list type and
 * permission first from a VIEW deep link's query parameters, or else from intent extras. It sends
 * users who are not logged in to LoginActivity. It then chooses the header title and tab set from
 * the type. AuthPagerAdapter reads the activity's titles, type and permission when it is
 * constructed, so the tab set has to be settled before the adapter is created.
 */
package com.pelmevex.app247567.activity.My;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app247567.R;
import com.pelmevex.app247567.activity.LoginActivity;
import com.pelmevex.app247567.fragment.my.AuthApplyListFragment;
import com.pelmevex.app247567.fragment.my.AuthenticatedFragment;
import com.pelmevex.app247567.wedgit.PagerSlidingTabStrip;
import com.qianfanyun.base.base.BaseActivity;
import com.wangjing.utilslibrary.StringUtils;
import account.LoginManager;

import java.util.ArrayList;

public class AuthApplyListActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tabLayout)
    PagerSlidingTabStrip tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.pai_participate_title)
    TextView pai_participate_title;
    @BindView(R.id.divider_tab)
    View divider_tab;

    /**
     * Two tabs by default; types 0 and 3 cut this to one entry, and the adapter's page count
     * follows its length.
     */
    private String[] titles = {"认证申请列表", "已认证列表"};
    /**
     * -1 means no type has been found yet; it lets the extras fallback know the deep link supplied
     * none.
     */
    private int type = -1;
    public static final String AUTH_TYPE = "auth_type";
    private String permission; //权限标识
    public void backClick(View view){
        onBackPressed();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_auth_apply_list);
        if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            try {
                Uri uri = getIntent().getData();
                if (uri != null) {
                    String t = uri.getQueryParameter("type");
                    // A non-numeric value such as type=abc makes Integer.valueOf throw before the
                    // assignment, so type stays -1 and permission is not read. The extras below
                    // then supply both.
                    type = StringUtils.isEmpty(t) ? -1 : (Integer.valueOf(t));
                    permission = uri.getQueryParameter("permission");
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // The login check runs before ButterKnife.bind, so an activity that returns here has no
        // bound views.
        if (!LoginManager.getInstance().isLogin()) {
            startActivity(new Intent(mContext, LoginActivity.class));
            finish();
            return;
        }
        setSlideBack();
        ButterKnife.bind(this);
        toolbar.setContentInsetsAbsolute(0, 0);
        if (getIntent() != null && type == -1) {
            // Without a TYPE extra this defaults to 1, which takes the two-tab personal branch
            // below.
            type = getIntent().getIntExtra("TYPE", 1);
            permission = getIntent().getStringExtra("permission");
        }

        // Only 0 and 3 hide the tab strip. Any other value, including an unexpected one such as 5,
        // keeps the two-tab personal layout.
        if (type == 0) {//全部认证
            pai_participate_title.setText("全部用户组");
            titles = new String[]{"认证申请列表"};
            tabLayout.setVisibility(View.GONE);
            divider_tab.setVisibility(View.GONE);
        } else if (type == 3) {//企业认证列表
            pai_participate_title.setText("企业认证中心");
            titles = new String[]{"认证申请列表"};
            tabLayout.setVisibility(View.GONE);
            divider_tab.setVisibility(View.GONE);
        } else {
            pai_participate_title.setText("个人认证中心");
        }
        // Created after titles is adjusted because the adapter's constructor decides which
        // fragments to build from getCount.
        AuthPagerAdapter authPagerAdapter = new AuthPagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(authPagerAdapter);
        tabLayout.setViewPager(viewpager);
        setUniversalTitle(pai_participate_title);
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * A non-static inner class, so it reads the enclosing activity's titles, type and permission.
     */
    class AuthPagerAdapter extends FragmentPagerAdapter {

        private ArrayList<Fragment> fragments;

        AuthPagerAdapter(FragmentManager fm) {
            super(fm);
            fragments = new ArrayList<>();
            // With two titles, the pages are the application list with type 1 and the
            // authenticated list with 2. With one title, a single application list gets type 0 or
            // 3.
            if (getCount() > 1) {
                fragments.add(AuthApplyListFragment.newInstance(1, permission));
                fragments.add(AuthenticatedFragment.newInstance(2));
            } else {
                if (type == 0) {
                    fragments.add(AuthApplyListFragment.newInstance(0, permission));
                } else {
                    fragments.add(AuthApplyListFragment.newInstance(3, permission));
                }
            }
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public Fragment getItem(int position) {
            // The fragments list is built in the constructor with one entry per title, so each
            // valid position has a fragment.
            return fragments.get(position);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
