/*
 * Gives a ViewPager two kinds of page: position 0 is the follows fragment, and any other position
 * is the fans fragment. The page count and titles come from titles, so every entry past the second
 * shows fans again. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps pages that are off screen below
 * resumed.
 */
package com.pelmevex.app247567.activity.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelmevex.app247567.activity.My.myFriends.MyFansFragment;
import com.pelmevex.app247567.activity.My.myFriends.MyFollowsFragment;

/**
 * The friends screen's tabs: follows, then fans.
 */
public class MyFriendPagerAdapter extends FragmentPagerAdapter {

    private final String[] titles;

    public MyFriendPagerAdapter(FragmentManager fm, String[] titles) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return position == 0 ? new MyFollowsFragment() : new MyFansFragment();
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
