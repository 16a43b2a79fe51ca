/*
 * Each page is a MyPaiListFragment made with its own position, so which list a page shows is
 * decided inside that fragment. The page count and titles come from titles.
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps pages that are off screen below the resumed state.
 */
package com.pelmevex.app247567.activity.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelmevex.app247567.activity.My.mypai.MyPaiListFragment;

/**
 * The "my moments" tabs: the moments the user posted (0), then those the user replied to (1).
 */
public class MyPaiPagerAdapter extends FragmentPagerAdapter {

    private final String[] titles;

    public MyPaiPagerAdapter(FragmentManager fm, String[] titles) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return MyPaiListFragment.newInstance(position);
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
