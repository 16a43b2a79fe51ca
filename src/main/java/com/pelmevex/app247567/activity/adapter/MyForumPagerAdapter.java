/*
 * Supplies two kinds of fragment to a ViewPager: position 0 builds the list of threads the user
 * published, and any other position builds the replies list. The page count and tab titles both
 * come from titles, so any array longer than two repeats the replies page.
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the page on screen reach the resumed state.
 */
package com.pelmevex.app247567.activity.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelmevex.app247567.activity.My.myforums.MyPublishForumListFragment;
import com.pelmevex.app247567.activity.My.myforums.MyReplyForumListFragment;

/**
 * The pages of "my threads": the user's threads, then the user's replies, titled by titles.
 */
public class MyForumPagerAdapter extends FragmentPagerAdapter {

    private final String[] titles;

    public MyForumPagerAdapter(FragmentManager fm, String[] titles) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return position == 0 ? new MyPublishForumListFragment() : new MyReplyForumListFragment();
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
