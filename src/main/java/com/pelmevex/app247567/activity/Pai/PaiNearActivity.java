/*
 * Builds the nearby screen, a two-page ViewPager, from code. Its adapter creates the
 * moments-nearby fragment for page 0 and the people-nearby fragment for any other position, and
 * the tab strip is bound to the same pager to show the page titles. TITLES sets both the page
 * count and the tab labels, so a third page needs a new title and a new branch in getItem.
 */
package com.pelmevex.app247567.activity.Pai;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app247567.R;
import com.pelmevex.app247567.fragment.pai.PaiNearDynamicFragment;
import com.pelmevex.app247567.fragment.pai.PaiNearPersonFragment;
import com.pelmevex.app247567.wedgit.PagerSlidingTabStrip;
import com.qianfanyun.base.base.BaseActivity;

/**
 * Nearby: two tabs, the moments posted nearby (PaiNearDynamicFragment) and the people nearby
 * (PaiNearPersonFragment).
 */
public class PaiNearActivity extends BaseActivity {

    /**
     * The order matters: index 0 is the title for PaiNearDynamicFragment and index 1 for
     * PaiNearPersonFragment, matching getItem.
     */
    public static final String[] TITLES = {"附近动态", "附近的人"};

    public ViewPager viewPager;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pai_near);
        viewPager = findViewById(R.id.pager_pai_near);
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen reaches onResume;
        // the other page stays at STARTED.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return position == 0 ? new PaiNearDynamicFragment() : new PaiNearPersonFragment();
            }

            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
        ((PagerSlidingTabStrip) findViewById(R.id.tabs_pai_near)).setViewPager(viewPager);
    }
}
