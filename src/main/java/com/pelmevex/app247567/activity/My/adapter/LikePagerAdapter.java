/*
 * Supplies the like screen's ViewPager with one fragment per title, creating each fragment on
 * request. The title array sets the page count and the tab labels. Positions 0 and 1 are fixed
 * lists, and every later position gets a LikeEachOtherFragment.
 */
package com.pelmevex.app247567.activity.My.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelmevex.app247567.fragment.my.LikeEachOtherFragment;
import com.pelmevex.app247567.fragment.my.LikeMeFragment;
import com.pelmevex.app247567.fragment.my.MeLikeFragment;

/**
 * The like lists in the order of the titles: who likes me, whom I like, both ways.
 */
public class LikePagerAdapter extends FragmentPagerAdapter {

    private final String[] titles;

    public LikePagerAdapter(FragmentManager fm, String[] titles) {
        // With this behaviour, only the page on screen is resumed. The other pages stop at
        // started, so their onResume runs only when they become current.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // Position 2, and any extra position if more than three titles are passed, falls to the
        // default branch.
        switch (position) {
            case 0:
                return new LikeMeFragment();
            case 1:
                return new MeLikeFragment();
            default:
                return new LikeEachOtherFragment();
        }
    }

    @Override
    public int getCount() {
        // The titles array alone sets the count, so its length must match the pages this switch
        // can tell apart.
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
